package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * Hashtag更新API
 */
public interface UpdateHashtag {
    /**
     * コールバック
     */
    interface Callback extends CallbackError{
        /**
         * true when the server returned a snap, false when the first result was null.
         */
        void onUpdateHashtag(boolean isSuccess);
    }


    /**
     * Hashtag更新リクエストを投げる
     *
     * @param nowSnapSeq        対象のSnapseq
     * @param nowHashTagStr     更新対象のHashtag文字列
     * @param updateHashtag     コールバック
     */
    void execute(long nowSnapSeq, String nowHashTagStr, Callback updateHashtag);
}
