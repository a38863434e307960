/*
 * Dagger component interface that builds the object graph for UserNewsFragment, combining the
 * bindings exposed by ApplicationComponent with those of the fragment, news, user and log modules.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserNewsFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                FragmentModule.class,
                NewsModule.class,
                UserModule.class,
                LogModule.class,
        }
)
public interface UserNewsComponent {
    // Dagger fills the fragment's @Inject members here, so call it before the fragment uses any of
    // them.
    void inject(UserNewsFragment userNewsFragment);
}
