/*
 * String constants naming user fields such as user_id, user_nm and user_image_url, plus snapseq,
 * feeling_id and elapsed_sec. Several values also appear in UserParams, such as is_follow,
 * user_official_kbn and userseq.
 */
package jp.co.dradanor.Snapeee.data.api.params;

public class PushedUserParams {
    private static final long serialVersionUID = 1L;

    public static final String ELAPSED_SEC = "elapsed_sec";
    public static final String FEELING_ID = "feeling_id";
    public static final String IS_BUSINESS_TEST = "is_business_test";
    public static final String IS_BUSINESS_USER = "is_business_user";
    public static final String IS_FOLLOW = "is_follow";
    public static final String SNAPSEQ = "snapseq";
    public static final String USER_ID = "user_id";
    public static final String USER_IMAGE_URL = "user_image_url";
    public static final String USER_NM = "user_nm";
    public static final String USER_OFFICIAL_KBN = "user_official_kbn";
    public static final String USERSEQ = "userseq";
}
