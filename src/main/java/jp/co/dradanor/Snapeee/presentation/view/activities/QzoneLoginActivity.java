/*
 * Runs the Qzone web sign-in in a WebView, with QzoneLoginPresenter driving it, in the same shape
 * as the mixi sign-in screen. onCreate injects the presenter, binds webview, registers this
 * activity as the view, and calls initialize. Through the QzoneLoginView methods the presenter can
 * open a page with loadWebview and toggle a progress dialog with loading. It ends the flow with
 * success, cancel or fail, which go to the base class's login handlers. Each finished page URL
 * returns to the presenter, and the back key counts as a cancel.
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
import jp.co.dradanor.Snapeee.presentation.presenter.QzoneLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.QzoneLoginView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class QzoneLoginActivity extends AbstractSnsActivity implements QzoneLoginView {


    @Inject
    QzoneLoginPresenter qzoneLoginPresenter;

    @Bind(R.id.sns_web) WebView webview;
    private ProgressDialog mProgressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Must come before the presenter calls below, which read the injected qzoneLoginPresenter
        // field.
        initInject();
        setContentView(R.layout.activity_sns_login);
        ButterKnife.bind(this);
        // The view is attached before initialize, so any callback made during initialize reaches
        // this activity.
        qzoneLoginPresenter.setView(this);
        qzoneLoginPresenter.initialize();
    }

    @Override
    protected void onResume()
    {

        super.onResume();
    }

    @Override
    protected void onPause()
    {

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {

        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected SnsId getSnsId() {
        return SnsId.QZONE;
    }

    @Override
    public void showLoading(boolean isLoading) {

    }
    @Override
    public void loading(boolean isLoading) {

        // The dialog is created on first use, and that one instance serves every later show and
        // dismiss.
        if(mProgressDialog == null){
            mProgressDialog = AppProgressDialog.instance(this);
        }

        if(isLoading){
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loadWebview(String url) {
        // Enabled before loadUrl so that it applies from the first page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reports every finished URL to the presenter after the default handling.
                qzoneLoginPresenter.onPageFinished(url);
            }
        });

        webview.loadUrl(url);
    }

    @Override
    public void showError(String message) {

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
    public boolean onKeyDown(int keyCode,KeyEvent event){

        // Back cancels the login, and the key is still passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            loginCancel();
        }
        return super.onKeyDown(keyCode,event);
    }

    private void initInject(){
        // Same component setup as the mixi screen: the application component, this activity and a
        // new AuthModule, followed by injection into this instance.
        DaggerSnsComponent.builder()
                .applicationComponent(((SnapeeeApplication)this.getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
