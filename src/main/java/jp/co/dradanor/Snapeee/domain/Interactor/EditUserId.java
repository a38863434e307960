/*
 * Contract for changing the user ID, given the new ID and the password, reporting success to a
 * callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface EditUserId {
    public interface Callback extends CallbackError{
        void onUpdateUserId(boolean isSuccess);
    }
    void execute(String userId, String password, Callback callback)  throws SnpException;
}
