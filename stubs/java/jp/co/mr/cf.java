/*
 * Stand-in for an unknown third-party SDK class jp.co.mr.cf (not served by any registry; nothing
 * is known of what it does). SplashActivity.attachBaseContext calls cf.a(context, null, 0); this
 * stand-in does nothing.
 */
package jp.co.mr;

import android.content.Context;

public class cf {

    public static void a(Context context, Object arg, int flags) {
    }
}
