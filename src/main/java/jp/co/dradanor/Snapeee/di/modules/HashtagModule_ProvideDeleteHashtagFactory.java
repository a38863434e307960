/*
 * Connects HashtagModule.provideDeleteHashtag to Dagger's Provider interface. Each get() pulls an
 * Executor, a MainThread and a SnapRepository from the stored providers and returns the
 * DeleteHashtagImp the module builds from them. The factory keeps no instance, so any caching
 * belongs to whoever holds it.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteHashtag;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

/**
 * Supplies DeleteHashtag through HashtagModule; the method is unscoped, so every get() yields a new
 * one.
 */
public final class HashtagModule_ProvideDeleteHashtagFactory implements Factory<DeleteHashtag> {
  private final HashtagModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public HashtagModule_ProvideDeleteHashtagFactory(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // With assertions disabled these checks are skipped, and a null argument is stored and fails
    // only later, when get() dereferences it.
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
  public DeleteHashtag get() {
    // Providers are asked in parameter order on every call; a scoped one hands back its cached
    // object, an unscoped one a new one.
    DeleteHashtag provided = module.provideDeleteHashtag(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DeleteHashtag> create(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new HashtagModule_ProvideDeleteHashtagFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
