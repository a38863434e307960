/*
 * Declares login with a user id and password. The callback receives the logged-in User or an
 * error.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.User;

public interface Login {
    void execute(String userid, String password, Callback callback);
    interface Callback extends CallbackError {
        void onLoginInfo(User user);
    }
}
