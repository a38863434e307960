package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * ユーザーブロック処理実行
 */
public interface CreateUserBlock {

    /**
     * 実行インターフェイス
     * @param targetUserseq
     *      ユーザーID
     * @param callback
     *      Web APIコールバック
     */
    public void execute(long targetUserseq, Callback callback) throws SnpException;

    /**
     * 本コールバックインターフェイスは、Web APIを呼び出してモデルデータを取得する
     */
    public interface  Callback extends CallbackError {
        void onSuccess(boolean isSuccess, long targetUserseq);
    }

}
