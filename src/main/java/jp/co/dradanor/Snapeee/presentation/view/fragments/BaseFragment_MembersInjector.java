/*
 * Sets the navigator field of a base fragment after running the injector for the support Fragment
 * type. The timeline fragment's injector takes a MembersInjector for BaseFragment as its supertype
 * step, and this class implements that type.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<Navigator> mNavigatorProvider;

  /**
   * These asserts check only when assertions are enabled; otherwise a null argument is stored as
   * is.
   */
  public BaseFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<Navigator> mNavigatorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    supertypeInjector.injectMembers(instance);
    instance.mNavigator = mNavigatorProvider.get();  
  }

  /**
   * Each call builds a new injector holding the given supertype injector and navigator provider.
   */
  public static MembersInjector<BaseFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<Navigator> mNavigatorProvider) {  
      return new BaseFragment_MembersInjector(supertypeInjector, mNavigatorProvider);
  }
}
