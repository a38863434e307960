/*
 * Adapts AppModule.provideNavigator to Dagger's Factory; the method takes no dependencies, so only
 * the module is held.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

/**
 * Calls AppModule.provideNavigator, which builds a new Navigator; the component caches it.
 */
public final class AppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  public AppModule_ProvideNavigatorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    // Calls the module on every get() with no arguments; a null Navigator throws here instead of
    // being injected.
    Navigator provided = module.provideNavigator();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(AppModule module) {
    return new AppModule_ProvideNavigatorFactory(module);
  }
}
