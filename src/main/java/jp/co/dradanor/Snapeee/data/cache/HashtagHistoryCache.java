/*
 * Hashtag-history singleton on AbstractCache. Its setData builds the object that is stored: only
 * the tag text is copied, and the entry is stamped with the current time and flagged as history.
 */
package jp.co.dradanor.Snapeee.data.cache;

import jp.co.dradanor.Snapeee.domain.model.Hashtag;

/**
 * ハッシュタグ履歴キャッシュ.
 */
public class HashtagHistoryCache extends AbstractCache<Hashtag> {

    /** 主キーカラム名 */
    public static final String PRIMARY_KEY = "hashtag";

    /** シングルトンインスタンス */
    public static HashtagHistoryCache mInstance;


    /**
     * シングルトンインスタンスを取得します.
     *
     * @return HashtagHistoryCacheクラスのインスタンス
     */
    public static HashtagHistoryCache getInstance() {

        // インスタンスチェック
        if (mInstance == null) {
            // インスタンス生成
            mInstance = new HashtagHistoryCache();
        }

        return mInstance;
    }


    /**
     * コンストラクタ.
     */
    private HashtagHistoryCache() {
    }


    /**
     * クラスに値をセットします.
     * @param item キャッシュする内容
     * @return RealmObjectを継承したデータ
     */
    @Override
    Hashtag setData(Hashtag item) {

        // A new object is built, so fields of the passed item other than the tag are not carried
        // over.
        Hashtag cacheData = new Hashtag();

        // パラメータ設定
        cacheData.setHashtag(item.getHashtag());
        cacheData.setHistory_date(System.currentTimeMillis());
        cacheData.setIsHistory(true);

        return cacheData;
    }

}
