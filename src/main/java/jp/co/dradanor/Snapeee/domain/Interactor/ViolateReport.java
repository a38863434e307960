package jp.co.dradanor.Snapeee.domain.Interactor;

public interface ViolateReport {

    interface Callback extends CallbackError {
        /**
         * Reports whether the report request succeeded.
         */
        void onFinish(boolean isSuccess);
    }

    /**
     * 通報
     *
     * @param snapseq   対象のSnapseq
     * @param snapTitle 対象のスナップタイトル
     * @param callback  CallBack
     */
    void execute(long snapseq, String snapTitle, Callback callback);
}
