/*
 * Wraps AuthModule.provideEditProfile as a Dagger Factory. It keeps the module plus providers for
 * the executor, main thread and UserRepository, and defers all construction to get(), which pulls
 * each dependency, calls the module and refuses a null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditProfile;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * Supplies EditProfile through AuthModule; the method is unscoped, so every get() yields a new one.
 */
public final class AuthModule_ProvideEditProfileFactory implements Factory<EditProfile> {
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthModule_ProvideEditProfileFactory(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks only fire with assertions enabled; otherwise a null provider is accepted here
    // and breaks on the first get().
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
  public EditProfile get() {
    // Dependencies are fetched fresh on each call, in the same order the module method declares
    // them.
    EditProfile provided = module.provideEditProfile(executorProvider.get(), mainThreadProvider.get(), userRepositoryProvider.get());
    // The module method is not declared @Nullable, so a null result is treated as a wiring error
    // and thrown immediately.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditProfile> create(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthModule_ProvideEditProfileFactory(module, executorProvider, mainThreadProvider, userRepositoryProvider);
  }
}
