/*
 * Dagger factory that builds a SinaWeiboLoginPresenter by taking the context, consumer-key
 * interactor and token interactor from their providers and passing them to the constructor. It
 * then runs member injection on the new instance. Each get call creates a new presenter.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.Interactor.PostToken;

public final class SinaWeiboLoginPresenter_Factory implements Factory<SinaWeiboLoginPresenter> {
  private final MembersInjector<SinaWeiboLoginPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetConsumerKey> getConsumerKeyProvider;

  private final Provider<PostToken> postTokenProvider;

  public SinaWeiboLoginPresenter_Factory(
      MembersInjector<SinaWeiboLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetConsumerKey> getConsumerKeyProvider,
      Provider<PostToken> postTokenProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getConsumerKeyProvider != null;
    this.getConsumerKeyProvider = getConsumerKeyProvider;
    assert postTokenProvider != null;
    this.postTokenProvider = postTokenProvider;
  }

  @Override
  public SinaWeiboLoginPresenter get() {
    // Constructor injection comes first and member injection second, because injectMembers needs
    // an instance that already exists.
    SinaWeiboLoginPresenter instance =
        new SinaWeiboLoginPresenter(
            contextProvider.get(), getConsumerKeyProvider.get(), postTokenProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<SinaWeiboLoginPresenter> create(
      MembersInjector<SinaWeiboLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetConsumerKey> getConsumerKeyProvider,
      Provider<PostToken> postTokenProvider) {
    return new SinaWeiboLoginPresenter_Factory(
        membersInjector, contextProvider, getConsumerKeyProvider, postTokenProvider);
  }
}
