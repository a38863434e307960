/*
 * Fills SnapTitleFragment's injected field. injectMembers runs the BaseFragment injector first,
 * then takes a SnapTitlePresenter from the provider and assigns it. create builds the same
 * injector as the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitlePresenter;

public final class SnapTitleFragment_MembersInjector implements MembersInjector<SnapTitleFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SnapTitlePresenter> snapTitlePresenterProvider;

  public SnapTitleFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SnapTitlePresenter> snapTitlePresenterProvider) {
    // These checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert snapTitlePresenterProvider != null;
    this.snapTitlePresenterProvider = snapTitlePresenterProvider;
  }

  @Override
  public void injectMembers(SnapTitleFragment instance) {
    if (instance == null) {
      // A null instance is rejected before either injector runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per injection; whether it returns a shared presenter depends on the
    // provider.
    instance.snapTitlePresenter = snapTitlePresenterProvider.get();
  }

  public static MembersInjector<SnapTitleFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SnapTitlePresenter> snapTitlePresenterProvider) {
    return new SnapTitleFragment_MembersInjector(supertypeInjector, snapTitlePresenterProvider);
  }
}
