/*
 * Supplies RegisterPresenter instances for Dagger. get() takes a Context and a UserRegister from
 * its providers, constructs the presenter and then runs the members injector on it. create wires
 * the three collaborators into a new factory.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UserRegister;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserRegister> userRegisterProvider;

  public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserRegister> userRegisterProvider) {  
    // These checks run only with Java assertions enabled; otherwise null arguments are kept and
    // fail later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRegisterProvider != null;
    this.userRegisterProvider = userRegisterProvider;
  }

  @Override public RegisterPresenter get() {  
    // Builds a new presenter on each call, and member injection follows construction.
    RegisterPresenter instance = new RegisterPresenter(contextProvider.get(), userRegisterProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserRegister> userRegisterProvider) {  
    return new RegisterPresenter_Factory(membersInjector, contextProvider, userRegisterProvider);
  }
}
