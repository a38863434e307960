/*
 * Hosts the main screen for a logged-in user: a tabbed pager of content, a toolbar with news and
 * decoration badges, and a floating button that opens a camera-or-gallery chooser. onCreate
 * injects dependencies, binds views and wires the pager, toolbar and button. When the user is
 * logged out, or the intent carries the logout flag, it instead opens the splash screen and
 * finishes. The presenter drives badge counts and campaign prompts through the HostActivityView
 * callbacks. A broadcast receiver follows the posting of a snap and animates a progress bar, while
 * EventBus events are received only between onResume and onPause.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.HitBuilders;
import com.like.LikeButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.di.component.DaggerHostActivityComponent;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.SnapParcelable;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.HostActivityPresenter;
import jp.co.dradanor.Snapeee.presentation.service.InitializeService;
import jp.co.dradanor.Snapeee.presentation.view.HostActivityView;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnDataloadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnGrantPointEvent;
import jp.co.dradanor.Snapeee.presentation.view.adapters.MenuPagerAdapter;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ReviewPopupFragment;
import jp.co.dradanor.Snapeee.presentation.view.widgets.CampaignDailog;
import jp.co.dradanor.Snapeee.presentation.view.widgets.DecorationStartModeView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.ScrollFABBehavior;
import jp.co.dradanor.Snapeee.util.AppAsyncTask;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.GrantpointUtil;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * ホームActivity.
 */
public class HostActivity extends BaseActivity implements HostActivityView  , CampaignDailog.CanpaignListener {
    /**
     * 再ログインの際
     */
    public static final String SAVE_ISLOGOUT = "isLogout";
    /**
     * ログ用.
     */
    private static final String TAG = HostActivity.class.getSimpleName();
    /**
     * Request codes passed to requestPermission; onRequestPermissionsResult uses them to choose
     * camera or gallery once both permissions are granted, and hands any other code to the
     * superclass.
     */
    private static int REQUEST_CODE_FROM_CAMERA = 1;
    private static int REQUEST_CODE_FROM_GARALLY = 2;
    /**
     * 投稿進捗レシーバ.
     */
    private SnapPostReceiver receiver;
    /**
     * タスク処理.
     */
    private AppAsyncTask<Integer, Integer, Boolean> task;

    /**
     * ViewPageAdapter.
     */
    private MenuPagerAdapter menuPagerAdapter;

    /**
     * toolBar バインド.
     */
    @Bind(R.id.toolBar)
    Toolbar toolbar;

    /**
     * タブレイアウト バインド.
     */
    @Bind(R.id.menuTabs)
    TabLayout tablayout;

    /**
     * ViewPager.
     */
    @Bind(R.id.contentPager)
    ViewPager viewPager;

    /**
     * FAB.
     */
    @Bind(R.id.fab)
    FloatingActionButton floatButton;

    /**
     * 投稿進捗バー.
     */
    @Bind(R.id.host_snap_post_progress)
    ProgressBar progressBar;

    /**
     * コーディネータレイアウト バインド.
     */
    @Bind(R.id.home_root)
    CoordinatorLayout coordinatorLayout;

    /**
     * appBarLayout.
     */
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * SnapDialog.
     */
    private AlertDialog snapDialog;

    /**
     * ナビゲータ.
     */
    @Inject
    Navigator navigator;

    /**
     * プレゼンター.
     */
    @Inject
    HostActivityPresenter hostActivityPresenter;

    /**
     * News icon.
     */
    private ImageView newsIcon;

    /**
     * News icon layout.
     */
    private FrameLayout newsIconLayout;

    /**
     * News通知.
     */
    private TextView newsNotification;

    /**
     * Decoration icon.
     */
    private ImageView decoIcon;

    /**
     * Decoration icon layout.
     */
    private FrameLayout decoIconLayout;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on that thread; onEvent relies on this to show the point dialog there.
     */
    private Handler handler = new Handler();


    /**
     * Deco通知.
     */
    private TextView decoNotification;

