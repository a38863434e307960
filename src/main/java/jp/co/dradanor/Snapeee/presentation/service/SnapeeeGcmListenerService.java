/*
 * Handles incoming GCM messages. Topic messages are only logged, a device message with non-empty
 * data.message text becomes a local notification through Tool.createNotification, and an empty
 * message is logged as an error. Every message then sends one analytics event labelled by
 * Tool.getAnalyticsDeviceNotificationKey(message).
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.gcm.GcmListenerService;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * GCMによるデバイス通知を行うクラス
 *
 */
public class SnapeeeGcmListenerService extends GcmListenerService {
    private static final String TAG = SnapeeeGcmListenerService.class.getSimpleName();

    public static String SAVE_OPEN_BY_GCM = "save_openByGCM";

    /**
     * メッセージ受信処理
     *
     * @param from
     * @param data
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {

        String message = data.getString("data.message");
        AppLog.i(TAG, from);
        AppLog.i(TAG, message);

        // トピック通知とデバイス通知を判定
        if (from.startsWith("/topics/")) {
            AppLog.i(TAG, "トピック");
        } else if (TextUtils.isEmpty(message)) {
            AppLog.e(TAG, "デバイス通知エラー: " + message);
        } else {
            SnapeeeApplication application = (SnapeeeApplication)getApplication();
            Tool.createNotification(this, message, SnapeeeApplication.tracker);
        }

        SnapeeeApplication application = (SnapeeeApplication)getApplication();
        // The event is sent after the branch on every path, including topic and empty messages, so
        // the label is computed from whatever message held, null or empty included.
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("デバイス通知")
                .setAction("デバイス通知がついた")
                .setLabel(Tool.getAnalyticsDeviceNotificationKey(message)).build());
    }
}
