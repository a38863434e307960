/*
 * Dagger factory for AmebaLoginPresenter. get pulls a fresh Context, GetConsumerKey and PostToken
 * from their providers, calls the constructor, then runs the members injector on the new instance
 * before returning it.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.Interactor.PostToken;

public final class AmebaLoginPresenter_Factory implements Factory<AmebaLoginPresenter> {
  private final MembersInjector<AmebaLoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetConsumerKey> getConsumerKeyProvider;
  private final Provider<PostToken> postTokenProvider;

  public AmebaLoginPresenter_Factory(
      MembersInjector<AmebaLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetConsumerKey> getConsumerKeyProvider,
      Provider<PostToken> postTokenProvider) {
    // These asserts check for null arguments only when Java assertions are enabled.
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
  public AmebaLoginPresenter get() {
    AmebaLoginPresenter instance = new AmebaLoginPresenter(
        contextProvider.get(), getConsumerKeyProvider.get(), postTokenProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AmebaLoginPresenter> create(
      MembersInjector<AmebaLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetConsumerKey> getConsumerKeyProvider,
      Provider<PostToken> postTokenProvider) {
    return new AmebaLoginPresenter_Factory(membersInjector, contextProvider, getConsumerKeyProvider, postTokenProvider);
  }
}
