/*
 * Keeps the logged-in user's profile in static fields that the rest of the app reads directly, so
 * a process has one session at a time. setDataByJson copies a User into these fields, stores its
 * JSON in the API cache and replaces the user data held by UserDao. loginByDatabase restores the
 * fields from that stored JSON. clearSession resets the fields, and logout also wipes preferences,
 * the default Realm file and the stored user data.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.data.db.UserDao;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

import org.json.JSONObject;

/**
 * ログインしているユーザの情報を保持するクラス
 */
public class HostUser {

    /**
     * Log tag used when logout's DAO calls fail.
     */
    public static final String TAG = HostUser.class.getName();

    //ユーザシーケンス
    public static long USERSEQ;
    //ユーザイメージＵＲＬ
    public static String USER_IMAGE_URL = "";
    //ユーザホームＵＲＬ
    public static String USER_HOME_URL = "";
    //user_id
    public static String USER_ID = "";
    //user_name
    public static String USER_NM = "";
    // 自己紹介/ひとこと
    public static String MEMO = "";
    // Email
    public static String EMAIL = "";
    //　SNS_ID
    public static int SNS_ID = 0;
    // sns選択済み
    public static List<SnsSetting> SNS_SETTINGS = null;
    // user_id設定済みフラグ
    public static boolean IS_SETTING_USERID;
    // ユーザー国コード
    public static String COUNTRY_CODE = "";
    // ユーザー国名
    public static String COUNTRY_NAME = "";
    // ユーザー性別
    public static int GENDER_KBN = 0;
    // ユーザ公式区分
    public static OfficialKbn USER_OFFICIAL_KBN;
    // auth_token
    public static String AUTHTOKEN= "";

    public static String USER_FULL_URL= "";

    // News
    public static boolean IS_NEWS_FOLLOWER = false;
    public static boolean IS_NEWS_COMMENT = false;
    public static boolean IS_NEWS_LIKE = false;
    public static boolean IS_NEWS_WANT = false;
    // WebURL
    public static String WEB_URL1 = "";
    public static String WEB_URL2 = "";
    // birthday
    public static String BIRTHDAY = "";

    /**
     *　ユーザ情報をセットする
     *
     */
    public static synchronized void setDataByJson(Context context, User userInfo) throws SnpException{
        // Input that is null or has userseq 0 is ignored, so it never overwrites the session, the
        // cache or the stored user data.
        if( userInfo != null
                && userInfo.getUserseq() != 0) {
            // セット
            setData(context ,userInfo);

            // キャッシュとDBにJSONでセーブ
            UserDao userDao = UserDao.getInstance();
            // setData has already updated the static fields, so a failure here leaves the session
            // set but not persisted. JSON errors become JSON_SERIALIZE, and any other exception,
            // including DAO errors, becomes INTERNAL.
            try {
                ObjectMapper mapper = Mapper.getMapper();
                String userInfoJson = mapper.writeValueAsString(userInfo);
                ApiJsonChache.getInstance().insert(context, CacheJsonId.USER_INFO, userInfoJson);
                // insert
                userDao.open(context);
                // Clears the stored user data before inserting, using the same delete(null) call
                // as logout.
                userDao.delete(null);
                userDao.insert(userInfoJson);
            } catch (JsonProcessingException e) {
                throw new SnpException("HostUser#setDataByJsonでエラー", SnpErrorCode.JSON_SERIALIZE);
            } catch (Exception e) {
                throw new SnpException("HostUser#setDataByJsonでエラー", SnpErrorCode.INTERNAL);
            } finally {
                // close
                if (userDao != null) {
                    userDao.close();
                }
            }
        }
    } /* setDataByJson(User) */

    /**
     * Restores the session from the JSON that setDataByJson saved. Any failure, whether in open,
     * getData or parsing, is swallowed and leaves the fields as they were.
     */
    public static void loginByDatabase(Context context) throws SnpException {
        try {
            UserDao userDao = UserDao.getInstance();
            userDao.open(context);

            try{
                JSONObject json = userDao.getData();
                // Null means no user was stored, so the session stays empty and isLogin stays
                // false unless something set it earlier.
                if (json != null){
                    AppLog.i("+++++loginInfo+++++: ",json.toString());
                    setData(context, Mapper.getMapper().readValue(json.toString(), User.class));
                }
            } catch (Exception e) {

            } finally{
                userDao.close();
            }
        } catch (Exception e){

        }
    }

