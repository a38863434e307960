/*
 * Declares posting a snap with its settings and the raw image bytes. The callback receives the
 * posted Snap or an error.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;

public interface SnapPost {
    void execute(SnapPostParceable param, byte[] image, Callback callback);
    interface Callback extends CallbackError {
        void onPostFinish(Snap snap);
    }
}
