/*
 * Backs the GetUserSearchHistory binding with UserModule.provideGetUserSearchHistory. get() draws
 * an Executor, a UIThread and a CacheRepository from the stored providers and returns what the
 * module builds. The repository passed is CacheRepository, not UserRepository, and the factory
 * itself keeps nothing between calls.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;

/**
 * Supplies GetUserSearchHistory through UserModule; the method is unscoped, so every get() yields a
 * new one.
 */
public final class UserModule_ProvideGetUserSearchHistoryFactory implements Factory<GetUserSearchHistory> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public UserModule_ProvideGetUserSearchHistoryFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and
    // throws a NullPointerException once get() calls it.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetUserSearchHistory get() {
    // Dependencies are resolved fresh on each call and passed by position, so their order must
    // match the module method's parameters.
    GetUserSearchHistory provided = module.provideGetUserSearchHistory(executorProvider.get(), uiThreadProvider.get(), cacheRepositoryProvider.get());
    // A null from the module stops here, so injection fails loudly instead of leaving a null
    // field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserSearchHistory> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new UserModule_ProvideGetUserSearchHistoryFactory(module, executorProvider, uiThreadProvider, cacheRepositoryProvider);
  }
}
