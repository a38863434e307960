/*
 * Adapts AppModule.provideLogRepository to Dagger's Factory, feeding it the Context that the
 * supplied provider yields.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.repository.LogRepository;

/**
 * Builds a LogRepository from the application context through AppModule on every get(); the
 * component caches it.
 */
public final class AppModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  /**
   * With Java assertions disabled these checks do nothing, and a null module or provider is only
   * noticed inside get().
   */
  public AppModule_ProvideLogRepositoryFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogRepository get() {
    // contextProvider is queried on each call, then the module builds the result; a null
    // LogRepository throws a NullPointerException here.
    LogRepository provided = module.provideLogRepository(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LogRepository> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLogRepositoryFactory(module, contextProvider);
  }
}
