/*
 * Event holding one Comment, fixed by the constructor and returned by getComment as the same
 * reference.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

import jp.co.dradanor.Snapeee.domain.model.Comment;

public class OnCommentCreateLoadEvent {

    private Comment comment;

    public OnCommentCreateLoadEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

}
