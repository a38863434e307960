/*
 * Fragment-scoped graph that injects SnapCommentFragment using SnapCommentModule, FragmentModule
 * and the shared objects of ApplicationComponent.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapCommentModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapCommentFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {FragmentModule.class, SnapCommentModule.class}
)
public interface CommentComponent {
        // This is the only entry point; it declares no getters for other graphs.
        void inject(SnapCommentFragment commentFragment);

}
