/*
 * Supplies UpdateSnapTitle objects by taking an Executor, a MainThread and a SnapRepository from
 * their providers and passing them to SnapModule.provideUpdateSnapTitle. Construction only stores
 * references. Each get() resolves the three dependencies again and calls the module again, because
 * this factory keeps no result.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnapTitle;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideUpdateSnapTitleFactory implements Factory<UpdateSnapTitle> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideUpdateSnapTitleFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // The assertions check for null only when assertions are enabled at run time. Otherwise a null
    // is accepted here and surfaces at the first get().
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
  public UpdateSnapTitle get() {  
    // Providers are queried in argument order: executor, then main thread, then repository.
    UpdateSnapTitle provided = module.provideUpdateSnapTitle(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // A null module result becomes a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdateSnapTitle> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideUpdateSnapTitleFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
