/*
 * Supplies UpdateHashtag to Dagger via HashtagModule.provideUpdateSnaphashtag. It is the one
 * hashtag binding here that depends on SnapRepository instead of CacheRepository. The executor,
 * main thread and snap repository providers are kept from construction and queried again on each
 * get.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateHashtag;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class HashtagModule_ProvideUpdateSnaphashtagFactory implements Factory<UpdateHashtag> {
  private final HashtagModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public HashtagModule_ProvideUpdateSnaphashtagFactory(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These guards apply only when assertions are enabled. A null that slips through becomes a
    // NullPointerException once get runs.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert snapRepositoryProvider != null;
    this.snapRepositoryProvider = snapRepositoryProvider;
  }

  @Override
  public UpdateHashtag get() {
    // The bound type is UpdateHashtag even though the module method is named
    // provideUpdateSnaphashtag. Dagger keys the binding by return type, not by method name.
    UpdateHashtag provided = module.provideUpdateSnaphashtag(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience wrapper around the constructor that returns the Factory interface type.
   */
  public static Factory<UpdateHashtag> create(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new HashtagModule_ProvideUpdateSnaphashtagFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
