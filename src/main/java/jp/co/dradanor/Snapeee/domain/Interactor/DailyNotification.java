/*
 * Contract for sending new-arrival notices to friends who shared contacts. The result or an
 * SnpException arrives through Callback, which adds onResult to CallbackError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * 連絡先共有したお友達の新着通知送信
 */
public interface DailyNotification {

    /**
     * 実行インターフェイス
     * @param callback
     *      Web APIコールバック
     */
    public void execute(Callback callback) throws SnpException;

    /**
     * 本コールバックインターフェイスは、Web APIを呼び出してモデルデータを取得する
     */
    public interface  Callback extends CallbackError {
        void onResult(boolean result);
    }

}
