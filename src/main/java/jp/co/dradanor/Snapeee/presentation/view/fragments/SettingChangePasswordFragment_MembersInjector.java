/*
 * Fills the fragment's injected field. The BaseFragment injector runs first for inherited members,
 * then the presenter field is set from its provider. Whether each call yields a new presenter
 * depends on the provider's scope, and create is a static factory equivalent to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangePasswordPresenter;

public final class SettingChangePasswordFragment_MembersInjector implements MembersInjector<SettingChangePasswordFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingChangePasswordPresenter> settingChangePasswordPresenterProvider;

  public SettingChangePasswordFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SettingChangePasswordPresenter> settingChangePasswordPresenterProvider) {  
    // These asserts check nothing unless the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingChangePasswordPresenterProvider != null;
    this.settingChangePasswordPresenterProvider = settingChangePasswordPresenterProvider;
  }

  @Override
  public void injectMembers(SettingChangePasswordFragment instance) {  
    // A null target fails fast with NullPointerException before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype injection, so inherited members are already in place when the
    // presenter arrives.
    instance.settingChangePasswordPresenter = settingChangePasswordPresenterProvider.get();
  }

  public static MembersInjector<SettingChangePasswordFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SettingChangePasswordPresenter> settingChangePasswordPresenterProvider) {  
      return new SettingChangePasswordFragment_MembersInjector(supertypeInjector, settingChangePasswordPresenterProvider);
  }
}
