/*
 * Deletes a comment. execute keeps the callback and both seqs, then writes the comment seq, snap
 * seq and screen id into the shared mParams before queuing this object. run calls
 * SnapRepository.deleteComment in the background and posts to the main thread. On success it
 * broadcasts an OnSnapCommentLoadEvent with false and a Comment holding the two seqs, then calls
 * onSuccess. A false result and an SnpException both reach the caller through error().
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapCommentLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * コメント削除処理
 */
public class DeleteCommentImp extends AbstractInteractor implements DeleteComment {

    private Callback mCallback;
    private SnapRepository mSnapRepository;
    private Params mParams;
    private long mSnapseq;
    private long mCommentseq;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *          {@link Executor#run(Interactor)}
     *          による実行のためのスレッドプール
     * @param mainThread
     *          よりUIスレッドとして{@link #post(Runnable)} 実行
     */
    public DeleteCommentImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        mSnapRepository = snapRepository;
        mParams = new Params();
    }

    @Override
    public void execute(long commentseq, long snapseq, ScreenId screenId, Callback callback) {
        this.mCallback = callback;
        this.mCommentseq = commentseq;
        this.mSnapseq = snapseq;
        mParams.put(RequestParameter.COMMENTSEQ, commentseq);
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        // Only the screen's id is sent. A null screenId throws NullPointerException here, on the
        // caller's thread, before anything is queued.
        mParams.put(RequestParameter.SCREEN_ID, screenId.getId());

        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);

            final Result result = mSnapRepository.deleteComment(mParams);
            getMainThread().post(new Runnable() {

                @Override
                public void run() {
                    // result判定
                    if (result.isResult()) {
                        Comment comment = new Comment();
                        // The seqs are read back from mParams cast to String and parsed with
                        // Long.valueOf, rather than taken from mSnapseq and mCommentseq.
                        comment.setSnapseq(Long.valueOf((String)mParams.get(RequestParameter.SNAPSEQ)));
                        comment.setCommentseq(Long.valueOf((String)mParams.get(RequestParameter.COMMENTSEQ)));

                        // The event is posted before onSuccess, so EventBus subscribers receive it
                        // before the caller's callback runs.
                        getEventBus().post(new OnSnapCommentLoadEvent(false, comment));
                        mCallback.onSuccess(mSnapseq, mCommentseq);
                    } else {
                        // This code is already on the main thread, but error() posts again, so the
                        // failure callback runs one post later.
                        error(mCallback, new SnpException(SnpErrorCode.FAIL));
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
