/*
 * Plain string constants naming the user fields, mostly in alphabetical order: account and login
 * keys, is_ flags for news, push and sharing settings, SNS identity keys, and profile URL and name
 * keys. The class holds no instance state and does not extend Params. UserTblParams extends it, so
 * each constant here is also reachable through that subclass.
 */
package jp.co.dradanor.Snapeee.data.api.params;

public class UserParams {
    private static final long serialVersionUID = 1L;

    /**
     * AUTHTOKEN is a field-name string. It is separate from the RequestParameter.AUTH_TOKEN key
     * that Params.setBaseParams uses.
     */
    public static final String AUTHTOKEN = "authtoken";
    public static final String CLIENT = "client";
    public static final String EMAIL = "email";
    public static final String HASHTAG = "hashtag";
    public static final String HUB_USERSEQ = "hub_userseq";
    public static final String IDLIST = "idlist";
    public static final String IMAGE_KBN = "image_kbn";
    public static final String INVITE_CD = "invite_cd";
    /**
     * The is_ keys from here on name flag fields. The class only gives their names, not how the
     * values are encoded.
     */
    public static final String IS_EMPTY_PASSWORD = "is_empty_password";
    public static final String IS_BUSINESS_TEST = "is_business_test";
    public static final String IS_BUSINESS_USER = "is_business_user";
    public static final String IS_EMAIL_NOTICE = "is_email_notice";
    public static final String IS_ENABLE_LINK = "is_enable_link";
    public static final String IS_ENABLE_SUMMARY = "is_enable_summary";
    public static final String IS_FAVORITE = "is_favorite";
    public static final String IS_FOLLOW = "is_follow";
    public static final String IS_NEWS_COMMENT = "is_news_comment";
    public static final String IS_NEWS_FOLLOWER = "is_news_follower";
    public static final String IS_NEWS_POINT = "is_news_point";
    /**
     * What is sent or read is the string value, not the constant name. IS_NEWS_RECOMEND carries
     * "is_news_recommend", and IS_PUSH_RECOMEND carries "is_push_recommend".
     */
    public static final String IS_NEWS_RECOMEND = "is_news_recommend";
    public static final String IS_OFFICIAL = "is_official";
    public static final String IS_PUSH_COMMENT = "is_push_comment";
    public static final String IS_PUSH_FOLLOWER = "is_push_follower";
    public static final String IS_PUSH_RECOMEND = "is_push_recommend";
    public static final String IS_PUSH_SNAPEEE = "is_push_snapeee";
    public static final String IS_RECOMMEND_FOLLOW = "is_recommend_follow";
    public static final String IS_SNS_CREATED = "is_sns_created";
    public static final String IS_USED = "is_used";
    public static final String IS_WAKABA_USER = "is_wakaba_user";
    public static final String LANGCD = "langcd";
    public static final String MEMO = "memo";
    public static final String NAME = "name";
    public static final String NEWS_CNT_CURSOR = "news_cnt_cursor";
    public static final String PASSWORD = "password";
    public static final String POINT = "point";
    public static final String RECOMMEND_KBN = "recommend_kbn";
    /**
     * SNS_ID, SNS_NM, SNS_SETTINGS and SNS_URL together with TOKEN and TOKEN_SECRET name the keys
     * for a linked SNS account.
     */
    public static final String SNS_ID = "sns_id";
    public static final String SNS_NM = "sns_nm";
    public static final String SNS_SETTINGS = "sns_settings";
    public static final String SNS_URL = "sns_url";
    public static final String TAGSEQ = "tagseq";
    public static final String TARGET_USERSEQ = "target_userseq";
    public static final String TEXT = "text";
    public static final String THEME_KBN = "theme_kbn";
    public static final String TOKEN = "token";
    public static final String TOKEN_SECRET = "token_secret";
    public static final String USERSEQ = "userseq";
    public static final String USER_FULL_URL = "user_full_url";
    public static final String USER_HOME_URL = "user_home_url";
    public static final String USER_ID = "user_id";
    public static final String USER_IMAGE_URL = "user_image_url";
    public static final String USER_NM = "user_nm";
    public static final String USER_OFFICIAL_KBN = "user_official_kbn";
    public static final String USER_POINT = "user_point";
    public static final String VERSION = "version";
    /**
     * WEB_URL1 and WEB_URL2 are two separate keys, not an indexed list.
     */
    public static final String WEB_URL1 = "web_url1";
    public static final String WEB_URL2 = "web_url2";
}
