/*
 * Gets a GCM registration token for this install, saves it under GCM_REGISTRATION_ID in
 * preferences and passes it to GcmRegistrationPresenter.updateRegistrationId. InitializeService
 * starts it, and the presenter is injected in onCreate before any intent is handled. Any exception
 * from the token call, the write or the presenter is caught and logged, so a failed getToken
 * leaves the stored id unchanged.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.di.component.DaggerInitializeComponent;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.presentation.presenter.GcmRegistrationPresenter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

/**
 * GCMデバイス登録IDの取得
 *
 */
public class GcmRegistrationService extends IntentService {
    private static final String TAG = GcmRegistrationService.class.getSimpleName();

    @Inject
    GcmRegistrationPresenter mGcmRegistrationPresenter;

    public GcmRegistrationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initInject();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks while it fetches the token, which is allowed here because
            // onHandleIntent runs on a worker thread; the sender is the gcm_project_id string
            // resource.
            String token = instanceID.getToken(getString(R.string.gcm_project_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            AppLog.d(TAG, "token acquired");

            // The token is stored before the presenter call, so it stays saved even if the update
            // afterwards throws.
            PreferenceUtil.write(this, PreferenceKey.GCM_REGISTRATION_ID, token);
            mGcmRegistrationPresenter.updateRegistrationId(token);
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            AppLog.e(TAG, "RegistrationID取得エラー：無効なデバイスの可能性があります");
        }
    }
    private void initInject(){
        DaggerInitializeComponent.builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .initializeModule(new InitializeModule())
                .build().inject(this);
    }
}
