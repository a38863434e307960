/*
 * Fills a ShopeeeWebFragment's injected members: everything BaseFragment declares, through the
 * supertype injector, and then the shopeeeWebPresenter field from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.ShopeeeWebPresenter;

public final class ShopeeeWebFragment_MembersInjector implements MembersInjector<ShopeeeWebFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ShopeeeWebPresenter> shopeeeWebPresenterProvider;

  public ShopeeeWebFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShopeeeWebPresenter> shopeeeWebPresenterProvider) {
    // These are Java asserts, so the null checks only run when assertions are enabled; otherwise
    // the arguments are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert shopeeeWebPresenterProvider != null;
    this.shopeeeWebPresenterProvider = shopeeeWebPresenterProvider;
  }

  @Override
  public void injectMembers(ShopeeeWebFragment instance) {
    // A null fragment fails at once, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, so the presenter is set on a fragment whose inherited fields are
    // already filled.
    supertypeInjector.injectMembers(instance);
    instance.shopeeeWebPresenter = shopeeeWebPresenterProvider.get();
  }

  public static MembersInjector<ShopeeeWebFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShopeeeWebPresenter> shopeeeWebPresenterProvider) {
    return new ShopeeeWebFragment_MembersInjector(supertypeInjector, shopeeeWebPresenterProvider);
  }
}
