package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * ユーザーブロック削除
 */
public interface DeleteUserBlock {

    /**
     * ユーザーブロック削除 実行インターフェイス
     * @param targetUserseq
     *      ブロックユーザーID
     * @param callback
     *      コールバック
     * @throws SnpException
     */
    public void execute(long targetUserseq, Callback callback) throws SnpException;

    /**
     * 本コールバックインターフェイスはブロック解除ユーザー
     */
    public interface  Callback extends CallbackError {
        void onDeleteBlock(long targetUserseq);
    }

}
