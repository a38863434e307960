/*
 * Backs the GetUserProfile binding with UserModule.provideGetUserProfile, which, unlike the other
 * user factories shown, takes two repositories. The constructor stores the module and four
 * providers; each get() resolves Executor, UIThread, UserRepository and CacheRepository in that
 * order, passes them on and rejects a null result. Nothing is cached, so the module runs on every
 * call.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetUserProfile;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * Supplies GetUserProfile through UserModule; the method is unscoped, so every get() yields a new
 * one.
 */
public final class UserModule_ProvideGetUserProfileFactory implements Factory<GetUserProfile> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  /**
   * CacheRepository is the fourth argument to the module, after UserRepository; their distinct
   * types keep the two from being swapped silently.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public UserModule_ProvideGetUserProfileFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Active only when assertions are enabled; otherwise any of the five nulls is stored and
    // breaks later inside get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetUserProfile get() {
    // All four dependencies are resolved on each call, so each one's own scope decides whether it
    // is shared or new.
    GetUserProfile provided = module.provideGetUserProfile(executorProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get(), cacheRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserProfile> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new UserModule_ProvideGetUserProfileFactory(module, executorProvider, uiThreadProvider, userRepositoryProvider, cacheRepositoryProvider);
  }
}
