/*
 * Dagger factory that creates a fresh HostActivityPresenter on each get call. It holds one
 * provider for the context and one for each of the three use cases, and reads them in the order
 * the constructor takes them. Once the presenter is built, the members injector fills its @Inject
 * fields and methods, which has to happen after construction. create is a static shortcut to the
 * constructor with the same arguments.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetCampaignNews;
import jp.co.dradanor.Snapeee.domain.Interactor.GetNotReadNewsCount;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;

public final class HostActivityPresenter_Factory implements Factory<HostActivityPresenter> {
  private final MembersInjector<HostActivityPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetNotReadNewsCount> getNotReadNewsCountProvider;

  private final Provider<GetCampaignNews> getCampaignNewsProvider;

  private final Provider<PostCampaignLog> postCampaignLogProvider;

  public HostActivityPresenter_Factory(
      MembersInjector<HostActivityPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetNotReadNewsCount> getNotReadNewsCountProvider,
      Provider<GetCampaignNews> getCampaignNewsProvider,
      Provider<PostCampaignLog> postCampaignLogProvider) {  
    // Runs only when assertions are enabled, so in normal builds a null provider is not caught
    // here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getNotReadNewsCountProvider != null;
    this.getNotReadNewsCountProvider = getNotReadNewsCountProvider;
    assert getCampaignNewsProvider != null;
    this.getCampaignNewsProvider = getCampaignNewsProvider;
    assert postCampaignLogProvider != null;
    this.postCampaignLogProvider = postCampaignLogProvider;
  }

  @Override
  public HostActivityPresenter get() {  
    // Every call builds a new presenter with values just taken from the providers; nothing is
    // shared between calls.
    HostActivityPresenter instance =
        new HostActivityPresenter(
            contextProvider.get(),
            getNotReadNewsCountProvider.get(),
            getCampaignNewsProvider.get(),
            postCampaignLogProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HostActivityPresenter> create(
      MembersInjector<HostActivityPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetNotReadNewsCount> getNotReadNewsCountProvider,
      Provider<GetCampaignNews> getCampaignNewsProvider,
      Provider<PostCampaignLog> postCampaignLogProvider) {  
    return new HostActivityPresenter_Factory(
        membersInjector,
        contextProvider,
        getNotReadNewsCountProvider,
        getCampaignNewsProvider,
        postCampaignLogProvider);
  }
}
