/*
 * Builds the login URL in onCreate, loads it in the WebView and watches each finished page. The
 * flow ends in one of three inherited outcomes: loginSuccessed with the token, loginCancel or
 * loginFailed. The redirect is parsed as a plain string: any occurrence of "denied" means cancel;
 * otherwise the access_token value is taken from the fragment.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.FacebookLoginView;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * Facebook login in a WebView, without the Facebook SDK and without a presenter: the provider's
 * web login dialog is loaded with the app id from R.string.facebook_app_id, and the redirect to
 * CALL_BACK_URL carries the access token in its fragment, e.g.
 * "https://www.facebook.com/connect/login_success.html#access_token=abc&expires_in=5183999".
 * The token goes back to the caller under the extra name that Tool.getSnsParams reads for
 * Facebook.
 */
public class FacebookLoginActivity extends AbstractSnsActivity implements FacebookLoginView {

    private static final String OAUTH_URL = "https://www.facebook.com/dialog/oauth";

    /**
     * The provider redirects here when the dialog ends, with the token or with an error such as
     * "error=access_denied&error_reason=user_denied".
     */
    private static final String CALL_BACK_URL = "https://www.facebook.com/connect/login_success.html";

    @Bind(R.id.sns_web)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_login);
        ButterKnife.bind(this);

        // response_type=token asks for the token directly in the redirect's fragment, so no
        // exchange step follows. The builder URL-encodes each query value.
        String url = Uri.parse(OAUTH_URL).buildUpon()
                .appendQueryParameter("client_id", getString(R.string.facebook_app_id))
                .appendQueryParameter("redirect_uri", CALL_BACK_URL)
                .appendQueryParameter("response_type", "token")
                .build()
                .toString();
        loadWebview(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(String message) {

    }

    private void loadWebview(String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl, so the finish of the first page is already
        // reported.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onLoginPageFinished(url);
            }
        });
        webview.loadUrl(url);
    }

    /**
     * Only the redirect to CALL_BACK_URL ends the login; every other page belongs to the
     * provider's dialog.
     */
    private void onLoginPageFinished(String url) {
        // startsWith matches the callback address whatever follows it, such as its fragment.
        if (url == null || !url.startsWith(CALL_BACK_URL)) {
            return;
        }
        // Checked on the whole URL before the token, so an error redirect such as
        // error=access_denied is reported as a cancel, never as a failure.
        if (url.indexOf("denied") > -1) {
            loginCancel();
            return;
        }

        String accessToken = null;
        String fragment = Uri.parse(url).getFragment();
        if (fragment != null) {
            // For the fragment access_token=abc&expires_in=5183999, the split gives two pairs and
            // the token becomes abc. If the key repeats, the last value wins, and the value is
            // kept as written, without URL-decoding.
            for (String keyValue : fragment.split("&")) {
                if (keyValue.startsWith("access_token=")) {
                    accessToken = keyValue.substring("access_token=".length());
                }
            }
        }

        // An empty or missing token, for example from a callback with no fragment, counts as a
        // failure.
        if (TextUtils.isEmpty(accessToken)) {
            loginFailed();
        } else {
            Intent data = new Intent();
            // The SNS id travels with the token, so the receiver can tell which provider answered.
            data.putExtra(SNS_ID, SnsId.FACEBOOK.getId());
            data.putExtra(TOKEN, accessToken);
            loginSuccessed(data);
        }
    }

    @Override
    protected SnsId getSnsId() {
        return SnsId.FACEBOOK;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as a cancelled login, and the key is then still passed to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loginCancel();
        }
        return super.onKeyDown(keyCode, event);
    }
}
