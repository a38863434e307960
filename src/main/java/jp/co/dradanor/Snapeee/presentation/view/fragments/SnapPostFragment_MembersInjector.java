/*
 * Fills the injected fields of the snap post fragment. Its members are injected through the base
 * fragment's injector first, and then the presenter field is assigned from its provider. A null
 * instance fails with a NullPointerException before any field is set.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostPresenter;

public final class SnapPostFragment_MembersInjector implements MembersInjector<SnapPostFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SnapPostPresenter> snapPostPresenterProvider;

  public SnapPostFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<SnapPostPresenter> snapPostPresenterProvider) {
    // These asserts check for null only when assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert snapPostPresenterProvider != null;
    this.snapPostPresenterProvider = snapPostPresenterProvider;
  }

  @Override
  public void injectMembers(SnapPostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the presenter field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried again on each injectMembers call.
    instance.snapPostPresenter = snapPostPresenterProvider.get();
  }

  public static MembersInjector<SnapPostFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SnapPostPresenter> snapPostPresenterProvider) {
    return new SnapPostFragment_MembersInjector(supertypeInjector, snapPostPresenterProvider);
  }
}
