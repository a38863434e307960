/*
 * Injects a UserProfileFragment in two steps. The BaseFragment injector fills the inherited
 * members, then userProfilePresenter receives one value from its provider. create returns a new
 * injector over the two given dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.UserProfilePresenter;

public final class UserProfileFragment_MembersInjector
    implements MembersInjector<UserProfileFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  public UserProfileFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {  
    // Java assertions: these checks only run when assertions are enabled, so a null argument is
    // not always caught here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userProfilePresenterProvider != null;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only in that the superclass members are always set before
    // userProfilePresenter.
    supertypeInjector.injectMembers(instance);
    instance.userProfilePresenter = userProfilePresenterProvider.get();
  }

  public static MembersInjector<UserProfileFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {  
    return new UserProfileFragment_MembersInjector(
        supertypeInjector, userProfilePresenterProvider);
  }
}
