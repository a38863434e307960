/*
 * Gives Dagger GetSnapPostHashtag instances produced by HashtagModule.provideGetSnapPostHashtag.
 * Construction stores the module together with providers for the executor, UI thread and cache
 * repository. Each get call resolves all three again and forwards them, so the factory itself
 * never holds a built object.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;

public final class HashtagModule_ProvideGetSnapPostHashtagFactory implements Factory<GetSnapPostHashtag> {
  private final HashtagModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public HashtagModule_ProvideGetSnapPostHashtagFactory(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Checked only when the JVM runs with assertions on. Without them a null provider is accepted
    // and fails on first use in get.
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
  public GetSnapPostHashtag get() {
    // Each provider is asked once per call, in argument order: executor, UI thread, then cache
    // repository.
    GetSnapPostHashtag provided = module.provideGetSnapPostHashtag(executorProvider.get(), uiThreadProvider.get(), cacheRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<GetSnapPostHashtag> create(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new HashtagModule_ProvideGetSnapPostHashtagFactory(module, executorProvider, uiThreadProvider, cacheRepositoryProvider);
  }
}
