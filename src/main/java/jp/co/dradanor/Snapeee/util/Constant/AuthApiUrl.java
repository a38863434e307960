/*
 * Lists account and authentication API paths; each constant holds a relative path without a
 * leading slash, ready to follow a base URL that ends in '/'.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum AuthApiUrl implements iCharacterConst{

    CREATE("auth/create_user"),
    LOGIN("auth/user_login"),
    INITIALIZE("auth/initialization"),

    SET_USERID_PASSWORD("auth/set_id_password"),
    EDIT_USERID("auth/update_userid"),
    EDIT_PASSWORD("auth/update_password"),
    EDIT_PROFLE("user/update_setting"),    // UserとProfileの情報
    EDIT_USER_ICON("user/image/update"),    // ユーザー画像

    EDIT_NOTIFICATION("user/update_notice_setting"),  //通知設定

    READ_SNS_CONSUMER_KEY("auth/sns/read_consumer_key"),
    SNS_LOGIN("auth/sns/sns_login"),
    SNS_LINK_URL("auth/sns/read_uri"),
    SNS_UPDATE("user/sns/sns_update"),
    SNS_DELETE("user/sns/sns_delete"),

    WITHDRAW("auth/withdraw"),
    UPDATE_REGISTRATION_ID("auth/update_registrationid"),


    ;

    /**
     * Holds the path text despite its name; getId returns it unchanged, as in the other
     * iCharacterConst enums here.
     */
    private String id;


    private AuthApiUrl(String url) {
        this.id = url;
    }

    public String getId() {
        return this.id;
    }

}
