/*
 * Adds or removes a want mark on a snap off the main thread and reports the result flag on it.
 * Each of the four entry points stores the snap id, tag id, screen id, callback and an operation
 * code in fields, then passes this object to the executor, which calls run. run builds request
 * parameters from those fields, picks wantCreate or wantDelete by the code, and posts wantFinish;
 * a SnpException goes to error instead.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class WantImp extends AbstractInteractor implements  Want {

    private long mSnapseq;
    private long mTagseq;
    private ScreenId mScreenId;
    private Want.Callback mCallback;
    private SnapRepository mSnapRepository;
    /**
     * Operation code read by doActiron: createWant sets 0 and deleteWant sets 1.
     */
    private int mKbn;

    public WantImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        mSnapRepository = snapRepository;
    }

     @Override
    protected void validateParameter(Params params) throws SnpException {

    }

    @Override
    public void createWant(long snapseq, ScreenId screenId, Callback callback) {
        // Delegates with tag id 0, which is still written into the request as TAGSEQ.
        createWant(snapseq,0,screenId,callback);
    }

    @Override
    public void deleteWant(long snapseq, ScreenId screenId, Callback callback) {
        deleteWant(snapseq,0,screenId,callback);
    }


    @Override
    public void createWant(long snapseq, long tagseq, ScreenId screenId, Callback callback) {
        mSnapseq = snapseq;
        mCallback = callback;
        mKbn = 0;
        mScreenId = screenId;
        mTagseq = tagseq;
        getExecutor().run(this);
    }

    @Override
    public void deleteWant(long snapseq, long tagseq, ScreenId screenId, Callback callback) {
        mSnapseq = snapseq;
        mCallback = callback;
        mKbn = 1;
        mScreenId = screenId;
        mTagseq = tagseq;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            Params params = createParams();

            final Result result = doActiron(params);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.wantFinish(result.isResult());
                }
            });

        } catch (SnpException e) {
            error(mCallback,e);
        }
    }

    /**
     * Built anew on every run from the fields set by the latest create or delete call; mScreenId
     * must not be null, or getId throws.
     */
    private Params createParams() {
        Params params = new Params();
        params.put(RequestParameter.SNAPSEQ, mSnapseq);
        params.put(RequestParameter.SCREEN_ID, mScreenId.getId());
        params.put(RequestParameter.TAGSEQ, mTagseq);
        return params;
    }

    private Result doActiron(Params params) throws SnpException {
        // Only 0 selects create; any other value, such as the 1 set by deleteWant, calls
        // wantDelete.
        return (mKbn == 0)?
                mSnapRepository.wantCreate(params):
                mSnapRepository.wantDelete(params);
    }
}
