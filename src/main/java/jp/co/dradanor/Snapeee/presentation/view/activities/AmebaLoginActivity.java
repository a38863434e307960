/*
 * Login screen that loads a presenter-chosen page in a WebView and reports the outcome to its
 * caller through the AbstractSnsActivity result helpers. onCreate injects dependencies, inflates
 * the layout and binds views before handing itself to the presenter. The URL of each finished page
 * load is forwarded to the presenter. The presenter-facing callbacks success, fail and cancel each
 * end the screen with the matching result.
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
import jp.co.dradanor.Snapeee.presentation.presenter.AmebaLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.AmebaLoginView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class AmebaLoginActivity extends AbstractSnsActivity implements AmebaLoginView {
    @Inject AmebaLoginPresenter amebaLoginPresenter;

    @Bind(R.id.sns_web)
    WebView webview;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView below, because amebaLoginPresenter stays null until
        // inject runs.
        initInject();
        setContentView(R.layout.activity_sns_login);
        // Binding follows setContentView so that R.id.sns_web exists; webview has to be set before
        // initialize can lead to loadWebview.
        ButterKnife.bind(this);

        amebaLoginPresenter.setView(this);
        amebaLoginPresenter.initialize();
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
    public void loading(boolean isVisible) {
        // The dialog is created on first use and reused by later show and hide calls, so a hide
        // before any show dismisses a new, unshown dialog.
        if (progressDialog == null) {
            progressDialog = AppProgressDialog.instance(this);
        }
        if (isVisible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void loadWebview(String loadUrl) {
        // JavaScript and the client are set before loadUrl, so the very first page already reports
        // onPageFinished to the presenter.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                amebaLoginPresenter.onPageFinished(url);
            }

        });
        webview.loadUrl(loadUrl);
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
    public void success(Intent data) {
        loginSuccessed(data);
    }

    @Override
    protected SnsId getSnsId() {
        return SnsId.AMEBA;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets a canceled result and calls finish, then still passes the key on to the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK ) {
            this.loginCancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initInject() {
        // Builds a component from the application-wide component plus activity and auth modules,
        // then fills this activity's @Inject fields.
        DaggerSnsComponent.builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
