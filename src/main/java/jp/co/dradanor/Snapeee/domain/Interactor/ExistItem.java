/*
 * Contract for checking an item given its itemSeq, answering through one of two download callbacks
 * or an error.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface ExistItem {
    public interface Callback extends CallbackError {
        void onDonotDownload();

        void onDownloadOk();
    }
    void execute(long itemSeq, Callback callback) throws SnpException;
}
