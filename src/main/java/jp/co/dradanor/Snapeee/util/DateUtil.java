/*
 * Splits an epoch time into the month and day texts shown on the calendar badge of thumbnails.
 */
package jp.co.dradanor.Snapeee.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app.
 */
public class DateUtil {

    /**
     * Post date of a snap for the small calendar badge of thumbnails: [0] the month as a short
     * English name ("Jan"), [1] the day of month without padding ("5"), in the device's time zone.
     *
     * @param prcdate post time in epoch milliseconds
     */
    public static String[] getPostDate(long prcdate) {
        Date date = new Date(prcdate);
        // Locale.ENGLISH keeps the month in English whatever the device language. A new formatter
        // is made on each call because SimpleDateFormat must not be shared across threads. For
        // example, 0 gives "Jan" and "1" in UTC, but "Dec" and "31" in a time zone behind UTC.
        String month = new SimpleDateFormat("MMM", Locale.ENGLISH).format(date);
        String day = new SimpleDateFormat("d", Locale.ENGLISH).format(date);
        return new String[] {month, day};
    }
}
