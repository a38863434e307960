/*
 * Backs the GetUserRanking binding with UserModule.provideGetUserRanking. get() asks the Executor,
 * UIThread and UserRepository providers for values, passes them in that order to the module and
 * refuses a null result. No instance is kept here, so each get() goes through the module again.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetUserRanking;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * Supplies GetUserRanking through UserModule; the method is unscoped, so every get() yields a new
 * one.
 */
public final class UserModule_ProvideGetUserRankingFactory implements Factory<GetUserRanking> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public UserModule_ProvideGetUserRankingFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java runs assertions only when they are enabled, so these checks may be skipped and a null
    // provider would then fail on the first get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserRanking get() {
    // The arguments are read at the moment of this call, so each provider's own scope decides
    // whether a shared or a fresh value arrives.
    GetUserRanking provided = module.provideGetUserRanking(executorProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserRanking> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserModule_ProvideGetUserRankingFactory(module, executorProvider, uiThreadProvider, userRepositoryProvider);
  }
}
