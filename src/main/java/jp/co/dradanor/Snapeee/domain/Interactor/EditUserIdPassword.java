/*
 * Contract for setting a user ID and password together, delivering the resulting User or an error
 * to a callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * ユーザID、パスワード編集処理インターフェース
 */
public interface EditUserIdPassword {
    public interface Callback extends CallbackError {
        void onUpdateUserIdPassword(User user);
    }

    void execute(String userId,String password, Callback callback)  throws SnpException;
}
