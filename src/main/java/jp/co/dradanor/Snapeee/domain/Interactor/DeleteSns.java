/*
 * Contract for removing a linked SNS account identified by SnsId; Callback receives the User
 * returned after the removal.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * Sns削除処理
 */
public interface DeleteSns {

    public void execute(SnsId snsId, Callback callback) throws SnpException;

    public interface  Callback extends CallbackError{
        void onDeleteSns(User user);
    }
}
