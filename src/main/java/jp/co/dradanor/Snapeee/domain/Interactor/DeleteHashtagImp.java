/*
 * Removes the hashtag from a snap. execute puts the snap seq into the shared mParams, keeps the
 * callback and queues this object. run calls SnapRepository.deleteSnapHashtag in the background,
 * and the returned Snap decides the outcome on the main thread. A null Snap means failure; a
 * non-null one means success plus an OnSnapLoadEvent carrying the updated snap. Exceptions go
 * through error().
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

/**
 * Hashtagの削除処理
 */
public class DeleteHashtagImp extends AbstractInteractor implements DeleteHashtag {

    private Callback mCallback;
    private SnapRepository mSnapRepository;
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
    public DeleteHashtagImp(Executor executor, MainThread mainThread, SnapRepository mSnapRepository) {
        super(executor, mainThread);
        this.mParams = new Params();
        this.mSnapRepository = mSnapRepository;
    }

    @Override
    public void execute(long snapseq, Callback callback) {
        // snapseqをセット
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        this.mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }

    @Override
    public void run() {
        try {
            // パラメータの検証
            validateParameter(mParams);
            final Snap snap = mSnapRepository.deleteSnapHashtag(mParams);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // Failure is signalled by a null Snap and reported as onDeleteHashtag(false),
                    // with no event and no error callback.
                    if (snap == null) {
                        mCallback.onDeleteHashtag(false);
                    }else {
                        mCallback.onDeleteHashtag(true);
                        // The callback runs before the event, so the caller hears of success
                        // before EventBus subscribers receive the snap.
                        getEventBus().post(new OnSnapLoadEvent(snap));
                    }
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }
}
