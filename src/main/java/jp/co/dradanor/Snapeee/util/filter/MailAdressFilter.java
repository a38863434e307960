/*
 * Regex check that the whole text has the shape of a mail address.
 */
package jp.co.dradanor.Snapeee.util.filter;

import java.util.regex.Pattern;

/**
 * Check for mail addresses entered by the user.
 */
public class MailAdressFilter {

    /**
     * local@domain: the local part of letters, digits and ._%+-, the domain of dot-separated labels
     * ending in a top-level domain of two or more letters.
     */
    private static final Pattern MAIL = Pattern.compile(
            "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}");

    public static boolean isMailFormat(String text) {
        // A text with nothing after the @, or whose last label is a single letter or contains a
        // digit, fails; a null text throws.
        return MAIL.matcher(text).matches();
    }
}
