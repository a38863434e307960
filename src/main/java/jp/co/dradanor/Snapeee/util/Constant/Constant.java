/*
 * Groups app-wide constants: image and ranking kind codes, font folder paths, external app package
 * names, access point codes and Realm settings. It also holds analytics labels, broadcast keys and
 * result codes for snap posting, review popup button codes and gender codes. The two font folder
 * paths are computed once, when the class is first loaded.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import android.os.Environment;

import java.io.File;

import jp.co.dradanor.Snapeee.util.App;

/**
 * プロジェクト全体で使う定数値
 */
public class Constant {

    /**
     * Kind codes that tell icon images (0) from header images (1).
     */
    public static final int USER_ICON_IMAGE_KBN = 0;
    public static final int USER_HEADER_IMAGE_KBN = 1;

    public static final int RANKING_TYPE_POPULAR = 0;
    public static final int RANKING_TYPE_USER = 1;
    public static final int RANKING_TYPE_WANT = 2;

    /**
     * Ends with a separator so a font file name can be appended directly: the external storage
     * path, then the package name, then fonts/.
     */
    public static final String APP_FONT_FOLDER = Environment.getExternalStorageDirectory().getPath() + File.separator +App.PACKAGENAME +File.separator + "fonts" + File.separator;
    /**
     * getRootDirectory() is the system partition, usually /system, so this is normally
     * /system/fonts/.
     */
    public static final String SYSTEM_FONT_FOLDER = Environment.getRootDirectory() + File.separator + "fonts" +File.separator;
    /**
     * Package names of the Instagram and LINE apps, the form in which the platform identifies
     * installed apps.
     */
    public static final String INSTAGRAM_APP_PACKAGE = "com.instagram.android";
    public static final String LINE_APP_PACKAGE = "jp.naver.line.android";

    /** アクセスポイント */
    public static final int ACCESS_POINT_PRODUCT = 0;
    public static final int ACCESS_POINT_STAGING = 1;
    public static final int ACCESS_POINT_DEVELOP = 2;

    /**
     * File name and schema version of the Realm database; a schema change needs a higher version
     * together with a migration.
     */
    public static final String REALM_DATABASE_NAME = "default.realm";
    public static final int NOTIFICATION_ID = 1;
    public static final long REALM_VERSION = 1L;

    // GA用
    public static final String GA_CATEGORY_NEW = "New";
    public static final String GA_CATEGORY_LIKE = "LIKE";
    public static final String GA_CATEGORY_FOLLOW = "フォロー";
    public static final String GA_CATEGORY_INVITE = "友達を招待";
    public static final String GA_CATEGORY_WANT = "ほしい";
    public static final String GA_CATEGORY_FAVORITE = "お気に入り";
    public static final String GA_CATEGORY_COMMENT = "コメント";
    public static final String GA_CATEGORY_POST_FLOW = "投稿フロー";
    public static final String GA_CATEGORY_DEVICE_NOTIFICATION = "デバイス通知";

    public static final String GA_ACTION_TREND = "女子のトレンド";
    public static final String GA_ACTION_TOPIC = "トピックス";
    public static final String GA_ACTION_SPECIAL  = "特集";
    public static final String GA_ACTION_RECOMMEND = "おすすめ";

    public static final String GA_ACTION_RECOMMEND_USER = "おすすめユーザー";
    public static final String GA_ACTION_RECOMMEND_CHANEL = "おすすめコンテンツ";
    public static final String GA_ACTION_LINE = "LINE";

    public static final String GA_ACTION_POST_FLOW_GALLERY = "ギャラリー";
    public static final String GA_ACTION_POST_FLOW_CAMERA = "カメラ";
    public static final String GA_ACTION_POST_FLOW_TREND = "トレンド";
    public static final String GA_ACTION_POST_FLOW_DECO = "デコ";


    public static final String GA_ACTION_CREATE = "create";
    public static final String GA_ACTION_DELETE = "delete";

    public static final String GA_ACTION_NOTIFICATION_LOGIN = "ログインを促す通知";
    public static final String GA_ACTION_NOTIFICATION_STARTUP = "デバイス起動";
    public static final String GA_ACTION_NOTIFICATION_INCOMING = "デバイス通知がついた";
    public static final String GA_ACTION_NOTIFICATION_SERVER_REQUEST = "毎日通知サーバーリクエスト";



    //投稿状態を通知するintent関連
    public static final String SNAP_POST_BROADCAST_ACTION = "snap_post_action";
    public static final String SNAP_POST_BROADCAST_RESULT = "snap_post_result";
    public static final String SNAP_POST_BROADCAST_PARAM = "snap_post_param";

    /**
     * Result codes for a snap post: 0 start, 1 success, 2 failure.
     */
    public static final int SNAP_POST_RESULT_START = 0;
    public static final int SNAP_POST_RESULT_SUCCESS = 1;
    public static final int SNAP_POST_RESULT_FAILD = 2;

    // レビュー関連
    public static final int REVIEW_POPUP_POSITIVE_BUTTON = 0;
    public static final int REVIEW_POPUP_NEGATIVE_BUTTON = 1;
    public static final int REVIEW_POPUP_NEXT_TIME_BUTTON = 2;

    // 性別
    public static final int GENDER_MALE = 10;
    public static final int GENDER_FEMAILE = 20;
}
