/*
 * Adapts ServiceModule.provideContext to Dagger's Provider interface, asking the module on each
 * get() and refusing a null Context.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Returns the IntentService held by ServiceModule; the component caches it per service.
 */
public final class ServiceModule_ProvideContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ServiceModule_ProvideContextFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A null here becomes a NullPointerException at injection time rather than a null Context
    // stored in a field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ServiceModule module) {
    return new ServiceModule_ProvideContextFactory(module);
  }
}
