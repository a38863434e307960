/*
 * Singleton on AbstractCache for user items. Its setData copies the item's fields one by one into
 * a new UserItem as they are, with no timestamp added.
 */
package jp.co.dradanor.Snapeee.data.cache;

import jp.co.dradanor.Snapeee.domain.model.UserItem;

/**
 * スタンプ素材キャッシュ.
 */
public class UserItemCache extends AbstractCache<UserItem> {

    /** シングルトンインスタンス */
    private static UserItemCache mInstance;


    /**
     * シングルトンインスタンスを取得します.
     *
     * @return UserItemCacheクラスのインスタンス
     */
    public static UserItemCache getInstance() {

        // インスタンスチェック
        if (mInstance == null) {
            // インスタンス生成
            mInstance = new UserItemCache();
        }

        return mInstance;
    }


    /**
     * コンストラクタ.
     */
    private UserItemCache() {
    }


    /**
     * クラスに値をセットします.
     * @param userItem キャッシュする内容
     * @return RealmObjectを継承したデータ
     */
    @Override
    UserItem setData(UserItem userItem) {

        // A new object is filled instead of passing the given item on; any UserItem field not set
        // below is left at its default in the copy.
        UserItem cacheData = new UserItem();

        // パラメータ設定
        cacheData.setItemseq(userItem.getItemseq());
        cacheData.setName(userItem.getName());
        cacheData.setComment(userItem.getComment());
        cacheData.setIcon_url(userItem.getIcon_url());
        cacheData.setDownload_url(userItem.getDownload_url());
        cacheData.setPrice(userItem.getPrice());
        cacheData.setPoint(userItem.getPoint());
        cacheData.setBrand_nm(userItem.getBrand_nm());
        cacheData.setPrice_display(userItem.getPrice_display());
        cacheData.setCampaign_id(userItem.getCampaign_id());
        // The four flags are read through their is_ getters and copied unchanged.
        cacheData.setIs_premium(userItem.is_premium());
        cacheData.setIs_downloaded(userItem.is_downloaded());
        cacheData.setIs_delete(userItem.is_delete());
        cacheData.setIs_distribute(userItem.is_distribute());

        return cacheData;
    }

}
