/*
 * Dagger factory for SettingPresenter: each get() builds one from the provided Context, then runs
 * the members injector on it.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  /**
   * These asserts guard against null providers only when assertions are enabled.
   */
  public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingPresenter get() {  
    // contextProvider is asked on each call, so its scoping decides whether presenters share a
    // Context.
    SettingPresenter instance = new SettingPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<Context> contextProvider) {  
    return new SettingPresenter_Factory(membersInjector, contextProvider);
  }
}
