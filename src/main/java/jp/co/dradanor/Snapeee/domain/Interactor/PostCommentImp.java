/*
 * Posts a comment on a snap through the snap repository after a length check. On the main thread
 * it then broadcasts the new comment on the event bus and hands it to the callback. execute fills
 * a reused Params with the snap sequence, the comment text, the reply sequence and the screen id,
 * then hands the object to the executor. run validates the params, calls postComment, and posts a
 * Runnable to the main thread. A null Comment from the repository becomes a FAIL error on the
 * callback, and no event is sent.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapCommentLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.Validate;

public class PostCommentImp extends AbstractInteractor implements PostComment {

    private SnapRepository mSnapRepository;
    private Params mParams;
    private Callback mCallback;

    public PostCommentImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        this.mSnapRepository = snapRepository;
        mParams = new Params();
    }

    @Override
    public void execute(long snapseq, String comment, long replyCommentSeq, ScreenId screenId, Callback callback) {
        this.mCallback = callback;
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        mParams.put(RequestParameter.COMMENT, comment);
        mParams.put(RequestParameter.REPLY_COMMENTSEQ, replyCommentSeq);
        // screenId must be non-null, because getId() is called here on the caller's thread before
        // any work is queued.
        mParams.put(RequestParameter.SCREEN_ID, screenId.getId());
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);
            final Comment comment = mSnapRepository.postComment(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    if (comment != null) {
                        // The event goes out before onPostFinish, so bus listeners see the new
                        // comment before the caller's callback runs.
                        getEventBus().post(new OnSnapCommentLoadEvent(true, comment));
                        mCallback.onPostFinish(comment);
                    } else {
                        // This failure is reported on the main thread by calling the callback's
                        // error method directly, not through the base class error helper.
                        mCallback.error(new SnpException(SnpErrorCode.FAIL));
                    }
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // The comment text must be non-null. length() on null throws NullPointerException, which
        // is not an SnpException.
        final String comment = params.get(RequestParameter.COMMENT);
        // The limit is inclusive: a comment of exactly POST_SNAP_COMMENT_SIZE characters passes,
        // and one more fails. String.length counts UTF-16 units, so a character outside the BMP
        // counts as two.
        if (comment.length() > Validate.POST_SNAP_COMMENT_SIZE.getValue()) {
            // Besides the error code, the exception carries the comment label resource and the
            // limit value.
            throw new SnpException("comment is too long!!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG,
                    R.string.comment, Validate.POST_SNAP_COMMENT_SIZE.getValue());
        }
    }
}
