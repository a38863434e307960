package jp.co.dradanor.Snapeee.presentation.view;

import android.content.Intent;

/**
 * Same contract as the other web-based login views: a request token in, then success, fail or
 * cancel out.
 */
public interface QzoneLoginView extends LoadDataView {

    /**
     * webViewにリクエストトークンを渡して読み込む
     */
    void loadWebview(final String requestToken);

    /**
     * 通信中のローディング
     * @param isLoading ローディング表示のフラグ
     */
    void loading(boolean isLoading);

    /**
     * ログイン成功
     * @param callbackUrl 画面遷移時に渡すコールバックUrl
     */
    void success(final Intent callbackUrl);

    /**
     * ログイン失敗
     */
    void fail();

    /**
     * キャンセル
     */
    void cancel();
}
