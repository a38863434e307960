/*
 * Shows a web page whose URL and toolbar title come from the launching Intent, inside a WebView
 * with back, forward, reload and open-in-browser buttons. onCreate injects the presenter, inflates
 * and binds the layout, then setView loads the page and wires the buttons while setToolbar sets
 * the title. The WebViewClient intercepts withdrawal and app-store links itself, and its
 * onPageFinished re-enables the buttons. onResume swaps in a no-data view when no connection is
 * up, and onDestroy drops the view bindings.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.di.component.DaggerWebComponent;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.WebPresenter;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    public static final String WEBURL = "webUrl";
    public static final String TITLE = "title";
    /**
     * URLs starting with this prefix are not loaded in the WebView; they start the Navigator's
     * withdraw flow instead.
     */
    private static final String WITHDRAW_URL = "https://photoapp.example/withdraw/";

    @Inject
    WebPresenter webPresenter;

    @Bind(R.id.web_tool_bar)Toolbar toolbar;
    @Bind(R.id.webview_main)WebView webView;
    @Bind(R.id.webview_loading) View loadingView;
    @Bind(R.id.webview_nodata) View nodataView;
    @Bind(R.id.webview_prev_button) ImageView prevBtn;
    @Bind(R.id.webview_next_button) ImageView nextBtn;
    @Bind(R.id.webview_reload_button) ImageView reloadBtn;
    @Bind(R.id.webview_browser_button) ImageView browserBtn;

    /**
     * Fetched in onCreate and cleared in onDestroy; onResume reads it, which always runs between
     * those two.
     */
    private ConnectivityManager cm;
    private String title;
    private boolean isLogSend = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because setView, called below, uses webPresenter to post the link
        // log.
        initInject();
        setContentView(R.layout.activity_web);
        title = getIntent().getStringExtra("title");
        // Binding follows setContentView so the view fields are filled before setView and
        // setToolbar use them.
        super.injectViews();
        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        setView();

        setToolbar();
    }

    private void setView() {
        final String webUrl = getIntent().getStringExtra(WEBURL);
        webView.loadUrl(webUrl);
        // Scales so that a page width of 640 fills the screen: with App.WINDOW_WIDTH 1080, 1080 /
        // 640 * 100 = 168.75, truncated to an initial scale of 168 percent.
        int siewSize = (int)(App.WINDOW_WIDTH / 640f * 100f);
        webView.setInitialScale(siewSize);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; only the
                // withdrawal and store branches keep that value.
                boolean isOverideUrlLoading = true;
                AppLog.i("URL",url);
                if(url.startsWith(WITHDRAW_URL)) {
                    Navigator navigator = new Navigator();
                    navigator.withdraw(getApplicationContext());
                }else if(WebActivity.isMarketUrl(url)) {
                    Uri uri = Uri.parse(WebActivity.convertMarketUrl(url));
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                } else {
                    // Other URLs get the default WebViewClient answer, false, so the WebView loads
                    // them in place.
                    isOverideUrlLoading = super.shouldOverrideUrlLoading(view, url);
                }
                return isOverideUrlLoading;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skips the work when the callback arrives after onDestroy has unbound the views.
                if (webView != null) {
                    if(loadingView!=null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    prevBtn.setClickable(true);
                    nextBtn.setClickable(true);
                    reloadBtn.setClickable(true);
                    browserBtn.setClickable(true);
                    if(!isLogSend) {
                        Params params = new Params();
                        params.put(RequestParameter.USERSEQ, Long.valueOf(HostUser.USERSEQ));
                        params.put(RequestParameter.URL, url);
                        params.put(RequestParameter.LINK_KBN,"814");
                        isLogSend = true;
                    }
                }
            }
        });

        // The four buttons stay unclickable until onPageFinished enables them.
        prevBtn.setOnClickListener(this);
        prevBtn.setClickable(false);
        nextBtn.setOnClickListener(this);
        nextBtn.setClickable(false);
        reloadBtn.setOnClickListener(this);
        reloadBtn.setClickable(false);
        browserBtn.setOnClickListener(this);
        browserBtn.setClickable(false);

        // The requested URL is posted once per setView call, which onRestoreInstanceState repeats.
        webPresenter.postLinkLog(webUrl);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getActiveNetworkInfo returns null when there is no default network, which is treated the
        // same as a disconnected one.
        NetworkInfo nInfo = this.cm.getActiveNetworkInfo();
        if (nInfo == null || !nInfo.isConnected()) {
            networkError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hides the loading view and the WebView and shows the no-data view; the WebView is touched
     * only when nodataView is still bound.
     */
    private void networkError() {
        if(loadingView!=null) {
            loadingView.setVisibility(View.GONE);
        }
        if (nodataView != null) {
            webView.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isMarketUrl(String url) {
        return url.startsWith("market://")
                || url.startsWith("http://play.google.com/store/apps/")
                || url.startsWith("https://play.google.com/store/apps/");
    }

    private static String convertMarketUrl(String url) {
        if(url.startsWith("http://play.google.com/store/apps/")) {
            url = url.replace("http://play.google.com/store/apps/", "market://");
        }
        if(url.startsWith("https://play.google.com/store/apps/")) {
            url = url.replace("https://play.google.com/store/apps/", "market://");
        }
        return url;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's history first and only leaves the activity through the default
        // handling when there is no earlier page.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        // One listener serves all four buttons, so the clicked view is told apart by identity.
        if (v == prevBtn) {
            if (webView.canGoBack()) {
                webView.goBack();
            }

        } else if (v == nextBtn) {
            if (webView.canGoForward()) {
                webView.goForward();
            }

        } else if (v == reloadBtn) {
            webView.reload();
        } else if(v==browserBtn){
            // Opens the page currently shown, not the original Intent URL, in an external viewer.
            Uri uri = Uri.parse(webView.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // setView runs again, reloading the Intent URL, reattaching the client and listeners,
        // disabling the buttons until the next page finishes and posting the link log again.
        setView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cm = null;
        // Unbinding nulls the view fields, which the null checks in onPageFinished and
        // networkError rely on.
        ButterKnife.unbind(this);
    }

    private void setToolbar() {
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.btn_return_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitleTextAppearance(this, R.style.ToolbarStyle);
        // A missing or empty title extra falls back to the generic web string resource.
        if(TextUtils.isEmpty(title)) {
            toolbar.setTitle(getApplicationContext().getResources().getString(R.string.web));
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

    }

    private void initInject(){
        DaggerWebComponent
                .builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .logModule(new LogModule())
                .build().inject(this);
    }
}
