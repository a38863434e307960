/*
 * Contract for deleting one snap by seq; Callback.isSuccess reports the outcome as a boolean.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * snap削除処理
 */
public interface DeleteSnap {

    public void execute(long snapseq, Callback callback);

    public interface  Callback extends CallbackError{
        void isSuccess(boolean b);
    }
}