    /**
     * 生成.
     * @param saveInstanceState saveInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        AppLog.d(TAG, "++++++++++ onCreate ++++++++++");
        super.onCreate(saveInstanceState);
        // setContentView must precede view binding, and intInject must run before
        // hostActivityPresenter is first used at setView, because that field is filled by
        // injection.
        setContentView(R.layout.activity_home);
        intInject();
        super.injectViews();


        // プレゼンターを設定する
        hostActivityPresenter.setView(this);

        // ログアウトにしないとき、かつログイン状態
        if (!getIntent().getBooleanExtra(SAVE_ISLOGOUT, false)
                && HostUser.isLogin()) {

            // Everything in this branch runs only for a logged-in user opened without the logout
            // flag; the else branch leaves receiver and task null, which the null checks in
            // onDestroy allow for.
            setToolbar();

            // アダプタ 設定
            Context context = getContext();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            menuPagerAdapter = new MenuPagerAdapter(context, supportFragmentManager);

            viewPager.setAdapter(menuPagerAdapter);
            // The page-change listener keeps the selected tab in step with swipes, and
            // setupWithViewPager creates the tabs from the adapter's pages.
            viewPager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(tablayout));
            tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tablayout.setupWithViewPager(viewPager);

            // 投稿ボタン クリック設定
            floatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new chooser view and dialog are built on each tap; snapDialog keeps only
                    // the latest one so the permission handling can dismiss it later.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    DecorationStartModeView snapStartModeView
                            = new DecorationStartModeView(getContext());

                    builder.setView(snapStartModeView);
                    snapDialog = builder.create();
                    snapStartModeView.setListener(
                            new DecorationStartModeView.DecorationStartListener() {
                                @Override
                                public void onClickCamera() {
                                    PureeUtil.log(TAG, "onClickCamera");

                                    // Camera and storage must both be granted already to open the
                                    // camera directly; otherwise the chooser stays open and is
                                    // dismissed at the end of onRequestPermissionsResult after the
                                    // user answers.
                                    if (PermissionChecker.checkSelfPermission(HostActivity.this, Manifest.permission.CAMERA)
                                            == PermissionChecker.PERMISSION_GRANTED
                                            &&
                                            PermissionChecker.checkSelfPermission(HostActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    == PermissionChecker.PERMISSION_GRANTED) {

                                        navigator.camera(getContext());
                                        snapDialog.dismiss();
                                    } else {
                                        requestPermission(REQUEST_CODE_FROM_CAMERA);
                                    }
                                    // The analytics event is sent whether or not the permission
                                    // check passed.
                                    SnapeeeApplication app = ((SnapeeeApplication) getApplication());
                                    app.tracker.send(new HitBuilders.EventBuilder()
                                            .setCategory("投稿フロー")
                                            .setAction("カメラ")
                                            .build());

                                }

                                @Override
                                public void onClickGallery() {
                                    PureeUtil.log(TAG, "onClickGallery");
                                    // The gallery also requires the camera permission, not only
                                    // storage, and uses its own request code so the result handler
                                    // opens the gallery rather than the camera.
                                    if (PermissionChecker.checkSelfPermission(HostActivity.this, Manifest.permission.CAMERA)
                                            == PermissionChecker.PERMISSION_GRANTED
                                            &&
                                            PermissionChecker.checkSelfPermission(HostActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    == PermissionChecker.PERMISSION_GRANTED) {

                                        navigator.cameraGallery(getContext());
                                        snapDialog.dismiss();
                                    } else {
                                        requestPermission(REQUEST_CODE_FROM_GARALLY);
                                    }
                                    SnapeeeApplication app = ((SnapeeeApplication) getApplication());
                                    app.tracker.send(new HitBuilders.EventBuilder()
                                            .setCategory("投稿フロー")
                                            .setAction("ギャラリー")
                                            .build());
                                }
                            });

                    snapDialog.show();
                }
            });

            // The behavior is attached by setting it on the button's CoordinatorLayout params and
            // then assigning those params back to the view.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) floatButton.getLayoutParams();

            params.setBehavior(new ScrollFABBehavior());

            floatButton.setLayoutParams(params);

            // When Tool.isLastDateChange reports a change, the local image cache is cleared and
            // InitializeService is started for this launch.
            if (Tool.isLastDateChange(this)) {
                // 画像キャッシュの削除
                LocalImageManager.deleteAll(getApplicationContext());
                // サービス起動
                getApplicationContext().startService(new Intent(
                        getApplicationContext(), InitializeService.class));
            }
            // 通知からきたときの処理
            String notificationMessage = getIntent().getStringExtra("snpNptofication");
            // A non-empty snpNptofication extra means the activity was opened from a notification;
            // its message goes to openScreenByGcm after removeNotificationIcon.
            AppLog.d(TAG, notificationMessage);
            if (!TextUtils.isEmpty(notificationMessage)) {
                // アイコン削除
                removeNotificationIcon();
                openScreenByGcm(notificationMessage);
            }
            // The receiver listens for snap_post_action broadcasts from here until onDestroy, so
            // post progress is tracked even while the activity is paused.
            receiver = new SnapPostReceiver();
            IntentFilter filter = new IntentFilter("snap_post_action");
            registerReceiver(receiver, filter);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.snap_post_progress));
            // Stores the current time in milliseconds under LAST_DETE only after the date-change
            // check above has already run for this launch.
            PreferenceUtil.write(getContext(), PreferenceKey.LAST_DETE, System.currentTimeMillis());


            SnapeeeApplication app = ((SnapeeeApplication) getApplication());
            // ExceptionReporter wraps the handler that was the default before, so an uncaught
            // exception is sent to the analytics tracker and then still passed on to the previous
            // handler.
            ExceptionReporter myHandler = new ExceptionReporter(
                    app.tracker,                      // Currently used Tracker.
                    Thread.getDefaultUncaughtExceptionHandler(),
                    getApplicationContext());

            Thread.setDefaultUncaughtExceptionHandler(myHandler);


            // レビューダイアログ
            if (Tool.isDisplayReview(this)) {

                ReviewPopupFragment reviewDialog = ReviewPopupFragment.newInstance();
                reviewDialog.show(getSupportFragmentManager(),"ダイアログ");
            }
            // Campaign news is requested last, after setToolbar has created the news action view
            // that renderCampaignButton looks up.
            hostActivityPresenter.getCampaignNews();


        } else {
            // スプラッシュの表示
            navigator.splash(this);
            // finish removes this activity so the splash screen replaces it rather than sitting on
            // top of an unconfigured home screen.
            finish();
        }

    }

    @Override
    protected void onResume() {
        AppLog.d(TAG, "++++++++++ onResume ++++++++++");
        super.onResume();
        hostActivityPresenter.resume();
        // EventBus throws if the same object registers twice, so registration is guarded; paired
        // with onPause, events such as OnGrantPointEvent reach onEvent only while the activity is
        // resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        AppLog.d(TAG, "++++++++++ onPause ++++++++++");
        super.onPause();
        hostActivityPresenter.pause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        AppLog.d(TAG, "++++++++++ onDestroy ++++++++++");
        super.onDestroy();
        Tool.deleteUserInfoCache(this);
        // ButterKnife.unbind runs the binder's unbind, which sets the bound view fields to null.
        ButterKnife.unbind(this);
        // Matches the registerReceiver in onCreate; receiver is null when the logged-out branch
        // ran, and clearing it prevents a second unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;

        }
        // Requests cancellation of a post-progress task that may still be running when the
        // activity is destroyed.
        if (task != null) {
            task.cancel(true);
            task = null;

        }
        hostActivityPresenter.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        // Nothing of the activity's own is saved or restored; this method and
        // onRestoreInstanceState only log and delegate.
        AppLog.d(TAG, "++++++++++ onSaveInstanceState ++++++++++");
        super.onSaveInstanceState(out);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        AppLog.d(TAG, "++++++++++ onRestoreInstanceState ++++++++++");
        super.onRestoreInstanceState(savedInstanceState);

    }


    private void setToolbar() {
             // Builds the toolbar menu from menu_host and replaces the news and deco items with
             // custom action layouts, keeping their badge views in fields for the render methods.
             toolbar.setNavigationIcon(R.drawable.title_logo);

             toolbar.inflateMenu(R.menu.menu_host);

            MenuItem newsActionView = toolbar.getMenu()
                    .findItem(R.id.action_news);
            // setActionView inflates toolbar_news into the menu item; the badge, icon and campaign
            // button are then looked up inside that inflated layout.
            MenuItemCompat.setActionView(newsActionView, R.layout.toolbar_news);
            View newsLayout = MenuItemCompat.getActionView(newsActionView);

            newsIconLayout
                    = (FrameLayout) newsLayout.findViewById(R.id.menu_news_content);
            newsNotification = (TextView) newsLayout.findViewById(R.id.menu_news_batch);


            newsIcon = (ImageView) newsLayout.findViewById(R.id.menu_news_icon);

        // Declared final so the news click handler below can hide the campaign button together
        // with the badge.
        final LikeButton btn = (LikeButton) newsLayout.findViewById(R.id.menu_canpaign);


        // Looked up through the activity rather than through newsLayout; a click opens the news
        // screen and hides both the count badge and the campaign button.
        View newsArea = findViewById(R.id.menu_news_icon_area);
        newsArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PureeUtil.log(TAG, "userNews");
                navigator.userNews(getApplicationContext());
                newsNotification.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
            }
        });

        final MenuItem decoActionView = toolbar.getMenu()
                .findItem(R.id.action_deco);

        MenuItemCompat.setActionView(decoActionView, R.layout.toolbar_deco);

        final View decoLayout = MenuItemCompat.getActionView(decoActionView);
        decoIconLayout
                = (FrameLayout) decoLayout.findViewById(R.id.menu_deco_content);
        decoNotification = (TextView) decoLayout.findViewById(R.id.menu_deco_batch);
        decoIcon = (ImageView) decoLayout.findViewById(R.id.menu_deco_icon);
        // Tapping the deco icon opens the decoration top screen and hides its badge; unlike news,
        // the listener sits on the icon itself.
        decoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.decoTop(getApplicationContext(), "Deco Top");
                decoNotification.setVisibility(View.GONE);
                PureeUtil.log(TAG, "decoTop");
            }
        });


        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the search item navigates; every item id is logged, and false is
                        // returned so the click is not reported as consumed.
                        int itemId = item.getItemId();

                        switch (itemId) {

                            case R.id.action_search:
                                navigator.search(getApplicationContext());
                                PureeUtil.log(TAG,"search");
                                break;
                            default:
                                break;
                        }
                        PureeUtil.log(TAG,"menuItemClick",itemId);
                        return false;
                    }
                });


    }


    public void showSnackBar(String msg, int length) {

        // Snackbars are anchored to the coordinator layout; the post task uses this method for its
        // success and failure messages.
        Tool.snackbarMake(this, coordinatorLayout, msg, length);
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public void renderNotificationNewsCount(int counts) {
        AppLog.i("renderNotificationNewsCount", counts);
        // A positive count is written into the badge and pulsed, so counts = 3 shows 3; zero or a
        // negative count hides the badge.
        if (counts > 0) {
            newsNotification.setText(String.valueOf(counts));
            newsNotification.setVisibility(View.VISIBLE);
            AnimatorSet animationSet = new AnimatorSet();
            animationSet.playSequentially(notificateAnimation(newsNotification));
            animationSet.start();
        } else {
            newsNotification.setVisibility(View.GONE);
        }

    }

    @Override
    public void renderCampaignButton() {

        // Fetches the same action view that setToolbar created, through the menu item, instead of
        // keeping a field for the campaign button.
        MenuItem newsActionView = toolbar.getMenu()
                .findItem(R.id.action_news);
        View newsLayout = MenuItemCompat.getActionView(newsActionView);

        final LikeButton btn = (LikeButton) newsLayout.findViewById(R.id.menu_canpaign);
        btn.setVisibility(View.VISIBLE);
        // The button is made visible, its click handler is invoked with the news layout as a tap
        // would invoke it, and it is then disabled so the user cannot toggle it.
        btn.onClick(newsLayout);

        btn.setEnabled(false);

    }

    @Override
    public void displayCampaignDaialog(CampaignNews campaignNews) {
        // This activity is the dialog's listener, so its positive button reaches
        // onClickPositiveButton with the campaign's sequence number.
        CampaignDailog dailog=CampaignDailog.newInstance(campaignNews);
        dailog.setCanpaignListener(this);
       dailog.show(getSupportFragmentManager(),"campaign");
    }

    @Override
    public void rederNotificationNews() {
        // Shows the news badge holding two blank characters instead of a count, so it appears as a
        // plain marker with the same pulse a counted badge gets.
        newsNotification.setText("  ");
        newsNotification.setVisibility(View.VISIBLE);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playSequentially(notificateAnimation(newsNotification));
        animationSet.start();
    }


    @Override
    public void renderNotificationDecoCount(int counts) {
        AppLog.i("renderNotificationDecoCount", counts);
        // Same rule as the news badge: a positive count is shown and pulsed, and zero or less
        // hides the deco badge.
        if (counts > 0) {
            decoNotification.setText(String.valueOf(counts));
            decoNotification.setVisibility(View.VISIBLE);
            AnimatorSet animationSet = new AnimatorSet();
            animationSet.playSequentially(notificateAnimation(decoNotification));
            animationSet.start();
        } else {
            decoNotification.setVisibility(View.GONE);
        }

    }


    /**
     * 通知Animation.
     *
     * @param target オブジェクト
     * @return アニメーションリスト
     */
    private List<Animator> notificateAnimation(View target) {
        // Builds two pulses for callers to play in order: each grows scaleX and scaleY from 1 to
        // 1.4 over 500 ms, then shrinks back to 1 over 250 ms, so the whole sequence lasts 1500
        // ms. The grow holders are shared by animators one and three, and the shrink holders by
        // two and four.
        List<Animator> animationList = new ArrayList<>();

        PropertyValuesHolder scaleXPropertyValuesHolder
                = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.4f);
        PropertyValuesHolder scaleYPropertyValuesHolder
                = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.4f);

        PropertyValuesHolder scaleXPropertyValuesHolder2
                = PropertyValuesHolder.ofFloat("scaleX", 1.4f, 1f);
        PropertyValuesHolder scaleYPropertyValuesHolder2
                = PropertyValuesHolder.ofFloat("scaleY", 1.4f, 1f);
        ObjectAnimator scaleAnimator
                = ObjectAnimator.ofPropertyValuesHolder(target,
                scaleXPropertyValuesHolder, scaleYPropertyValuesHolder);
        scaleAnimator.setDuration(500);
        animationList.add(scaleAnimator);

        ObjectAnimator scaleAnimator2
                = ObjectAnimator.ofPropertyValuesHolder(target,
                scaleXPropertyValuesHolder2, scaleYPropertyValuesHolder2);
        scaleAnimator2.setDuration(250);
        animationList.add(scaleAnimator2);

        ObjectAnimator scaleAnimator3 = ObjectAnimator.ofPropertyValuesHolder(target,
                scaleXPropertyValuesHolder, scaleYPropertyValuesHolder);

        scaleAnimator3.setDuration(500);
        animationList.add(scaleAnimator3);
        ObjectAnimator scaleAnimator4 = ObjectAnimator.ofPropertyValuesHolder(target,
                scaleXPropertyValuesHolder2, scaleYPropertyValuesHolder2);
        scaleAnimator4.setDuration(250);

        animationList.add(scaleAnimator4);

        return animationList;
    }


    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for the presenter, navigator calls and
        // dialogs.
        return this;
    }

