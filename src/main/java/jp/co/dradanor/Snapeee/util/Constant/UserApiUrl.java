/*
 * Holds the relative paths of user-related APIs, which also include snap, ranking, search and
 * notice endpoints, and maps a path string back to its constant.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

public enum UserApiUrl implements iCharacterConst {

    READ("user/read"),
    READ_FOLLOWS("user/follow/read_follows"),
    READ_FOLLOWERS("user/follow/read_followers"),
    USER_READ_OFFICIAL("user/read_official"),
    FOLLOW_CREATE("user/follow/create"),
    FOLLOW_DELETE("user/follow/delete"),
    READ_PROFILE("user/profile/reading"),
    UPDATE_PROFILE("user/profile/update"),
    UPDATE_USER_ICON("user/image/image_update"),
    READ_LIKE("snap/push/read"),
    READ_WANT("snap/push/want_read"),
    USER_RANKING("category/ranking/user"),
    USER_SEARCH("srch/usernm_like"),
    READ_NEWS("user/news/read_news"),
    NO_READ_NEWS_COUNT("user/news/read_count"),
    // ブロックユーザ　取得
    READ_BLOCK_USER("user/block/read"),
    // ブロックユーザ　作成
    CREATE_BLOCK_USER("user/block/create"),
    // ブロックユーザ　削除
    DELETE_BLOCK_USER("user/block/delete"),
    DELETE_USER_ICON("user/image/image_delete"),
    // デイリー通知
    DAILY_NOTIFICATION("notice/send_daily_notice"),
    GET_CANPAIGN("user/news/unread_campaign_news"),

    OTHER("");


    /**
     * All constants in declaration order; every path is distinct, so the lookup result does not
     * depend on that order.
     */
    static EnumSet<UserApiUrl> apis = EnumSet.allOf(UserApiUrl.class);
    private String id;

    UserApiUrl(String apiPath){
        this.id = apiPath;
    }

    public String getId(){
        return id;
    }

    /**
     * Compares exactly and case-sensitively against each path, so a leading slash, a query string
     * or null makes it return OTHER; for example "/user/read" gives OTHER rather than READ.
     */
    public static UserApiUrl valueOfUserApi(String path) {
        Iterator i = apis.iterator();
        while (i.hasNext()) {
            UserApiUrl x = (UserApiUrl) i.next();
            if (x.getId().equals(path)) {
                return x;
            }
        }
        return OTHER;
    }
};
