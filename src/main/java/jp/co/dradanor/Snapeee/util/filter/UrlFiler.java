/*
 * Regex check that the whole text is an http or https web address.
 */
package jp.co.dradanor.Snapeee.util.filter;

import java.util.regex.Pattern;

/**
 * Check for the web URLs of a profile.
 */
public class UrlFiler {

    /**
     * http:// or https:// followed by a host and optional path, query and fragment made of URL
     * characters.
     */
    private static final Pattern URL = Pattern.compile(
            "https?://[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+(:[0-9]+)?([/?#][-a-zA-Z0-9._~:/?#\\[\\]@!$&'()*+,;=%]*)?");

    public static boolean match(String text) {
        // The host needs at least one dot, so a single-label host fails, and so does a text
        // without the scheme; a null text throws.
        return URL.matcher(text).matches();
    }
}
