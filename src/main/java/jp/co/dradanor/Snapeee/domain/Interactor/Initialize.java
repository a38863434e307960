/*
 * Declares an initialization use case that takes a registration id and reports the resulting
 * Initialization, or an error, through its Callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface Initialize {

    interface Callback extends CallbackError {
        void onLoadInitialize(Initialization initialization);
    }

    void execute(String registrationId, Callback callback) throws SnpException;
}
