/*
 * Contract for deleting one comment of a snap from a given screen; on success, Callback echoes
 * both seqs back.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public interface DeleteComment {

    public void execute(long commentseq, long snapseq, ScreenId screenId, Callback callback);

    public interface  Callback extends CallbackError{
        void onSuccess(long snapseq, long commentseq);
    }
}
