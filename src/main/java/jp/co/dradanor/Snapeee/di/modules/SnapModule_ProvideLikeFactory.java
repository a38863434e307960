/*
 * Supplies Like objects by pulling an Executor, a MainThread and a SnapRepository from their
 * providers and passing them to SnapModule.provideLike. This factory takes a MainThread provider,
 * whereas the GetSnapDetail and GetTimeline factories take a UIThread. Nothing is built until
 * get(), and every call goes through the module again.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideLikeFactory implements Factory<Like> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideLikeFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These assertions guard against null providers only when the JVM runs with assertions
    // enabled.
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
  public Like get() {  
    Like provided = module.provideLike(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // A null from provideLike is turned into a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Like> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideLikeFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
