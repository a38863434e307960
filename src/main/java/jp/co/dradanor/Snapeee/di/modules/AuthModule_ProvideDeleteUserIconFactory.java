/*
 * Dagger factory for DeleteUserIcon that feeds an executor, a main-thread object and a
 * UserRepository from its providers into AuthModule.provideDeleteUserIcon on each get().
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

public final class AuthModule_ProvideDeleteUserIconFactory implements Factory<DeleteUserIcon> {
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Differs from the DeleteSns factory only in that this repository provider supplies
   * UserRepository rather than AuthRepository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthModule_ProvideDeleteUserIconFactory(
      AuthModule module, 
      Provider<Executor> executorProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<UserRepository> userRepositoryProvider) {  
    // The asserts act only when assertions are enabled; otherwise a null provider is stored
    // silently and the failure moves to get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteUserIcon get() {  
    // Each call invokes all three providers and then the unscoped module method, so two calls give
    // two separate DeleteUserIcon objects.
    DeleteUserIcon result = module.provideDeleteUserIcon(executorProvider.get(), mainThreadProvider.get(), userRepositoryProvider.get());
    // Turns a null from the module method into an immediate NullPointerException with a message
    // naming the broken rule.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static creator that returns a new factory for the given module and providers.
   */
  public static Factory<DeleteUserIcon> create(AuthModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<UserRepository> userRepositoryProvider) {  
    return new AuthModule_ProvideDeleteUserIconFactory(module, executorProvider, mainThreadProvider, userRepositoryProvider);
  }
}
