/*
 * Fills a SingleSnapFragment's injected members by running the BaseFragment injector first and
 * then setting singleSnapPresenter from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SingleSnapPresenter;

public final class SingleSnapFragment_MembersInjector implements MembersInjector<SingleSnapFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SingleSnapPresenter> singleSnapPresenterProvider;

  public SingleSnapFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SingleSnapPresenter> singleSnapPresenterProvider) {
    // These checks are plain Java asserts and do nothing unless assertions are enabled, so a null
    // argument would otherwise be stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert singleSnapPresenterProvider != null;
    this.singleSnapPresenterProvider = singleSnapPresenterProvider;
  }

  @Override
  public void injectMembers(SingleSnapFragment instance) {
    // Rejects a null fragment with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass field, so the presenter is set on an
    // already prepared base.
    supertypeInjector.injectMembers(instance);
    instance.singleSnapPresenter = singleSnapPresenterProvider.get();
  }

  public static MembersInjector<SingleSnapFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SingleSnapPresenter> singleSnapPresenterProvider) {
    return new SingleSnapFragment_MembersInjector(supertypeInjector, singleSnapPresenterProvider);
  }
}
