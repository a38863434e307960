/*
 * Fills the injectable fields of SplashActivity. The constructor takes the BaseActivity injector
 * and a Navigator provider, and injectMembers runs the BaseActivity injection first and then sets
 * navigator from the provider. Each injectMembers call asks the provider again, so whether the
 * same Navigator comes back depends on the provider's scope.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    // Asserts check only when assertions are enabled; otherwise a null provider surfaces later as
    // a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      // Explicit check, because asserts are usually off at runtime.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity members are injected first.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
