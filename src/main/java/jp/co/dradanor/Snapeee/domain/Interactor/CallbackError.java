package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * リポジトリ非同期エラーコールバックです。<br>
 * すべてのプレゼンターまたはUseCaseはこのインターフェイスを継承する必要があります<br>
 * このコールバックメソッドは非同期エラーの処理が実行されD完了する。
 */
public interface CallbackError {
    /**
     * DataLayer発生したエラーをコールバックです<br>
     * @param e
     *       Exceptionクラス
     */
    void error(SnpException e);
}
