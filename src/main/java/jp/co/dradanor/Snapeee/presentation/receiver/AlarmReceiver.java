/*
 * Handles an alarm broadcast in one of two ways, depending on stored state. If the IS_LOGIN
 * preference is false, it builds and posts a local notification asking the user to log in, which
 * opens SplashActivity when tapped, and then records a Google Analytics event. Otherwise, when
 * Tool.isLastDateChange reports a day change, it starts DailyNotificationService to do the daily
 * work. A logged-in user with no date change gets nothing from this broadcast.
 */
package jp.co.dradanor.Snapeee.presentation.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.analytics.HitBuilders;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.presentation.service.DailyNotificationService;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 *
 * アラームReceiverクラス
 */
public class AlarmReceiver extends BroadcastReceiver{
    private static final String TAG = AlarmReceiver.class.getSimpleName();

    public AlarmReceiver()
    {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 1.isLogin判定
        if(!PreferenceUtil.readBoolean(context, PreferenceKey.IS_LOGIN)){
            // 1.-1 notification
            notification(context, intent, R.string.notification_snapeee, R.string.notification_login);
        }
        // 2 一日に一度だけ、デバイス通知を表示させる
        else if(Tool.isLastDateChange(context)) {
            // Only one branch runs per broadcast, and the daily path hands its work to an
            // IntentService instead of running it inside onReceive.
            Intent service = new Intent(context, DailyNotificationService.class);
            context.startService(service);
        }
    }


    /**
     * デバイスに通知
     * @param context
     * @param intent
     * @param title
     * @param message
     */
    private void notification(final Context context, Intent intent, @StringRes int title, @StringRes int message) {
        // 通知の作成
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.notification_icon);

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder.setContentTitle(context.getResources().getString(title)); // set the title of the notification
        mBuilder.setContentText(context.getResources().getString(message));

        Notification notification = mBuilder.build();

        // The LED values are set on the built Notification rather than through the builder, and
        // FLAG_SHOW_LIGHTS is OR-ed in so the flags the builder already set are kept.
        notification.ledARGB = 0x9370db; // set the LED color.
        notification.ledOnMS = 300; // set time(millisecond) of lighting the LED.
        notification.ledOffMS = 1000; // set time(millisecond) of not lighting the LED.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS; // set flags showing the LED is on.

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated reminders share one
        // PendingIntent, and the notify id is fixed at 1, so a new login reminder replaces one
        // still showing.
        Intent i = new Intent(context, SplashActivity.class);

        // 起動中のActivityが最前面にあれば再利用する
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // PendingIntentの取得
        PendingIntent pending_intent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        // 通知をタップしたら、アプリは起動する
        notification.contentIntent = pending_intent;

        // 出す
        manager.notify(1, notification);


        SnapeeeApplication application = (SnapeeeApplication) context.getApplicationContext();
        // The event is sent only after the notification is posted, under the same category the two
        // services use, with an action marking it as the login prompt.
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("デバイス通知")
                .setAction("ログインを促す通知").build());
    }
}
