/*
 * Enumerates screen kinds, each bound to a fixed numeric id, with a reverse lookup from id to
 * constant and a readable name per constant. The ids are unique, so a lookup matches at most one
 * constant.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

public enum ActionKbn implements iNumericConst {

    /**
     * Id 0, and also what valueOfId returns for an id that no constant carries.
     */
    DEFAULT(0),

    /** Activity */
    // デコメイン画面の種類
    DECO(30),
    // デコ詳細画面の種類
    DECO_DETAIL(31),
    // グループ装飾画面の種類
    DECO_GROUP(32),
    SNAPEEE_CHANNEL(40),
    SNAP_DETAIL(50),
    PROFILE(60),
    WEB(70),
    NEWS(80),
    SETTING_ID_PASSWORD(90),
    RANKING(100),

    ;

    // 定義一覧の取得
    static EnumSet<ActionKbn> ids = EnumSet.allOf(ActionKbn.class);
    private int id;

    private ActionKbn(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * IDからEnumを取得します
     */
    public static ActionKbn valueOfId(int id) {
        // 定義一覧をループ
        Iterator<ActionKbn> iterator = ids.iterator();
        // Scans in declaration order, which is the EnumSet iteration order; e.g. 31 gives
        // DECO_DETAIL and 35 gives DEFAULT.
        ActionKbn actionKbn;
        while (iterator.hasNext()) {
            actionKbn = iterator.next();
            if (actionKbn.getId() == id) {
                return actionKbn;
            }
        }
        return ActionKbn.DEFAULT;
    }

    /**
     * 画面名を取得する
     */
    public String getActionName() {

        // Starts empty, so a constant with no case below returns the empty string.
        String name = "";
        switch (this) {

            case DEFAULT:
                name = "デフォルトメッセージ(ポップアップ)";
                break;

            case DECO:
                name = "Deco";
                break;

            case DECO_DETAIL:
                name = "Deco Detail";
                break;

            case DECO_GROUP:
                name = "DecoGroup";
                break;

            case SNAPEEE_CHANNEL:
                name = "トレンド";
                break;

            case SNAP_DETAIL:
                name = "写真詳細";
                break;

            case PROFILE:
                name = "プロフィール(マイページ含む)";
                break;

            case WEB:
                name = "WEB";
                break;

            case SETTING_ID_PASSWORD:
                name = "ID・パスワード設定";
                break;

            case RANKING:
                name = "ランキング";
                break;

        }
        return name;
    }

}
