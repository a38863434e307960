/*
 * Backs the UpdateUserIcon binding with UserModule.provideUpdateUserIcon. The factory stores the
 * module and providers for Executor, MainThread and UserRepository, and each get() resolves those
 * three in order and passes them in. It takes the same dependencies as the DeleteUserIcon factory
 * and, like it, keeps no instance between calls.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateUserIcon;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * Supplies UpdateUserIcon through UserModule; the method is unscoped, so every get() yields a new one.
 */
public final class UserModule_ProvideUpdateUserIconFactory implements Factory<UpdateUserIcon> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public UserModule_ProvideUpdateUserIconFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These guards need assertions enabled; otherwise a null argument is stored here and fails
    // only once get() runs.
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
  public UpdateUserIcon get() {
    // Each provider is read at call time, so whether an argument is shared or fresh depends on
    // that provider's own scope.
    UpdateUserIcon provided = module.provideUpdateUserIcon(executorProvider.get(), mainThreadProvider.get(), userRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdateUserIcon> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserModule_ProvideUpdateUserIconFactory(module, executorProvider, mainThreadProvider, userRepositoryProvider);
  }
}
