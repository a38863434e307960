/*
 * Adapts FragmentModule.provideContext to Dagger's Provider interface, calling the module on every
 * get() and rejecting a null result.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Returns the Context of the Fragment held by FragmentModule; the component caches it per
 * fragment.
 */
public final class FragmentModule_ProvideContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvideContextFactory(FragmentModule module) {
    // Checked only with assertions enabled; a null module otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A detached fragment yields null from the module, so this is where a request made too early
    // fails.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentModule_ProvideContextFactory(module);
  }
}
