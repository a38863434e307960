/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served by any registry):
 * logException writes the exception to the Android log instead of reporting it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        // The real call queues a non-fatal report for upload; this only logs it.
        Log.e(TAG, "logException", throwable);
    }
}
