/*
 * Builds SettingNotificationPresenter instances for Dagger: get() takes a Context and an
 * EditNotification from the providers, calls the constructor with them, and then applies the
 * members injector to the result.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditNotification;

public final class SettingNotificationPresenter_Factory implements Factory<SettingNotificationPresenter> {
  private final MembersInjector<SettingNotificationPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EditNotification> editNotificationProvider;

  /**
   * The null asserts only take effect with assertions enabled; without them a null provider is
   * stored and only fails when get() is called.
   */
  public SettingNotificationPresenter_Factory(MembersInjector<SettingNotificationPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditNotification> editNotificationProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert editNotificationProvider != null;
    this.editNotificationProvider = editNotificationProvider;
  }

  @Override
  public SettingNotificationPresenter get() {  
    // The providers are asked anew on every call; whether two presenters share the same interactor
    // depends on each provider's scope.
    SettingNotificationPresenter instance = new SettingNotificationPresenter(contextProvider.get(), editNotificationProvider.get());
    // Member injection follows construction, so it sees the fields the constructor has already
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingNotificationPresenter> create(MembersInjector<SettingNotificationPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditNotification> editNotificationProvider) {  
    return new SettingNotificationPresenter_Factory(membersInjector, contextProvider, editNotificationProvider);
  }
}
