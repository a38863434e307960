/*
 * Opens the Snapeee pages on other services: each public method hands a fixed page address to
 * open(), which builds a view intent for it and starts that intent with the caller's context.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the official Snapeee pages of other services; the URL is handed to whatever app handles
 * it (the service's app or a browser).
 */
public class ApplicationCallUtil {

    private static final String FACEBOOK_PAGE_URL = "https://www.facebook.com/Snapeee";
    private static final String TWITTER_PAGE_URL = "https://twitter.com/Snapeee";

    public static void openSnapeeeFacebookPage(Context context) {
        open(context, FACEBOOK_PAGE_URL);
    }

    public static void openSnapeeeTwitterPage(Context context) {
        open(context, TWITTER_PAGE_URL);
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // No chooser is shown; Android picks the handler. When no app can handle the intent,
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        context.startActivity(intent);
    }
}
