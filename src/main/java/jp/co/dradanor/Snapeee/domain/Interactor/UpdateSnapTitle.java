package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * Snapのタイトルを変更するAPI
 */
public interface UpdateSnapTitle {

    /**
     * コールバック
     */
    interface Callback extends CallbackError{
        /**
         * false when the server returned no snap.
         */
        void onUpdate(boolean isSuccess);
    }

    /**
     * Snapのタイトルを変更する
     *
     * @param snapseq           対象となるSnapのseq
     * @param snapTitle         変更するタイトル
     * @param updateSnapTitle   コールバック
     */
    void execute(long snapseq, String snapTitle, Callback  updateSnapTitle);
}
