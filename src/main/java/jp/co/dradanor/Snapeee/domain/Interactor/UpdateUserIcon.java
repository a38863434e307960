/*
 * Declares uploading a user icon as image bytes plus an image kbn, reporting success through
 * Callback.onUpdate.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface UpdateUserIcon {
    interface Callback extends CallbackError {
        void onUpdate(boolean isSuccess);
    }

    void execute(int imageKbn, byte[] userIcon, Callback updateUserIcon) throws SnpException;
}
