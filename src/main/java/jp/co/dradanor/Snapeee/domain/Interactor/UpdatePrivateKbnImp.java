/*
 * Changes the private kbn of one snap. execute builds a fresh Params from the snap seq and kbn,
 * stores the callback, and hands this interactor to the executor. run validates, which accepts
 * anything here, and calls SnapRepository.updatePrivateKbn. When that returns without an
 * exception, the main thread gets isSuccess(true) followed by an OnSnapLoadEvent carrying the
 * returned Snap. An SnpException goes to error() instead, so this class never sends
 * isSuccess(false).
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class UpdatePrivateKbnImp extends AbstractInteractor implements UpdatePrivateKbn {

    private SnapRepository mSnapRepository;
    private long mSnapseq;
    private int mPrivateKbn;
    private Callback mCallback;
    private Params mParams;

    public UpdatePrivateKbnImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        this.mSnapRepository = snapRepository;
    }

    @Override
    public void execute(long Snapseq, int privateKbn, Callback updatePrivateKbn) {
        this.mSnapseq = Snapseq;
        this.mPrivateKbn = privateKbn;
        this.mCallback = updatePrivateKbn;
        // A new Params per call means no key from an earlier request can remain in this one.
        mParams = new Params();
        mParams.put(RequestParameter.SNAPSEQ, mSnapseq);
        mParams.put(RequestParameter.PRIVATE_KBN, mPrivateKbn);

        getExecutor().run(this);
    }


    @Override
    protected void validateParameter(Params params) throws SnpException {
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);

            final Snap snap = mSnapRepository.updatePrivateKbn(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.isSuccess(true);
                    getEventBus().post(new OnSnapLoadEvent(snap));
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }
    }
}
