/*
 * Supplies UpdateRegistrationId to Dagger through InitializeModule.provideUpdateRegistrationId,
 * which wraps the executor, main thread and auth repository in a new UpdateRegistrationIdImp. Its
 * dependencies match those of the Initialize factory exactly; only the module method it calls
 * differs.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationId;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

public final class InitializeModule_ProvideUpdateRegistrationIdFactory implements Factory<UpdateRegistrationId> {
  private final InitializeModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public InitializeModule_ProvideUpdateRegistrationIdFactory(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Only enforced when assertions are enabled. Otherwise a null stays stored until get
    // dereferences it.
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
  public UpdateRegistrationId get() {
    // All three providers are asked again on every call, so nothing is memoized at this level.
    UpdateRegistrationId provided = module.provideUpdateRegistrationId(executorProvider.get(), mainThreadProvider.get(), authRepositoryProvider.get());
    // Turns a null from the module into an immediate NullPointerException, following the @Provides
    // non-null contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but exposed as a Factory.
   */
  public static Factory<UpdateRegistrationId> create(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new InitializeModule_ProvideUpdateRegistrationIdFactory(module, executorProvider, mainThreadProvider, authRepositoryProvider);
  }
}
