/*
 * Thin view for the GREE login. Dagger injects the presenter, which drives the flow by asking this
 * activity to load a URL and to show or hide a progress dialog; every page the WebView finishes
 * goes back to the presenter. The presenter's verdict arrives through success, cancel or fail, and
 * each of these only calls the matching inherited result method. Back also reports a cancel.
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
import jp.co.dradanor.Snapeee.presentation.presenter.GreeLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.GreeLoginView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * GREE login in a WebView. The presenter reads each finished URL to decide between success,
 * cancel and failure, and builds the result intent itself.
 */
public class GreeLoginActivity extends AbstractSnsActivity implements GreeLoginView {

    @Inject
    GreeLoginPresenter greeLoginPresenter;

    @Bind(R.id.sns_web)
    WebView webview;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before presenter use; greeLoginPresenter is null until then.
        initInject();
        setContentView(R.layout.activity_sns_login);
        // Views are bound before the presenter is started, so webview is set by the time any view
        // method, such as loadWebview, is called.
        ButterKnife.bind(this);

        greeLoginPresenter.setView(this);
        // initialize runs after setView so the presenter can call back into this view.
        greeLoginPresenter.initialize();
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
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Created once and then reused, so show and dismiss act on the same dialog.
     */
    @Override
    public void loading(boolean isLoading) {
        if (progressDialog == null) {
            // Built on first use even when the first call is a hide, so dismiss never meets a null
            // dialog.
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
        webview.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl, so every finished page, the first one included,
        // reaches the presenter. A later call replaces the client.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the URL is passed on, and the presenter decides the outcome from it alone.
                greeLoginPresenter.onPageFinished(url);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    public void success(Intent data) {
        // The presenter builds the intent, so its extras must already be what the caller of this
        // activity expects.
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
        return SnsId.GREE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the login as a cancel before default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loginCancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initInject() {
        // The SNS component receives the application component for app-wide bindings, an
        // ActivityModule bound to this activity and a fresh AuthModule. It then fills the @Inject
        // fields.
        DaggerSnsComponent.builder()
                .applicationComponent(((SnapeeeApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
