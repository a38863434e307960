/*
 * Fills the injected members of a UserListFragment. create builds the injector from the
 * BaseFragment injector and a presenter provider; injectMembers runs the BaseFragment injection
 * first, then stores one presenter from the provider in userListPresenter. The provider is asked
 * once per injectMembers call, so how it is scoped decides whether repeated injections share a
 * presenter.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.UserListPresenter;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserListPresenter> userListPresenterProvider;

  public UserListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserListPresenter> userListPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userListPresenterProvider != null;
    this.userListPresenterProvider = userListPresenterProvider;
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    if (instance == null) {
      // Explicit check, because asserts are usually off at runtime.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are injected first.
    supertypeInjector.injectMembers(instance);
    // The value is assigned straight to the field, so userListPresenter must stay non-private for
    // this injector to compile.
    instance.userListPresenter = userListPresenterProvider.get();
  }

  public static MembersInjector<UserListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserListPresenter> userListPresenterProvider) {
    return new UserListFragment_MembersInjector(supertypeInjector, userListPresenterProvider);
  }
}
