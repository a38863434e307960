package jp.co.dradanor.Snapeee.presentation.listener;

/**
 * 終了を受け取るリスナー.
 */
public interface ResultListener {

    /**
     * 処理終了を受け取る.
     *
     * @param isDone 処理成功かどうか
     */
    void result(boolean isDone);

}
