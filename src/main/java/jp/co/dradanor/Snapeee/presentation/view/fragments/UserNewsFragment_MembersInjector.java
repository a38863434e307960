/*
 * Fills a UserNewsFragment's injected fields. injectMembers first passes the instance to the
 * BaseFragment injector so that inherited fields are set, then stores one get() from the presenter
 * provider in userNewsPresenter. create is a static factory that only wraps the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.UserNewsPresenter;

public final class UserNewsFragment_MembersInjector
    implements MembersInjector<UserNewsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserNewsPresenter> userNewsPresenterProvider;

  public UserNewsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserNewsPresenter> userNewsPresenterProvider) {  
    // These null checks are Java assertions, so they are only evaluated when assertions are
    // enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userNewsPresenterProvider != null;
    this.userNewsPresenterProvider = userNewsPresenterProvider;
  }

  @Override
  public void injectMembers(UserNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the subclass field, so anything BaseFragment's injector sets
    // is already in place when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.userNewsPresenter = userNewsPresenterProvider.get();
  }

  public static MembersInjector<UserNewsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserNewsPresenter> userNewsPresenterProvider) {  
    return new UserNewsFragment_MembersInjector(
        supertypeInjector, userNewsPresenterProvider);
  }
}
