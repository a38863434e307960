/*
 * Hands Dagger a GetHashtagHistory built by HashtagModule. The module and three dependency
 * providers are fixed at construction. Every get call pulls the executor, UI thread and cache
 * repository afresh, passes them to provideGetHashtagHistory, and keeps nothing between calls.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtagHistory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;

public final class HashtagModule_ProvideGetHashtagHistoryFactory implements Factory<GetHashtagHistory> {
  private final HashtagModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public HashtagModule_ProvideGetHashtagHistoryFactory(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null stored here
    // surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetHashtagHistory get() {
    // Arguments are evaluated left to right, so the executor provider is queried first and the
    // cache repository provider last.
    GetHashtagHistory provided = module.provideGetHashtagHistory(executorProvider.get(), uiThreadProvider.get(), cacheRepositoryProvider.get());
    // A @Provides method not marked @Nullable must not yield null, so a null from the module fails
    // here, at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetHashtagHistory> create(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new HashtagModule_ProvideGetHashtagHistoryFactory(module, executorProvider, uiThreadProvider, cacheRepositoryProvider);
  }
}
