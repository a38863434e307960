/*
 * Sina Weibo login screen that shows the provider's page in a WebView while a presenter drives the
 * flow. onCreate injects the presenter, binds the WebView, then gives the presenter this view and
 * initializes it. The view methods it implements let the presenter load a URL, toggle a progress
 * dialog, and report the result; cancel, fail and success pass that result on to the base class's
 * loginCancel, loginFailed and loginSuccessed. Each finished page's URL goes back to the
 * presenter, and the back key counts as a cancel.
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
import jp.co.dradanor.Snapeee.presentation.presenter.SinaWeiboLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SinaWeiboLoginView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class SinaWeiboLoginActivity extends AbstractSnsActivity implements SinaWeiboLoginView {

    @Inject
    SinaWeiboLoginPresenter sinaWeiboLoginPresenter;

    @Bind(R.id.sns_web)
    WebView webview;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the presenter is used a few lines below; without it
        // sinaWeiboLoginPresenter would still be null.
        initInject();
        setContentView(R.layout.activity_sns_login);
        // Binding follows setContentView so that R.id.sns_web exists; webview stays null until
        // then, so loadWebview cannot run any earlier.
        ButterKnife.bind(this);

        // presenter
        sinaWeiboLoginPresenter.setView(this);
        // setView comes first so the presenter already has a view to call back once initialize
        // starts.
        sinaWeiboLoginPresenter.initialize();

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
        // Clears the webview field that bind set.
        ButterKnife.unbind(this);

    }

    @Override
    public void showLoading(boolean visible) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loading(boolean visible) {
        // The dialog is created once, on first use, and reused after that; asking to hide it
        // before it was ever shown just dismisses the new dialog.
        if (progressDialog == null) {
            progressDialog = AppProgressDialog.instance(this);
        }
        if (visible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void loadWebview(String url) {
        // JavaScript is turned on, and each call installs a new client in place of any earlier
        // one; every finished page's URL is passed to the presenter so it can react to each step
        // of the login flow.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                sinaWeiboLoginPresenter.onPageFinished(url);
            }
        });
        webview.loadUrl(url);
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
    public void success(Intent intent) {
        loginSuccessed(intent);
    }

    @Override
    protected SnsId getSnsId() {
        // Tells the base class which provider this login belongs to.
        return SnsId.SINA;
    }

    /**
     * KeyDown
     *
     * @param keyCode Keyコード
     * @param event   イベント
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as a cancelled login, and the event still goes to super so the default back
        // handling runs too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loginCancel();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initInject() {
        // Builds the SNS component from the application's component plus an activity module and an
        // auth module, then fills this activity's @Inject fields.
        DaggerSnsComponent.builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }

}
