package jp.co.dradanor.Snapeee.presentation.view;

import android.content.Intent;

/**
 * Mixi login view; it names its loading and web-load methods differently from the other web-login
 * views.
 */
public interface MixiLoginView extends LoadDataView {

    /**
     * ロードを表示
     * @param isShow ロードを表示するフラグ
     */
    void isLoading(boolean isShow);

    /**
     * WebViewを読み込む
     * @param requestToken リクエストトークン
     */
    void loadWeb(String requestToken);

    /**
     * ログイン成功
     * @param return_url コールバックURL
     */
    void success(final Intent return_url);

    /**
     * ログイン失敗
     */
    void fail();

    /**
     * キャンセル
     */
    void cancel();

}
