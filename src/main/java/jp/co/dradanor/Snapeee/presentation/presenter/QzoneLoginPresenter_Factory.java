/*
 * Builds QzoneLoginPresenter instances for Dagger. Each get() takes a Context, a GetConsumerKey
 * and a GetAccessToken from the stored providers and passes them to the presenter's constructor.
 * It then hands the new object to the members injector for any further injection. The static
 * create method wires the factory with these four collaborators.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessToken;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;

public final class QzoneLoginPresenter_Factory implements Factory<QzoneLoginPresenter> {
  private final MembersInjector<QzoneLoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetConsumerKey> getConsumerKeyProvider;
  private final Provider<GetAccessToken> getAccessTokenProvider;

  public QzoneLoginPresenter_Factory(MembersInjector<QzoneLoginPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetConsumerKey> getConsumerKeyProvider, Provider<GetAccessToken> getAccessTokenProvider) {  
    // The asserts run only when Java assertions are enabled; with them off, a null argument is
    // stored as is and fails only once get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getConsumerKeyProvider != null;
    this.getConsumerKeyProvider = getConsumerKeyProvider;
    assert getAccessTokenProvider != null;
    this.getAccessTokenProvider = getAccessTokenProvider;
  }

  @Override public QzoneLoginPresenter get() {  
    // Every call constructs a fresh presenter and asks each provider again.
    QzoneLoginPresenter instance = new QzoneLoginPresenter(contextProvider.get(), getConsumerKeyProvider.get(), getAccessTokenProvider.get());
    // Members are injected after the constructor returns, so injected fields are not yet set while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QzoneLoginPresenter> create(MembersInjector<QzoneLoginPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetConsumerKey> getConsumerKeyProvider, Provider<GetAccessToken> getAccessTokenProvider) {  
    return new QzoneLoginPresenter_Factory(membersInjector, contextProvider, getConsumerKeyProvider, getAccessTokenProvider);
  }
}
