/*
 * Supplies Want objects by resolving an Executor, a MainThread and a SnapRepository from their
 * providers and passing them to SnapModule.provideWant. The constructor and create only record
 * references. Each get() fetches the dependencies again and calls the module again, because no
 * instance is kept.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideWantFactory implements Factory<Want> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideWantFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // The assertions are enforced only when assertions are enabled. Otherwise a null provider is
    // stored silently.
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
  public Want get() {  
    // Arguments are evaluated in order: executor, then main thread, then repository.
    Want provided = module.provideWant(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // A null module result is rejected with a NullPointerException, so callers never see null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Want> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideWantFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
