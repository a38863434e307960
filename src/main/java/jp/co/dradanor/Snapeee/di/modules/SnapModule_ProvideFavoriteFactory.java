/*
 * Creates Favorite objects for injection by resolving an Executor, a MainThread and a
 * SnapRepository and passing them to SnapModule.provideFavorite. The module builds a new
 * FavoriteImp on every get(), so callers never share one through this factory.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideFavoriteFactory implements Factory<Favorite> {
  private final SnapModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideFavoriteFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These null checks apply only when the JVM runs with assertions enabled.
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
  public Favorite get() {
    // All three providers are called anew on each get(); whether they return shared objects
    // depends on how they were bound elsewhere in the graph.
    Favorite provided =
        module.provideFavorite(
            executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // Never reached with the current module, which returns the result of new.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, typed as Factory<Favorite>.
   */
  public static Factory<Favorite> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideFavoriteFactory(
        module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
