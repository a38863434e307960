/*
 * Deletes a snap. execute stores the callback and the seq, builds a fresh Params holding the snap
 * seq, and queues this object on the executor. run calls SnapRepository.deleteSnap in the
 * background and posts to the main thread. A true Result broadcasts OnRemoveSnapEvent with the seq
 * and then calls isSuccess(true); a false one calls isSuccess(false). An SnpException goes to
 * error().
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

/**
 * snap削除処理
 */
public class DeleteSnapImp extends AbstractInteractor implements DeleteSnap{

    private Callback mCallback;
    private SnapRepository mSnapRepository;
    private long mSnapseq;
    private Params mParams;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *         {@link Executor#run(Interactor)}
     *         による実行のためのスレッドプール
     * @param mainThread
     *         よりUIスレッドとして{@link #post(Runnable)} 実行
     */
    public DeleteSnapImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        mSnapRepository = snapRepository;
    }

    @Override
    public void execute(long snapseq, Callback callback) {
        mCallback = callback;
        mSnapseq = snapseq;
        // A new Params for each execute means no entry from an earlier call remains. run reads
        // mParams only after this assignment.
        mParams = new Params();
        mParams.put(RequestParameter.SNAPSEQ, snapseq);

        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);

            final Result result = mSnapRepository.deleteSnap(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {

                    if (result.isResult()){
                        // Subscribers receive this event only when the delete succeeded, and
                        // before the callback is called.
                        getEventBus().post(new OnRemoveSnapEvent(mSnapseq));
                        mCallback.isSuccess(true);
                    } else {
                        mCallback.isSuccess(false);
                    }
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }
}
