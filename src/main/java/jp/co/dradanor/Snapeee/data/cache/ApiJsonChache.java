/*
 * Keeps API JSON responses in Realm, one CacheJson row per CacheJsonId, and stamps each row with
 * the time it was written. Rows are handed back only while they are inside their lifetime.
 * getInstance lazily creates the one shared object. insert serialises a fresh CacheJson with the
 * shared mapper and writes it with createOrUpdateObjectFromJson inside a transaction, so a second
 * insert for the same id replaces the first. query looks the row up by id and passes it through
 * isExpire, which adds the per-id lifetime from cacheExpireTime to the stored time. Every method
 * opens its own Realm instance and closes it in finally.
 */
package jp.co.dradanor.Snapeee.data.cache;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.domain.model.CacheJson;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;

/**
 * APIのJSONキャッシュ.
 */
public class ApiJsonChache {

    // キャッシュ保持時間
    private static final long HOUR = 1000 * 60 * 60;
    /**
     * 1000 * 60 / 10 is 6000 ms; cacheExpireTime multiplies it by 15, giving 90000 ms.
     */
    private static final long MIN = 1000 * 60 / 10;
    private static final long DAY = 1000 * 60 * 60 * 24;
    private static final String PRIMARY = "id";


    /** シングルトンインスタンス */
    private static ApiJsonChache mInstance = null;


    /**
     * シングルトンインスタンスを取得します.
     *
     * @return ApiJsonCacheクラスインスタンス
     */
    public static ApiJsonChache getInstance() {

        // インスタンスチェック
        if (mInstance == null) {
            // インスタンス生成
            mInstance = new ApiJsonChache();
        }

        return mInstance;
    }


    /**
     * コンストラクタ.
     */
    private ApiJsonChache() {
    }


