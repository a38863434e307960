/*
 * Supplies DeleteSnap objects by calling SnapModule.provideDeleteSnap with an Executor, a
 * MainThread and a SnapRepository resolved from providers. The constructor and create both just
 * store the references. Each get() returns a fresh DeleteSnapImp.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideDeleteSnapFactory implements Factory<DeleteSnap> {
  private final SnapModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideDeleteSnapFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // Enforced only when assertions are enabled; otherwise nulls are kept and break get() later.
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
  public DeleteSnap get() {
    // Resolution order follows the argument list: executor, main thread, repository. A provider
    // that throws aborts the call before the module is reached.
    DeleteSnap provided =
        module.provideDeleteSnap(
            executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static wrapper around the constructor, returning the object typed as Factory<DeleteSnap>.
   */
  public static Factory<DeleteSnap> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideDeleteSnapFactory(
        module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
