/*
 * Starts app-wide services once per process: creates the shared Tracker, registers
 * SnapeeeLifecycleHandler for every activity, builds the root ApplicationComponent with an
 * AppModule pointed at AccessPoint.getApiUrl(this), and arms a repeating daily broadcast to
 * AlarmReceiver. Screens and fragment components reach the graph through
 * getApplicationComponent().
 */
package jp.co.dradanor.Snapeee;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.analytics.Tracker;

import jp.co.dradanor.Snapeee.di.component.ApplicationComponent;
import jp.co.dradanor.Snapeee.di.component.DaggerApplicationComponent;
import jp.co.dradanor.Snapeee.di.modules.AppModule;
import jp.co.dradanor.Snapeee.presentation.receiver.AlarmReceiver;
import jp.co.dradanor.Snapeee.util.Constant.AccessPoint;
import jp.co.dradanor.Snapeee.util.SnapeeeLifecycleHandler;

/**
 * The application: builds the root Dagger graph, holds the analytics tracker and schedules the
 * daily alarm (AlarmReceiver: the log-in reminder or the daily notice request).
 */
public class SnapeeeApplication extends Application {

    /** Analytics tracker that screens send their events to. */
    public static Tracker tracker;

    /**
     * Null until onCreate runs; the fragment component builders reject a null parent with a
     * NullPointerException.
     */
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = new Tracker();
        registerActivityLifecycleCallbacks(new SnapeeeLifecycleHandler());
        // Built after the tracker and lifecycle handler are in place. The alarm that follows
        // reuses request code 0 and the same Intent at each start, so it replaces the earlier
        // alarm rather than adding a second one.
        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this, AccessPoint.getApiUrl(this)))
                .build();
        // Set again at each start: it first fires a day after the app last started, then daily.
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
                PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0));
    }

    /**
     * Returns the single graph built in onCreate; callers pass it to the fragment component
     * builders as their parent.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
