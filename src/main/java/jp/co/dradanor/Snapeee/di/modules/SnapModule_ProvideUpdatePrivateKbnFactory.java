/*
 * Supplies UpdatePrivateKbn objects by resolving an Executor, a MainThread and a SnapRepository
 * from their providers and passing them to SnapModule.provideUpdatePrivateKbn. The constructor and
 * create only record the module and the providers, so dependency lookup happens on each get().
 * This factory caches nothing.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideUpdatePrivateKbnFactory implements Factory<UpdatePrivateKbn> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideUpdatePrivateKbnFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // The assertions take effect only when the JVM has assertions enabled. Otherwise a null
    // provider is stored and fails when get() calls it.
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
  public UpdatePrivateKbn get() {  
    // Arguments are evaluated left to right: executor, then main thread, then repository.
    UpdatePrivateKbn provided = module.provideUpdatePrivateKbn(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // A null from the module is rejected with a NullPointerException, so callers can rely on a
    // non-null result.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdatePrivateKbn> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideUpdatePrivateKbnFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
