/*
 * Supplies SettingChangeUserIdPresenter instances for Dagger. get() asks its providers for a
 * Context and an EditUserId, builds the presenter with them and then runs member injection. create
 * constructs the factory from these inputs.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditUserId;

public final class SettingChangeUserIdPresenter_Factory implements Factory<SettingChangeUserIdPresenter> {
  private final MembersInjector<SettingChangeUserIdPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EditUserId> editUserIdProvider;

  public SettingChangeUserIdPresenter_Factory(MembersInjector<SettingChangeUserIdPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditUserId> editUserIdProvider) {  
    // These null checks run only when Java assertions are enabled; without them a null argument is
    // stored and fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert editUserIdProvider != null;
    this.editUserIdProvider = editUserIdProvider;
  }

  @Override public SettingChangeUserIdPresenter get() {  
    // Builds a fresh presenter on each call; members are injected only after the constructor
    // returns.
    SettingChangeUserIdPresenter instance = new SettingChangeUserIdPresenter(contextProvider.get(), editUserIdProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingChangeUserIdPresenter> create(MembersInjector<SettingChangeUserIdPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditUserId> editUserIdProvider) {  
    return new SettingChangeUserIdPresenter_Factory(membersInjector, contextProvider, editUserIdProvider);
  }
}
