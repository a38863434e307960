/*
 * Holds palette item API paths relative to the API base, each returned verbatim by getId.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum ItemApiUrl implements iCharacterConst {

    CREATE("item/palette/create"), // アイテム作成
    DELETE("item/pallete/delete"), // アイテム削除
    IS_EXIST("item/palette/is_exist"), // 特定アイテムの存在を確認
    READ_ALL_ITEM("item/read_user_all_items"), // ユーザのアイテム一覧
    ;

    private String id;


    private ItemApiUrl(String url) {
        this.id = url;
    }

    public String getId() {
        return this.id;
    }

}
