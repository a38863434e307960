/*
 * Common base for app screens. On creation it injects the Navigator, calls App.init while
 * App.IS_INITED is false, and restores the host user from the database when no one is logged in.
 * It also calls PureeUtil.flash() on pause and destroy, drops any progress dialog on pause, and
 * turns off finish animations. Its notification handler turns a JSON device-notification payload
 * into navigation to the matching screen, followed by an analytics event.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;

import java.io.IOException;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.di.component.ApplicationComponent;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.SnpNotification;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.ActionKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * 基底Activity
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Public field: onPause cancels and clears whatever dialog is held here.
     */
    public ProgressDialog mProgress;

    @Inject Navigator mNavigator;

    /**
     * toolbarが不要なActivity
     */
    public AppBarLayout getAppBarLayout() {
        // Callers must handle null whenever a subclass does not override this.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so mNavigator is set before a subclass
        // continues its own onCreate.
        getApplivationComponent().inject(this);
        if(!App.IS_INITED) {
            // Passing the application context keeps this activity itself out of the call.
            App.init(
                    this.getApplicationContext()
            );
        }
        if (!HostUser.isLogin()) {
            // DBに登録されたホスト情報から、自動ログイン
            HostUser.loginByDatabase(this.getApplicationContext());
        }
    }

    protected void injectViews() {
        ButterKnife.bind(this);
    }

    /**
     * 遷移時のアニメーション無効
     */
    @Override
    public void finish() {
        super.finish(); // アクティビティ終了
        overridePendingTransition(0, 0); // アニメーションなし
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // flash runs before super.onPause, and the dialog is cancelled and set to null so a
        // resumed screen does not show the old one.
        PureeUtil.flash();
        super.onPause();
        if (mProgress != null) {
            mProgress.cancel();
            mProgress = null;
        }

    }
    @Override
    protected void onDestroy() {
        PureeUtil.flash();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * GCMに寄るデバイス通知からの起動箇所制御
     * jsonMessageをActionKbnで分岐してアクティビティへ渡す
     */
    protected void openScreenByGcm(String jsonMessage) {
        try {
            // A parse failure raises IOException and lands in the catch below; otherwise the
            // switch routes by getActionKbn.
            SnpNotification snpNotification = Mapper.getMapper().readValue(jsonMessage, SnpNotification.class);
            ActionKbn action = snpNotification.getActionKbn();
            // Example: a RANKING payload with rankingType 1 opens the user ranking. A rankingType
            // other than 0, 1 or 2 opens nothing but still sends the analytics event.
            switch (action) {
                case DECO:
                    mNavigator.decoTop(this, "Device Notification");
                    break;
                case DECO_DETAIL:
                    mNavigator.decoDetail(this, snpNotification.getItemseq(), "Device Notification");
                    break;
                case SNAP_DETAIL:
                    mNavigator.snapDetail(this, snpNotification.getSnapseq(), ScreenId.SNAP_DETAIL);
                    break;
                case PROFILE:
                    mNavigator.profile(this, snpNotification.getTargetUserseq(), snpNotification.getOfficialKbn());
                    break;
                case SNAPEEE_CHANNEL:
                    mNavigator.snapeeeChannel(this, snpNotification.getTagseq(), "");
                    break;
                case RANKING:
                    if (snpNotification.getRankingType() == 0) {
                        mNavigator.snapRanking(this);
                    } else if (snpNotification.getRankingType() == 1) {
                        mNavigator.userRanking(this);
                    } else if (snpNotification.getRankingType() == 2) {
                        mNavigator.wantRanking(this);
                    }
                    break;
                case NEWS:
                    mNavigator.userNews(this);
                    break;
                default:
                    // Actions without a case navigate to host only when this screen is a
                    // NotificationActivity; any other screen stays where it is.
                    if (this instanceof NotificationActivity) {
                        mNavigator.host(this);
                    }
                    break;
            }
            SnapeeeApplication application = (SnapeeeApplication) getApplication();

            // Sends one event with fixed category and action strings and a label built from the
            // raw JSON by Tool.getAnalyticsDeviceNotificationKey. It runs after whatever
            // navigation happened above.
            SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("\u30c7\u30d0\u30a4\u30b9\u901a\u77e5")
                            .setAction("\u30c7\u30d0\u30a4\u30b9\u8d77\u52d5")
                            .setLabel(Tool.getAnalyticsDeviceNotificationKey(jsonMessage))
                            .build()
            );
        } catch(IOException e) {
            // After a parse failure, if Tool.isRunning() is false, this opens host when logged in
            // and splash otherwise. In every case this screen then finishes.
            if (!Tool.isRunning()) {
                if (HostUser.isLogin()) {
                    mNavigator.host(this);
                } else {
                    mNavigator.splash(this);
                }
            }
            finish();
        }
    }


    /**
     * 通知アイコンを消す
     */
    protected void removeNotificationIcon() {
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels this app's notification that was posted with id 1.
        manager.cancel(1);
    }


    /**
     * Reads the component from the SnapeeeApplication instance; onCreate uses it for injection.
     */
    public ApplicationComponent getApplivationComponent() {
        return ((SnapeeeApplication)getApplication()).getApplicationComponent();
    }

}
