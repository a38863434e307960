/*
 * Builds Initialize instances for Dagger through InitializeModule.provideInitialize, feeding it
 * the executor, main thread and auth repository obtained from providers. Because the module
 * constructs an InitializeImp each time, the result is a new object per get call.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Initialize;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

public final class InitializeModule_ProvideInitializeFactory implements Factory<Initialize> {
  private final InitializeModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public InitializeModule_ProvideInitializeFactory(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // These are assertion checks only. With assertions off, a null module or provider is not
    // caught until get.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public Initialize get() {
    // Providers are consulted here rather than at construction, so obtaining their values is
    // deferred until an Initialize is requested.
    Initialize provided = module.provideInitialize(executorProvider.get(), mainThreadProvider.get(), authRepositoryProvider.get());
    // This is the non-null contract of @Provides. provideInitialize returns a newly constructed
    // object, so a null never arrives here from it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart to the constructor.
   */
  public static Factory<Initialize> create(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new InitializeModule_ProvideInitializeFactory(module, executorProvider, mainThreadProvider, authRepositoryProvider);
  }
}
