/*
 * Declares an activity-scoped component that joins ApplicationComponent with ActivityModule,
 * NewsModule and LogModule, and fills the injected members of HostActivity and SplashActivity.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerActivity;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;

/**
 * PerActivity scopes any scoped binding to one instance of this component, so both activities
 * share it only if they are injected through the same instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, NewsModule.class, LogModule.class})
public interface HostActivityComponent {
    void inject(HostActivity activity);

    void inject(SplashActivity splashActivity);
}
