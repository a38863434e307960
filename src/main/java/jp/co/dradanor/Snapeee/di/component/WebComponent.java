/*
 * Dagger component that injects WebActivity using ApplicationComponent's bindings plus the
 * activity and log modules.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerActivity;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                LogModule.class,
        }
)
public interface WebComponent {
    // Call before WebActivity reads any injected member.
    void inject(WebActivity webActivity);
}
