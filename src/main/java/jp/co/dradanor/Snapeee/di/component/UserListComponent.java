/*
 * Declares a fragment-scoped component that joins ApplicationComponent with FragmentModule and
 * UserModule, and injects UserListFragment.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {FragmentModule.class, UserModule.class})
public interface UserListComponent {
    void inject(UserListFragment f);
}
