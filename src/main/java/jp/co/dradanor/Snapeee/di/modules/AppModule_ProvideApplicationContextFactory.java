/*
 * Adapts AppModule.provideApplicationContext to Dagger's Factory so that a component can ask for
 * the application Context.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Returns the Application held by AppModule on every get(); the component caches it.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Each get() calls the module again; a null result throws here instead of reaching an
    // injection site.
    Context provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
