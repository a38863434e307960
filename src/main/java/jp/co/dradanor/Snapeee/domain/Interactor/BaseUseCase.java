/*
 * Singleton helper run at app start or restart. AppInit first initializes App if it has not been
 * initialized yet. Then, when HostUser holds a positive user seq, it restores the login from the
 * local database through HostUserRepository. Its Interactor run() does nothing, so the class is
 * used by calling AppInit directly.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import android.app.Activity;
import android.content.Context;

import jp.co.dradanor.Snapeee.data.repository.HostUserRepository;
import jp.co.dradanor.Snapeee.domain.executor.Interactor;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.App;

import org.json.JSONException;

/**
 * SnapeeeのベースユースケースクラスはAPP起動または再起動時に、<br>
 * もし初期化とユーザーのログインの状態になった場合にチェックされ、
 * SQLiteデータベースから一つの操作をロードなど
 */
public class BaseUseCase implements Interactor{
    private static final String TAG = BaseUseCase.class.getName();

    private BaseUseCase() {

    }

    /**
     * Built eagerly; the private constructor makes getInstance() the only way to obtain this
     * single instance.
     */
    private static final BaseUseCase mInstance = new BaseUseCase();

    public static BaseUseCase getInstance() {
        return mInstance;
    }

    @Override
    public void run() {

    }

    /**
     * 1、初回アプリ起動時、データの初期化が完了していません。
     * 2、ユーザーがログインしているか判定する。<br>
     * 3、ユーザーがログイン状態の場合、データベースからログインする。<br>
     * @param activity
     *      処理アクティビティ
     * @param context
     *      コンテキスト
     * @throws JSONException
     */
    public void AppInit(Activity activity, Context context) throws JSONException{
        // 1、データの初期化が完了 しない場合
        if(!App.IS_INITED) {
            App.init(activity);
        }

        // 2、ログインユーザ判定
        if(HostUser.USERSEQ > 0) {
            // 3、DB処理実行
            HostUserRepository mHostUserRepository = new HostUserRepository();
            try {
                mHostUserRepository.loginByDatabase(context);
            } catch (SnpException e) {
                // A failed database login is only printed, and AppInit still returns normally.
                // JSONException is not caught here and reaches the caller.
                e.printStackTrace();
            }
        }
    }

}
