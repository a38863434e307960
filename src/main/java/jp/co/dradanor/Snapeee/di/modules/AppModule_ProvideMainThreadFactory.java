/*
 * Dagger factory that yields the MainThread binding by pulling a MainThreadImpl from its provider
 * and passing it through AppModule.provideMainThread; create is a static way to build one.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.MainThreadImpl;

public final class AppModule_ProvideMainThreadFactory implements Factory<MainThread> {
  private final AppModule module;
  private final Provider<MainThreadImpl> mainThreadProvider;

  public AppModule_ProvideMainThreadFactory(
      AppModule module, 
      Provider<MainThreadImpl> mainThreadProvider) {  
    // assert runs only with assertions enabled, so otherwise a null argument is stored and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MainThread get() {  
    // With the provider method marked @Singleton, a caching wrapper decides reuse; this method
    // itself calls the module on every get().
    MainThread result = module.provideMainThread(mainThreadProvider.get());
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MainThread> create(AppModule module, Provider<MainThreadImpl> mainThreadProvider) {  
    return new AppModule_ProvideMainThreadFactory(module, mainThreadProvider);
  }
}
