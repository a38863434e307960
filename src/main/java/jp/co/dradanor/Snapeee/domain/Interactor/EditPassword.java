/*
 * Contract for changing the password, given the current and new one, reporting success to a
 * callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface EditPassword {
    public interface Callback extends CallbackError{
        void onUpdatePassword(boolean isSuccess);
    }
    void execute(String oldPassword,String newPassword,Callback callback) throws SnpException;
}
