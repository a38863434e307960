/*
 * Injects the presenter into the notification settings fragment: injectMembers rejects a null
 * target with a NullPointerException, runs the BaseFragment injector for inherited fields, then
 * takes the presenter from its provider. The supertype step runs first, so inherited members are
 * already set when the presenter is assigned; create simply wraps the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SettingNotificationPresenter;

public final class SettingNotificationFragment_MembersInjector implements MembersInjector<SettingNotificationFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingNotificationPresenter> settingNotificationPresenterProvider;

  public SettingNotificationFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingNotificationPresenter> settingNotificationPresenterProvider) {  
    // The asserts run only when assertions are enabled in the JVM; otherwise a null argument is
    // only noticed when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingNotificationPresenterProvider != null;
    this.settingNotificationPresenterProvider = settingNotificationPresenterProvider;
  }

  @Override
  public void injectMembers(SettingNotificationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.settingNotificationPresenter = settingNotificationPresenterProvider.get();
  }

  public static MembersInjector<SettingNotificationFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingNotificationPresenter> settingNotificationPresenterProvider) {  
      return new SettingNotificationFragment_MembersInjector(
          supertypeInjector, settingNotificationPresenterProvider);
  }
}
