/*
 * Declares the save call that takes SnapPostParceable post settings and reports the resulting
 * Snap, or an error, to the callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface SaveToStrage {

    void execute(SnapPostParceable snapPostParceable, Callback callback) throws SnpException;

    interface Callback extends CallbackError {

        void onResult(Snap snap);
    }

}
