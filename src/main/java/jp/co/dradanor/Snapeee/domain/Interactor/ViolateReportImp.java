/*
 * Sends a violation report for a snap on the executor, then reports back on the main thread.
 * execute stores the callback, writes the snap id and reason text into the field-held Params, and
 * hands this object to the executor, which later calls run. run calls violateSnap, then posts both
 * the result flag and an OnRemoveSnapEvent for the snap in one main-thread Runnable.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnRemoveSnapEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class ViolateReportImp extends AbstractInteractor implements ViolateReport {


    private Params mParams = new Params();
    private ViolateReport.Callback mCallback;
    private SnapRepository mSnapRepository;
    private long mSnapseq;


    public ViolateReportImp(Executor executor, MainThread mainThread, SnapRepository snaprepository) {
        super(executor, mainThread);
        mSnapRepository = snaprepository;

    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }

    @Override
    public void execute(long snapseq, String title, Callback callback) {
        mCallback = callback;
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        mParams.put(RequestParameter.SNAP_VIOLATE_REASON, title);
        mSnapseq = snapseq;
        getExecutor().run(this);
    }

    @Override
    public void run() {

        try {
            final Result result = mSnapRepository.violateSnap(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFinish(result.isResult());
                    // Posted even when the result flag is false; only a thrown SnpException
                    // prevents it.
                    getEventBus().post(new OnRemoveSnapEvent(mSnapseq));
                }
            });
        } catch (SnpException e) {
           // On failure neither onFinish nor the removal event fires.
           error(mCallback, e);
        }
     }





}
