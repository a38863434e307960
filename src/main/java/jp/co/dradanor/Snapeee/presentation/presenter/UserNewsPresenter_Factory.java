/*
 * Builds a UserNewsPresenter for Dagger from four dependency providers and a members injector. The
 * factory keeps providers, not values, so each get call asks every provider again and returns a
 * new presenter. The provider values go to the constructor in its parameter order, context first.
 * The members injector then runs on the new instance. create is a static wrapper around the
 * constructor with the same arguments.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserNews;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;

public final class UserNewsPresenter_Factory implements Factory<UserNewsPresenter> {
  private final MembersInjector<UserNewsPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetUserNews> getUserNewsProvider;
  private final Provider<Follow> followProvider;
  private final Provider<PostCampaignLog> postCampaignLogProvider;

  public UserNewsPresenter_Factory(
      MembersInjector<UserNewsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetUserNews> getUserNewsProvider,
      Provider<Follow> followProvider,
      Provider<PostCampaignLog> postCampaignLogProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getUserNewsProvider != null;
    this.getUserNewsProvider = getUserNewsProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert postCampaignLogProvider != null;
    this.postCampaignLogProvider = postCampaignLogProvider;
  }

  @Override
  public UserNewsPresenter get() {  
    UserNewsPresenter instance =
        new UserNewsPresenter(
          contextProvider.get(), getUserNewsProvider.get(), followProvider.get(), postCampaignLogProvider.get());
    // Injection runs after construction, so injected members are set on an instance whose
    // constructor fields are already filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserNewsPresenter> create(
      MembersInjector<UserNewsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetUserNews> getUserNewsProvider,
      Provider<Follow> followProvider,
      Provider<PostCampaignLog> postCampaignLogProvider) {  
    return new UserNewsPresenter_Factory(
        membersInjector, contextProvider, getUserNewsProvider, followProvider, postCampaignLogProvider);
  }
}
