/*
 * Fragment-scoped graph for the login, registration and withdrawal screens. It pulls the executors
 * and the auth repository from ApplicationComponent and builds presenters with AuthModule and
 * FragmentModule.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.LoginFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.RegisterFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.WithdrawalFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {FragmentModule.class, AuthModule.class}
)
public interface AuthComponent extends FragmentComponent {
    // Each inject fills the fragment's presenter and the BaseFragment navigator.
    void inject(LoginFragment fragment);
    void inject(RegisterFragment fragment);
    void inject(WithdrawalFragment fragment);
}
