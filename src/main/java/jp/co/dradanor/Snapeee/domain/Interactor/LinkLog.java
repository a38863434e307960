/*
 * Declares logging of a web URL. The callback receives whether the log call succeeded.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * リンクログを記録
 */
public interface LinkLog {

    void execute(String weburl, Callback callback) throws SnpException;

    interface Callback extends CallbackError {
        void onResult(boolean isSuccess);
    }
}
