/*
 * Static helpers used across the app: unit and elapsed-time formatting, text measuring and
 * truncation, emoji and symbol checks, request parameters built from sign-in results, push
 * notifications, review-prompt scheduling and unpacking an asset archive. Most methods stand
 * alone. The lengthOfWord overloads feed dp2px, isIncludeEmoji feeds isEmoji, and
 * createNotification consults isRunning. State read or changed here lives outside the class: the
 * lifecycle handler's activity count, the static SNS settings list on HostUser, values stored
 * through PreferenceUtil, and the API JSON cache. Methods check little of their input, so callers
 * must meet the preconditions noted on each method.
 */
package jp.co.dradanor.Snapeee.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapRow;
import jp.co.dradanor.Snapeee.domain.model.SnpNotification;
import jp.co.dradanor.Snapeee.domain.model.SnsSetting;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.NotificationActivity;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class Tool {

    /**
     * Log tag used by some AppLog calls here; other calls pass their own literal tags.
     */
    private static final String TAG = Tool.class.getSimpleName();

    /**
     * アプリのActivityが起動中かのチェック
     */
    public static boolean isRunning() {

        // Any nonzero count counts as running, including a negative one. createNotification uses
        // this result both to choose the screen a tap opens and to decide whether to vibrate.
        int count = SnapeeeLifecycleHandler.getActivityCount();

        return count != 0;
    }

    /**
     * マーケットのURLかどうか
     * @param url URL
     */
    public static boolean isMarketUrl(String url){

        // Only these three exact prefixes match, and the test is case-sensitive. A differently
        // cased scheme or any other store path returns false, and a null url throws.
        return url.startsWith("market://") || url.startsWith("http://play.google.com/store/apps/") ||
                url.startsWith("https://play.google.com/store/apps/");
    }

    /**
     * Google PlayのURLをmarket://形式に変換
     */
    public static String convertMarketUrl(String url){

        if(url.startsWith("http://play.google.com/store/apps/")) {
            url = url.replace("http://play.google.com/store/apps/", "market://");
        }else  if(url.startsWith("https://play.google.com/store/apps/")){
            url = url.replace("https://play.google.com/store/apps/", "market://");
        }

        return url;
    }

    /**
     * Snackbar表示
     */
    public static void snackbarMake(Context context, View v, CharSequence text, int duration){

        // On API 21 and above, a Snackbar anchored to v is shown with white action text and the
        // theme primary background. On older versions a Toast with the same text and duration
        // value is shown instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Snackbar snackbar = Snackbar.make(v, text, duration);
            snackbar.setActionTextColor(context.getResources().getColor(R.color.white));
            snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.themePrimary));
            snackbar.show();
        }else{
            Toast.makeText(context, text, duration).show();
        }
    }


    /**
     * 経過時間を表示用の文字列に変換する
     */
    public static String getElapsedsec(long prcdate) {
        // prcdate is in epoch milliseconds. The difference from now is truncated to whole seconds,
        // so a prcdate in the future gives a negative value.
        long time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - prcdate);

        // Picks the first unit whose upper threshold is not yet reached and divides by that unit,
        // truncating. Example: 7200 seconds is below 86400, so the result is 7200/3600 = 2
        // followed by Lang.ELAPSED_HOUR. Weeks cover 7 to 29 days, a month is 30 days (2592000 s)
        // and a year is 365 days (31536000 s), so 400 days gives 1 year. Negative elapsed time
        // returns an empty string.
        return (time < 0) ? "" : (time < 60) ? time + Lang.ELAPSED_SECOND : (time < 3600) ? time / 60 + Lang.ELAPSED_MINUTE : (time < 86400) ? time / 3600 + Lang.ELAPSED_HOUR : (time < 604800) ? time / 86400 + Lang.ELAPSED_DAY : (time < 2592000) ? time / 604800 + Lang.ELAPSED_WEEK : (time < 31536000) ? time / 2592000 + Lang.ELAPSED_MONTH : time / 31536000 + Lang.ELAPSED_YEAR;
    }


    /**
     * 内部単位(dp)から外部単位(px)に変換する
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole pixel.
        // Example: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.0, cast to 5; a plain cast would
        // give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same half-up rounding. Example: 5px at density 1.5 is 3.33,
        // plus 0.5 is 3.83, cast to 3.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Reads an array resource whose items are resource references and returns their ids in array
     * order. An item that is not a reference yields 0 at its position.
     */
    public static int[] getIntArray(Resources res, int id){

        TypedArray ar = res.obtainTypedArray(id);
        int len = ar.length();
        int[] resIds = new int[len];

        for (int i = 0; i < len; i++) {
            resIds[i] = ar.getResourceId(i, 0);
        }

        // The TypedArray must be recycled. This happens only after every id has been copied into
        // the plain int array, because the typed array may not be read after recycle.
        ar.recycle();

        return resIds;
    }


    /**
     * タイムスタンプから日付指定フォーマットで文字列として取得する。
     *
     * @param time ミリ秒でのタイムスタンプ
     * @return 指定フォーマットの文字列日付
     */
    public static String timestampToString(final String time, final String format) {

        // Returns null rather than a formatted string when time is null and also when it is the
        // literal text "null". That covers a missing value that was turned into text upstream.
        String dateString = null;
        if (time != null && !time.equals("null")) {
            // time must be decimal epoch milliseconds; any other text makes Long.parseLong throw
            // NumberFormatException, which is not caught here. A new SimpleDateFormat is built on
            // each call and uses the default locale and time zone.
            Timestamp timeStamp = new Timestamp(Long.parseLong(time));
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            dateString = sdf.format(timeStamp);
        }
        return dateString;
    }


    /**
     * デフォルトサイズ、デフォルトフォントの時の文字数から長さを計算
     */
    public static float lengthOfWord(final Context context, String text) {
        // デフォルトのペイントを生成
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // デフォルトのフォントを設定
        Typeface font = Typeface.DEFAULT;
        // The paint has anti-aliasing and the default typeface at Paint's default text size, so
        // the measurement reflects that size rather than any view's styling.
        textPaint.setTypeface(font);

        return lengthOfWord(context, text, textPaint);
    }


    /**
     * サイズ, フォントを指定した時の文字数から長さを計算
     */
    public static float lengthOfWord(final Context context, String text,
                                     Paint textPaint) {
        float length = 0;

        if (text != null && text.length() > 0) {
            // Null or empty text returns 0 without measuring. Otherwise the measured width goes
            // through dp2px, so it is scaled by display density and rounded to a whole number
            // before being returned as a float.
            length = Tool.dp2px(context, textPaint.measureText(text));
        }

        return length;
    }

    /**
     * オフィシャルバッチのidを取得
     */
    public static int getOfficialBatch(int officialKbn) {

        // Maps the raw kind number to an OfficialKbn and picks a drawable. Two kinds share the
        // timeline official icon and two share the popular-list icon. Any other kind leaves
        // batchId at 0, so 0 is returned.
        OfficialKbn official = OfficialKbn.valueOfId(officialKbn);
        int batchId = 0;

        switch (official) {
            case COMPANY:
            case TALENT:
                batchId = R.drawable.timeline_official_icon;
                break;
            case POPULAR:
            case ARTIST:
                batchId = R.drawable.list_official_popular;
                break;
        }

        return batchId;
    }

    /**
     * Snapの限定設定時のバッチ取得
     */
    public static int getSnapPrivateBatch(int privateKbn) {

        // Same pattern as getOfficialBatch: each of the three privacy kinds maps to its own
        // drawable, and any other kind returns 0.
        SnapPrivateKbn snapPrivateKbn = SnapPrivateKbn.valueOfId(privateKbn);
        int batchId = 0;
        switch (snapPrivateKbn) {
            case PRIVATE:
                batchId = R.drawable.tmln_privacy_private;
                break;
            case FOLLOW_FOLLOWER:
                batchId = R.drawable.tmln_privacy_friends;
                break;
            case FOLLOWER_ONLY:
                batchId = R.drawable.tmln_privacy_followers;
                break;

        }
        return batchId;
    }

    /**
     * Read Moreの「...」の部分のテキストからすべて表示する
     */
    public static void setReadMoreText(Context context, TextView textView, String str, int separateCount){

        // Keeps the first separateCount characters, then adds an ellipsis and a newline.
        // separateCount must be between 0 and str.length(), or substring throws. Example: "abcdef"
        // with 3 gives "abc...\n" followed by the read-more label.
        String displayStr = str.substring(0, separateCount) + "...\n";
        String readMoreStr = context.getString(R.string.read_more);

        SpannableString readMoreString = new SpannableString(displayStr + readMoreStr);
        ReadMoreShowAllClickableSpan clickableSoan = new ReadMoreShowAllClickableSpan(context);
        // The clickable span covers only the read-more label, from the end of the shortened text
        // to the end of the whole string. EXCLUSIVE_EXCLUSIVE keeps the span from growing when
        // text is inserted at its edges.
        readMoreString.setSpan(clickableSoan, displayStr.length(), displayStr.length() + readMoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(readMoreString);
        // A ClickableSpan in a TextView receives taps only when a LinkMovementMethod is set.
        // Without this line the label would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // The full untruncated string is stored as the view's tag, so code holding the TextView
        // can recover the whole text after the shortened version has replaced it.
        textView.setTag(str);
    }

    /**
     * Snapデータを1,3のデータ配列にして返す。
     */
    public static synchronized List<SnapRow> parseThumbData(List<Snap> data) {

        // Groups the flat list into rows of three, keeping order. The row count is the ceiling of
        // size/3, computed as (size + 2) / 3. Example: 7 snaps give 3 rows holding indices 0-2,
        // 3-5 and 6. The inner bound stops at the end of the list, so this loop leaves the last
        // row's unused slots unassigned. An empty list gives an empty result. The method is
        // synchronized on the Tool class, so concurrent calls run one at a time.
        List<SnapRow> snapRowData = new ArrayList<SnapRow>();
        for (int j = 0; j < ((data.size() + 2) / 3); j++) {
            SnapRow snapRow = new SnapRow();

            for (int k = 0; (k < 3) && ((j * 3) + k) < data.size(); k++) {
                snapRow.getRow()[k] = data.get((j * 3) + k);
            }
            snapRowData.add(snapRow);
        }

        return snapRowData;
    }

    /**
     * 性別から性別区分を取得
     */
    public static int getGnderKbn(final Context context, String gender) {

        // An exact match with the localized string R.string.mail returns 10. Every other value
        // returns 20, including differently cased or empty text. A null gender throws.
        return gender.equals(context.getResources().getString(R.string.mail)) ? 10 : 20;
    }

    /**
     * URLのパラメーターを作る
     */
    public static String getUrlParam(final SortedMap<String, String> params) {

        // Joins the entries as key=value pairs in the map's sorted key order, with values appended
        // as given. Each pair is prefixed with '&' and the first character is dropped at the end.
        // Example: {a=1, b=2} builds "&a=1&b=2" and returns "a=1&b=2". With an empty map urlParam
        // stays empty and substring(1) throws, so params needs at least one entry.
        String urlParam = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String param = entry.getValue();
            urlParam += "&" + entry.getKey() + "=" + param;
        }

        return urlParam.substring(1);
    }

    /**
     * SNS認証結果からリクエストパラメーターを作成
     */
    public static Params getSnsParams(SnsId snsId, Intent data){

        // Each case stores the provider id and then copies that provider's intent extras. The
        // extra names "token", "token_secret", "screen_name" and "uid" must match what the sign-in
        // result put into data. A missing extra comes back from getStringExtra as null and is
        // passed to put as is. The last case reads no extras, so it is the only case where data is
        // never used.
        Params params = new Params();
        switch (snsId) {
            case FACEBOOK:
                // SNSのトークンを保持
                params.put(RequestParameter.SNS_ID, SnsId.FACEBOOK.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                break;
            case TWITTER:
                // SNSのトークンを保持
                params.put(RequestParameter.SNS_ID, SnsId.TWITTER.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                params.put(RequestParameter.TOKEN_SECRET, data.getStringExtra("token_secret"));
                params.put(RequestParameter.SNS_USER_NAME, data.getStringExtra("screen_name"));
                break;
            case MIXI:
                // SNSのトークンを保持
                params.put(RequestParameter.SNS_ID, SnsId.MIXI.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                params.put(RequestParameter.TOKEN_SECRET, data.getStringExtra("token_secret"));
                break;
            case SINA:
                // SNSのトークンを保持
                params.put(RequestParameter.SNS_ID, SnsId.SINA.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                params.put(RequestParameter.TOKEN_SECRET, data.getStringExtra("token_secret"));
                params.put(RequestParameter.USER_ID, data.getStringExtra("uid"));
                break;
            case QZONE:
                // SNSのトークンを保持
                params.put(RequestParameter.SNS_ID, SnsId.QZONE.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                params.put(RequestParameter.USER_ID, data.getStringExtra("uid"));
                break;
            case GREE:
                params.put(RequestParameter.SNS_ID, SnsId.GREE.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                params.put(RequestParameter.TOKEN_SECRET, data.getStringExtra("token_secret"));
                break;
            case AMEBA:
                // SNSのトークンを保持
                params.put(RequestParameter.SNS_ID, SnsId.AMEBA.getId());
                params.put(RequestParameter.TOKEN, data.getStringExtra("token"));
                params.put(RequestParameter.TOKEN_SECRET, data.getStringExtra("token_secret"));
                break;
            case LINE:
                params.put(RequestParameter.SNS_ID, SnsId.LINE.getId());
                break;
        }

        return params;
    }

    /**
     * 文字列に絵文字が含まれるのかのチェック
     */
    public static boolean isIncludeEmoji(String str) {

        boolean isEmoji = false;
        // Null or empty input returns false before any scanning.
        if (str == null || str.isEmpty()) {
            return isEmoji;
        }
        char[] chars = str.toCharArray();
        int codePoint = 0;
        // Walks UTF-16 units. A low surrogate preceded by its high surrogate is combined into one
        // supplementary code point, and any other unit is taken as its own value. As a result a
        // high surrogate is tested alone first, and its full pair is tested on the next iteration.
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLowSurrogate(chars[i])) {
                if (i > 0 && Character.isSurrogatePair(chars[i - 1], chars[i])) {
                    codePoint = Character.toCodePoint(chars[i - 1], chars[i]);
                }
            } else {
                codePoint = chars[i];
            }

            // Logs every examined code point, so a long string produces one debug line per
            // character.
            AppLog.d(Tool.class.getSimpleName(), "codePoint :" + codePoint);

            // Zero is skipped, and the scan stops at the first listed code point found, so the
            // result is true as soon as one match appears.
            if (codePoint != 0 && isEmoji(codePoint)) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    /**
     * Plain membership test against a fixed list of single code points, both inside and above the
     * Basic Multilingual Plane. There are no ranges, so a value that is not listed returns false
     * even if it lies between listed values.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint == 0xa9) || (codePoint == 0xae) || (codePoint == 0x2002) || (codePoint == 0x2003) || (codePoint == 0x2005)
                || (codePoint == 0x203c) || (codePoint == 0x2049) || (codePoint == 0x2122)
                || (codePoint == 0x2139) || (codePoint == 0x2194) || (codePoint == 0x2195) || (codePoint == 0x2196)
                || (codePoint == 0x2197) || (codePoint == 0x2198) || (codePoint == 0x2199) || (codePoint == 0x21a9)
                || (codePoint == 0x21aa) || (codePoint == 0x231a) || (codePoint == 0x231b) || (codePoint == 0x23e9)
                || (codePoint == 0x23ea) || (codePoint == 0x23eb) || (codePoint == 0x23ec) || (codePoint == 0x23f0)
                || (codePoint == 0x23f3) || (codePoint == 0x24c2) || (codePoint == 0x25aa) || (codePoint == 0x25ab)
                || (codePoint == 0x25b6) || (codePoint == 0x25c0) || (codePoint == 0x25fb) || (codePoint == 0x25fc)
                || (codePoint == 0x25fd) || (codePoint == 0x25fe) || (codePoint == 0x2600) || (codePoint == 0x2601)
                || (codePoint == 0x260e) || (codePoint == 0x2611) || (codePoint == 0x2614) || (codePoint == 0x2615)
                || (codePoint == 0x261d) || (codePoint == 0x263a) || (codePoint == 0x2648) || (codePoint == 0x2649)
                || (codePoint == 0x264a) || (codePoint == 0x264b) || (codePoint == 0x264c) || (codePoint == 0x264d)
                || (codePoint == 0x264e) || (codePoint == 0x264f) || (codePoint == 0x2650) || (codePoint == 0x2651)
                || (codePoint == 0x2652) || (codePoint == 0x2653) || (codePoint == 0x2660) || (codePoint == 0x2663)
                || (codePoint == 0x2665) || (codePoint == 0x2666) || (codePoint == 0x2668) || (codePoint == 0x267b)
                || (codePoint == 0x267f) || (codePoint == 0x2693) || (codePoint == 0x26a0) || (codePoint == 0x26a1)
                || (codePoint == 0x26aa) || (codePoint == 0x26ab) || (codePoint == 0x26bd) || (codePoint == 0x26be)
                || (codePoint == 0x26c4) || (codePoint == 0x26c5) || (codePoint == 0x26ce) || (codePoint == 0x26d4)
                || (codePoint == 0x26ea) || (codePoint == 0x26f2) || (codePoint == 0x26f3) || (codePoint == 0x26f5)
                || (codePoint == 0x26fa) || (codePoint == 0x26fd) || (codePoint == 0x2702) || (codePoint == 0x2705)
                || (codePoint == 0x2708) || (codePoint == 0x2709) || (codePoint == 0x270a) || (codePoint == 0x270b)
                || (codePoint == 0x270c) || (codePoint == 0x270f) || (codePoint == 0x2712) || (codePoint == 0x2714)
                || (codePoint == 0x2716) || (codePoint == 0x2728) || (codePoint == 0x2733) || (codePoint == 0x2734)
                || (codePoint == 0x2744) || (codePoint == 0x2747) || (codePoint == 0x274c) || (codePoint == 0x274e)
                || (codePoint == 0x2753) || (codePoint == 0x2754) || (codePoint == 0x2755) || (codePoint == 0x2757)
                || (codePoint == 0x2764) || (codePoint == 0x2795) || (codePoint == 0x2796) || (codePoint == 0x2797)
                || (codePoint == 0x27a1) || (codePoint == 0x27b0) || (codePoint == 0x2934) || (codePoint == 0x2935)
                || (codePoint == 0x2b05) || (codePoint == 0x2b06) || (codePoint == 0x2b07) || (codePoint == 0x2b1b)
                || (codePoint == 0x2b1c) || (codePoint == 0x2b50) || (codePoint == 0x2b55) || (codePoint == 0x3030)
                || (codePoint == 0x303d) || (codePoint == 0x3297) || (codePoint == 0x3299) || (codePoint == 0x1f004)
                || (codePoint == 0x1f0cf) || (codePoint == 0x1f170) || (codePoint == 0x1f171) || (codePoint == 0x1f17e)
                || (codePoint == 0x1f17f) || (codePoint == 0x1f18e) || (codePoint == 0x1f191) || (codePoint == 0x1f192)
                || (codePoint == 0x1f193) || (codePoint == 0x1f194) || (codePoint == 0x1f195) || (codePoint == 0x1f196)
                || (codePoint == 0x1f197) || (codePoint == 0x1f198) || (codePoint == 0x1f199) || (codePoint == 0x1f19a)
                || (codePoint == 0x1f1e8) || (codePoint == 0x1f1f3) || (codePoint == 0x1f1e9) || (codePoint == 0x1f1ea)
                || (codePoint == 0x1f1ea) || (codePoint == 0x1f1f8) || (codePoint == 0x1f1eb) || (codePoint == 0x1f1f7)
                || (codePoint == 0x1f1ec) || (codePoint == 0x1f1e7) || (codePoint == 0x1f1ee) || (codePoint == 0x1f1f9)
                || (codePoint == 0x1f1ef) || (codePoint == 0x1f1f5) || (codePoint == 0x1f1f0) || (codePoint == 0x1f1f7)
                || (codePoint == 0x1f1f7) || (codePoint == 0x1f1fa) || (codePoint == 0x1f1fa) || (codePoint == 0x1f1f8)
                || (codePoint == 0x1f201) || (codePoint == 0x1f202) || (codePoint == 0x1f21a) || (codePoint == 0x1f22f)
                || (codePoint == 0x1f232) || (codePoint == 0x1f233) || (codePoint == 0x1f234) || (codePoint == 0x1f235)
                || (codePoint == 0x1f236) || (codePoint == 0x1f237) || (codePoint == 0x1f238) || (codePoint == 0x1f239)
                || (codePoint == 0x1f23a)
                || (codePoint == 0x1f250) || (codePoint == 0x1f251) || (codePoint == 0x1f300) || (codePoint == 0x1f301)
                || (codePoint == 0x1f302) || (codePoint == 0x1f303) || (codePoint == 0x1f304) || (codePoint == 0x1f305)
                || (codePoint == 0x1f306) || (codePoint == 0x1f307) || (codePoint == 0x1f308) || (codePoint == 0x1f309)
                || (codePoint == 0x1f30a) || (codePoint == 0x1f30b) || (codePoint == 0x1f30c) || (codePoint == 0x1f30f)
                || (codePoint == 0x1f311) || (codePoint == 0x1f313) || (codePoint == 0x1f314) || (codePoint == 0x1f315)
                || (codePoint == 0x1f319) || (codePoint == 0x1f31b) || (codePoint == 0x1f31f) || (codePoint == 0x1f320)
                || (codePoint == 0x1f330) || (codePoint == 0x1f331) || (codePoint == 0x1f334) || (codePoint == 0x1f335)
                || (codePoint == 0x1f337) || (codePoint == 0x1f338) || (codePoint == 0x1f339) || (codePoint == 0x1f33a)
                || (codePoint == 0x1f33b) || (codePoint == 0x1f33c) || (codePoint == 0x1f33d) || (codePoint == 0x1f33e)
                || (codePoint == 0x1f33f) || (codePoint == 0x1f340) || (codePoint == 0x1f341) || (codePoint == 0x1f342)
                || (codePoint == 0x1f343)
                || (codePoint == 0x1f344) || (codePoint == 0x1f345) || (codePoint == 0x1f346) || (codePoint == 0x1f347)
                || (codePoint == 0x1f348) || (codePoint == 0x1f349) || (codePoint == 0x1f34a)
                || (codePoint == 0x1f34c) || (codePoint == 0x1f34d) || (codePoint == 0x1f34e) || (codePoint == 0x1f34f)
                || (codePoint == 0x1f351) || (codePoint == 0x1f352) || (codePoint == 0x1f353) || (codePoint == 0x1f354)
                || (codePoint == 0x1f355) || (codePoint == 0x1f356) || (codePoint == 0x1f357) || (codePoint == 0x1f358)
                || (codePoint == 0x1f359) || (codePoint == 0x1f35a) || (codePoint == 0x1f35b) || (codePoint == 0x1f35c)
                || (codePoint == 0x1f35d) || (codePoint == 0x1f35e) || (codePoint == 0x1f35f) || (codePoint == 0x1f360)
                || (codePoint == 0x1f361) || (codePoint == 0x1f362) || (codePoint == 0x1f363) || (codePoint == 0x1f364)
                || (codePoint == 0x1f365) || (codePoint == 0x1f366) || (codePoint == 0x1f367) || (codePoint == 0x1f368)
                || (codePoint == 0x1f369) || (codePoint == 0x1f36a) || (codePoint == 0x1f36b) || (codePoint == 0x1f36c)
                || (codePoint == 0x1f36d) || (codePoint == 0x1f36e) || (codePoint == 0x1f36f) || (codePoint == 0x1f370)
                || (codePoint == 0x1f371) || (codePoint == 0x1f372) || (codePoint == 0x1f373) || (codePoint == 0x1f374)
                || (codePoint == 0x1f375) || (codePoint == 0x1f376) || (codePoint == 0x1f377) || (codePoint == 0x1f378)
                || (codePoint == 0x1f379) || (codePoint == 0x1f37a) || (codePoint == 0x1f37b)
                || (codePoint == 0x1f380) || (codePoint == 0x1f381) || (codePoint == 0x1f382) || (codePoint == 0x1f383)
                || (codePoint == 0x1f384) || (codePoint == 0x1f385) || (codePoint == 0x1f386) || (codePoint == 0x1f387)
                || (codePoint == 0x1f388) || (codePoint == 0x1f389) || (codePoint == 0x1f38a) || (codePoint == 0x1f38b)
                || (codePoint == 0x1f38c) || (codePoint == 0x1f38d) || (codePoint == 0x1f38e) || (codePoint == 0x1f38f)
                || (codePoint == 0x1f390) || (codePoint == 0x1f391) || (codePoint == 0x1f392) || (codePoint == 0x1f393)
                || (codePoint == 0x1f3a0) || (codePoint == 0x1f3a1) || (codePoint == 0x1f3a2) || (codePoint == 0x1f3a3)
                || (codePoint == 0x1f3a4) || (codePoint == 0x1f3a5) || (codePoint == 0x1f3a6) || (codePoint == 0x1f3a7)
                || (codePoint == 0x1f3a8) || (codePoint == 0x1f3a9) || (codePoint == 0x1f3aa) || (codePoint == 0x1f3ab)
                || (codePoint == 0x1f3ac) || (codePoint == 0x1f3ad) || (codePoint == 0x1f3ae) || (codePoint == 0x1f3af)
                || (codePoint == 0x1f3b0) || (codePoint == 0x1f3b1) || (codePoint == 0x1f3b2) || (codePoint == 0x1f3b3)
                || (codePoint == 0x1f3b4) || (codePoint == 0x1f3b5) || (codePoint == 0x1f3b6) || (codePoint == 0x1f3b7)
                || (codePoint == 0x1f3b8) || (codePoint == 0x1f3b9) || (codePoint == 0x1f3ba) || (codePoint == 0x1f3bb)
                || (codePoint == 0x1f3bc) || (codePoint == 0x1f3bd) || (codePoint == 0x1f3be) || (codePoint == 0x1f3bf)
                || (codePoint == 0x1f3c0) || (codePoint == 0x1f3c1) || (codePoint == 0x1f3c2) || (codePoint == 0x1f3c3)
                || (codePoint == 0x1f3c4) || (codePoint == 0x1f3c6) || (codePoint == 0x1f3c8) || (codePoint == 0x1f3ca)
                || (codePoint == 0x1f3e0) || (codePoint == 0x1f3e1) || (codePoint == 0x1f3e2) || (codePoint == 0x1f3e3)
                || (codePoint == 0x1f3e5) || (codePoint == 0x1f3e6) || (codePoint == 0x1f3e7) || (codePoint == 0x1f3e8)
                || (codePoint == 0x1f3e9) || (codePoint == 0x1f3ea) || (codePoint == 0x1f3eb) || (codePoint == 0x1f3ec)
                || (codePoint == 0x1f3ed) || (codePoint == 0x1f3ee) || (codePoint == 0x1f3ef) || (codePoint == 0x1f3f0)
                || (codePoint == 0x1f40c) || (codePoint == 0x1f40d) || (codePoint == 0x1f40e) || (codePoint == 0x1f411)
                || (codePoint == 0x1f412) || (codePoint == 0x1f414) || (codePoint == 0x1f417) || (codePoint == 0x1f418)
                || (codePoint == 0x1f419) || (codePoint == 0x1f41a) || (codePoint == 0x1f41b) || (codePoint == 0x1f41c)
                || (codePoint == 0x1f41d) || (codePoint == 0x1f41e) || (codePoint == 0x1f41f) || (codePoint == 0x1f420)
                || (codePoint == 0x1f421) || (codePoint == 0x1f422) || (codePoint == 0x1f423) || (codePoint == 0x1f424)
                || (codePoint == 0x1f425) || (codePoint == 0x1f426) || (codePoint == 0x1f427) || (codePoint == 0x1f428)
                || (codePoint == 0x1f429) || (codePoint == 0x1f42b) || (codePoint == 0x1f42c) || (codePoint == 0x1f42d)
                || (codePoint == 0x1f42e) || (codePoint == 0x1f42f) || (codePoint == 0x1f430) || (codePoint == 0x1f431)
                || (codePoint == 0x1f432) || (codePoint == 0x1f433) || (codePoint == 0x1f434) || (codePoint == 0x1f435)
                || (codePoint == 0x1f436) || (codePoint == 0x1f437) || (codePoint == 0x1f438) || (codePoint == 0x1f439)
                || (codePoint == 0x1f43a) || (codePoint == 0x1f43b) || (codePoint == 0x1f43c) || (codePoint == 0x1f43d)
                || (codePoint == 0x1f43e) || (codePoint == 0x1f440) || (codePoint == 0x1f442) || (codePoint == 0x1f443)
                || (codePoint == 0x1f444) || (codePoint == 0x1f445) || (codePoint == 0x1f446) || (codePoint == 0x1f447)
                || (codePoint == 0x1f448) || (codePoint == 0x1f449) || (codePoint == 0x1f44a) || (codePoint == 0x1f44b)
                || (codePoint == 0x1f44c) || (codePoint == 0x1f44d) || (codePoint == 0x1f44e) || (codePoint == 0x1f44f)
                || (codePoint == 0x1f450) || (codePoint == 0x1f451) || (codePoint == 0x1f452) || (codePoint == 0x1f453)
                || (codePoint == 0x1f454) || (codePoint == 0x1f455) || (codePoint == 0x1f456) || (codePoint == 0x1f457)
                || (codePoint == 0x1f458) || (codePoint == 0x1f459) || (codePoint == 0x1f45a) || (codePoint == 0x1f45b)
                || (codePoint == 0x1f45c) || (codePoint == 0x1f45d) || (codePoint == 0x1f45e) || (codePoint == 0x1f45f)
                || (codePoint == 0x1f460) || (codePoint == 0x1f461) || (codePoint == 0x1f462) || (codePoint == 0x1f463)
                || (codePoint == 0x1f464) || (codePoint == 0x1f466) || (codePoint == 0x1f467)
                || (codePoint == 0x1f468) || (codePoint == 0x1f469) || (codePoint == 0x1f46a) || (codePoint == 0x1f46b)
                || (codePoint == 0x1f46e) || (codePoint == 0x1f46f) || (codePoint == 0x1f470) || (codePoint == 0x1f471)
                || (codePoint == 0x1f472) || (codePoint == 0x1f473) || (codePoint == 0x1f474) || (codePoint == 0x1f475)
                || (codePoint == 0x1f476) || (codePoint == 0x1f477) || (codePoint == 0x1f478) || (codePoint == 0x1f479)
                || (codePoint == 0x1f47a) || (codePoint == 0x1f47b) || (codePoint == 0x1f47c) || (codePoint == 0x1f47d)
                || (codePoint == 0x1f47e) || (codePoint == 0x1f47f) || (codePoint == 0x1f480) || (codePoint == 0x1f481)
                || (codePoint == 0x1f482) || (codePoint == 0x1f483) || (codePoint == 0x1f484) || (codePoint == 0x1f485)
                || (codePoint == 0x1f486) || (codePoint == 0x1f487) || (codePoint == 0x1f488) || (codePoint == 0x1f489)
                || (codePoint == 0x1f48a) || (codePoint == 0x1f48b) || (codePoint == 0x1f48c) || (codePoint == 0x1f48d)
                || (codePoint == 0x1f48e) || (codePoint == 0x1f48f) || (codePoint == 0x1f490) || (codePoint == 0x1f491)
                || (codePoint == 0x1f492) || (codePoint == 0x1f493) || (codePoint == 0x1f494) || (codePoint == 0x1f495)
                || (codePoint == 0x1f496) || (codePoint == 0x1f497) || (codePoint == 0x1f498) || (codePoint == 0x1f499)
                || (codePoint == 0x1f49a) || (codePoint == 0x1f49b) || (codePoint == 0x1f49c) || (codePoint == 0x1f49d)
                || (codePoint == 0x1f49e) || (codePoint == 0x1f49f) || (codePoint == 0x1f4a0) || (codePoint == 0x1f4a1)
                || (codePoint == 0x1f4a2) || (codePoint == 0x1f4a3) || (codePoint == 0x1f4a4) || (codePoint == 0x1f4a5)
                || (codePoint == 0x1f4a6) || (codePoint == 0x1f4a7) || (codePoint == 0x1f4a8) || (codePoint == 0x1f4a9)
                || (codePoint == 0x1f4aa) || (codePoint == 0x1f4ab) || (codePoint == 0x1f4ac) || (codePoint == 0x1f4ae)
                || (codePoint == 0x1f4af) || (codePoint == 0x1f4b0) || (codePoint == 0x1f4b1) || (codePoint == 0x1f4b2)
                || (codePoint == 0x1f4b3) || (codePoint == 0x1f4b4) || (codePoint == 0x1f4b5) || (codePoint == 0x1f4b8)
                || (codePoint == 0x1f4b9) || (codePoint == 0x1f4ba) || (codePoint == 0x1f4bb) || (codePoint == 0x1f4bc)
                || (codePoint == 0x1f4bd) || (codePoint == 0x1f4be) || (codePoint == 0x1f4bf) || (codePoint == 0x1f4c0)
                || (codePoint == 0x1f4c1) || (codePoint == 0x1f4c2) || (codePoint == 0x1f4c3) || (codePoint == 0x1f4c4)
                || (codePoint == 0x1f4c5) || (codePoint == 0x1f4c6) || (codePoint == 0x1f4c7) || (codePoint == 0x1f4c8)
                || (codePoint == 0x1f4c9) || (codePoint == 0x1f4ca) || (codePoint == 0x1f4cb) || (codePoint == 0x1f4cc)
                || (codePoint == 0x1f4cd) || (codePoint == 0x1f4ce) || (codePoint == 0x1f4cf) || (codePoint == 0x1f4d0)
                || (codePoint == 0x1f4d1) || (codePoint == 0x1f4d2) || (codePoint == 0x1f4d3) || (codePoint == 0x1f4d4)
                || (codePoint == 0x1f4d5) || (codePoint == 0x1f4d6) || (codePoint == 0x1f4d7) || (codePoint == 0x1f4d8)
                || (codePoint == 0x1f4d9) || (codePoint == 0x1f4da) || (codePoint == 0x1f4db) || (codePoint == 0x1f4dc)
                || (codePoint == 0x1f4dd) || (codePoint == 0x1f4de) || (codePoint == 0x1f4df) || (codePoint == 0x1f4e0)
                || (codePoint == 0x1f4e1) || (codePoint == 0x1f4e2) || (codePoint == 0x1f4e3) || (codePoint == 0x1f4e4)
                || (codePoint == 0x1f4e5) || (codePoint == 0x1f4e6) || (codePoint == 0x1f4e7) || (codePoint == 0x1f4e8)
                || (codePoint == 0x1f4e9) || (codePoint == 0x1f4ea) || (codePoint == 0x1f4eb) || (codePoint == 0x1f4ee)
                || (codePoint == 0x1f4f0) || (codePoint == 0x1f4f1) || (codePoint == 0x1f4f2) || (codePoint == 0x1f4f3)
                || (codePoint == 0x1f4f4) || (codePoint == 0x1f4f6) || (codePoint == 0x1f4f7) || (codePoint == 0x1f4f9)
                || (codePoint == 0x1f4fa) || (codePoint == 0x1f4fb) || (codePoint == 0x1f4fc) || (codePoint == 0x1f503)
                || (codePoint == 0x1f50a) || (codePoint == 0x1f50b) || (codePoint == 0x1f50c) || (codePoint == 0x1f50d)
                || (codePoint == 0x1f50e) || (codePoint == 0x1f50f) || (codePoint == 0x1f510) || (codePoint == 0x1f511)
                || (codePoint == 0x1f512) || (codePoint == 0x1f513) || (codePoint == 0x1f514) || (codePoint == 0x1f516)
                || (codePoint == 0x1f517) || (codePoint == 0x1f518) || (codePoint == 0x1f519) || (codePoint == 0x1f51a)
                || (codePoint == 0x1f51b) || (codePoint == 0x1f51c) || (codePoint == 0x1f51d) || (codePoint == 0x1f51e)
                || (codePoint == 0x1f51f) || (codePoint == 0x1f520) || (codePoint == 0x1f521) || (codePoint == 0x1f522)
                || (codePoint == 0x1f523) || (codePoint == 0x1f524) || (codePoint == 0x1f525) || (codePoint == 0x1f526)
                || (codePoint == 0x1f527) || (codePoint == 0x1f528) || (codePoint == 0x1f529) || (codePoint == 0x1f52a)
                || (codePoint == 0x1f52b) || (codePoint == 0x1f52e)
                || (codePoint == 0x1f52f) || (codePoint == 0x1f530) || (codePoint == 0x1f531) || (codePoint == 0x1f532)
                || (codePoint == 0x1f533) || (codePoint == 0x1f534) || (codePoint == 0x1f535) || (codePoint == 0x1f536)
                || (codePoint == 0x1f537) || (codePoint == 0x1f538) || (codePoint == 0x1f539) || (codePoint == 0x1f53a)
                || (codePoint == 0x1f53b) || (codePoint == 0x1f53c) || (codePoint == 0x1f53d) || (codePoint == 0x1f550)
                || (codePoint == 0x1f551) || (codePoint == 0x1f552) || (codePoint == 0x1f553) || (codePoint == 0x1f554)
                || (codePoint == 0x1f555) || (codePoint == 0x1f556) || (codePoint == 0x1f557) || (codePoint == 0x1f558)
                || (codePoint == 0x1f559) || (codePoint == 0x1f55a) || (codePoint == 0x1f55b) || (codePoint == 0x1f5fb)
                || (codePoint == 0x1f5fc) || (codePoint == 0x1f5fd) || (codePoint == 0x1f5fe) || (codePoint == 0x1f5ff)
                || (codePoint == 0x1f601) || (codePoint == 0x1f602) || (codePoint == 0x1f603)
                || (codePoint == 0x1f604) || (codePoint == 0x1f605) || (codePoint == 0x1f606) || (codePoint == 0x1f609)
                || (codePoint == 0x1f60a) || (codePoint == 0x1f60b) || (codePoint == 0x1f60c) || (codePoint == 0x1f60d)
                || (codePoint == 0x1f60f) || (codePoint == 0x1f612) || (codePoint == 0x1f613) || (codePoint == 0x1f614)
                || (codePoint == 0x1f616) || (codePoint == 0x1f618) || (codePoint == 0x1f61a) || (codePoint == 0x1f61c)
                || (codePoint == 0x1f61d) || (codePoint == 0x1f61e) || (codePoint == 0x1f620) || (codePoint == 0x1f621)
                || (codePoint == 0x1f622) || (codePoint == 0x1f623) || (codePoint == 0x1f624) || (codePoint == 0x1f625)
                || (codePoint == 0x1f628) || (codePoint == 0x1f629) || (codePoint == 0x1f62a) || (codePoint == 0x1f62b)
                || (codePoint == 0x1f62d) || (codePoint == 0x1f630) || (codePoint == 0x1f631) || (codePoint == 0x1f632)
                || (codePoint == 0x1f633) || (codePoint == 0x1f635) || (codePoint == 0x1f637) || (codePoint == 0x1f638)
                || (codePoint == 0x1f639) || (codePoint == 0x1f63a) || (codePoint == 0x1f63b) || (codePoint == 0x1f63c)
                || (codePoint == 0x1f63d) || (codePoint == 0x1f63e) || (codePoint == 0x1f63f) || (codePoint == 0x1f640)
                || (codePoint == 0x1f645) || (codePoint == 0x1f646) || (codePoint == 0x1f647) || (codePoint == 0x1f648)
                || (codePoint == 0x1f649) || (codePoint == 0x1f64a) || (codePoint == 0x1f64b) || (codePoint == 0x1f64c)
                || (codePoint == 0x1f64d) || (codePoint == 0x1f64e) || (codePoint == 0x1f64f) || (codePoint == 0x1f680)
                || (codePoint == 0x1f683) || (codePoint == 0x1f684) || (codePoint == 0x1f685) || (codePoint == 0x1f687)
                || (codePoint == 0x1f689) || (codePoint == 0x1f68c) || (codePoint == 0x1f68f) || (codePoint == 0x1f691)
                || (codePoint == 0x1f692) || (codePoint == 0x1f693) || (codePoint == 0x1f695) || (codePoint == 0x1f697)
                || (codePoint == 0x1f699) || (codePoint == 0x1f69a) || (codePoint == 0x1f6a2) || (codePoint == 0x1f6a4)
                || (codePoint == 0x1f6a5) || (codePoint == 0x1f6a7) || (codePoint == 0x1f6a8) || (codePoint == 0x1f6a9)
                || (codePoint == 0x1f6aa) || (codePoint == 0x1f6ab) || (codePoint == 0x1f6ac) || (codePoint == 0x1f6ad)
                || (codePoint == 0x1f6b2) || (codePoint == 0x1f6b6) || (codePoint == 0x1f6b9) || (codePoint == 0x1f6ba)
                || (codePoint == 0x1f6bb) || (codePoint == 0x1f6bc) || (codePoint == 0x1f6bd) || (codePoint == 0x1f6be)
                || (codePoint == 0x1f6c0);

    }

    /**
     * 文字列が記号のみで構成されているかの判定
     */
    public static boolean isSymbol(String str) {

        // The character classes cover the ASCII ranges space through '/', ':' through '@', '['
        // through '`' and '{' through '~'. The string may therefore hold only printable ASCII
        // punctuation and spaces; any letter, digit or non-ASCII character gives false. The +
        // requires at least one character, so an empty string is false, and null throws. The
        // pattern is compiled again on every call.
        String MATCH_SYMBOL = "^[ -/:-@\\[-\\`\\{-\\~]+$";
        Pattern p = Pattern.compile(MATCH_SYMBOL);
        Matcher macher = p.matcher(str);

        return macher.matches();
    }

    /**
     * SNS登録フラグをチェック
     */
    public static boolean isSnsSetting(SnsId snsId){

        boolean isSetting = false;

        // Reads the static list on HostUser, so the result reflects whatever was last stored
        // there, and a null list returns false. Enum constants are compared by identity, and the
        // loop stops at the first match.
        List<SnsSetting> settings = HostUser.SNS_SETTINGS;

        if(settings != null){
            for(SnsSetting setting : settings){
                if(snsId == setting.getSnsId()){
                    isSetting = true;
                    break;
                }
            }
        }

        return isSetting;
    }

    /**
     * ユーザー情報のキャッシュを削除
     */
    public static void deleteUserInfoCache(Context context){
        // ユーザープロフィールをクリア
        ApiJsonChache.getInstance().delete(context, CacheJsonId.USER_PROFILE);
        // スナップリストをクリア
        ApiJsonChache.getInstance().delete(context, CacheJsonId.USER_SNAP);
        // フォロータイムラインをクリア
        ApiJsonChache.getInstance().delete(context, CacheJsonId.TIMELINE_FOLLOW);
        // お気に入りリストをクリア
        ApiJsonChache.getInstance().delete(context, CacheJsonId.USER_FAVORITE);
    }


    /**
     * キーボード非表示
     */
    public static void closeKeyboad(@NonNull View v, Context context) {

        // Hiding needs the window token of a view that is attached to a window. HIDE_NOT_ALWAYS
        // leaves the keyboard up if the user opened it explicitly.
        InputMethodManager inputMethodMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodMgr.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * キーボード表示
     */
    public static void openKeyboad(@NonNull View v, Context context) {

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made explicitly by the user, and the keyboard is
        // requested for v itself.
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * テキストをカットする
     */
    public static String cutText(View v, int viewMargin, String text, int cutPosition, float textSize) {

        // Measures with a fresh Paint set only to textSize, so typeface and other view styling are
        // ignored. If the view width is less than viewMargin plus the measured width, the first
        // cutPosition characters plus "..." are returned; otherwise the text is returned whole.
        // Example: width 300, margin 20 and measured width 320 give 300 < 340, so the text is cut.
        // A view not yet laid out has width 0 and takes the cut branch whenever margin plus width
        // is positive. A cutPosition beyond the text length then throws.
        Paint paint = new Paint();
        int viewWidth = v.getWidth();
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        String result = viewWidth < (viewMargin + textWidth) ? text.substring(0, cutPosition) + "..." : text;

        return result;
    }

    /**
     * 言語別にフォルダーの取得
     */
    public static String getLocaleHtml(String fileName) {

        // Only language id 2 gets the "ja/" folder prefix. Every other id returns fileName
        // unchanged.
        int lanId = Lang.getLanguageId();

        String path = lanId == 2 ? "ja/" + fileName : fileName;

        return path;
    }

    /**
     * チュートリアルのURLを言語別に編集
     */
    public static String getTutorialUrl(String defultUrl) {

        String editUrl = "";
        // Only absolute http or https URLs are rewritten. Any other input returns the empty
        // string, not the original.
        if (defultUrl.startsWith("http://") || defultUrl.startsWith("https://")) {
            // Splits at the last '/' and the last '.': the base keeps its trailing slash and the
            // extension keeps its dot. The part after the last slash must contain a dot, otherwise
            // the substring bounds are reversed or negative and the call throws.
            String authUrl = defultUrl.substring(0, defultUrl.lastIndexOf("/") + 1);
            String fileName = defultUrl.substring(defultUrl.lastIndexOf("/") + 1, defultUrl.lastIndexOf("."));
            String extention = defultUrl.substring(defultUrl.lastIndexOf("."), defultUrl.length());

            int lanageKbn = Lang.getLanguageId();
            // Example: a base ending in guide.html becomes guide_ja.html for id 2, guide_kt.html
            // for id 3 and guide_ht.html for id 4. Any other id returns the URL unchanged.
            switch (lanageKbn) {
                case 2:
                    editUrl = authUrl + fileName + "_ja" + extention;
                    break;
                case 3:
                    editUrl = authUrl + fileName + "_kt" + extention;
                    break;
                case 4:
                    editUrl = authUrl + fileName + "_ht" + extention;
                    break;
                default:
                    editUrl = defultUrl;
                    break;
            }
        }

        return editUrl;
    }

    /**
     * LINEアプリがインストール済みかのチェック
     */
    public static boolean isExistLine(Context context) {

        // getApplicationInfo throws NameNotFoundException when the package named in pkgName is not
        // installed. That exception is caught and leaves the result false, while a returned info
        // object sets it to true.
        boolean isExistLine = false;
        try {
            String pkgName = "jp.naver.line.android";
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (info != null) {
                isExistLine = true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }

        return isExistLine;
    }

    /**
     * インスタアプリがインストール済みかのチェック
     */
    public static boolean isExistInstagram(Context context) {

        // Same installed-package check as isExistLine, for the package named in pkgName here.
        boolean isExistLine = false;
        try {
            String pkgName = "com.instagram.android";
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (info != null) {
                isExistLine = true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }

        return isExistLine;
    }

    /**
     * 最終アプリ起動日からの日数を取得
     */
    public static int getDateCountLastAccess(Context context) {

        // When nothing is stored (zero or negative), returns 9999 so the gap reads as very large.
        // Otherwise the elapsed milliseconds are divided by 86400000 and truncated: 36 hours gives
        // 1 and 23 hours gives 0. The result counts full 24-hour periods, not calendar days.
        long lastAccessTime = PreferenceUtil.readLong(context, PreferenceKey.LAST_DETE);

        return lastAccessTime <= 0 ? 9999 : (int) ((System.currentTimeMillis() - lastAccessTime) / (24 * 60 * 60 * 1000));
    }


    /**
     * 現在の時間と最終アプリ起動日が日付が変更されているのかの判定
     */
    public static boolean isLastDateChange(Context context) {

        long lastAccessTime = PreferenceUtil.readLong(context, PreferenceKey.LAST_DETE);

        // No stored time counts as a date change, so the first check after install returns true.
        boolean result = true;
        //インストール後はじめて
        if (lastAccessTime <= 0) {
            return result;
        }

        Calendar callendar = Calendar.getInstance();
        callendar.setTimeInMillis(lastAccessTime);
        // Moves the stored time back to hour 0, minute 0 of its own day in the default time zone.
        // Seconds and milliseconds are left as they were.
        callendar.set(callendar.get(Calendar.YEAR), callendar.get(Calendar.MONTH), callendar.get(Calendar.DAY_OF_MONTH), 0, 0);
        // Counts full days from that start of day to now. Example: a last access at 23:30 and a
        // check at 00:10 the next day span just over 24 hours, so time is 1 and the result is
        // true. A check later on the same day gives 0, and a stored time in the future gives a
        // negative value, so both return false.
        int time = (int) ((System.currentTimeMillis() - callendar.getTimeInMillis()) / (24 * 60 * 60 * 1000));

        return time > 0;
    }

    /**
     * レビュー依頼する日付が経過しているかのチェック
     */
    public static boolean isDisplayReview(Context context) {

        boolean isReview = true;

        // When the request flag is false, the method returns false no matter what time is stored.
        boolean requestValue = PreferenceUtil.readBoolean(context, PreferenceKey.IS_REQUEST_REVIEW, false);

        if(requestValue){

            long reviewDisplayTime = PreferenceUtil.readLong(context, PreferenceKey.REVIEW_DISPLAY_TIME);
            AppLog.d(TAG, "レビュー解禁日: " + new Timestamp(reviewDisplayTime));
            // A stored value of -1 allows the prompt at once. Otherwise the prompt is allowed only
            // after the current time passes the value written by writeReviewDisplayDay.
            isReview = reviewDisplayTime == -1 || System.currentTimeMillis() > reviewDisplayTime;
        }else{
            isReview = false;
        }

        return isReview;
    }

    /**
     * レビュー依頼する日付を書き込む
     */
    public static void writeReviewDisplayDay(Context context, int selectButtonType){

        // Button type 2 schedules the next allowed prompt 30 days from now, and every other type
        // 90 days. The value is stored as epoch milliseconds, the same form isDisplayReview
        // compares against the clock.
        Calendar cal = Calendar.getInstance();
        if(selectButtonType == 2){
            cal.add(Calendar.DAY_OF_MONTH, 30);
        }else{
            cal.add(Calendar.DAY_OF_MONTH, 90);
        }

        PreferenceUtil.write(context, PreferenceKey.REVIEW_DISPLAY_TIME, cal.getTimeInMillis());
    }

    /**
     * 通知の作成
     */
    public static void createNotification(Context context, String message, Tracker tracker) throws SnpException {

        try {
            // message is JSON parsed into SnpNotification by the shared mapper. If parsing fails,
            // the IOException is handled by the catch below and no notification is shown.
            SnpNotification snpNotification = Mapper.getMapper().readValue(message, SnpNotification.class);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setColor(context.getResources().getColor(R.color.themePrimary));

            // Title and text are set only when non-empty, so a payload without them still produces
            // a notification carrying just the icon and colour.
            if (!TextUtils.isEmpty(snpNotification.getTitle())) {
                mBuilder.setContentTitle(snpNotification.getTitle());
            }

            if (!TextUtils.isEmpty(snpNotification.getMessage())) {
                mBuilder.setContentText(snpNotification.getMessage());
            }
            if (!TextUtils.isEmpty(snpNotification.getBp())) {
                // The image named by bp is loaded inline on the calling thread. The big-picture
                // style is applied only when a bitmap comes back.
                Bitmap bigImage = BitmapUtil.loadBitmap(snpNotification.getBp());
                if (bigImage != null) {
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.bigPicture(bigImage);
                    mBuilder.setStyle(style);
                }
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = mBuilder.build();
            // FLAG_SHOW_LIGHTS must be set for the ledARGB, ledOnMS and ledOffMS values to be
            // used. The LED then blinks 300 ms on and 1000 ms off.
            notification.ledARGB = 0x9370DB;
            notification.ledOnMS = 300;
            notification.ledOffMS = 1000;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            // The default vibration is used only when no activity is running and the payload's vb
            // field is 1. Otherwise the pattern {0}, zero delay and nothing after it, gives no
            // vibration.
            if (!isRunning() && snpNotification.getVb() == 1) {
                notification.defaults = Notification.DEFAULT_VIBRATE;
            } else {
                long[] vibrate_ptn = {0};
                notification.vibrate = vibrate_ptn;
            }

            Intent intent = null;
            // While an activity is running, a tap opens NotificationActivity; otherwise it opens
            // HostActivity. isRunning is called again here, separately from the vibration check.
            if (isRunning()) {
                intent = new Intent(context, NotificationActivity.class);
            } else {
                intent = new Intent(context, HostActivity.class);
            }
            // The raw JSON text, not the parsed object, is passed on under the extra name
            // "snpNptofication", so the receiving activity must read that exact key and parse it
            // itself.
            intent.putExtra("snpNptofication", message);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, and the notify id is fixed at 1. Each new push therefore replaces the
            // previous notification, and a tap carries only the latest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
            notificationManager.notify(1, notification);

        } catch (IOException e) {
            // Parse failures are only logged, with the full message text. The method then returns
            // normally without throwing.
            AppLog.e("Notifiacetion Infomation: ", "\"" + message + "\" fail serialize " + SnpNotification.class.getSimpleName() + " class");
        }
    }

    /**
     * 通知時のキーを解析
     */
    public static String getAnalyticsDeviceNotificationKey(String message){

        try {
            // Parses the same JSON format as createNotification and builds a label of the form
            // "ActionId: <name> Key: <key>". Kinds that carry no key leave it empty, giving for
            // example "ActionId: <name> Key: ".
            SnpNotification snpNotification = Mapper.getMapper().readValue(message, SnpNotification.class);

            StringBuffer sb = new StringBuffer();
            String actionName = "";
            String key = "";

            // An action kind not listed below leaves both the name and the key empty, so the label
            // becomes "ActionId:  Key: ".
            switch (snpNotification.getActionKbn()) {
                case SNAP_DETAIL:
                    actionName = "写真詳細";
                    key = String.valueOf(snpNotification.getSnapseq());
                    break;
                case DECO:
                    actionName = "DECOトップ";
                    break;
                case PROFILE:
                    actionName = "ユーザープロフィール";
                    key = String.valueOf(snpNotification.getTargetUserseq());
                    break;
                case WEB:
                    actionName = "WEB";
                    key = String.valueOf(snpNotification.getLinkUrl());
                    break;
                case SNAPEEE_CHANNEL:
                    actionName = "トレンド";
                    key = String.valueOf(snpNotification.getTagseq());
                    break;
                case DECO_DETAIL:
                    actionName = "DECO詳細";
                    key = String.valueOf(snpNotification.getItemseq());
                    break;
                case DECO_GROUP:
                    actionName = "DECOグループ";
                    key = String.valueOf(snpNotification.getItemGroupId());
                    break;
                case NEWS:
                    actionName = "お知らせ";
                    break;
                case RANKING:
                    actionName = "ランキング";
                    key = String.valueOf(snpNotification.getRankingType());
                    break;
                case SETTING_ID_PASSWORD:
                    actionName = "ユーザーID・パスワード設定";
                    break;
            }
            sb.append("ActionId: ");
            sb.append(actionName);
            sb.append(" Key: ");
            sb.append(key);
            return sb.toString();

        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
        }
        // Reached only when parsing fails; the caller then gets this fixed text instead of a
        // label.
        return "Key取得に失敗しました";
    }

    /**
     * Pushのアニメーション
     */
    public static List<Animator> pushAnimation(ImageView v){

        // Returns two animators without starting them, in this order: scale up from 1 to 1.2 over
        // 400 ms, then back to 1 over 180 ms. Both animate scaleX and scaleY of the same view, so
        // the caller must run them one after the other to get the up-then-down effect.
        List<Animator> animationList = new ArrayList<Animator>();

        PropertyValuesHolder x1 = PropertyValuesHolder.ofFloat("scaleX",1,1.2f);
        PropertyValuesHolder y1 = PropertyValuesHolder.ofFloat("scaleY",1,1.2f);
        PropertyValuesHolder x2 = PropertyValuesHolder.ofFloat("scaleX",1.2f,1);
        PropertyValuesHolder y2 = PropertyValuesHolder.ofFloat("scaleY",1.2f,1);

        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(v, x1, y1);
        scaleAnimator.setDuration(400);
        animationList.add(scaleAnimator);

        ObjectAnimator scaleAnimator2 = ObjectAnimator.ofPropertyValuesHolder(v, x2, y2);
        scaleAnimator2.setDuration(180);
        animationList.add(scaleAnimator2);

        return animationList;
    }

    /**
     * バージョン名のから数値の取得
     */
    public static int getVersionNm(String versionCode) {

        // versionCode must have at least three dot-separated numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. One-digit
        // minor and revision parts are zero-padded to two digits, and the three parts are then
        // concatenated. Example: "1.2.3" gives "1" + "02" + "03" = 10203, and "2.10.0" gives "2" +
        // "10" + "00" = 21000.
        String[] versionStr = versionCode.split("\\.");
        String major = versionStr[0];

        String minor = versionStr[1].length() == 1 ? "0" + versionStr[1] : versionStr[1];

        String revision = versionStr[2].length() == 1 ? "0" + versionStr[2] : versionStr[2];

        int version = Integer.parseInt(major + minor + revision);

        AppLog.d("Version Number: ", versionCode + ":  " + version);

        return version;
    }

    /**
     * assets内のzipの先頭エントリを展開する
     */
    public static boolean assetsUnzip(Context context, String zipFileName, String targetDir){

        // Only the first entry in the archive is extracted; later entries are ignored.
        boolean result = false;

        try {
            AssetManager asset = context.getResources().getAssets();
            InputStream is = asset.open(zipFileName);
            ZipInputStream zis = new ZipInputStream(is);
            ZipEntry ze;
            if((ze = zis.getNextEntry()) != null){
                // The output path is targetDir joined directly to the entry name, so targetDir
                // must end with a separator. An existing file is overwritten, since append is
                // false.
                FileOutputStream fo = new FileOutputStream(targetDir + ze.getName(), false);
                AppLog.i("出力ファイル名: ", targetDir + ze.getName());

                byte[] buf = new byte[1024];
                int size;
                // Copies in 1024-byte chunks until read returns -1 at the end of the current
                // entry.
                while((size = zis.read(buf, 0, buf.length)) > -1){
                    fo.write(buf, 0, size);
                }
                fo.close();
                zis.closeEntry();
            }
            zis.close();
            // true is also returned for an archive with no entries, in which case nothing is
            // written. Any IOException is logged and gives false.
            result = true;
        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Placeholderの色取得
     */
    public static int getPlaceholder(){

        // Holds color resource ids, not color values, so the caller must resolve the returned id
        // before use.
        int[] clorsAry = {R.color.placeholder1, R.color.placeholder2, R.color.placeholder3, R.color.placeholder4,
                R.color.placeholder5, R.color.placeholder6, R.color.placeholder7, R.color.placeholder8,
                R.color.placeholder9, R.color.placeholder10, R.color.placeholder11, R.color.placeholder12};

        // Math.random is in [0, 1), so scaling by the 12-entry length and truncating gives an
        // index from 0 to 11. A new choice is made on every call.
        int index =  (int) (Math.random() * clorsAry.length);

        return clorsAry[index];
    }
}
