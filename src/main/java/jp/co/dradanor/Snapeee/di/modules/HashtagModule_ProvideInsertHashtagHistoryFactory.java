/*
 * Produces InsertHashtagHistory objects for Dagger through
 * HashtagModule.provideInsertHashtagHistory. Unlike the GetHashtagHistory and GetSnapPostHashtag
 * factories, it passes a MainThread rather than a UIThread, along with the executor and the cache
 * repository. All three are drawn from their providers on every get call.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.InsertHashtagHistory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;

public final class HashtagModule_ProvideInsertHashtagHistoryFactory implements Factory<InsertHashtagHistory> {
  private final HashtagModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public HashtagModule_ProvideInsertHashtagHistoryFactory(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // With assertions disabled these checks do nothing, and a null argument only fails when get
    // dereferences it.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public InsertHashtagHistory get() {
    // No value is cached, so each injection costs one call to every provider and one call to the
    // module.
    InsertHashtagHistory provided = module.provideInsertHashtagHistory(executorProvider.get(), mainThreadProvider.get(), cacheRepositoryProvider.get());
    // Null is treated as a binding error because the module method carries no @Nullable marker.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InsertHashtagHistory> create(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new HashtagModule_ProvideInsertHashtagHistoryFactory(module, executorProvider, mainThreadProvider, cacheRepositoryProvider);
  }
}
