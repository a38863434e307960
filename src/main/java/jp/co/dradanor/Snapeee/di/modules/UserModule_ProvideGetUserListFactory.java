/*
 * Backs the GetUserList binding with UserModule.provideGetUserList. Each get() obtains an
 * Executor, a UIThread and a UserRepository, hands them to the module in that order, then checks
 * that the result is not null. Because no instance is cached here, repeated get() calls reach the
 * module each time.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetUserList;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * Supplies GetUserList through UserModule; the method is unscoped, so every get() yields a new one.
 */
public final class UserModule_ProvideGetUserListFactory implements Factory<GetUserList> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public UserModule_ProvideGetUserListFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These guards need assertions enabled; otherwise nulls are accepted and fail only when get()
    // runs.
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
  public GetUserList get() {
    // A UIThread rather than a MainThread is requested, so the graph must bind UIThread for this
    // factory to resolve.
    GetUserList provided = module.provideGetUserList(executorProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserList> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserModule_ProvideGetUserListFactory(module, executorProvider, uiThreadProvider, userRepositoryProvider);
  }
}
