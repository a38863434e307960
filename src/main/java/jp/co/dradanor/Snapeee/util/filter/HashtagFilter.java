package jp.co.dradanor.Snapeee.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a change only when the whole inserted text consists of allowed characters.
 */
public class HashtagFilter implements InputFilter {
    private static String INPUT_MATCH = "[a-zA-Z0-9ぁ-ゞァ-ヶ一-龠]+";

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // matches needs the entire source to consist of allowed characters. Pasting or IME
        // commits containing any other character are therefore dropped entirely; deletions, whose
        // source is empty, still apply.
        if(source.toString().matches(INPUT_MATCH)) {
            //許可文字
            return source;
        }

        //不許可文字
        return "";
    }

}
