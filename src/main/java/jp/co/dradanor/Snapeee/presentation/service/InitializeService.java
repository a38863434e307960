/*
 * Runs the startup work on a worker thread. It queues GcmRegistrationService, then has
 * InitializePresenter read all items and initialise the campaign management data. Last, it records
 * the current month and day as the last run date in preferences.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.di.component.DaggerInitializeComponent;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.presentation.presenter.InitializePresenter;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

/**
 *
 * マスタ、キャンペーン管理DB初期設定サービス
 *
 */
public class InitializeService extends IntentService {

    private static final String TAG = InitializeService.class.getSimpleName();

    @Inject
    InitializePresenter initializePresenter;

    public InitializeService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initInject();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLog.i(TAG, "onHandleIntent");
        // GCM登録の実施
        Intent gcmIntent = new Intent(this, GcmRegistrationService.class);
        // startService only queues the registration, which runs in its own IntentService,
        // separately from the steps below and regardless of their result.
        startService(gcmIntent);

        // マスタからDBへとキャンペーン管理の出力を実施
        initializePresenter.readAllItems();
        // Both presenter calls run in this order on the same worker thread, readAllItems first and
        // then initialize.
        initializePresenter.initialize();

        // The stored value joins month and day with a slash and has no year, e.g. MONTH 3 and DAY
        // 7 give "3/7". It is written last, so it is saved only if both presenter calls return
        // without throwing.
        String date = App.MONTH + "/" + App.DAY;
        PreferenceUtil.write(this, PreferenceKey.INITIALIZE_SERVICE_LAST_DATE, date);
    }

    private void initInject(){
        DaggerInitializeComponent.builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .initializeModule(new InitializeModule())
                .build().inject(this);
    }
}
