/*
 * Dagger Factory that builds a new MixiLoginPresenter on every get(). Each call pulls values from
 * the context, GetConsumerKey and PostToken providers in constructor order. It then runs the
 * members injector on the new instance before handing it back.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.Interactor.PostToken;

public final  class MixiLoginPresenter_Factory implements Factory<MixiLoginPresenter> {
  private final MembersInjector<MixiLoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetConsumerKey> getConsumerKeyProvider;
  private final Provider<PostToken> postTokenProvider;

  public MixiLoginPresenter_Factory(
      MembersInjector<MixiLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetConsumerKey> getConsumerKeyProvider,
      Provider<PostToken> postTokenProvider) {
    // Null checks happen only when assertions are enabled; with assertions off, a null provider
    // fails later inside get().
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
  public MixiLoginPresenter get() {
    // Each provider is asked for a fresh value per call, so any sharing of the use cases depends
    // on how those providers are scoped.
    MixiLoginPresenter instance =
        new MixiLoginPresenter(
            contextProvider.get(), getConsumerKeyProvider.get(), postTokenProvider.get());
    // Runs after construction so that injected members are set on a fully built instance,
    // including any that BasePresenter declares.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MixiLoginPresenter> create(
      MembersInjector<MixiLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetConsumerKey> getConsumerKeyProvider,
      Provider<PostToken> postTokenProvider) {
    // Static convenience that simply wraps the constructor; nothing is cached between calls.
    return new MixiLoginPresenter_Factory(
        membersInjector, contextProvider, getConsumerKeyProvider, postTokenProvider);
  }
}
