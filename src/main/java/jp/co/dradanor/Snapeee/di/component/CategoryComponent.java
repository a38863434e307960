/*
 * Fragment-scoped graph for the category, channel, trend, top and user-ranking screens. It
 * combines CategoryModule, SnapModule and UserModule bindings with shared objects from
 * ApplicationComponent.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.CategoryFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ChannelListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTrendListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserRankingFragment;

/**
 * Unlike AuthComponent it does not extend FragmentComponent, so this interface offers callers only
 * the inject methods below.
 */
@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {FragmentModule.class, CategoryModule.class , SnapModule.class, UserModule.class}
)
public interface CategoryComponent{
    // Callers must use the matching overload; Java picks it by the argument's static type.
    void inject(CategoryFragment fragment);

    void inject(ChannelListFragment fragment);

    void inject(SnapTrendListFragment fragment);

    void inject(TopFragment fragment);

    void inject(UserRankingFragment fragment);

}
