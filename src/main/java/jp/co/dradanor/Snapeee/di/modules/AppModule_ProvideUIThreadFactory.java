/*
 * Dagger factory for the UIThread binding that takes a UIThreadImp from its provider and routes it
 * through AppModule.provideUIThread.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThreadImp;

public final class AppModule_ProvideUIThreadFactory implements Factory<UIThread> {
  private final AppModule module;
  private final Provider<UIThreadImp> uiThreadImpProvider;

  public AppModule_ProvideUIThreadFactory(
      AppModule module, 
      Provider<UIThreadImp> uiThreadImpProvider) {  
    // These checks take effect only when the JVM runs with assertions on; without them a null
    // provider shows up on the first get().
    assert module != null;
    this.module = module;
    assert uiThreadImpProvider != null;
    this.uiThreadImpProvider = uiThreadImpProvider;
  }

  @Override
  public UIThread get() {  
    // The module method returns its argument unchanged, so the UIThread handed out is exactly the
    // UIThreadImp the provider supplied.
    UIThread result = module.provideUIThread(uiThreadImpProvider.get());
    // Enforces that the provider method never yields null by failing at once with a descriptive
    // exception.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UIThread> create(AppModule module, Provider<UIThreadImp> uiThreadImpProvider) {  
    return new AppModule_ProvideUIThreadFactory(module, uiThreadImpProvider);
  }
}
