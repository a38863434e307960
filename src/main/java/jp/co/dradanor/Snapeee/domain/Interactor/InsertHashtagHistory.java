/*
 * Declares storing one hashtag in the history and reporting through Callback whether it was
 * inserted.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

public interface InsertHashtagHistory {

    interface Callback extends CallbackError {
        void onResult(boolean isInsert);
    }

    void execute(String hashtag, Callback callback);
}
