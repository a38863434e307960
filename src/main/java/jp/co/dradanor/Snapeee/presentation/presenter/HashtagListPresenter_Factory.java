/*
 * Dagger factory that builds a new HashtagListPresenter on every get call. It keeps one provider
 * per constructor argument and asks each for a value in the constructor's parameter order. It then
 * runs the members injector on the new instance, so @Inject fields and methods are filled only
 * after construction. The static create method is only a shortcut to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtagHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertHashtagHistory;

public final class HashtagListPresenter_Factory implements Factory<HashtagListPresenter> {
  private final MembersInjector<HashtagListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetHashtag> getHashtagProvider;

  private final Provider<InsertHashtagHistory> insertHashtagHistoryProvider;

  private final Provider<GetHashtagHistory> getHashtagHistoryProvider;

  public HashtagListPresenter_Factory(
      MembersInjector<HashtagListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetHashtag> getHashtagProvider,
      Provider<InsertHashtagHistory> insertHashtagHistoryProvider,
      Provider<GetHashtagHistory> getHashtagHistoryProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getHashtagProvider != null;
    this.getHashtagProvider = getHashtagProvider;
    assert insertHashtagHistoryProvider != null;
    this.insertHashtagHistoryProvider = insertHashtagHistoryProvider;
    assert getHashtagHistoryProvider != null;
    this.getHashtagHistoryProvider = getHashtagHistoryProvider;
  }

  @Override
  public HashtagListPresenter get() {  
    // No caching happens here: each call asks every provider again and returns a separate
    // presenter.
    HashtagListPresenter instance =
        new HashtagListPresenter(
            contextProvider.get(),
            getHashtagProvider.get(),
            insertHashtagHistoryProvider.get(),
            getHashtagHistoryProvider.get());
    // Must come after the constructor, because member injection needs an instance that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HashtagListPresenter> create(
      MembersInjector<HashtagListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetHashtag> getHashtagProvider,
      Provider<InsertHashtagHistory> insertHashtagHistoryProvider,
      Provider<GetHashtagHistory> getHashtagHistoryProvider) {  
    return new HashtagListPresenter_Factory(
        membersInjector,
        contextProvider,
        getHashtagProvider,
        insertHashtagHistoryProvider,
        getHashtagHistoryProvider);
  }
}
