/*
 * Maps numeric ids to cache kinds and back, with OTHER as the catch-all for ids that match
 * nothing.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * キャッシュで使用するjson_id定数です
 */
public enum CacheJsonId implements iNumericConst {

    /**
     * 最新のHost情報
     */
    USER_INFO(10),

    /**
     * Top画面で表示する情報
     */
    TOP(20),
    CATEGORY(30),
    TIMELINE_FOLLOW(40),
    USER_SNAP(50),    //ユーザ
    USER_FAVORITE(60),   // ユーザー情報: お気に入り写真
    USER_PROFILE(70),    //ベースのプロフィール情報のみをキャッシュ

    /**
     * Carries 999 and is also the fallback of valueOfId, so any unknown id is treated as OTHER.
     */
    OTHER(999),


    ;

    // 定義一覧の取得
    static EnumSet<CacheJsonId> ids = EnumSet.allOf(CacheJsonId.class);
    private int id;


    private CacheJsonId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Linear scan over all constants; e.g. 60 gives USER_FAVORITE, while 65 matches nothing and
     * gives OTHER.
     */
    public static CacheJsonId valueOfId(int id) {

        Iterator<CacheJsonId> iterator = ids.iterator();
        CacheJsonId cacheJsonId;
        while (iterator.hasNext()) {
            cacheJsonId = iterator.next();
            if (cacheJsonId.getId() == id) {
                return cacheJsonId;
            }
        }
        return CacheJsonId.OTHER;
    }

}
