/*
 * Supplies SettingChangePasswordPresenter instances for Dagger. Each get() reads a Context and an
 * EditPassword from its providers and passes them to the constructor. The members injector then
 * finishes the object. create builds the factory from those three inputs.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditPassword;

public final class SettingChangePasswordPresenter_Factory implements Factory<SettingChangePasswordPresenter> {
  private final MembersInjector<SettingChangePasswordPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EditPassword> editPasswordProvider;

  public SettingChangePasswordPresenter_Factory(MembersInjector<SettingChangePasswordPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditPassword> editPasswordProvider) {  
    // The asserts act only when assertions are enabled; otherwise a null argument is stored and
    // the failure appears at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert editPasswordProvider != null;
    this.editPasswordProvider = editPasswordProvider;
  }

  @Override public SettingChangePasswordPresenter get() {  
    // Each call builds a new presenter instance.
    SettingChangePasswordPresenter instance = new SettingChangePasswordPresenter(contextProvider.get(), editPasswordProvider.get());
    // Members are injected after construction, so they are unavailable inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingChangePasswordPresenter> create(MembersInjector<SettingChangePasswordPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditPassword> editPasswordProvider) {  
    return new SettingChangePasswordPresenter_Factory(membersInjector, contextProvider, editPasswordProvider);
  }
}
