/*
 * Fills the injected fields of the hashtag edit fragment. The base fragment's members are injected
 * first, and then the presenter field is set from its provider. Both dependencies are given at
 * construction, and a null instance is rejected before any injection.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapHashtagEditPresenter;

public final class SnapHashtagEditFragment_MembersInjector implements MembersInjector<SnapHashtagEditFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SnapHashtagEditPresenter> snapHashtagEditPresenterProvider;

  public SnapHashtagEditFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<SnapHashtagEditPresenter> snapHashtagEditPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert snapHashtagEditPresenterProvider != null;
    this.snapHashtagEditPresenterProvider = snapHashtagEditPresenterProvider;
  }

  @Override
  public void injectMembers(SnapHashtagEditFragment instance) {
    // Fails before any field is touched when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are filled first, so BaseFragment's fields are set before this
    // fragment's own.
    supertypeInjector.injectMembers(instance);
    // Takes a presenter from the provider on every injection. Whether it is a new instance depends
    // on the provider's scope.
    instance.snapHashtagEditPresenter = snapHashtagEditPresenterProvider.get();
  }

  /**
   * Static factory that wraps the constructor with the same two arguments.
   */
  public static MembersInjector<SnapHashtagEditFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SnapHashtagEditPresenter> snapHashtagEditPresenterProvider) {
    return new SnapHashtagEditFragment_MembersInjector(supertypeInjector, snapHashtagEditPresenterProvider);
  }
}
