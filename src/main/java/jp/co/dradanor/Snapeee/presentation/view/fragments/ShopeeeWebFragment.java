/*
 * Hosts the in-app shop page in a WebView and connects it to native code in both directions.
 * Factory methods put a URL and a page kind into the arguments. onAttach injects the presenter,
 * onCreateView hands this view to it, and onActivityCreated configures the WebView, registers
 * ConnectJS under the name callAndroid and loads the URL. Page navigation, load finish and errors
 * go to the presenter, while native events such as the toolbar back button, the back key, finished
 * downloads and dialog results are pushed into the page by loading javascript: URLs.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerItemComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.ItemModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.presenter.ShopeeeWebPresenter;
import jp.co.dradanor.Snapeee.presentation.view.ShopeeeWebView;
import jp.co.dradanor.Snapeee.presentation.view.activities.ShopeeeActivity;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.presentation.view.widgets.MainDialog;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.AccessPoint;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

/**
 * The cast in onCreateView means this fragment must be hosted by ShopeeeActivity, which passes
 * back-key presses to onClickBackKey.
 */
public class ShopeeeWebFragment extends BaseFragment implements ShopeeeWebView, ShopeeeActivity.onBackKeyListener{
    /**
     * Argument key for the starting URL, written by create and read back in onActivityCreated.
     */
    public static final String SAVE_URL = "save_url";

    public static final String PAGE_KBN = "page_kbn";

    /**
     * Page kinds stored under PAGE_KBN; in this class they only choose the analytics screen name
     * in getScreenName.
     */
    static private final int TOP = 1;

    static private final int GROUP = 2;

    static private final int DETAIL = 3;

    /**
     * Filled from the arguments in onActivityCreated, so it holds zero before that call.
     */
    private int pageKbn;

    @Inject
    ShopeeeWebPresenter shopeeeWebPresenter;

    @Bind(R.id.shopeee_web)
    WebView webView;

    @Bind(R.id.shopeee_point)
    TextView pointText;

    @Bind(R.id.shopeee_toolbar)
    Toolbar toolbar;

    /**
     * Created on the first showLoading call and reused for every later show or dismiss.
     */
    private ProgressDialog progresDialog;

    private boolean mIsBackResult = false;

    /**
     * Kept by downloadDialog so doDownload can still show the same title and message after a
     * permission request round trip.
     */
    private String text;

    private String title;

    /**
     * Request code for the storage permission, used both by downloadDialog and by the re-request
     * in the rationale dialog.
     */
    static private final int STRAGE_PERMISSION = 2;

    public static ShopeeeWebFragment newInstanceToTop(Context context, String callScreen){

        // The top page uses the decorated access URL unchanged.
        String url = AccessPoint.decoUrl(context, callScreen);

        return create(url, TOP);
    }

    public static ShopeeeWebFragment newInstanceToItemGroup(Context context, String callScreen, int itemGroupId){

        // Extra query parameters are appended with '&', so itemGroupId 5 adds
        // "&mode=category&item_group_id=5" to the decorated URL.
        String url = AccessPoint.decoUrl(context, callScreen) + "&mode=category&item_group_id="+itemGroupId;

        return create(url, GROUP);
    }

    public static ShopeeeWebFragment newInstanceToItemDetail(Context context, String callScreen, long itemseq){

        // Same pattern as the group page, for example itemseq 42 adds "&mode=detail&itemseq=42".
        String url = AccessPoint.decoUrl(context, callScreen) + "&mode=detail&itemseq="+itemseq;

        return create(url, DETAIL);
    }

    private static ShopeeeWebFragment create(String url, int pageKbn){

        ShopeeeWebFragment instance = new ShopeeeWebFragment();

        // Storing the URL and page kind in the arguments Bundle lets them survive fragment
        // recreation; onActivityCreated reads them from there.
        Bundle saveData = new Bundle();
        saveData.putString(SAVE_URL, url);
        saveData.putInt(PAGE_KBN, pageKbn);

        instance.setArguments(saveData);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs here because onCreateView uses shopeeeWebPresenter right away, and
        // onAttach runs before it.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopeee_web, container, false);

        // The presenter is initialized before it gets this view, so it receives the view only
        // after its own setup.
        shopeeeWebPresenter.initialize();
        shopeeeWebPresenter.setView(this);

        ((ShopeeeActivity)getActivity()).setOnBackKeyListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setToolbar();

        // Read here, after the view exists, because webView is only bound once the layout has been
        // inflated.
        String url = getArguments().getString(SAVE_URL);

        AppLog.i("ShopeeeUrl", url);

        pageKbn = getArguments().getInt(PAGE_KBN);

        // Scales a 640-unit-wide page to the screen width as a percentage; a width of 1080 gives
        // 1.6875 × 100 = 168 after truncation, and 640 gives 100.
        int siewSize = (int) ((App.WINDOW_WIDTH / 640f) * 100);
        webView.setInitialScale(siewSize);

        // JavaScript must be on for the javascript: calls and the callAndroid bridge to work.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The cache is cleared each time this method runs, before the app cache is pointed at the
        // app's cache directory.
        webView.clearCache(true);
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        ConnectJS connectJS = new ConnectJS();
        // Page scripts reach ConnectJS through the global name callAndroid.
        webView.addJavascriptInterface(connectJS, "callAndroid");

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                AppLog.i("URL", url);

                // The presenter is only notified; the default return value of false still lets the
                // WebView load the URL itself.
                shopeeeWebPresenter.shouldOverrideUrlLoading(view, url);

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // After each finished page the presenter is told first, and then the page is asked
                // for the current points.
                shopeeeWebPresenter.onPageFinished(view, url);
                updatePoint();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // The presenter sees the error before the default handling runs.
                shopeeeWebPresenter.onReceivedError(view, errorCode, description, failingUrl);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        webView.loadUrl(url);

    }

