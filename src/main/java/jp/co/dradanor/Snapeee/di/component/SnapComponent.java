/*
 * Declares a fragment-scoped component that joins ApplicationComponent with five modules
 * (fragment, snap, auth, category and hashtag) and injects the snap title, snap title edit and
 * snap post fragments.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapPostFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleFragment;

/**
 * All five modules are shared by the three fragments, so a binding added to any of these modules
 * becomes available to every fragment that this component injects.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {FragmentModule.class, SnapModule.class, AuthModule.class, CategoryModule.class, HashtagModule.class})
public interface SnapComponent {
    void inject(SnapTitleFragment fragment);
    void inject(SnapTitleEditFragment fragment);
    void inject(SnapPostFragment f);
}
