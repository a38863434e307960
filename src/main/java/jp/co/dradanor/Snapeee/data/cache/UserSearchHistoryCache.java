/*
 * Singleton on AbstractCache for users found by search. Its setData copies the user's sequence,
 * id, image, name, official kind and follow flag into a new UserSearchHistory and stamps it with
 * the time of caching.
 */
package jp.co.dradanor.Snapeee.data.cache;

import jp.co.dradanor.Snapeee.domain.model.UserSearchHistory;

/**
 * ユーザ履歴キャッシュ.
 */
public class UserSearchHistoryCache extends AbstractCache<UserSearchHistory> {

    /** 主キーカラム名 */
    public static final String PRIMARY_KEY = "userseq";

    /** シングルトンインスタンス */
    private static UserSearchHistoryCache mInstance;

    /**
     * シングルトンインスタンスを取得します.
     *
     * @return UserSearchHistoryCacheのインスタンス
     */
    public static UserSearchHistoryCache getInstance() {

        // インスタンスチェック
        if (mInstance == null) {
            // インスタンス生成
            mInstance = new UserSearchHistoryCache();
        }

        return mInstance;
    }


    /**
     * コンストラクタ.
     */
    private UserSearchHistoryCache() {
    }


    /**
     * クラスに値をセットします.
     * @param item キャッシュする内容
     * @return RealmObjectを継承したデータ
     */
    @Override
    UserSearchHistory setData(UserSearchHistory item) {

        // A new object is built, so only the fields copied below reach the cache.
        UserSearchHistory cacheData = new UserSearchHistory();

        // パラメータ設定
        cacheData.setUserseq(item.getUserseq());
        cacheData.setUser_id(item.getUser_id());
        cacheData.setUser_image_url(item.getUser_image_url());
        cacheData.setUser_nm(item.getUser_nm());
        cacheData.setUser_official_kbn(item.getUser_official_kbn());
        cacheData.setIs_follow(item.is_follow());
        // The creation date is the moment of caching, not a value taken from the item, so each
        // call stamps the current time.
        cacheData.setCreate_date(System.currentTimeMillis());

        return cacheData;
    }

}
