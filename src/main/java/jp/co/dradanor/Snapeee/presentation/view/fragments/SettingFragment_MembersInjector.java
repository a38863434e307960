/*
 * Fills the injected members of a SettingFragment. create builds the injector from the
 * BaseFragment injector and a presenter provider; injectMembers runs the BaseFragment injection
 * first, then stores one presenter from the provider in settingPresenter. The provider is asked
 * once per injectMembers call, so how it is scoped decides whether two injections share a
 * presenter.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SettingPresenter;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingPresenter> settingPresenterProvider;

  public SettingFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingPresenter> settingPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      // Explicit check, because asserts are usually off at runtime.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are injected first.
    supertypeInjector.injectMembers(instance);
    // The value is assigned straight to the field, so settingPresenter must stay non-private for
    // this injector to compile.
    instance.settingPresenter = settingPresenterProvider.get();
  }

  public static MembersInjector<SettingFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingPresenter> settingPresenterProvider) {
    return new SettingFragment_MembersInjector(supertypeInjector, settingPresenterProvider);
  }
}
