/*
 * Backs the InsertUserSearchHistory binding with UserModule.provideInsertUserSearchHistory. Each
 * get() resolves an Executor, a MainThread and a CacheRepository, in that order, and returns the
 * module's result after a null check. It uses the same CacheRepository as the search-history
 * reader but takes MainThread where that one takes UIThread, so a component using both needs both
 * thread bindings.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.InsertUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;

/**
 * Supplies InsertUserSearchHistory through UserModule; the method is unscoped, so every get() yields
 * a new one.
 */
public final class UserModule_ProvideInsertUserSearchHistoryFactory implements Factory<InsertUserSearchHistory> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public UserModule_ProvideInsertUserSearchHistoryFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Enforced only when assertions are enabled; a null argument otherwise waits until get() to
    // fail.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public InsertUserSearchHistory get() {
    // No instance is cached, so every call reaches the module and each provider is asked again.
    InsertUserSearchHistory provided = module.provideInsertUserSearchHistory(executorProvider.get(), mainThreadProvider.get(), cacheRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InsertUserSearchHistory> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new UserModule_ProvideInsertUserSearchHistoryFactory(module, executorProvider, mainThreadProvider, cacheRepositoryProvider);
  }
}
