/*
 * Declares a fragment-scoped component that takes shared objects from ApplicationComponent and
 * further bindings from FragmentModule and HashtagModule, and injects HashtagListFragment and
 * SnapHashtagEditFragment.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.HashtagListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapHashtagEditFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {FragmentModule.class, HashtagModule.class})
public interface HashtagComponent {
    void inject(HashtagListFragment f);

    void inject(SnapHashtagEditFragment f);
}
