/*
 * Stand-in for Google Play services GCM (com.google.android.gms:play-services-gcm, not served by
 * any registry): a service that, when started with a com.google.android.c2dm.intent.RECEIVE
 * intent, hands the message to onMessageReceived(from, data) and stops itself.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /**
     * Called for each downstream message; data holds the message's extras without "from".
     */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
                Bundle data = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                String from = data.getString("from");
                data.remove("from");
                // onMessageReceived runs on the thread that called onStartCommand, which is the
                // main thread on Android; the real service delivers messages on a background
                // thread.
                onMessageReceived(from, data);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
