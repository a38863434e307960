/*
 * Dagger factory for GreeLoginPresenter. get() takes a Context, a GetSnsLinkUrl and a
 * GetAccessToken from their providers and constructs a new presenter with them. It then runs the
 * members injector on it, so injected members are set only after the constructor has run. No
 * instance is kept, and each get() builds another.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessToken;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnsLinkUrl;

public final class GreeLoginPresenter_Factory implements Factory<GreeLoginPresenter> {
  private final MembersInjector<GreeLoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetSnsLinkUrl> getSnsLinkUrlProvider;
  private final Provider<GetAccessToken> getAccessTokenProvider;

  /**
   * The null checks are Java asserts and are skipped when assertions are disabled, in which case a
   * null provider fails at the first get().
   */
  public GreeLoginPresenter_Factory(MembersInjector<GreeLoginPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetSnsLinkUrl> getSnsLinkUrlProvider, Provider<GetAccessToken> getAccessTokenProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getSnsLinkUrlProvider != null;
    this.getSnsLinkUrlProvider = getSnsLinkUrlProvider;
    assert getAccessTokenProvider != null;
    this.getAccessTokenProvider = getAccessTokenProvider;
  }

  @Override public GreeLoginPresenter get() {  
    GreeLoginPresenter instance = new GreeLoginPresenter(contextProvider.get(), getSnsLinkUrlProvider.get(), getAccessTokenProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator matching the constructor's parameters.
   */
  public static Factory<GreeLoginPresenter> create(MembersInjector<GreeLoginPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetSnsLinkUrl> getSnsLinkUrlProvider, Provider<GetAccessToken> getAccessTokenProvider) {  
    return new GreeLoginPresenter_Factory(membersInjector, contextProvider, getSnsLinkUrlProvider, getAccessTokenProvider);
  }
}
