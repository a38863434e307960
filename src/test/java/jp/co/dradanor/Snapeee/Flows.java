package jp.co.dradanor.Snapeee;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;

/** Steps that many jobs begin with, done through the app's own screens from its start. */
final class Flows {

    private Flows() {
    }

    /**
     * From the launcher of a freshly started process: registers a new account with the name and
     * returns the home screen.
     */
    static Activity registerFromStart(String name) throws Exception {
        // a new process starts without the previous test's login state and event bus subscribers
        HostUser.clearSession();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_register_button).performClick();
        AppHost.idle(500);
        ((EditText) splash.findViewById(R.id.regist_name_text)).setText(name);
        splash.findViewById(R.id.regist_button).performClick();
        return AppHost.next(splash);
    }

    /** Opens My page and, once its header is loaded, its settings button; returns the settings screen. */
    static Activity settings(Activity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(3);
        View button = AppHost.waitFor(() -> {
            View b = home.findViewById(R.id.profile_user_setting_button);
            return b != null && b.hasOnClickListeners() ? b : null;
        }, 60000);
        button.performClick();
        return AppHost.next(home);
    }

    /** Recreates the activity as a turn of the device does; returns the new one. */
    static Activity recreated(Activity activity) throws InterruptedException {
        Activity[] made = new Activity[1];
        ActivityLifecycleCallback created = (a, stage) -> {
            if (stage == Stage.CREATED && a != activity) {
                made[0] = a;
            }
        };
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(created);
        activity.recreate();
        Activity next = AppHost.waitFor(() -> made[0], 60000);
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(created);
        AppHost.idle(1000);
        return next;
    }
}
