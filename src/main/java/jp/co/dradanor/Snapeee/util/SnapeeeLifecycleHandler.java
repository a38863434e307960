/*
 * Keeps a process-wide count of started activities: onActivityStarted raises it and
 * onActivityStopped lowers it, and the other callbacks do nothing. A count of 0 means none of the
 * app's activities is visible.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities (started and not yet stopped), so Tool.isRunning can tell
 * whether the app is on screen. SnapeeeApplication registers it with
 * registerActivityLifecycleCallbacks.
 */
public class SnapeeeLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so getActivityCount can be read without a reference to the registered handler.
     */
    private static int sActivityCount = 0;

    /** SnapeeeApplication makes one per process, when none of its activities is started yet. */
    public SnapeeeLifecycleHandler() {
        sActivityCount = 0;
    }

    public static int getActivityCount() {
        return sActivityCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: A starts, giving 1. Opening B starts B (2) before A is stopped (1). Pressing
        // Home then stops B, and the count is 0.
        sActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
