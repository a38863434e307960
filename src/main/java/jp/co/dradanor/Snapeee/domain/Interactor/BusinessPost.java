package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Result;

/**
 * ビジネスユーザー投稿
 */
public interface BusinessPost {

    /**
     * 実行インターフェイス
     * @param decoratedBitmap
     *      画像
     * @param callback
     *      Web APIコールバック
     */
    public void execute(byte[] decoratedBitmap, Callback callback);

    /**
     * 本コールバックインターフェイスは、登録された投稿
     */
    public interface  Callback extends CallbackError {
        void onUpload(Result result);
    }

}
