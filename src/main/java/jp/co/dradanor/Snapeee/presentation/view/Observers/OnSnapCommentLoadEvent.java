/*
 * Event pairing a Comment with an isAdd flag. Both are set once by the constructor and only read
 * afterwards through isAdd and getComment.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

import jp.co.dradanor.Snapeee.domain.model.Comment;

public class OnSnapCommentLoadEvent {

    private boolean isAdd;

    private Comment comment;

    public OnSnapCommentLoadEvent(boolean isAdd, Comment comment) {
        this.isAdd = isAdd;
        this.comment = comment;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public Comment getComment() {
        return comment;
    }
}
