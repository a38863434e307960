/*
 * Gathers device and app values into static fields in one init call, and the rest of the app reads
 * those fields directly. init overwrites every field on each call and sets IS_INITED last. Nothing
 * here refreshes the values afterwards, so screen size, storage state and the date stay as they
 * were when init ran.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Values of the device and the app that the whole app reads: locale, app version, device id,
 * screen size, storage and today's date. They are empty until init(Context) has run;
 * BaseActivity, SplashActivity, AppFragment and BaseUseCase call it when IS_INITED is false.
 */
public class App {

    /** Language of the default locale, e.g. "ja" (API langcd). */
    public static String LANGUAGE;
    /** Country of the default locale, e.g. "JP" (API country). */
    public static String COUNTRY;
    /** versionName of the package, e.g. "5.1.0" (API appversion). */
    public static String VERSION;
    /** ANDROID_ID of the device, or a random UUID when the device has none (API identifier). */
    public static String IDENTIFIER;
    /** Package name; also the name of the app folder on external storage. */
    public static String PACKAGENAME;
    /** Screen width in pixels. */
    public static int WINDOW_WIDTH;
    /** Screen height in pixels (the spelling is the one all callers use). */
    public static int WINDOW_HEIGTH;
    /** Height of the status bar in pixels, 0 when the system does not define it. */
    public static int STATUSBAR_HEIGHT;
    /** True when external storage is mounted writable. */
    public static boolean HAS_SD_CARD;
    /** True once init has run. */
    public static boolean IS_INITED = false;
    /** Day of month of the day init ran (1-31). */
    public static int DAY;
    /** Month of the day init ran (1-12). */
    public static int MONTH;

    /**
     * Reads every value from the device. The application context is enough; an Activity works too.
     */
    public static void init(Context context) {
        Locale locale = Locale.getDefault();
        LANGUAGE = locale.getLanguage();
        COUNTRY = locale.getCountry();
        // Display texts of Lang (elapsed time, ...) follow the device language.
        Lang.init();

        PACKAGENAME = context.getPackageName();
        try {
            VERSION = context.getPackageManager().getPackageInfo(PACKAGENAME, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.e(App.class.getSimpleName(), e.getMessage());
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id gets a new random UUID on every init, since it is not stored here, so such
        // a device reports a different IDENTIFIER after each process start.
        IDENTIFIER = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height are taken in the orientation the device has during init, so they swap
        // roles if it started in landscape.
        WINDOW_WIDTH = metrics.widthPixels;
        WINDOW_HEIGTH = metrics.heightPixels;
        // getIdentifier returns 0 when the system has no such dimension, which is why the height
        // falls back to 0.
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        STATUSBAR_HEIGHT = statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;

        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so HAS_SD_CARD is false in that case.
        HAS_SD_CARD = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January becomes 1.
        MONTH = today.get(Calendar.MONTH) + 1;
        DAY = today.get(Calendar.DAY_OF_MONTH);

        // IS_INITED is set last, so an exception thrown earlier in init leaves it false and the
        // next caller that checks it runs init again.
        IS_INITED = true;
    }
}
