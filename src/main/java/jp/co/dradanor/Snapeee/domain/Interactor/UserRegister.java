package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.User;

public interface UserRegister {
    /**
     * 内部用コールバック
     */
    interface Callback extends CallbackError {
        /**
         * Gets the user from the registration result.
         */
        void onRegister(User user);
    }

    /**
     * ユーザーを登録
     *
     * @param userName          ユーザー名
     * @param userIcon          ユーザーアイコン画像 byte[] に変換するのはDevice側でやる
     * @param userRegister
     */
    void execute(String userName, byte[] userIcon, Callback userRegister);
}
