/*
 * Holds category and channel API paths relative to the API base; getId returns each path string.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum CategoryApiUrl implements iCharacterConst {

    READ_TOP("category/top/read"), // Categoryとおすすめ
    READ_RECOMMEND("category/pickup/read"), // おすすめリスト
    READ_COUNTRY_LIST("user/profile/live_in_country_list"),
    READ_CHANEL_INFO("snap/category/read_channel"),
    ;

    /**
     * Path text for the constant, set once in the constructor.
     */
    private String id;


    private CategoryApiUrl(String url) {
        this.id = url;
    }

    public String getId() {
        return this.id;
    }

}
