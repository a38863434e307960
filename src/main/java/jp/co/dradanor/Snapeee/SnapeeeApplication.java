package jp.co.dradanor.Snapeee;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import jp.co.dradanor.Snapeee.di.component.ApplicationComponent;
import jp.co.dradanor.Snapeee.di.component.DaggerApplicationComponent;
import jp.co.dradanor.Snapeee.di.modules.AppModule;
import jp.co.dradanor.Snapeee.util.Constant.AccessPoint;
import jp.co.dradanor.Snapeee.util.SnapeeeLifecycleHandler;

/**
 * The application: builds the root Dagger graph and holds the analytics tracker.
 */
public class SnapeeeApplication extends Application {

    /** Analytics tracker that screens send their events to. */
    public static Tracker tracker;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = new Tracker();
        registerActivityLifecycleCallbacks(new SnapeeeLifecycleHandler());
        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this, AccessPoint.getApiUrl(this)))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
