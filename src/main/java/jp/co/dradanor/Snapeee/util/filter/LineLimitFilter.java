/*
 * Limits how many lines an EditText can hold by refusing a typed line break once the field already
 * has enough lines.
 */
package jp.co.dradanor.Snapeee.util.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LineLimitFilter implements InputFilter {

    private EditText edittext;
    private int maxLine = 0;

    public LineLimitFilter(EditText textView, int maxLine){ //コンストラクタ
        this.edittext = textView;
        this.maxLine = maxLine;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // The whole source must be a single break for the check to run, so pasted text that
        // contains breaks passes unchanged; \r\n counts as one break.
        String lineStr = "(\r\n|\n\r|\n|\r)";

        // マッチさせる文字列
        if(source.toString().matches(lineStr)) {
            String text = edittext.getText().toString();
            Pattern p = Pattern.compile(lineStr);
            Matcher m = p.matcher(text);
            int count = 0;
            while (m.find()) { //マッチングする間cntを+1する
                count++;
            }

            // The number of breaks plus one is the line count: with maxLine 10, nine breaks refuse
            // the new break and eight allow it; a maxLine of 1 or less refuses every break.
            if(count >= maxLine - 1){
                return "";  //空文字を返すことでTextViewに文字列が追加されなくなる
            } else {
                // そのまま返すことでEnterの入力を許可
                return source;
            }
        }

        //改行以外はそのまま返す
        return source;
    }
}
