/*
 * Contract for saving four notification switches (follow, like, want, comment) and reporting to a
 * callback whether the update succeeded.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface EditNotification {

    public interface Callback extends CallbackError{
        void onUpdate(boolean isSuccess);
    }

    void execute(boolean isFollowNotification,boolean isLikeNotification,boolean isWantNotification,boolean isCommentNotification,Callback callback) throws SnpException;
}
