/*
 * Dagger factory for ChannelListPrecenter. get() builds a new presenter from the context
 * provider's value, then lets the members injector fill the new instance's injected members, so
 * each call yields a separate object.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelListPrecenter_Factory implements Factory<ChannelListPrecenter> {
  private final MembersInjector<ChannelListPrecenter> membersInjector;
  private final Provider<Context> contextProvider;

  /**
   * These null checks are asserts, active only with Java assertions enabled.
   */
  public ChannelListPrecenter_Factory(MembersInjector<ChannelListPrecenter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public ChannelListPrecenter get() {  
    ChannelListPrecenter instance = new ChannelListPrecenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChannelListPrecenter> create(MembersInjector<ChannelListPrecenter> membersInjector, Provider<Context> contextProvider) {  
    return new ChannelListPrecenter_Factory(membersInjector, contextProvider);
  }
}
