/*
 * Fills the injected fields of a TopFragment. injectMembers rejects a null instance, runs the
 * BaseFragment injector first so inherited fields are set, then assigns topPresenter from its
 * provider. create only wraps the two collaborators.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.TopPresenter;

public final class TopFragment_MembersInjector implements MembersInjector<TopFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TopPresenter> topPresenterProvider;

  public TopFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<TopPresenter> topPresenterProvider) {
    // The null checks run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert topPresenterProvider != null;
    this.topPresenterProvider = topPresenterProvider;
  }

  @Override
  public void injectMembers(TopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() call happens on every injection, so the provider decides whether the presenter
    // is shared.
    instance.topPresenter = topPresenterProvider.get();
  }

  public static MembersInjector<TopFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<TopPresenter> topPresenterProvider) {
    return new TopFragment_MembersInjector(supertypeInjector, topPresenterProvider);
  }
}
