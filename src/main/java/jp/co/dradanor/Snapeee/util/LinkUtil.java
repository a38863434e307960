/*
 * Turns http, https and ftp URLs found in a string into tappable spans on a TextView. addLinks
 * scans the text with URL_PATTERN, attaches a WebUrlClickableSpan to each match, and installs
 * LinkMovementMethod so the spans receive taps. A tap hands the stored URL and captured Context to
 * Navigator.web. UserIdClickableSpan.onClick and addWordLinkUrl have empty bodies.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

public final class LinkUtil {
    private static final String URL_PATTERN = "(https?|ftp)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+)";

    /**
     * LinkUtil constructor.
     */
    private LinkUtil() {

    }

    /**
     * リンク文字列を補正する
     * 
     * @param context           コンテキスト
     * @param tv			    View
     * @param target_text       リンクし変更する文字列
     */
    public static void addLinks(Context context, TextView tv, String target_text) {
        // Null or empty text leaves the TextView untouched, so it keeps whatever it was showing
        // before.
        if (!TextUtils.isEmpty(target_text)) {
            Pattern PATTERN = Pattern.compile(URL_PATTERN);
            Matcher matcher = PATTERN.matcher(target_text);
            Spannable text = new SpannableString(target_text);

            // Each match gets its own span over [start, end). SPAN_EXCLUSIVE_EXCLUSIVE stops the
            // span from growing when text is inserted at either edge.
            while (matcher.find()) {

                String word = matcher.group();
                if (word.startsWith("@")) {
                    text.setSpan(new UserIdClickableSpan(context, word), matcher.start(),
                            matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.setSpan(new WebUrlClickableSpan(context, word), matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(text);
            // Without this movement method, the TextView does not route taps to
            // ClickableSpan.onClick.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * WebUrlClickableSpan
     *
     */
    public static class WebUrlClickableSpan extends ClickableSpan {
        private String url;
        private Context context;

        /**
         * WebUrlClickableSpan constructor.
         *
         * @param context
         * @param url
         */
        public WebUrlClickableSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // A new Navigator is built on every tap. The span keeps the Context given at creation
            // for as long as the span's text is held.
            Navigator navigator = new Navigator();
            navigator.web(this.context, this.url);
        }
    }

    /**
     * ユーザIDの実装
     *
     */
    public static class UserIdClickableSpan extends ClickableSpan {
        private String userId;
        private Context context;

        /**
         * UserIdClickableSpan constructor.
         *
         * @param context
         * @param userId
         */
        public UserIdClickableSpan(Context context, String userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            // TODO:ユーザ履歴へのアクションは未実装
        }
    }

    /**
     * 文字列クリック時の実装
     * 
     * @param context コンテキスト
     * @param tv      TextView
     * @param str     クリック文字列
     * @param url     リンク先URL
     */
    public static void addWordLinkUrl(Context context, TextView tv, String str, String url) {
        // Noop
    }
}
