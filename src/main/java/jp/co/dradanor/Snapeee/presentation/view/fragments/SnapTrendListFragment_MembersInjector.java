/*
 * Fills the injected fields of a SnapTrendListFragment. injectMembers first runs the BaseFragment
 * injector on the same instance so inherited fields are set, then stores a value from the
 * presenter provider in snapTrendListPresenter. The static create factory only wraps the two
 * collaborators.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapTrendListPresenter;

public final class SnapTrendListFragment_MembersInjector
    implements MembersInjector<SnapTrendListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SnapTrendListPresenter> snapTrendListPresenterProvider;

  public SnapTrendListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SnapTrendListPresenter> snapTrendListPresenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null is stored silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert snapTrendListPresenterProvider != null;
    this.snapTrendListPresenterProvider = snapTrendListPresenterProvider;
  }

  @Override
  public void injectMembers(SnapTrendListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get(), so any scoping of the presenter is decided by the provider.
    instance.snapTrendListPresenter = snapTrendListPresenterProvider.get();
  }

  public static MembersInjector<SnapTrendListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SnapTrendListPresenter> snapTrendListPresenterProvider) {
    return new SnapTrendListFragment_MembersInjector(
        supertypeInjector, snapTrendListPresenterProvider);
  }
}
