/*
 * Typed wrappers over the default SharedPreferences. Every write opens an editor, stores one value
 * under key.getId() and calls apply(). Every read looks the key up with a fixed or caller-given
 * fallback. allDelete wipes the whole file in one edit.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

/**
 * The app's settings in the default SharedPreferences, each stored under the text of its
 * PreferenceKey (PreferenceKey.getId()). A value never written reads as "", false or 0 unless a
 * default is given.
 */
public class PreferenceUtil {

    /**
     * Looked up on each call rather than held in a field, so callers only need a Context.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background. A read
     * right after sees the new value, but a process kill before the disk write can lose it.
     */
    public static void write(Context context, PreferenceKey key, String value) {
        getPreferences(context).edit().putString(key.getId(), value).apply();
    }

    public static void write(Context context, PreferenceKey key, boolean value) {
        getPreferences(context).edit().putBoolean(key.getId(), value).apply();
    }

    public static void write(Context context, PreferenceKey key, int value) {
        getPreferences(context).edit().putInt(key.getId(), value).apply();
    }

    public static void write(Context context, PreferenceKey key, long value) {
        getPreferences(context).edit().putLong(key.getId(), value).apply();
    }

    /**
     * If the key was stored by another write overload, e.g. an int, getString throws
     * ClassCastException. Reads must use the type the key was written with.
     */
    public static String read(Context context, PreferenceKey key) {
        return getPreferences(context).getString(key.getId(), "");
    }

    public static boolean readBoolean(Context context, PreferenceKey key) {
        return readBoolean(context, key, false);
    }

    public static boolean readBoolean(Context context, PreferenceKey key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key.getId(), defaultValue);
    }

    public static int readInt(Context context, PreferenceKey key) {
        return readInt(context, key, 0);
    }

    public static int readInt(Context context, PreferenceKey key, int defaultValue) {
        return getPreferences(context).getInt(key.getId(), defaultValue);
    }

    /**
     * Unlike the other readers, there is no overload with a default; a missing key reads as 0L.
     */
    public static long readLong(Context context, PreferenceKey key) {
        return getPreferences(context).getLong(key.getId(), 0);
    }

    /**
     * Removes every stored setting (logout, withdrawal).
     */
    public static void allDelete(Context context) {
        // Clears every key in the default preferences file, including any not written through
        // PreferenceKey.
        getPreferences(context).edit().clear().apply();
    }
}
