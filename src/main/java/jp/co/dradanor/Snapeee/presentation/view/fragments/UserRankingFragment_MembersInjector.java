/*
 * Injects a UserRankingFragment. The BaseFragment injector sets the inherited members first, then
 * userRankingPresenter is assigned one instance from its provider. UserRankingFragment.onAttach
 * reaches this through the category component, so the presenter is set before the fragment's
 * onViewCreated uses it.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.UserRankingPresenter;

public final class UserRankingFragment_MembersInjector
    implements MembersInjector<UserRankingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserRankingPresenter> userRankingPresenterProvider;

  public UserRankingFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserRankingPresenter> userRankingPresenterProvider) {  
    // Assertion checks, active only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userRankingPresenterProvider != null;
    this.userRankingPresenterProvider = userRankingPresenterProvider;
  }

  @Override
  public void injectMembers(UserRankingFragment instance) {
    // A null target fails at once with a NullPointerException, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.userRankingPresenter = userRankingPresenterProvider.get();
  }

  public static MembersInjector<UserRankingFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserRankingPresenter> userRankingPresenterProvider) {  
    return new UserRankingFragment_MembersInjector(
        supertypeInjector, userRankingPresenterProvider);
  }
}
