/*
 * Wraps AuthModule.provideGetConsumerKey as a Dagger Factory. The constructor or create() captures
 * the module and three providers; get() pulls the executor, main thread and AuthRepository from
 * them, calls the module and rejects a null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

/**
 * Supplies GetConsumerKey through AuthModule; the method is unscoped, so every get() yields a new one.
 */
public final class AuthModule_ProvideGetConsumerKeyFactory implements Factory<GetConsumerKey> {
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideGetConsumerKeyFactory(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Assertions run only when the JVM enables them, so without them a null argument is accepted
    // here and causes a NullPointerException during get().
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
  public GetConsumerKey get() {
    // Every call resolves the providers again rather than reusing values from an earlier get().
    GetConsumerKey provided = module.provideGetConsumerKey(executorProvider.get(), mainThreadProvider.get(), authRepositoryProvider.get());
    // The module method is not @Nullable, so null fails here instead of at the place that asked
    // for the object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetConsumerKey> create(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideGetConsumerKeyFactory(module, executorProvider, mainThreadProvider, authRepositoryProvider);
  }
}