//カメラ・ストレージのパーミッションを要求する
    private void requestPermission(int requestCode) {


        // shouldShowRequestPermissionRationale is false both for a permission never asked and for
        // one denied with do-not-ask-again. When it is false for both, the system request is made
        // at once; otherwise an explanation dialog comes first and makes the request on OK.
        boolean isCameraPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
        boolean isStragePermissoin = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!isCameraPermission && !isStragePermissoin) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {

            new AlertDialog.Builder(this)
                    .setTitle(R.string.check)
                    .setMessage(R.string.permisson_decoration)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // requestCode is carried into the request so the result handler knows
                            // whether the camera or the gallery was chosen.
                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(HostActivity.this, permissions, requestCode);
                        }
                    }).create().show();
        }
    }


    //各種パーミッションに対するユーザの応答を通知する
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Other codes are a fragment's own request: FragmentActivity hands them to the fragment.
        if (REQUEST_CODE_FROM_CAMERA != requestCode && REQUEST_CODE_FROM_GARALLY != requestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // 許可が取れた場合
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {


            // Reached only when the first two results, camera then storage in the order they were
            // requested, are both granted.
            if (REQUEST_CODE_FROM_CAMERA == requestCode) {
                navigator.camera(this);
            } else if (REQUEST_CODE_FROM_GARALLY == requestCode) {
                navigator.cameraGallery(getContext());
            }


        }// 拒否の場合 再度確認メッセージを表示する
        else {
            // 設定にてパーミッションの確認を拒否
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // After a denial, no rationale for either permission means further system prompts
                // will not appear, so this dialog offers the app's details page in system
                // settings, opened with a package URI built from this package name.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.check)
                        .setMessage(R.string.permission_setting_info)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", HostActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).create().show();
            } else {
                // Otherwise the user can still be asked, and the negative button repeats the
                // request with the same request code.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.check)
                        .setMessage(R.string.permission_confirm)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(R.string.permission_resetting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(HostActivity.this, new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, requestCode);

                            }
                        }).create().show();
            }
        }

        // The chooser is dismissed whatever the outcome, because the click handlers leave it open
        // while permission is pending.
        if(snapDialog != null){
            snapDialog.dismiss();
        }

    }

    /**
     * ポント付与通知.
     *
     * @param event event
     */
    public void onEvent(OnGrantPointEvent event) {
        // Posts to handler so GrantpointUtil.show runs on the main thread even when the event is
        // delivered on another thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                GrantpointUtil.show(getContext());
            }
        });
    }

    /**
     * 投稿の進捗レシーバー.
     */
    private class SnapPostReceiver extends BroadcastReceiver {
        /**
         * 投稿成功か.
         */
        private boolean isPostSuccess = false;
        /**
         * 投稿失敗か.
         */
        private boolean isPostFaild = false;

        /**
         * 投稿のデータ.
         */
        private SnapParcelable postSnap = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing snap_post_param extra defaults to 0 and is treated as a post start. 0
            // starts a progress task, 1 marks success and 2 marks failure; other values are
            // ignored.
            final int action
                    = intent.getIntExtra("snap_post_param", 0);

            switch (action) {

                case 0:
                    // 投稿開始
                    this.isPostSuccess = false;
                    // Both flags are reset so a new post does not inherit the previous result; the
                    // task below reads them while later broadcasts set them.
                    this.isPostFaild = false;
                    // Assigned to the activity's task field so onDestroy can cancel it; a second
                    // start broadcast replaces the reference to the earlier task.
                    task = new AppAsyncTask<Integer, Integer, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected Boolean doInBackground(Integer... params) {

                            // Advances one percent every 50 ms, so 0 to 80 are published in about
                            // 4 seconds. At i = 81 the decrement and increment cancel, so the bar
                            // holds at 80 until success arrives; then 81 to 100 are published and
                            // the loop ends at 101 with true. The failure flag makes it return
                            // false on its next pass at any point.
                            int i = 0;
                            while (i <= 100) {
                                try {
                                    Thread.sleep(50);
                                    // 成功の通知があるまで80%付近で待機する
                                    if (i > 80 && !isPostSuccess) {
                                        i--;
                                    } else {
                                        publishProgress(i);
                                    }
                                    if (isPostFaild) {
                                        return false;
                                    }

                                    i++;
                                } catch (RuntimeException e) {
                                    // An exception or interruption ends the loop early, after
                                    // which the method returns true.
                                    AppLog.e("SnapPostエラー:RuntimeException", e.getMessage());
                                    break;
                                } catch (InterruptedException e) {
                                    AppLog.e("SnapPostエラー:InterruptedException", e.getMessage());
                                    break;
                                }
                            }

                            return true;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            // progress[0] is the percentage published by the loop, from 0 to 100.
                            progressBar.setProgress(progress[0]);
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {
                            progressBar.setVisibility(View.GONE);
                            // The progress bar is hidden in both cases; success also posts
                            // OnDataloadEvent(true) on EventBus after its snackbar, while failure
                            // only shows its message.
                            if (result) {
                                showSnackBar(
                                        getContext().getResources().getString(R.string.snap_post_success),
                                        Snackbar.LENGTH_SHORT);
                                EventBus.getDefault().post(new OnDataloadEvent(true));
                            } else {
                                showSnackBar(
                                        getContext().getResources().getString(R.string.post_failed),
                                        Snackbar.LENGTH_SHORT);
                            }
                        }
                    };
                    task.run();
                    break;
                case 1:
                    // 投稿成功
                    this.isPostSuccess = true;
                    // Success releases the hold at 80, so the loop runs on to 100.
                    break;
                case 2:
                    // 投稿失敗
                    this.isPostFaild = true;
                    // Failure makes the running loop return false within its next 50 ms pass.
                    break;
                default:

                    break;
            }

        }


    }


    private void intInject() {

        // Builds the Dagger component from the application component plus activity, log and news
        // modules, and injects navigator and hostActivityPresenter; onCreate calls this before
        // either field is used.
        DaggerHostActivityComponent.builder()
                .applicationComponent(((SnapeeeApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .logModule(new LogModule())
                .newsModule(new NewsModule())
                .build()
                .inject(this);
    }
    @Override
    public void onClickPositiveButton(long campaignSeq) {

        // Called from the campaign dialog's positive button; passes the campaign sequence number
        // to the presenter for logging.
        hostActivityPresenter.postCampaignLog(campaignSeq);
    }
}
