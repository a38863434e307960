/*
 * IntentService that AlarmReceiver starts after a date change. It asks the injected
 * DailyNotificationPresenter to make the daily notification request, then records a Google
 * Analytics event.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.analytics.HitBuilders;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerInitializeComponent;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.presentation.presenter.DailyNotificationPresenter;

/**
 * 毎日一度だけ通知させるサーバーリクエストサービス
 *
 */
public class DailyNotificationService extends IntentService {

    private static final String TAG = DailyNotificationService.class.getSimpleName();

    @Inject
    DailyNotificationPresenter dailyNotificationPresenter;

    public DailyNotificationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs in onCreate, before any intent reaches onHandleIntent, so the presenter
        // field is set by the time work is handled.
        initInject();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This runs on the IntentService worker thread, and the analytics event follows once the
        // presenter call returns, whatever that call produced.
        dailyNotificationPresenter.dailyNotification();

        SnapeeeApplication application = (SnapeeeApplication) getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("デバイス通知")
                .setAction("毎日通知サーバーリクエスト").build());
    }

    private void initInject(){
        DaggerInitializeComponent.builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .initializeModule(new InitializeModule())
                .build().inject(this);
    }
}
