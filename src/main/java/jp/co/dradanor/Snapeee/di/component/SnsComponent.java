/*
 * Declares an activity-scoped component that joins ApplicationComponent with ActivityModule and
 * AuthModule, and injects six login activities, one inject method per class.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerActivity;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.presentation.view.activities.AmebaLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.GreeLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.MixiLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.QzoneLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SinaWeiboLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.TwitterLoginActivity;

/**
 * The six activities share one pair of modules, so any binding they need beyond ActivityModule and
 * AuthModule must come from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AuthModule.class})
public interface SnsComponent {
    // Dagger injects only the members of the parameter's declared type, so each login activity
    // class needs its own method to be filled.
    void inject(MixiLoginActivity a);

    void inject(GreeLoginActivity a);

    void inject(TwitterLoginActivity a);

    void inject(QzoneLoginActivity a);

    void inject(AmebaLoginActivity a);

    void inject(SinaWeiboLoginActivity a);
}
