/*
 * Fills the @Inject field of a BaseActivity. injectMembers first runs the FragmentActivity
 * supertype injector, then assigns mNavigator from its provider, so superclass injection always
 * comes first. A null instance is rejected with NullPointerException before any field is touched.
 * create is a static factory equal to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<FragmentActivity> supertypeInjector;
  private final Provider<Navigator> mNavigatorProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<FragmentActivity> supertypeInjector,
      Provider<Navigator> mNavigatorProvider) {  
    // The asserts check the arguments only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injected activity.
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<FragmentActivity> supertypeInjector,
      Provider<Navigator> mNavigatorProvider) {  
    return new BaseActivity_MembersInjector(supertypeInjector, mNavigatorProvider);
  }
}
