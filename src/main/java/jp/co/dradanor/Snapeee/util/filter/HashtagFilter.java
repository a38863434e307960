package jp.co.dradanor.Snapeee.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a change only when the whole inserted text is exactly one allowed character.
 */
public class HashtagFilter implements InputFilter {
    private static String INPUT_MATCH = "[a-zA-Z0-9ぁ-ゞァ-ヶ一-龠]";

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // matches needs the entire source to match a single-character class. Pasting or IME
        // commits of two or more characters are therefore dropped entirely, as are deletions whose
        // source is empty.
        if(source.toString().matches(INPUT_MATCH)) {
            //許可文字
            return source;
        }

        //不許可文字
        return "";
    }

}
