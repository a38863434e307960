/*
 * Contract for removing the hashtag of a snap; Callback reports success as a boolean.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * Hashtag削除処理
 */
public interface DeleteHashtag {

    public void execute(long snapseq, Callback callback);

    public interface  Callback extends CallbackError{
        void onDeleteHashtag(boolean result);
    }
}
