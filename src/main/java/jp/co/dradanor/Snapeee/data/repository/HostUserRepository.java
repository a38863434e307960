/*
 * Keeps the logged-in host user's record in the UserDao database and decides whether the account
 * is a Snapeee account. Login from the database reads the stored JSON and hands it to setData.
 * Login from JSON hands it to setData, then replaces every stored row with that JSON. Logout calls
 * clearSession, wipes all preferences and deletes the stored rows. isSnapeeeAccount reads the
 * static HostUser.SNS_ID.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.data.db.UserDao;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.repository.IHostUserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

import org.json.JSONException;
import org.json.JSONObject;

public class HostUserRepository implements IHostUserRepository {

    /***********************************************************************************************
     *
     * 定数宣言
     *
     ***********************************************************************************************/
    /** クラス名 */
    private static String TAG = HostUserRepository.class.getName();

    /***********************************************************************************************
     *
     * public メソッド定義
     *
     ***********************************************************************************************/
    /**
     * ログイン(Database)
     */
    @Override
    public boolean loginByDatabase(Context context) throws SnpException, JSONException {

        // データベース接続
        UserDao dao = UserDao.getInstance();
        // close runs in finally, so the DAO is released even when open, getData or setData throws.
        try {
            dao.open(context);

            // ログイン情報取得
            JSONObject loginInfo = dao.getData();
            // When nothing is stored, setData is skipped and the method still returns true. Both
            // login methods only ever return true or throw.
            if(loginInfo != null) {
                AppLog.i("Login Info", loginInfo.toString());
                setData(context, loginInfo);
            }
        } finally {
            dao.close();
        }

        return true;
    }

    /**
     * ログイン(JSONObject)
     */
    @Override
    public boolean loginByJson(Context context, JSONObject jsonObj) throws SnpException, JSONException {

        // データベース接続
        UserDao dao = UserDao.getInstance();
        // delete(null) runs before insert, so the table ends up holding only this one login
        // record.
        try {
            // ホストユーザ情報の設定
            setData(context, jsonObj);

            // ログイン情報格納
            dao.open(context);

            // 今まで入っていた情報を一度全て削除
            dao.delete(null);

            // 受け取ったjsonをDBに登録
            dao.insert(jsonObj);
        } finally {
            dao.close();
        }

        return true;
    }

    /**
     * ログアウト
     */
    @Override
    public void logout(Context context) throws SnpException {
        // セッションクリア
        clearSession();

        // Preferenceクリア
        PreferenceUtil.allDelete(context);

        // データベース接続
        UserDao dao = UserDao.getInstance();
        // Preferences are cleared before the database, so a failure while opening the DAO still
        // leaves preferences empty.
        try {
            dao.open(context);

            // ログイン情報破棄
            dao.delete(null);
        } finally {
            dao.close();
        }
    }

    /**
     * Snapeeeアカウントか判断する
     * @return true is Snapeee Account, false is SNS Account
     */
    @Override
    public boolean isSnapeeeAccount() {
        // True only when the static SNS id equals the id of SnsId.SNAPEEE; any other SNS id counts
        // as an SNS account.
        if (HostUser.SNS_ID == SnsId.SNAPEEE.getId()) {
            return true;
        }
        return false;
    }

    /***********************************************************************************************
     *
     * private メソッド定義
     *
     ***********************************************************************************************/
    private void setData(Context context, JSONObject jsonObj) throws JSONException {
    }

    private void clearSession() {
    }
}
