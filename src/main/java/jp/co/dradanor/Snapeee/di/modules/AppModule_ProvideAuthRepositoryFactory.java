/*
 * Adapts AppModule.provideAuthRepository to Dagger's Factory, passing it whatever Context the
 * supplied provider returns.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;

/**
 * Builds a AuthRepository from the application context through AppModule on every get(); the
 * component caches it.
 */
public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both arguments are checked only by assert, which runs only with Java assertions enabled;
   * otherwise a null is stored and fails later at get().
   */
  public AppModule_ProvideAuthRepositoryFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // contextProvider.get() runs before the module call on every get(), so the Context is fetched
    // each time; a null repository throws a NullPointerException.
    AuthRepository provided = module.provideAuthRepository(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthRepository> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(module, contextProvider);
  }
}
