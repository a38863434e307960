/*
 * Adapts FragmentModule.provideFragment to Dagger's Provider interface; each get() returns the
 * same Fragment the module was built with and fails if that is null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;

/**
 * Returns the Fragment held by FragmentModule; the component caches it per fragment.
 */
public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Fragment get() {
    Fragment provided = module.provideFragment();
    // Only a FragmentModule built with a null Fragment reaches this branch, since the module
    // returns its field unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Fragment> create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }
}
