/*
 * Dagger factory for the DeleteSns binding: it keeps the module and one provider per argument, and
 * each get() pulls values from those providers and hands them to AuthModule.provideDeleteSns.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSns;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

public final class AuthModule_ProvideDeleteSnsFactory implements Factory<DeleteSns> {
  /**
   * Module whose provideDeleteSns does the actual construction, shared by every get() call.
   */
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideDeleteSnsFactory(
      AuthModule module, 
      Provider<Executor> executorProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<AuthRepository> authRepositoryProvider) {  
    // Checked only when the JVM runs with assertions enabled; without them a null argument is kept
    // and surfaces as a NullPointerException on the first get().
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
  public DeleteSns get() {  
    // Arguments are fetched in executor, main thread, repository order, and because the module
    // method is unscoped each call returns a new DeleteSns even when the providers return shared
    // instances.
    DeleteSns result = module.provideDeleteSns(executorProvider.get(), mainThreadProvider.get(), authRepositoryProvider.get());
    // Keeps the non-null contract of the provider method by failing fast with a descriptive
    // NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory so callers need not name this
   * class.
   */
  public static Factory<DeleteSns> create(AuthModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<AuthRepository> authRepositoryProvider) {  
    return new AuthModule_ProvideDeleteSnsFactory(module, executorProvider, mainThreadProvider, authRepositoryProvider);
  }
}
