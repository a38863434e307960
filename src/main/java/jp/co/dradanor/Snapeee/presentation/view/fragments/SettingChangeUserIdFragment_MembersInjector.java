/*
 * Injects the presenter into the user-id fragment. It runs the BaseFragment injector first, so
 * inherited fields are filled before this one. create builds the same injector as the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangeUserIdPresenter;

public final class SettingChangeUserIdFragment_MembersInjector implements MembersInjector<SettingChangeUserIdFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingChangeUserIdPresenter> settingChangeUserIdPresenterProvider;

  public SettingChangeUserIdFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SettingChangeUserIdPresenter> settingChangeUserIdPresenterProvider) {  
    // Active only with assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingChangeUserIdPresenterProvider != null;
    this.settingChangeUserIdPresenterProvider = settingChangeUserIdPresenterProvider;
  }

  @Override
  public void injectMembers(SettingChangeUserIdFragment instance) {  
    // Null targets are rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes a presenter from the provider; the provider's scope decides whether that
    // instance is shared.
    instance.settingChangeUserIdPresenter = settingChangeUserIdPresenterProvider.get();
  }

  public static MembersInjector<SettingChangeUserIdFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SettingChangeUserIdPresenter> settingChangeUserIdPresenterProvider) {  
      return new SettingChangeUserIdFragment_MembersInjector(supertypeInjector, settingChangeUserIdPresenterProvider);
  }
}
