/*
 * Runs the app's background work under Robolectric against a local stub API server, each test
 * starting from a real registration or launch and then firing one background entry point. The
 * entry points are a recorded started service, a GCM delivery, the daily alarm's pending intent,
 * or leaving the app. The private helpers do what Android itself would do at that point:
 * runStarted turns a recorded startService into a running service, push resolves and runs the
 * manifest's GCM listener, dailyAlarm fetches the scheduled alarm, and leave pauses and then stops
 * what is on screen. Results are read back from the server's logs, the item cache, the
 * notification manager or the next activity.
 */
package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.net.URL;
import java.util.Map;

import jp.co.dradanor.Snapeee.data.cache.UserItemCache;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.receiver.AlarmReceiver;
import jp.co.dradanor.Snapeee.presentation.service.DailyNotificationService;
import jp.co.dradanor.Snapeee.presentation.service.GcmRegistrationService;
import jp.co.dradanor.Snapeee.presentation.service.InitializeService;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.InvaliduserDialogActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.NotificationActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserNewsFragment;
import jp.co.dradanor.Snapeee.stub.ApiServer;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Background jobs (sync, push, daily alarm, logs), each started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class, so every test shares the server and its log list; this
        // is why logged() and the action-log check filter by the current account's USERSEQ.
        AppHost.startServer(0);
    }

    /** Each test is a new process, but Robolectric keeps static fields: no one is logged in yet. */
    @Before
    public void newProcess() {
        HostUser.clearSession();
    }

    @Test
    public void dailySyncCachesTheItemsTheAccountOwns() throws Exception {
        // Registering first fills HostUser.AUTHTOKEN and USERSEQ, which the direct API call below
        // and the later checks rely on.
        Flows.registerFromStart("Sayaka");
        // The account gets an item elsewhere (another device of the same account).
        new URL(System.getProperty("snapeee.api.url") + "item/palette/create?itemseq=502&authtoken="
                + HostUser.AUTHTOKEN).openStream().close();
        // The sync runs only when the InitializeService intent the app recorded is run here; the
        // wait then polls the cache for up to 60 seconds, since the service handles the intent on
        // its worker thread.
        runStarted(InitializeService.class);
        assertTrue(AppHost.waitFor(() -> UserItemCache.getInstance().findAll(app(), UserItem.class)
                .stream().anyMatch(item -> item.getItemseq() == 502), 60000));
    }

    @Test
    public void dailySyncOfASuspendedAccountOpensTheInvalidUserDialog() throws Exception {
        Activity home = Flows.registerFromStart("Mallory");
        // The suspension must come after registration, so that the next sync sees an account the
        // server now rejects.
        ApiServer.suspend(HostUser.USERSEQ);
        runStarted(InitializeService.class);
        // The activity started after home must be the dialog activity, and its alert must carry
        // the app's invalid-user text.
        assertTrue(AppHost.next(home) instanceof InvaliduserDialogActivity);
        assertEquals(app().getString(R.string.invalid_user_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pushRegistrationSendsTheDeviceTokenToTheServer() throws Exception {
        Flows.registerFromStart("Kenta");
        runStarted(InitializeService.class);
        // runStarted waits until a started intent for GcmRegistrationService has been recorded;
        // that intent is looked for only after InitializeService has run.
        runStarted(GcmRegistrationService.class);
        Map<String, Object> log = AppHost.waitFor(() -> logged("auth/update_registrationid"), 60000);
        // The token is requested again with the same sender id and scope, so it must equal what
        // the service sent to the server as registration_id.
        String token = InstanceID.getInstance(app()).getToken(app().getString(R.string.gcm_project_id),
                GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        assertEquals(token, ((Map<?, ?>) log.get("params")).get("registration_id"));
    }

    @Test
    public void pushShowsANotificationWhoseTapOpensTheNews() throws Exception {
        Activity home = Flows.registerFromStart("Yui");
        push(newsPush());
        Notification notification = shownNotification();
        // The text comes from the message field of newsPush(), and the picture from its bp
        // address.
        assertEquals("You have news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notification.extras.get(Notification.EXTRA_PICTURE) != null);
        // send() stands in for the user's tap: NotificationActivity opens first and then passes on
        // to the screen that shows UserNewsFragment.
        notification.contentIntent.send();
        Activity pass = AppHost.next(home);
        assertTrue(pass instanceof NotificationActivity);
        assertTrue(shownFragment(AppHost.next(pass)) instanceof UserNewsFragment);
    }

    /** Made while the app was on screen, tapped after the user left it: home opens, then the news. */
    @Test
    public void notificationTappedAfterLeavingOpensHomeThenTheNews() throws Exception {
        Activity home = Flows.registerFromStart("Riku");
        push(newsPush());
        // Leaving before the tap is what makes the tap open home first instead of reaching the
        // news directly.
        leave();
        shownNotification().contentIntent.send();
        Activity host = AppHost.next(AppHost.next(home));
        assertTrue(host instanceof HostActivity);
        assertTrue(shownFragment(AppHost.next(host)) instanceof UserNewsFragment);
    }

    @Test
    public void dailyAlarmAsksTheServerForTheDailyNotice() throws Exception {
        Flows.registerFromStart("Ren");
        // A day passes: the last use that HostActivity stored becomes yesterday's.
        PreferenceUtil.write(app(), PreferenceKey.LAST_DETE, System.currentTimeMillis() - AlarmManager.INTERVAL_DAY);
        // The broadcast reaches AlarmReceiver, which is expected to start
        // DailyNotificationService; that service runs only once runStarted picks up the recorded
        // intent.
        dailyAlarm().operation.send();
        runStarted(DailyNotificationService.class);
        AppHost.waitFor(() -> logged("notice/send_daily_notice"), 60000);
    }

    @Test
    public void dailyAlarmWithoutLoginRemindsToLogIn() throws Exception {
        // No registration happens here, and newProcess cleared the session, so the alarm fires
        // with no one logged in.
        Activity splash = AppHost.launch();
        dailyAlarm().operation.send();
        Notification notification = shownNotification();
        assertEquals(app().getString(R.string.notification_login),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        notification.contentIntent.send();
        assertTrue(AppHost.next(splash) instanceof SplashActivity);
    }

    @Test
    public void actionsReachTheTrackerAndTheActionLog() throws Exception {
        Activity home = Flows.registerFromStart("Aoi");
        home.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_picture_layout).performClick();
        // The tracker must have received a hit whose event action ("&ea") equals the label given
        // here.
        assertTrue(SnapeeeApplication.tracker.getSentHits().stream().anyMatch(hit -> "カメラ".equals(hit.get("&ea"))));
        // BaseActivity.onPause sends the action log.
        leave();
        // Unlike logged(), this check reads userseq from the params as a string, and it also
        // requires the sent body to name the click handler.
        AppHost.waitFor(() -> ApiServer.logs().stream().anyMatch(log -> "actionlog/android".equals(log.get("kind"))
                && String.valueOf(HostUser.USERSEQ).equals(((Map<?, ?>) log.get("params")).get("userseq"))
                && log.get("body").toString().contains("onClickCamera")), 60000);
    }

    /**
     * The user leaves the app (home button): Android pauses and stops its activities, also the
     * finished ones that Robolectric leaves resumed.
     */
    private static void leave() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        // All resumed activities are paused first; the paused stage is queried only afterwards, so
        // it includes those just paused and each one is stopped after its pause.
        for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        }
        for (Activity activity : monitor.getActivitiesInStage(Stage.PAUSED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the service the app started, as Android would: Robolectric only records a started
     * service, so it is created here and given the recorded intent; an IntentService then handles
     * it on its own worker thread.
     */
    private static <T extends Service> void runStarted(Class<T> cls) throws Exception {
        // The service is matched on the class name of the recorded intent's component, so only
        // explicit intents are found; the first match is used, with polling for up to 60 seconds.
        Intent intent = AppHost.waitFor(() -> shadowOf(app()).getAllStartedServices().stream()
                .filter(started -> cls.getName().equals(started.getComponent().getClassName()))
                .findFirst().orElse(null), 60000);
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /**
     * Delivers a GCM message as Play services does: the RECEIVE intent, from the app's sender id,
     * to the service the manifest declares for it.
     */
    @SuppressWarnings("unchecked")
    private static void push(String message) throws Exception {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app().getPackageName())
                .putExtra("from", app().getString(R.string.gcm_project_id)).putExtra("data.message", message);
        ResolveInfo listener = app().getPackageManager().resolveService(intent, 0);
        // Making the intent explicit gives it the component that runStarted matches on.
        app().startService(intent.setClassName(app(), listener.serviceInfo.name));
        runStarted((Class<Service>) Class.forName(listener.serviceInfo.name));
    }

    /** A message whose tap opens the news screen; bp is a picture on the server. */
    private static String newsPush() {
        // bp is built from the API base by replacing its v2/ part with the image path plus the
        // closing quote and brace, so the base must contain v2/ exactly once for the JSON to be
        // complete.
        return "{\"action_id\":80,\"title\":\"Snapeee\",\"message\":\"You have news\",\"object\":{},\"bp\":\""
                + System.getProperty("snapeee.api.url").replace("v2/", "img/gen/topic.png\"}");
    }

    /** The app's notification (it always uses id 1). */
    private static Notification shownNotification() throws Exception {
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // getNotification(1) stays null until the app posts, and waitFor polls it until it
        // appears.
        return AppHost.waitFor(() -> shadowOf(manager).getNotification(1), 60000);
    }

    /**
     * The daily alarm that the app's start scheduled, checked to go to AlarmReceiver; its
     * operation.send() is what Android does when it fires: the broadcast to that receiver.
     */
    private static ScheduledAlarm dailyAlarm() {
        // Only the next scheduled alarm is checked, and it must repeat daily and target
        // AlarmReceiver before its operation is handed back to be sent.
        ScheduledAlarm alarm = shadowOf(app().getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    /** What the server logged of this kind for the logged-in account, or null. */
    private static Map<String, Object> logged(String kind) {
        // Here userseq is read at the top level of the log and compared as a Long; the method
        // returns null while no such log exists, which lets waitFor poll on it.
        return ApiServer.logs().stream().filter(log -> kind.equals(log.get("kind"))
                && Long.valueOf(HostUser.USERSEQ).equals(log.get("userseq"))).findFirst().orElse(null);
    }

    private static Object shownFragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }
}
