/*
 * Sets the injected fields of the external-service settings fragment. The parent injector fills
 * the base-class fields first, then the presenter field is taken from its provider. create builds
 * the injector from these two collaborators. The constructor asserts both are non-null, and those
 * checks run only when Java assertions are enabled.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SettingExternalServicePresenter;

public final class SettingExternalServiceFragment_MembersInjector
        implements MembersInjector<SettingExternalServiceFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<SettingExternalServicePresenter> settingExternalServicePresenterProvider;

    public SettingExternalServiceFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<SettingExternalServicePresenter> settingExternalServicePresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert settingExternalServicePresenterProvider != null;
        this.settingExternalServicePresenterProvider = settingExternalServicePresenterProvider;
    }

    @Override public void injectMembers(SettingExternalServiceFragment instance) {
        // A null instance fails at once with an explicit message instead of failing later inside
        // the parent injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each injection asks the provider again, so whether two fragments share one presenter
        // depends on how that provider is scoped.
        instance.settingExternalServicePresenter = settingExternalServicePresenterProvider.get();
    }

    public static MembersInjector<SettingExternalServiceFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<SettingExternalServicePresenter> settingExternalServicePresenterProvider) {
        return new SettingExternalServiceFragment_MembersInjector(
                supertypeInjector, settingExternalServicePresenterProvider);
    }
}
