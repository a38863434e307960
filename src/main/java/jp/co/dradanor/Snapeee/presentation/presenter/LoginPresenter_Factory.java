/*
 * Dagger Factory that builds a new LoginPresenter on every get(). Each call pulls a value from the
 * context, Login and SnsLogin providers in constructor order. It then runs the members injector on
 * the new instance before returning it.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Login;
import jp.co.dradanor.Snapeee.domain.Interactor.SnsLogin;

public final  class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Login> loginProvider;
  private final Provider<SnsLogin> snsLoginProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<Login> loginProvider,
      Provider<SnsLogin> snsLoginProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider only shows up as an exception inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert snsLoginProvider != null;
    this.snsLoginProvider = snsLoginProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(contextProvider.get(), loginProvider.get(), snsLoginProvider.get());
    // Member injection runs after construction, so any injected fields or methods see a fully
    // built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<Login> loginProvider,
      Provider<SnsLogin> snsLoginProvider) {
    // Static entry point equivalent to calling the constructor; it adds no caching, so each get()
    // still builds a new presenter.
    return new LoginPresenter_Factory(membersInjector, contextProvider, loginProvider, snsLoginProvider);
  }
}
