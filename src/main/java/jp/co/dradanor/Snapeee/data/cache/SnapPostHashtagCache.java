/*
 * Singleton on AbstractCache for hashtags chosen when posting; its setData keeps only the tag text
 * of the given item and drops every other field.
 */
package jp.co.dradanor.Snapeee.data.cache;

import jp.co.dradanor.Snapeee.domain.model.SnapPostHashtag;

/**
 * ハッシュタグ選択キャッシュ.
 */
public class SnapPostHashtagCache extends AbstractCache<SnapPostHashtag> {

    /** 主キーカラム名 */
    public static final String PRIMARY_KEY = "hashtag";

    /** シングルトンインスタンス */
    public static SnapPostHashtagCache mInstance;

    /**
     * シングルトンインスタンスを取得します.
     *
     * @return SnapPostHashtagCacheのインスタンス
     */
    public static SnapPostHashtagCache getInstance() {

        // インスタンスチェック
        if (mInstance == null) {
            // インスタンス生成
            mInstance = new SnapPostHashtagCache();
        }

        return mInstance;
    }


    /**
     * コンストラクタ.
     */
    private SnapPostHashtagCache() {
    }


    /**
     * クラスに値をセットします.
     *
     * @param item キャッシュする内容
     * @return RealmObjectを継承したデータ
     */
    @Override
    SnapPostHashtag setData(SnapPostHashtag item) {

        // Fresh instance holding nothing but the hashtag, the same field name that PRIMARY_KEY
        // gives.
        SnapPostHashtag cacheData = new SnapPostHashtag();

        // パラメータ設定
        cacheData.setHashtag(item.getHashtag());

        return cacheData;
    }

}
