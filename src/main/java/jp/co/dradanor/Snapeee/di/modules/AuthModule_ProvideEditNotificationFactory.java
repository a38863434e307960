/*
 * Dagger factory for the EditNotification binding that keeps the module plus providers for the
 * executor, main-thread object and AuthRepository, and combines them through
 * AuthModule.provideEditNotification each time get() runs.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditNotification;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

/**
 * Stateless apart from its final fields, so one instance can serve any number of get() calls.
 */
public final class AuthModule_ProvideEditNotificationFactory implements Factory<EditNotification> {
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideEditNotificationFactory(
      AuthModule module, 
      Provider<Executor> executorProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<AuthRepository> authRepositoryProvider) {  
    // These asserts guard the fields only when assertions are switched on; otherwise nulls pass
    // through and fail at the first get().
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
  public EditNotification get() {  
    // Providers are queried in declaration order on every call, and since provideEditNotification
    // is unscoped each call builds a new EditNotificationImp around whatever instances they
    // return.
    EditNotification result = module.provideEditNotification(executorProvider.get(), mainThreadProvider.get(), authRepositoryProvider.get());
    // A provider method without @Nullable must not return null, so this check fails fast instead
    // of handing null to the injection site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static creator equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<EditNotification> create(AuthModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<AuthRepository> authRepositoryProvider) {  
    return new AuthModule_ProvideEditNotificationFactory(module, executorProvider, mainThreadProvider, authRepositoryProvider);
  }
}