    @Override
    public void onResume() {
        super.onResume();

        shopeeeWebPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        shopeeeWebPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        shopeeeWebPresenter.destroy();
    }

    @Override
    public void showLoading(boolean isShow) {

        // Creating the dialog lazily keeps a single instance, so a later dismiss closes the same
        // dialog that was shown.
        if(progresDialog == null) {
            progresDialog = AppProgressDialog.instance(getActivity());
        }

        if(isShow) {
            progresDialog.show();
        } else {
            progresDialog.dismiss();
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {

        Toast.makeText(getContext(), message ,Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void updatePoint() {

        // The null check skips the call when the WebView binding is not set.
        if(webView != null) {
            // Runs the page's own getUserPoint function with the argument 20.
            webView.loadUrl("javascript:getUserPoint(20);");
        }
    }

    @Override
    public void editPalette() {
        mNavigator.paletteEdit(getContext());
    }

    @Override
    public void web(String url) {
        mNavigator.web(getContext(), url);
    }

    @Override
    public void snapeeeChannel(long tagseq) {

        mNavigator.snapeeeChannel(getContext(), tagseq, "");
    }

    @Override
    public void camera(long tagseq) {
        mNavigator.cameraByEvent(getContext(), tagseq);

        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();

        // GoogleAnalytics イベント：デコ⇒投稿時
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("投稿フロー")
                .setAction("デコ")
                .build());
    }

    @Override
    public void setPoint(String pointText) {

        // Skips the update when the point label binding is null.
        if(this.pointText != null) {
            this.pointText.setText(pointText);
        }
    }

    @Override
    public void downloadDialog(String title, String text) {

        // Stored before the permission check because doDownload reads these fields, possibly later
        // from onRequestPermissionsResult.
        this.title = title;
        this.text = text;

        if(PermissionChecker.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermission(STRAGE_PERMISSION);
        } else {

            doDownload();
        }
    }

    /**
     * Asks for confirmation; only the Yes button starts presenter.downloadItem, and No just closes
     * the dialog.
     */
    private void doDownload() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());

        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                shopeeeWebPresenter.downloadItem();
            }
        });

        dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.show();
    }

    @Override
    public void errorView(int errorTextResId) {

    }

    @Override
    public void downloadSuccess(String itemName, long itemseq, int itemGroupId) {

        // Tells the page about the new palette item; itemseq 42 and group 7 load
        // "javascript:finishPaletteCreate(42,7);".
        webView.loadUrl("javascript:finishPaletteCreate(" + itemseq +","+ itemGroupId +");");

        AlertDialog.Builder popup = new AlertDialog.Builder(getActivity());

        popup.setTitle(R.string.shop_item_download_success);

        // The message is the item name followed directly by the localized suffix text, with no
        // separator added.
        popup.setMessage(itemName + getString(R.string.shop_item_add_palette));

        popup.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        popup.create();

        popup.show();
    }

    private void setToolbar() {

        toolbar.setNavigationIcon(getContext().getResources().getDrawable(R.drawable.btn_return_white));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation button does not close the screen itself; it calls the page's
                // clickBackButton so the page decides what back means.
                webView.loadUrl("javascript:clickBackButton();");
            }
        });
        toolbar.setTitle(getContext().getResources().getString(R.string.deco));
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);

        toolbar.inflateMenu(R.menu.menu_deco);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.palette_edit) {

                    mNavigator.paletteEdit(getContext());
                }

                // Returning false reports the click as not consumed, even after opening palette
                // editing.
                return false;
            }
        });
    }

    /**
     * このクラス用スクリーンID取得
     *
     * @return スクリーンID
     */
    @Override
    protected String getScreenName() {
        // TOP maps to DECO and GROUP to DECO_CATEGORY; DETAIL and any other value, including zero
        // before pageKbn is read, map to DECO_DETAIL.
        return pageKbn == TOP ? ScreenId.DECO.getScreenName() :
            pageKbn == GROUP ? ScreenId.DECO_CATEGORY.getScreenName() : ScreenId.DECO_DETAIL.getScreenName();
    }

    @Override
    public void onClickBackKey() {
        // The hardware back key follows the same path as the toolbar button.
        webView.loadUrl("javascript:clickBackButton();");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The request code is not checked, so every result routed here is treated as the storage
        // request; a non-empty grant at index 0 goes straight to the download dialog.
        if(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            doDownload();
        } else {

            // If the rationale should be shown, the user is told why and offered a new request;
            // otherwise, for example after "don't ask again", the only option is the app settings
            // screen.
            if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.check)
                        .setMessage(getContext().getResources().getString(R.string.permisson_confirm_item))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton(getContext().getResources().getString(R.string.permission_resetting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        STRAGE_PERMISSION
                                );
                            }
                        })
                        .create()
                        .show();
            } else {

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.check)
                        .setMessage(getContext().getResources().getString(R.string.permission_setting_info))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton(getContext().getResources().getString(R.string.permission_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Opens this app's details page in system settings, built from a
                                // package: URI with the activity's package name.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);

                                intent.setData(uri);

                                startActivity(intent);
                            }
                        })
                        .create()
                        .show();

            }
        }
    }

    private void requestPermission(final int requestCode) {

        String target = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permissions[] ={android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // When a rationale is due, an explanation is shown first and the request happens only
        // after OK; otherwise the request is made at once.
        boolean isStragePermissoin = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), target);

        if(isStragePermissoin) {

            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.check)
                    .setMessage(getContext().getResources().getString(R.string.permission_daownload))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String permissions[] ={android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

                            ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
                        }
                    })
                    .create()
                    .show();
        } else {

            ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
        }
    }

    private void initInject() {
        // Builds the item component from the application-wide component plus fresh fragment, user
        // and item modules, then fills the @Inject fields of this fragment.
        DaggerItemComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .itemModule(new ItemModule())
                .build()
                .inject(this);
    }

    public class ConnectJS {


        @JavascriptInterface
        public void finish() {

            // Closes the whole host activity, not only this fragment.
            ShopeeeWebFragment.this.getActivity().finish();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void appAction(final String paramStr) {

            if(paramStr != null) {

                // The empty background step is only used so that onPostExecute passes paramStr to
                // the presenter on the main thread.
                new AsyncTask<Integer, Void, Boolean>(){

                    @Override
                    protected Boolean doInBackground(Integer... params) {

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {

                        shopeeeWebPresenter.urlAction(paramStr);
                    }

                }.execute();

            }
        }

        /**
         * WebViewを新しいURLでロード
         * @param url ロードするURL
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void loadUrl(final String url) {

            // Only non-null http or https URLs are loaded, and only while the WebView is bound.
            if(url != null && webView != null && isWebScheme(url)) {

                // The bridge runs on its own thread; the WebView is only called on the UI thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }
        }

        private boolean isWebScheme(String url) {
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }

        /**
         * Toastを表示
         * @param message Toastに表示する文言
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showToast(final String message) {

            if(message != null) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * ダイアログを表示（タイトルが空なら何もしない）
         * @param title ダイアログのタイトル
         * @param message 表示メッセージ
         * @param positiveBtn ポジティブボタン文言
         * @param negativeBtn ネガティブボタン文言
         * @param naturalBtn その他ボタン文言
         * @param requestCode コールバックでそのまま返す識別コード。
         *                    結果は 1：ポジティブ、0：ネガティブ、2：その他、-1：不明、-2：キャンセル
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showDialog(final String title, final String message, final String positiveBtn, final String negativeBtn, final String naturalBtn, final int requestCode) {

            // A null or empty title shows nothing, so the page gets no onDialogCallback for that
            // request.
            if(!TextUtils.isEmpty(title)) {

                MainDialog dialog = MainDialog.create(title, message, positiveBtn, negativeBtn, naturalBtn);

                dialog.setOnDialogListener(new MainDialog.OnDialogListener() {

                    @Override
                    public void onClickDialogBtn(int buttonNum) {

                        // Button ids 100, 101 and 102 become 1, 0 and 2; any other id keeps −1,
                        // and the page receives its requestCode back with that result.
                        int resultCode = -1;

                        switch (buttonNum) {

                            case 100:
                                resultCode = 1;
                                break;
                            case 101:
                                resultCode = 0;
                                break;
                            case 102:
                                resultCode = 2;
                                break;
                        }

                        webView.loadUrl("javascript:onDialogCallback(" + requestCode + "," + resultCode + ");");
                    }
                });

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        // Dismissing the dialog without a button reports −2 for the same
                        // requestCode.
                        int resultCode = -2;

                        webView.loadUrl("javascript:onDialogCallback(" + requestCode + "," + resultCode + ");");
                    }
                });

                // Shown through the child fragment manager, so the dialog is tied to this
                // fragment.
                dialog.show(getChildFragmentManager(), null);
            }
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void log(final String message) {

        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void backResult() {
            mIsBackResult = false;
        }
    }
}
