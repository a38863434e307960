/*
 * Wraps AuthModule.provideEditUserId as a Dagger Factory. The module and three providers are
 * captured once, and every get() resolves the executor, main thread and AuthRepository, passes
 * them to the module, and throws if the module returns null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditUserId;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

/**
 * Supplies EditUserId through AuthModule; the method is unscoped, so every get() yields a new one.
 */
public final class AuthModule_ProvideEditUserIdFactory implements Factory<EditUserId> {
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideEditUserIdFactory(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Guarded only when assertions are on; without them a null argument goes unchecked until get()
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
  public EditUserId get() {
    // Each provider is called at request time, so scoped bindings return their shared instance and
    // unscoped ones whatever they build now.
    EditUserId provided = module.provideEditUserId(executorProvider.get(), mainThreadProvider.get(), authRepositoryProvider.get());
    // Stops a null from escaping the non-@Nullable provision method and reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditUserId> create(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideEditUserIdFactory(module, executorProvider, mainThreadProvider, authRepositoryProvider);
  }
}
