/*
 * Declares the create call for an item sequence. The callback gets a success flag or an error.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface PalatteCreate {
    void execute(long itemseq, Callback callback) throws SnpException;

    interface Callback extends CallbackError {
        void onCreate(boolean isSuccess);
    }
}
