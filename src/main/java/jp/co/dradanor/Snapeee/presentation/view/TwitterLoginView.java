package jp.co.dradanor.Snapeee.presentation.view;

/**
 * Unlike the other web-login views, success returns the token, the OAuth token and the verifier
 * instead of an Intent.
 */
public interface TwitterLoginView extends LoadDataView {

    /**
     * 通信中のローディング
     * @param isLoading ローディング表示のフラグ
     */
    void loading(boolean isLoading);

    /**
     * ログイン失敗
     */
    void fail();

    /**
     * ログイン成功
     * @param requestToken アクセストークン
     * @param oauth_token OAuthトークン
     * @param oauth_verifier OAuthベリファイアメッセージ
     */
    void success(String requestToken, String oauth_token, String oauth_verifier);

    /**
     * キャンセル
     */
    void cancel();

    /**
     * webViewにリクエストトークンを渡して読み込む
     */
    void loadWebview(final String requestToken);
}
