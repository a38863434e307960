/*
 * Declares a fragment-scoped component that joins ApplicationComponent with FragmentModule and
 * AuthModule, and injects the settings screens: the main settings, account, password, user-id,
 * notification, external-service, profile-edit and about fragments.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AboutSnapeeeFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.EditProfileFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangePasswordFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangeUserIdFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingExternalServiceFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingIdAndPasswordFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingNotificationFragment;

/**
 * Only FragmentModule and AuthModule are installed here, so anything these eight fragments need
 * beyond those modules must be exposed by ApplicationComponent.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {FragmentModule.class, AuthModule.class})
public interface SettingComponent {
    // Dagger injects only the members of the declared parameter type, so each fragment class needs
    // its own inject method here to be filled.
    void inject(SettingFragment f);
    void inject(SettingIdAndPasswordFragment f);
    void inject(SettingExternalServiceFragment f);
    void inject(EditProfileFragment f);
    void inject(SettingNotificationFragment f);
    void inject(SettingChangePasswordFragment f);
    void inject(SettingChangeUserIdFragment f);
    void inject(AboutSnapeeeFragment f);
}
