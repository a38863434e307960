/*
 * Injects the presenter into the id-and-password settings fragment for the dependency graph:
 * injectMembers rejects a null target, fills the fields declared by BaseFragment through the
 * supertype injector, then assigns the presenter from its provider; create is a static factory
 * around the same constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SettingIdAndPasswordPresenter;

public final class SettingIdAndPasswordFragment_MembersInjector implements MembersInjector<SettingIdAndPasswordFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingIdAndPasswordPresenter> settingIdAndPasswordPresenterProvider;

  public SettingIdAndPasswordFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingIdAndPasswordPresenter> settingIdAndPasswordPresenterProvider) {  
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider shows up later, on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingIdAndPasswordPresenterProvider != null;
    this.settingIdAndPasswordPresenterProvider = settingIdAndPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(SettingIdAndPasswordFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.settingIdAndPasswordPresenter = settingIdAndPasswordPresenterProvider.get();
  }

  public static MembersInjector<SettingIdAndPasswordFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingIdAndPasswordPresenter> settingIdAndPasswordPresenterProvider) {  
      return new SettingIdAndPasswordFragment_MembersInjector(
          supertypeInjector, settingIdAndPasswordPresenterProvider);
  }
}
