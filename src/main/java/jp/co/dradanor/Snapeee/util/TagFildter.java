/*
 * InputFilter that accepts typed or pasted text only when every character is an ASCII letter,
 * digit, '#' or whitespace.
 */
package jp.co.dradanor.Snapeee.util;

import android.text.InputFilter;
import android.text.Spanned;

public class TagFildter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // One bad character rejects the whole insertion, e.g. "a-b". An empty source also fails
        // the match, but returning "" still lets deletions through.
        if (!source.toString().matches("^[a-zA-Z0-9#\\s]+$")) {
            return "";

        }
        return source;
    }

}
