/*
 * Contract for deleting a user icon chosen by an int kind, reporting to a CallbackError-based
 * callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface DeleteUserIcon {


    interface Callback extends CallbackError {
        void onDeleteUserIcon(boolean isSuccess);
    }

    void execute(int imageKbn, Callback callback) throws SnpException;
}
