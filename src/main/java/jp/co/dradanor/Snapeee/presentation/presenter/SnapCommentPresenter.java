/*
 * Presents a snap's comment thread: it loads pages of comments, posts new comments and replies,
 * and deletes comments. Each post or delete goes through a confirmation dialog first. Loading is
 * paged with a server cursor kept in params. isLoading, isFinish and isRefresh decide whether
 * readMore and refresh may start a fetch and whether results replace or extend the list.
 * initialize must run before getData, refresh or readMore, because it creates params and sets the
 * snap they use. Callbacks from posting and deleting check for a null view, so results that arrive
 * after destroy are dropped.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteComment;
import jp.co.dradanor.Snapeee.domain.Interactor.GetComment;
import jp.co.dradanor.Snapeee.domain.Interactor.PostComment;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SnapCommentView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Lang;

import rx.Subscriber;

public class SnapCommentPresenter extends BasePresenter implements Presenter<SnapCommentView> {

    private final Context context;
    private final GetComment getComment;
    private final PostComment postComment;
    private final DeleteComment deleteComment;
    private Snap snap;
    /**
     * Request parameters for comment fetches. It always holds SNAPSEQ and, after the first page
     * arrives, the CURSOR for the next page.
     */
    private Params params;
    /**
     * Sequence of the comment being replied to. A value of 0 means a top-level comment, and it
     * returns to 0 after a successful post or a cancelled reply.
     */
    private long replyCommentSeq = 0;
    private SnapCommentView snapCommentView;
    /**
     * isRefresh makes the next page replace the list. isLoading blocks overlapping fetches.
     * isFinish stops readMore once the server returns cursor 0.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;
    private boolean isFinish = false;

    @Inject
    public SnapCommentPresenter(@Named("fragment_context") Context context, GetComment getComment,
                                PostComment postComment, DeleteComment deleteComment) {
        this.context = context;
        this.getComment = getComment;
        this.postComment = postComment;
        this.deleteComment = deleteComment;
    }

    public void initialize(Snap snap) {
        this.snap = snap;
        params = new Params();
        params.put(RequestParameter.SNAPSEQ, this.snap.getSnapseq());
    }

    /**
     * Sets isLoading before the request. onCompleted, onError or pause clears it again.
     */
    public void getData() {
        isLoading = true;
        getComment.execute(params, new GetCommentSubscriber());
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        // Cancels the running fetch; if that happens mid-load, onCompleted is not delivered, so
        // isLoading is released here to let readMore and refresh fetch again.
        getComment.unsubscribe();
        isLoading = false;
    }

    @Override
    public void destroy() {
        this.snapCommentView = null;
    }

    @Override
    public void setView(SnapCommentView view) {
        this.snapCommentView = view;
    }

    /**
     * Rejects empty input before the dialog appears. The text is read again when Send is tapped,
     * so edits made while the dialog is open are what gets posted.
     */
    public void postComment(Activity activity, ScreenId screenId) {
        if (TextUtils.isEmpty(snapCommentView.getPostCommentText())) {
            snapCommentView.showError(context.getResources().getString(R.string.error_no_input_coment));
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.check)
                    .setMessage(R.string.send_comment_conf_msg)
                    .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            snapCommentView.showProgress(true, R.string.posting);
                            postComment.execute(snap.getSnapseq(),
                                    snapCommentView.getPostCommentText(),
                                    replyCommentSeq,
                                    screenId,
                                    new PostComment.Callback() {
                                        @Override
                                        public void onPostFinish(Comment comment) {
                                            if (snapCommentView != null) {
                                                // The reply target is cleared only on success, so
                                                // after a failed post it is kept for a retry.
                                                replyCommentSeq = 0;
                                                snapCommentView.showProgress(false, 0);
                                                snapCommentView.addComment(comment);
                                                snapCommentView.clearInput();
                                                snapCommentView.showDoneMessage(R.string.comment_posted);
                                            }
                                        }

                                        @Override
                                        public void error(SnpException exception) {
                                            if (snapCommentView != null) {
                                                snapCommentView.showError(context.getResources().getString(R.string.error));
                                                snapCommentView.showProgress(false, 0);
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * An empty reply name hides the reply area and leaves replyCommentSeq as it is. A non-empty
     * name shows the area, records the sequence and moves focus to the input.
     */
    public void setReplyUserData(long replyCommentseq, String replyName) {
        if (!TextUtils.isEmpty(replyName)) {
            snapCommentView.isVisibleReplyArea(true);
            if (Lang.getLanguageId() == 2 || Lang.getLanguageId() == 5) {
                replyName = "" + replyName;
            }
            replyCommentSeq = replyCommentseq;
            snapCommentView.setReplyUserName(replyName);
            snapCommentView.focusPostCommentText();
        } else {
            snapCommentView.isVisibleReplyArea(false);
        }
    }

    /**
     * Asks for confirmation before calling the delete interactor. On success, the view removes the
     * comment whose sequence the callback returns.
     */
    public void deleteComment(final long commentSeq, final long snapseq, Activity activity, final ScreenId screenId) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.check)
                .setMessage(R.string.comment_delete)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        snapCommentView.showProgress(true, R.string.loading_delete);
                        deleteComment.execute(commentSeq, snapseq, screenId, new DeleteComment.Callback() {
                            @Override
                            public void onSuccess(long snaseq, long commentseq) {
                                if (snapCommentView != null) {
                                    snapCommentView.doneDeleteComment(commentseq);
                                    snapCommentView.showProgress(false, 0);
                                }
                            }

                            @Override
                            public void error(SnpException exception) {
                                if (snapCommentView != null) {
                                    errorHandle(context, exception, snapCommentView);
                                    snapCommentView.showProgress(false, 0);

                                }
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    public void doCancelReply() {
        replyCommentSeq = 0;
        snapCommentView.setReplyUserName("");
        snapCommentView.isVisibleReplyArea(false);
    }

    /**
     * While a fetch is running, a pull-to-refresh only stops the spinner. Otherwise params is
     * reset to just SNAPSEQ, which drops the cursor so the first page is requested, and isFinish
     * is cleared so paging can start again.
     */
    public void refresh() {
        if (isLoading) {
            snapCommentView.setRefreshing(false);
        } else {
            params.clear();
            params.put(RequestParameter.SNAPSEQ, snap.getSnapseq());
            isRefresh = true;
            isFinish = false;
            getData();
        }
    }

    /**
     * Ignored while a fetch is running or after the last page.
     */
    public void readMore() {
        if (!isLoading && !isFinish) {
            getData();
        }
    }

    /**
     * Receives the comment pages for getData and updates the paging flags.
     */
    private class GetCommentSubscriber extends Subscriber<ListData<Comment>> {

        @Override
        public void onCompleted() {
            snapCommentView.setRefreshing(false);
            isLoading = false;
            isRefresh = false;
        }

        @Override
        public void onError(Throwable e) {
            // onCompleted is not called after an error, so release the loading state here
            snapCommentView.setRefreshing(false);
            isLoading = false;
            isRefresh = false;
            // Expects every error from GetComment to be an SnpException. Any other Throwable would
            // fail this cast.
            SnpException error = (SnpException) e;
            errorHandle(context, error, snapCommentView);
        }

        @Override
        public void onNext(ListData<Comment> comments) {
            // A returned cursor of 0 marks the last page. For example, a cursor of 20 is stored
            // and sent on the next readMore, while 0 sets isFinish and further readMore calls do
            // nothing.
            if (Long.valueOf(comments.getCursor()) == 0) {
                isFinish = true;
            }
            params.put(RequestParameter.CURSOR, comments.getCursor());
            // When refreshing, the old rows are cleared before the first page is rendered, so the
            // list is replaced rather than extended.
            if (isRefresh) {
                snapCommentView.clearAdapter();
            }
            snapCommentView.renderComments(comments.getDatas());
        }
    }
}
