/*
 * Adapts AppModule.provideNewsRepository to Dagger's Factory, passing it the Context from the
 * supplied provider.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;

/**
 * Builds a NewsRepository from the application context through AppModule on every get(); the
 * component caches it.
 */
public final class AppModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise null arguments are accepted and
   * break later, inside get().
   */
  public AppModule_ProvideNewsRepositoryFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsRepository get() {
    // A new Context lookup precedes every module call, so nothing is kept between calls here; a
    // null NewsRepository becomes a NullPointerException.
    NewsRepository provided = module.provideNewsRepository(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsRepository> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNewsRepositoryFactory(module, contextProvider);
  }
}