    /**
     * Json文字列をインサートします.
     * @param context 呼び出し元のContext
     * @param cacheId キャッシュID
     * @param jsonStr Json文字列
     * @return 実行結果
     */
    public synchronized boolean insert(Context context, CacheJsonId cacheId, String jsonStr) {

        // Declared outside try so the catch and finally blocks can see whether an instance was
        // obtained.
        Realm realm = null;

        try {

            // If this throws, realm stays null, so catch skips the rollback and finally has
            // nothing to close.
            realm = Realm.getInstance(context);

            // キャッシュクラス
            CacheJson cacheData = new CacheJson();

            // パラメータ設定
            cacheData.setId(cacheId.getId());
            cacheData.setJsonStr(jsonStr);
            // Write time in milliseconds; isExpire adds the per-id lifetime to this value.
            cacheData.setDateTime(System.currentTimeMillis());

            // トランザクション開始
            realm.beginTransaction();
            // インサート
            realm.createOrUpdateObjectFromJson(CacheJson.class, Mapper.getMapper().writeValueAsString(cacheData));
            // コミット
            realm.commitTransaction();

            // The finally block still closes the Realm after this return.
            return true;
        } catch (Exception e) {

            // Undoes the transaction begun above when serialisation, the write or the commit
            // fails, before the instance is closed.
            if (realm != null) {
                // ロールバック
                realm.cancelTransaction();
            }
            // Failures are logged and reported only as false; the exception is not rethrown.
            AppLog.e(ApiJsonChache.class.getSimpleName(), e.getMessage());
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * Json文字列をクエリします.
     * @param context 呼び出し元のContext
     * @param cacheId キャッシュID
     * @return Json文字列
     */
    public String query(Context context, CacheJsonId cacheId) {

        // Stays null for a missing row, an expired row or an exception, so callers cannot tell
        // these cases apart.
        String jsonStr = null;
        Realm realm = null;

        try {

            realm = Realm.getInstance(context);

            // クエリ生成
            RealmQuery<CacheJson> query = realm.where(CacheJson.class);


            // Equals句を追加
            query.equalTo(PRIMARY, Integer.valueOf(cacheId.getId()));

            // クエリ実行
            CacheJson cacheData = query.findFirst();

            // No row exists for this id.
            if (cacheData == null) {
                return null;
            }

            // 期限切れチェック
            if (isExpire(cacheData) == true) {
                // An expired row is reported as missing but is left in Realm; a later insert with
                // the same id replaces it.
                return null;
            }

            // Json文字列取得
            jsonStr = cacheData.getJsonStr();

        } catch (Exception e) {
            AppLog.e(HostUser.class.getSimpleName(), e.getMessage());
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        // The string was read from the managed object before finally closed the Realm, so the
        // caller gets a plain String.
        return jsonStr;
    }


    /**
     * キャッシュを削除します.
     * @param context 呼び出し元のContext
     * @param cacheJsonId 削除したいキャッシュタイプ
     * @return 実行結果
     */
    public boolean delete(Context context, CacheJsonId cacheJsonId) {

        boolean result = false;
        // Opened outside try, so a failure here reaches the caller as an exception instead of
        // false.
        Realm realm = Realm.getInstance(context);

        try {

            // トランザクション開始
            realm.beginTransaction();

            // クエリ生成
            RealmQuery<CacheJson> query = realm.where(CacheJson.class);

            // Equals句を追加
            query.equalTo(PRIMARY, Integer.valueOf(cacheJsonId.getId()));
            // findFirst gives null when the id has no row; the next call then throws, the catch
            // cancels the transaction and delete returns false.
            CacheJson removeItem =query.findFirst();

            // キャッシュを削除
            removeItem.removeFromRealm();

            // コミット
            realm.commitTransaction();

            result = true;
        } catch (Exception e) {

            // ロールバック
            realm.cancelTransaction();
            result = false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }


    /**
     * すべてのキャッシュを削除します.
     * @param context 呼び出し元のContext
     * @return 実行結果
     */
    public boolean deleteAll(Context context) {

        boolean result = false;
        Realm realm = Realm.getInstance(context);

        try {

            // トランザクション開始
            realm.beginTransaction();

            // クエリ生成
            RealmQuery<CacheJson> query = realm.where(CacheJson.class);

            // クエリ実行
            RealmResults<CacheJson> removeItems = query.findAll();
            // Removes every matched row; with an empty table nothing is removed and the method
            // still returns true.
            removeItems.clear();

            // コミット
            realm.commitTransaction();

            result = true;
        } catch (Exception e) {

            // ロールバック
            realm.cancelTransaction();
            result = false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }


    /**
     * 期限切れチェック.
     *
     * @param cacheJson キャッシュデータ
     * @return 判定結果 true:期限切れ false:キャッシュ有効
     */
    private boolean isExpire(CacheJson cacheJson) {

        // Starts as not expired, so USER_INFO rows, which skip the check below, never expire.
        boolean result = false;

        // ユーザー情報は期限なし
        if (CacheJsonId.USER_INFO.getId() != cacheJson.getId()) {

            long currentTime = System.currentTimeMillis();
            // Example: a USER_PROFILE row stored at t expires once the clock passes t + 3600000;
            // any other id with no case in cacheExpireTime gets 0, so it expires one millisecond
            // after it was written.
            long expireTime = cacheJson.getDateTime() + cacheExpireTime(cacheJson);

            // 期限を過ぎていれば期限切れ
            if (currentTime > expireTime) {
                // Strict greater-than: a read exactly at expireTime still counts as valid.
                result = true;
            }
        }

        return result;
    }


    /**
     * キャッシュ期限時間取得.
     *
     * @param cacheJson キャッシュデータ
     * @return 期限時間（ms）
     */
    private long cacheExpireTime(CacheJson cacheJson) {

        long expireTime = 0;

        // Maps the stored int id back to its CacheJsonId constant.
        CacheJsonId cacheId = CacheJsonId.valueOfId(cacheJson.getId());

        // Ids with no case below keep a lifetime of 0 ms.
        switch (cacheId) {

            case USER_PROFILE:
                expireTime = HOUR;
                break;
            case TIMELINE_FOLLOW:
                // 15 * 6000 = 90000 ms.
                expireTime = MIN * 15;
                break;
            case TOP:
            case CATEGORY:
                // 3 * 3600000 = 10800000 ms.
                expireTime = HOUR * 3;
                break;
            case USER_SNAP:
            case USER_FAVORITE:
                // 6 * 3600000 = 21600000 ms.
                expireTime = HOUR * 6;
                break;
        }

        return expireTime;
    }
}
