/*
 * Gives each notice kind a numeric id and maps ids back to constants, using OTHER when none
 * matches.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * お知らせの種類
 */
public enum NewsId implements iNumericConst {

    /** デフォルトメッセージ(ポップアップ) */
    DEFAULT(0),
    /** フォロー */
    FOLLOW(10),
    /** Snap */
    SNAP(20),
    /** コメント */
    COMMENT(40),
    /** Push */
    PUSH(50),
    /** ほしい */
    WANT(65),
    /** Deco */
    DECO(100),
    /** DecoDetail */
    DECO_DETAIL(110),
    /** TopDecoList */
    DECO_RECOMMEND(120),
    /** トレンド */
    TREND(200),
    /** ユーザー認証イベント */
    VERIFY_EVENT(310),
    /** SNSポイントイベント */
    WINNER_EVENT(520),
    /** Web */
    WEB(800),
    /**
     * Has id 999 and is also the fallback of valueOfId, so unknown kinds are handled as OTHER, not
     * DEFAULT.
     */
    OTHER(999),
    ;

    // 定義一覧の取得
    static EnumSet<NewsId> ids = EnumSet.allOf(NewsId.class);
    private int id;

    private NewsId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Linear scan in declaration order; e.g. 65 gives WANT and 30 gives OTHER.
     */
    public static NewsId valueOfId(int id) {
        // 定義一覧をループ
        Iterator<NewsId> iterator = ids.iterator();
        NewsId newsId;
        while (iterator.hasNext()) {
            newsId = iterator.next();
            if (newsId.getId() == id) {
                return newsId;
            }
        }
        return NewsId.OTHER;
    }

}
