/*
 * Declares posting a comment on a snap with a reply-target comment sequence and a screen id. The
 * callback receives the created Comment.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public interface PostComment {

    void execute(long snapseq, String comment, long replyCommentSeq, ScreenId screenId, Callback callback);

    interface Callback extends CallbackError {
        void onPostFinish(Comment comment);
    }
}
