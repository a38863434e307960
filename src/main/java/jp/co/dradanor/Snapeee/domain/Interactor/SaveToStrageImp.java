/*
 * Calls the snap repository's saveToStrage on the caller's thread, passing only the size kind
 * taken from the post parceable. The Snap, or the SnpException, goes straight to the callback.
 * There is no executor or main-thread step, so the callback runs before execute returns.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class SaveToStrageImp implements SaveToStrage{

    private SnapRepository mSnapRepository;
    /**
     * Reused across calls. Each execute puts SNAP_SIZE_KBN again before the save.
     */
    private Params mParams = new Params();
    private Callback mCallback;

    public SaveToStrageImp(SnapRepository snapRepository) {
        this.mSnapRepository = snapRepository;
    }

    @Override
    public void execute(SnapPostParceable snapPostParceable, Callback callback) throws SnpException {
        mParams.put(RequestParameter.SNAP_SIZE_KBN, snapPostParceable.getSizeKbn());
        this.mCallback = callback;
        try {
            Snap snap = mSnapRepository.saveToStrage(mParams);
            mCallback.onResult(snap);
        } catch (SnpException e) {
            mCallback.error(e);
        }
    }
}
