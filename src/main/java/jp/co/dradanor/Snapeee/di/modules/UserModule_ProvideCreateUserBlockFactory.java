/*
 * Supplies CreateUserBlock objects by taking an Executor, a MainThread and a UserRepository from
 * their providers and passing them to UserModule.provideCreateUserBlock. That method returns a new
 * CreateUserBlockImp each time. The constructor and create only store references, and every get()
 * resolves the dependencies again.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

public final class UserModule_ProvideCreateUserBlockFactory implements Factory<CreateUserBlock> {
  private final UserModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public UserModule_ProvideCreateUserBlockFactory(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks apply only when the JVM runs with assertions enabled. Otherwise a null is
    // stored and fails on the first get().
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
  public CreateUserBlock get() {  
    // Arguments are evaluated left to right: executor, then main thread, then user repository.
    CreateUserBlock provided = module.provideCreateUserBlock(executorProvider.get(), mainThreadProvider.get(), userRepositoryProvider.get());
    // A null module result becomes a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CreateUserBlock> create(
      UserModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserModule_ProvideCreateUserBlockFactory(module, executorProvider, mainThreadProvider, userRepositoryProvider);
  }
}
