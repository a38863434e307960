/*
 * Dagger component that wires UserProfileFragment from ApplicationComponent's exposed bindings
 * plus the fragment, snap and user modules, with no log module in the set.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                FragmentModule.class,
                SnapModule.class,
                UserModule.class,
        }
)
public interface UserProfileComponent {
    // Injected fields stay at their default null until this runs, so it must precede any use of
    // them.
    void inject(UserProfileFragment userProfileFragment);
}
