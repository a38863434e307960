/*
 * Runs the web sign-in for mixi inside a WebView, with MixiLoginPresenter driving the flow.
 * onCreate injects the presenter, binds the views, registers this activity as the presenter's
 * view, and then calls initialize. Through the MixiLoginView methods the presenter can open a page
 * with loadWeb and show or hide a progress dialog with isLoading. It ends the flow with success,
 * cancel or fail, which hand off to the base class's login handlers. Each finished page URL goes
 * back to the presenter, and pressing the back key counts as a cancel.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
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
import jp.co.dradanor.Snapeee.presentation.presenter.MixiLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.MixiLoginView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class MixiLoginActivity extends AbstractSnsActivity implements MixiLoginView{

    @Inject
    MixiLoginPresenter mixiLoginPresenter;

    @Bind(R.id.sns_web)
    WebView webView;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the presenter is used below; until then mixiLoginPresenter
        // is still null.
        initInject();
        setContentView(R.layout.activity_sns_login);
        ButterKnife.bind(this);
        // The view is attached before initialize, so any callback made during initialize has an
        // activity to reach.
        mixiLoginPresenter.setView(this);
        mixiLoginPresenter.initialize();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void isLoading(boolean isVisible) {
        // The dialog is created lazily on first use and the same instance is reused for every
        // later show or dismiss.
        if (progressDialog == null){
            progressDialog = AppProgressDialog.instance(this);
        }
        if (isVisible){
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading(boolean isVisible) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void loadWeb(String url) {
        // JavaScript is enabled before loadUrl so that it applies from the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hands every finished URL to the presenter after the default handling runs.
                mixiLoginPresenter.onPageFinished(url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void success(Intent intent) {
        loginSuccessed(intent);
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
        return SnsId.MIXI;
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){

        // Back counts as a cancel of the login, and the key still goes on to the default handling
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            loginCancel();
        }
        return super.onKeyDown(keyCode,event);
    }

    private void initInject(){
        // Builds the sign-in component from the application-wide component, this activity and a
        // new AuthModule, and then fills the @Inject fields of this instance.
        DaggerSnsComponent.builder()
                .applicationComponent(((SnapeeeApplication)this.getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
