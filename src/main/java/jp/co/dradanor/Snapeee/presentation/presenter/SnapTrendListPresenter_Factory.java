/*
 * Supplies SnapTrendListPresenter objects to Dagger. get reads a context and a GetPostChannelList
 * from their providers, builds the presenter through its @Inject constructor, then applies the
 * members injector. The static create method only wraps the constructor, taking the same three
 * dependencies in the same order.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetPostChannelList;

public final class SnapTrendListPresenter_Factory implements Factory<SnapTrendListPresenter> {
  private final MembersInjector<SnapTrendListPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetPostChannelList> getPostChannelListProvider;

  public SnapTrendListPresenter_Factory(
      MembersInjector<SnapTrendListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetPostChannelList> getPostChannelListProvider) {  
    // These checks apply only when Java assertions are enabled; without them a null provider
    // surfaces later as an exception inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getPostChannelListProvider != null;
    this.getPostChannelListProvider = getPostChannelListProvider;
  }

  @Override
  public SnapTrendListPresenter get() {  
    // Each get asks both providers again; whether the results are shared objects depends on the
    // providers' scoping.
    SnapTrendListPresenter instance =
        new SnapTrendListPresenter(contextProvider.get(), getPostChannelListProvider.get());
    // Injection of fields and methods runs on the fully constructed presenter, just before it is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SnapTrendListPresenter> create(
      MembersInjector<SnapTrendListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetPostChannelList> getPostChannelListProvider) {  
    return new SnapTrendListPresenter_Factory(membersInjector, contextProvider, getPostChannelListProvider);
  }
}
