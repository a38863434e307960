/*
 * Whole-text regex check that allows only ASCII letters and digits.
 */
package jp.co.dradanor.Snapeee.util.filter;

import java.util.regex.Pattern;

/**
 * Check for user ids and passwords: half-width letters and digits only.
 */
public class AlphanumericFilter {

    private static final Pattern ALPHANUMERIC = Pattern.compile("[a-zA-Z0-9]+");

    /**
     * True when the text is one or more of a-z, A-Z and 0-9; an empty text gives false.
     */
    public static boolean match(String text) {
        // For example, "a1B2" passes, while "a-1" and any text with a full-width letter fail; a
        // null text throws.
        return ALPHANUMERIC.matcher(text).matches();
    }
}
