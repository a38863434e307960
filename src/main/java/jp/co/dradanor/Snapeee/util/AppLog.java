/*
 * Thin wrappers over android.util.Log at debug, info and error level. Every value is turned into
 * text with String.valueOf before it reaches Log, so a null text is written as "null".
 */
package jp.co.dradanor.Snapeee.util;

import android.util.Log;

/**
 * The app's log calls, written to android.util.Log under the given tag. Non-text values are
 * written as String.valueOf gives them.
 */
public class AppLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, int msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, boolean msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Catch-all for every other type: the object's toString() is written, or "null" for a null
     * object.
     */
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, int msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, boolean msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, int msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
