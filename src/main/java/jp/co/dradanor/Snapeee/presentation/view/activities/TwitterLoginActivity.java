/*
 * Runs the Twitter login on top of AbstractSnsActivity. onCreate injects the presenter, binds the
 * WebView, makes this activity the presenter's view and starts the presenter. From then on the
 * presenter drives the screen through the view callbacks: loading toggles a progress dialog, and
 * loadWebview opens a page whose finished URLs go back to the presenter. success, cancel or fail
 * then end the login through the base class.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSnsComponent;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.presentation.presenter.TwitterLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.TwitterLoginView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * Twitter login in a WebView. The presenter gets the request token, has the authorization page
 * loaded here, and reads the verifier from each finished URL; on success the access token, its
 * secret and the screen name go back to the caller as extras.
 */
public class TwitterLoginActivity extends AbstractSnsActivity implements TwitterLoginView {

    /**
     * Set by initInject through TwitterLoginActivity_MembersInjector.
     */
    @Inject
    TwitterLoginPresenter twitterLoginPresenter;

    @Bind(R.id.sns_web)
    WebView webview;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the presenter is used a few lines below.
        initInject();
        setContentView(R.layout.activity_sns_login);
        // Must follow setContentView, because sns_web is looked up in the content view.
        ButterKnife.bind(this);

        // The view is attached before initialize, so callbacks made during initialize already have
        // a target.
        twitterLoginPresenter.setView(this);
        // The presenter is expected to call loadWebview with the authorization URL.
        twitterLoginPresenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls webview through the view binder.
        ButterKnife.unbind(this);
    }

    /**
     * Empty here; progress is shown through loading(boolean) instead.
     */
    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the presenter's context.
        return this;
    }

    /**
     * The dialog is created on first use and reused after that.
     */
    @Override
    public void loading(boolean isLoading) {
        // Example: loading(true) twice creates one dialog and shows it. loading(false) before any
        // true still creates the dialog, then dismisses it.
        if (progressDialog == null) {
            progressDialog = AppProgressDialog.instance(this);
        }
        if (isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void loadWebview(String url) {
        // The settings and the client are both set before loadUrl, so the first page's finish
        // already reaches the presenter. Each call replaces the previous client.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page URL goes to the presenter, which decides between success and
                // cancel.
                twitterLoginPresenter.onPageFinished(url);
            }
        });
        webview.loadUrl(url);
    }

    /**
     * The presenter passes the access token, its secret and the screen name; they go back under
     * the extra names that Tool.getSnsParams reads for Twitter.
     */
    @Override
    public void success(String token, String tokenSecret, String screenName) {
        Intent data = new Intent();
        // SNS_ID, TOKEN, TOKEN_SECRET and SCREEN_NAME are extra names inherited from
        // AbstractSnsActivity.
        data.putExtra(SNS_ID, SnsId.TWITTER.getId());
        data.putExtra(TOKEN, token);
        data.putExtra(TOKEN_SECRET, tokenSecret);
        data.putExtra(SCREEN_NAME, screenName);
        loginSuccessed(data);
    }

    @Override
    public void cancel() {
        loginCancel();
    }

    @Override
    public void fail() {
        loginFailed();
    }

    @Override
    protected SnsId getSnsId() {
        return SnsId.TWITTER;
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

    private void initInject() {
        // Builds an SnsComponent from the application-wide component, an ActivityModule for this
        // activity and a fresh AuthModule; inject then fills the @Inject fields. The cast requires
        // the app's Application class to be SnapeeeApplication.
        DaggerSnsComponent.builder()
                .applicationComponent(((SnapeeeApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
