/*
 * Dagger factory for SnapPostPresenter. Each get call takes a context, UpdateSns and GetChannel
 * from their providers, builds the presenter with them and then applies members injection before
 * returning it. create builds the factory from the same four dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetChannel;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;

public final class SnapPostPresenter_Factory implements Factory<SnapPostPresenter> {
  private final MembersInjector<SnapPostPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UpdateSns> updateSnsProvider;
  private final Provider<GetChannel> getChannelProvider;

  public SnapPostPresenter_Factory(MembersInjector<SnapPostPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<UpdateSns> updateSnsProvider,
      Provider<GetChannel> getChannelProvider) {  
    // The null checks work only with JVM assertions enabled; a missing provider otherwise surfaces
    // as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert updateSnsProvider != null;
    this.updateSnsProvider = updateSnsProvider;  
    assert getChannelProvider != null;
    this.getChannelProvider = getChannelProvider;
  }

  @Override
  public SnapPostPresenter get() {  
    SnapPostPresenter instance =
        new SnapPostPresenter(contextProvider.get(), updateSnsProvider.get(), getChannelProvider.get());
    // Runs after construction, so any injected members are set only once the constructor has
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SnapPostPresenter> create(MembersInjector<SnapPostPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<UpdateSns> updateSnsProvider,
      Provider<GetChannel> getChannelProvider) {
    return new SnapPostPresenter_Factory(
        membersInjector, contextProvider, updateSnsProvider, getChannelProvider);
  }
}
