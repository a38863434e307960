/*
 * Sends a like or an unlike for a snap to the snap repository and delivers the Result on the main
 * thread. Each public method stores the snap sequence, tag sequence, screen id, callback and a
 * mode flag in fields, then hands the object to the executor. run builds the request Params from
 * those fields. doAction then picks likeCreate or likeDelete from the flag. The overloads without
 * a tag pass tagseq 0.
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

public class LikeImp extends AbstractInteractor implements Like {

    /**
     * The same feeling id of 10 goes out with both create and delete requests.
     */
    private static int LIKE_FEELING_ID = 10;
    private SnapRepository mSnapRepository;
    private long mSnapseq;
    /**
     * The mode flag: 0 means create. doAction treats any other value as delete, and deleteLike
     * sets it to 1.
     */
    private int mKbn;
    private long mTagseq;
    private ScreenId mScreenId;
    private Callback mCallback;

    public LikeImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        this.mSnapRepository = snapRepository;
    }

    @Override
    public void createLike(long snapseq, ScreenId screenId, Callback callback) {
        createLike(snapseq, 0, screenId, callback);
    }

    @Override
    public void deleteLike(long snapseq, ScreenId screenId, Callback callback) {
        deleteLike(snapseq, 0, screenId, callback);
    }

    @Override
    public void createLike(long snapseq, long tagseq, ScreenId screenId, Callback callback) {
        this.mSnapseq = snapseq;
        this.mCallback = callback;
        this.mKbn = 0;
        this.mTagseq = tagseq;
        this.mScreenId = screenId;
        getExecutor().run(this);
    }

    @Override
    public void deleteLike(long snapseq, long tagseq, ScreenId screenId, Callback callback) {
        this.mSnapseq = snapseq;
        this.mCallback = callback;
        this.mKbn = 1;
        this.mTagseq = tagseq;
        this.mScreenId = screenId;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        final Params params = new Params();
        params.put(RequestParameter.SNAPSEQ, mSnapseq);
        params.put(RequestParameter.FEELNG_ID, LIKE_FEELING_ID);
        params.put(RequestParameter.TAGSEQ, mTagseq);
        // mScreenId must be non-null. A null value throws NullPointerException here, which the
        // SnpException catch below does not handle.
        params.put(RequestParameter.SCREEN_ID, mScreenId.getId());
        try {
            validateParameter(params);
            final Result result = doAction(params);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.likeFinish(result);
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // do nothing
    }

    /**
     * For example, deleteLike(5, screen, cb) sets mKbn to 1, so this method calls likeDelete with
     * SNAPSEQ 5, TAGSEQ 0 and FEELNG_ID 10.
     */
    private Result doAction(Params params) throws SnpException {
        if (mKbn == 0) {
            return mSnapRepository.likeCreate(params);
        } else {
            return mSnapRepository.likeDelete(params);
        }
    }
}
