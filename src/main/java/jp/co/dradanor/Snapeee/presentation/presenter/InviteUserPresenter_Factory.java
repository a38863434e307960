/*
 * Dagger factory for InviteUserPresenter: each get call passes the context from its provider to
 * the constructor. It then runs the members injector on the new instance, and a separate instance
 * is returned every time.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteUserPresenter_Factory implements Factory<InviteUserPresenter> {
  private final MembersInjector<InviteUserPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public InviteUserPresenter_Factory(
      MembersInjector<InviteUserPresenter> membersInjector,
      Provider<Context> contextProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InviteUserPresenter get() {  
    InviteUserPresenter instance = new InviteUserPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InviteUserPresenter> create(
      MembersInjector<InviteUserPresenter> membersInjector,
      Provider<Context> contextProvider) {  
    return new InviteUserPresenter_Factory(membersInjector, contextProvider);
  }
}