    /** ログインユーザ情報をセットする */
    public static void setData(Context context, User userInfo){

        // userInfo is dereferenced without a null check, so callers must pass a non-null User, as
        // both callers in this class do.
        USERSEQ = userInfo.getUserseq();
        USER_ID = userInfo.getUser_id();
        USER_NM = userInfo.getUser_nm();
        USER_IMAGE_URL = userInfo.getUser_image_url();
        USER_HOME_URL = userInfo.getUser_home_url();
        USER_FULL_URL = userInfo.getUser_full_url();
        MEMO = userInfo.getMemo();
        EMAIL = userInfo.getEmail();
        SNS_ID =  userInfo.getSns_id();
        SNS_SETTINGS = userInfo.getSns_settings();
        USER_OFFICIAL_KBN = OfficialKbn.valueOfId(userInfo.getUser_official_kbn());
        // Both null and an empty user_id count as not set.
        IS_SETTING_USERID = (!TextUtils.isEmpty(userInfo.getUser_id()));

        AppLog.i("NEWS", "IS_NEWS_FOLLOWER: " + userInfo.isNews_follow());
        AppLog.i("NEWS", "IS_NEWS_COMMENT: " + userInfo.isNews_comment());
        AppLog.i("NEWS", "IS_NEWS_LIKE: " + userInfo.isNews_like());
        AppLog.i("NEWS", "IS_NEWS_WANT: " + userInfo.isNews_want());

        // The news notification flags are written to preferences under keys that match their
        // names.
        PreferenceUtil.write(context, PreferenceKey.IS_NEWS_FOLLOWER, userInfo.isNews_follow());
        PreferenceUtil.write(context, PreferenceKey.IS_NEWS_COMMENT, userInfo.isNews_comment());
        PreferenceUtil.write(context, PreferenceKey.IS_NEWS_LIKE, userInfo.isNews_like());
        PreferenceUtil.write(context, PreferenceKey.IS_NEWS_WANT, userInfo.isNews_want());

        WEB_URL1 = userInfo.getWeb_url1();
        WEB_URL2 = userInfo.getWeb_url2();
        AUTHTOKEN = userInfo.getAuthtoken();
        GENDER_KBN = userInfo.getGender_kbn();
        BIRTHDAY = userInfo.getBirthday();
        // Without live_in_country, COUNTRY_CODE and COUNTRY_NAME keep whatever values they held
        // before.
        if(userInfo.getLive_in_country() != null){
            COUNTRY_CODE = userInfo.getLive_in_country().getCountry_code();
            COUNTRY_NAME = userInfo.getLive_in_country().getCountry_name();
        }
    }

    /** セッションをクリア */
    public static void clearSession() {
        // Resets every field that setData assigns, plus the news flags, to its initial value.
        // Preferences and stored data are left alone.
        USERSEQ = 0;
        USER_ID = "";
        USER_NM = "";
        USER_IMAGE_URL = "";
        USER_HOME_URL = "";
        USER_FULL_URL = "";
        MEMO = "";
        EMAIL = "";
        SNS_ID = 0;
        COUNTRY_CODE = "";
        COUNTRY_NAME = "";
        SNS_SETTINGS = null;
        USER_OFFICIAL_KBN = null;
        IS_SETTING_USERID = false;

        IS_NEWS_FOLLOWER = false;
        IS_NEWS_COMMENT = false;
        IS_NEWS_LIKE = false;
        IS_NEWS_WANT = false;

        WEB_URL1 = "";
        WEB_URL2 = "";

        AUTHTOKEN = "";

        GENDER_KBN = 0;
        BIRTHDAY = "";
    }

    /** ログイン状態の判定
     *  @return true:ログイン状態, false:未ログイン
     */
    public static boolean isLogin() {
        // Only a positive USERSEQ counts as logged in; USERSEQ is 0 initially and after
        // clearSession.
        return (USERSEQ > 0);
    }

    //ログアウト
    public static boolean logout(Context context) {
        // Steps run in order: static fields, then all preferences, then the default Realm file,
        // then the stored user data.
        boolean result = false;
        clearSession();
        PreferenceUtil.allDelete(context);

        // The configuration is built only to name the default.realm file so that its files can be
        // deleted.
        RealmConfiguration config = new RealmConfiguration.Builder(context).name("default.realm").build();
        Realm.deleteRealm(config);

        UserDao userDao = UserDao.getInstance();
        boolean isError = false;
        // Only an SnpException from open or delete makes the result false. The DAO is closed
        // either way, and any other exception propagates.
        try {
            userDao.open(context);
            // Delete All
            userDao.delete(null);
        } catch (SnpException e) {
            AppLog.e(TAG, e.getMessage());
            isError = true;
        } finally {
            userDao.close();
            if (isError) {
                result = false;
            }else{
                result = true;
            }
        }
        return result;
    }
}
