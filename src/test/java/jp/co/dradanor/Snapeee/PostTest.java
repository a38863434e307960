package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.camera.decoration.Element.PaletteElementView;
import jp.co.dradanor.Snapeee.camera.fragment.palette.PaletteHostFragment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.service.SnapPostService;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.TwitterLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapPostFragment;
import jp.co.dradanor.Snapeee.stub.ApiServer;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Post jobs, each from the app's start on the image the decoration screen hands on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTest.PhotoCamera.class)
public class PostTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    @Before
    public void setUp() {
        CameraTest.trackActivities();
    }

    @After
    public void tearDown() {
        CameraTest.closeActivities();
    }

    /** From the start to the post screen: photo, trimming, a stamp, Next. */
    static CameraActivity postScreen(Activity home) throws Exception {
        CameraActivity camera = CameraTest.decorationFromStart(home);
        CameraTest.palette(camera, PaletteHostFragment.STAMP, PaletteElementView.class).performClick();
        AppHost.idle(300);
        camera.findViewById(R.id.arrange_nextBtn).performClick();
        AppHost.waitFor(() -> CameraTest.shown(camera) instanceof SnapPostFragment, 60000);
        AppHost.idle(500);
        return camera;
    }

    /** Opens the screen that `from` started for a result, runs `user` on it and hands the result back. */
    static Activity forResult(Activity from, ThrowingConsumer<Activity> user) throws Exception {
        return forResult(from, false, user);
    }

    /** As above; `turned`: the device is turned once the screen is open, and `user` gets the new one. */
    static Activity forResult(Activity from, boolean turned, ThrowingConsumer<Activity> user) throws Exception {
        Intent request = AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult(), 60000).intent;
        Activity opened = AppHost.next(from);
        Activity screen = turned ? Flows.recreated(opened) : opened;
        user.accept(screen);
        AppHost.idle(500);
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppHost.idle(500);
        return screen;
    }

    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    interface ThrowingConsumer<T> {
        void accept(T t) throws Exception;
    }

    /**
     * Runs the post service the app started, as Android would: Robolectric only records a started
     * service. The IntentService works on its own thread and stops itself when done.
     */
    static void runStartedService() throws Exception {
        Intent started;
        do { // past the services the app started before (home's InitializeService)
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!SnapPostService.class.getName().equals(started.getComponent().getClassName()));
        ServiceController<SnapPostService> service =
                Robolectric.buildService(SnapPostService.class, started).create().startCommand(0, 1);
        AppHost.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 60000);
        service.destroy();
    }

    /** Title and hashtags through the title screen; the post screen shows them. */
    static void titleAndTags(CameraActivity camera, String title, String... tags) throws Exception {
        camera.findViewById(R.id.snappost_info).performClick();
        forResult(camera, screen -> {
            ((EditText) screen.findViewById(R.id.snaptitle_title)).setText(title);
            AutoCompleteTextView tag = screen.findViewById(R.id.snaptitle_tag);
            for (String t : tags) {
                tag.setText(t);
                tag.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
            }
            ((Toolbar) screen.findViewById(R.id.snaptitle_toolbar)).getMenu().performIdentifierAction(R.id.submit, 0);
        });
    }

    /** Post (or save), confirm, and the app's post service run as Android runs it. */
    static void submit(CameraActivity camera) throws Exception {
        camera.findViewById(R.id.snappost_submit).performClick();
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.post_check_id_button).performClick();
        AppHost.idle(500);
        runStartedService();
        AppHost.idle(500);
    }

    /** Home's progress bar runs through the post and goes away when the server has answered. */
    static void waitForPosted(Activity home) throws Exception {
        ProgressBar progress = home.findViewById(R.id.host_snap_post_progress);
        AppHost.waitFor(() -> progress.getVisibility() == View.VISIBLE, 60000);
        AppHost.waitFor(() -> progress.getVisibility() == View.GONE, 60000);
    }

    /** With a title and hashtags, the decorated snap is posted and shows in the timeline. */
    @Test
    public void postDecoratedSnap() throws Exception {
        Activity home = Flows.registerFromStart("Hiro");
        ViewPager pager = home.findViewById(R.id.contentPager);
        pager.setCurrentItem(2); // the timeline, before the post
        AppHost.idle(2000);
        CameraActivity camera = postScreen(home);
        titleAndTags(camera, "Sunset walk", "sunset", "walk");
        assertEquals("Sunset walk", ((TextView) camera.findViewById(R.id.snappost_title)).getText().toString());
        assertNotNull(text(camera.findViewById(R.id.snappost_hashtag_area), "#walk"));

        submit(camera);
        // back to home: the one already open, as CLEAR_TOP and SINGLE_TOP bring it back
        Intent back = shadowOf(camera).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), back.getComponent().getClassName());
        waitForPosted(home);
        AppHost.waitFor(() -> text(home.getWindow().getDecorView(), home.getString(R.string.snap_post_success)), 60000);
        // the refreshed timeline shows the new snap with its title and hashtags
        TextView title = AppHost.waitFor(() -> text(home.getWindow().getDecorView(), "Sunset walk"), 60000);
        assertEquals(R.id.timeline_snap_title, title.getId());
        assertNotNull(text(home.getWindow().getDecorView(), "#sunset"));
    }

    /** Hashtags used in a post are offered again on the next post's title screen. */
    @Test
    public void titleScreenSuggestsUsedHashtags() throws Exception {
        Activity home = Flows.registerFromStart("Emi");
        CameraActivity camera = postScreen(home);
        titleAndTags(camera, "Lunch", "noodles");
        submit(camera);
        CameraTest.close(camera); // home comes back, as onFinishPost asks
        waitForPosted(home);

        camera = postScreen(home);
        camera.findViewById(R.id.snappost_info).performClick();
        Activity screen = AppHost.next(camera);
        AutoCompleteTextView tag = screen.findViewById(R.id.snaptitle_tag);
        AppHost.waitFor(() -> tag.getAdapter().getCount() > 0, 60000);
        assertEquals("noodles", tag.getAdapter().getItem(0));
    }

    /** The title screen takes 15 hashtags, the most its message gives, and refuses a 16th. */
    @Test
    public void sixteenthHashtagIsRefused() throws Exception {
        CameraActivity camera = postScreen(Flows.registerFromStart("Kou"));
        camera.findViewById(R.id.snappost_info).performClick();
        Activity screen = AppHost.next(camera);
        AutoCompleteTextView tag = screen.findViewById(R.id.snaptitle_tag);
        for (int i = 1; i <= 16; i++) {
            tag.setText("tag" + i);
            tag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals(screen.getString(R.string.error_hashtag_count, 15), AccountTest.snackbar(screen));
        assertNotNull(text(screen.getWindow().getDecorView(), "#tag15"));
        assertNull(text(screen.getWindow().getDecorView(), "#tag16"));
    }

    /**
     * A channel picked in the trend list, kept through a turn of the device, goes on the post, which
     * is then public.
     */
    @Test
    public void pickTrendChannel() throws Exception {
        CameraActivity camera = postScreen(Flows.registerFromStart("Rin"));
        camera.findViewById(R.id.snapost_trend_area).performClick();
        forResult(camera, true, list -> {
            assertFalse(list.isFinishing());
            TextView channel = AppHost.waitFor(() -> text(list.getWindow().getDecorView(), "Cafe time"), 60000);
            clickable(channel).performClick();
            AppHost.idle(500);
            ShadowDialog.getLatestDialog().findViewById(R.id.popup_ok_button).performClick();
        });
        assertEquals("Cafe time", ((TextView) camera.findViewById(R.id.snappost_trend_text)).getText().toString());
        assertEquals(camera.getString(R.string.private_setting_publish),
                ((TextView) camera.findViewById(R.id.snappost_privacy_kbn)).getText().toString());
    }

    /** Privacy is chosen in its dialog; an SNS not yet linked opens its sign-in screen. */
    @Test
    public void choosePrivacyAndSns() throws Exception {
        CameraActivity camera = postScreen(Flows.registerFromStart("Sho"));
        camera.findViewById(R.id.snappost_privacy_kbn_layout).performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_follower).performClick();
        AppHost.idle(300);
        assertEquals(camera.getString(R.string.private_setting_follower),
                ((TextView) camera.findViewById(R.id.snappost_privacy_kbn)).getText().toString());

        camera.findViewById(R.id.snappost_twitter).performClick();
        AppHost.idle(300);
        Intent signIn = shadowOf(camera).getNextStartedActivity();
        assertEquals(TwitterLoginActivity.class.getName(), signIn.getComponent().getClassName());
        // the sign-in given up (Twitter itself is not reached here): the box goes back off
        shadowOf(camera).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent().putExtra("sns_id", SnsId.TWITTER.getId()));
        AppHost.idle(300);
        assertFalse(((CheckBox) camera.findViewById(R.id.snappost_twitter)).isChecked());
    }

    /** Save only sends the snap to the user's storage and goes home with a toast. */
    @Test
    public void saveOnly() throws Exception {
        Activity home = Flows.registerFromStart("Mai");
        CameraActivity camera = postScreen(home);
        camera.findViewById(R.id.snappost_save_layout).performClick();
        AppHost.idle(300);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(300);
        assertEquals(camera.getString(R.string.save), ((TextView) camera.findViewById(R.id.snappost_post_text)).getText().toString());
        int logged = ApiServer.logs().size();
        submit(camera);
        assertEquals(camera.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(HostActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        // the server kept the saved snap (no list shows it): its decoration log names the stamp
        Map<String, Object> log = AppHost.waitFor(() -> arrangeLog(logged), 60000);
        assertTrue(log.toString(), String.valueOf(log.get("params")).contains("item=addict_"));
    }

    /** The decoration log (log/arrange: the app sends it, never reads it) after the first `from` logs. */
    static Map<String, Object> arrangeLog(int from) {
        List<Map<String, Object>> logs = ApiServer.logs();
        for (int i = from; i < logs.size(); i++) {
            if ("log/arrange".equals(logs.get(i).get("kind"))) {
                return logs.get(i);
            }
        }
        return null;
    }

    /** A company account's decorated image goes to the business upload, not the public post. */
    @Test
    public void businessUpload() throws Exception {
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_login_button).performClick();
        AppHost.idle(500);
        ((EditText) splash.findViewById(R.id.login_userid)).setText("flowershop");
        ((EditText) splash.findViewById(R.id.login_password)).setText("bloom2016");
        splash.findViewById(R.id.login_button).performClick();
        Activity home = AppHost.next(splash);

        CameraActivity camera = postScreen(home);
        assertEquals(camera.getString(R.string.upload_system),
                ((Toolbar) camera.findViewById(R.id.snappost_toolbar)).getTitle().toString());
        // the company notice: OK uploads at once
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(500);
        runStartedService();
        AppHost.idle(500);
        // the company's own page, read afresh, shows the uploaded snap
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(3);
        AppHost.idle(3000); // the pager's move to the page
        AppHost.waitFor(() -> home.findViewById(R.id.thumbnail_timeline_image), 60000);
        AppHost.waitFor(() -> "Flower shop".equals(((TextView) home.findViewById(R.id.profile_user_name)).getText().toString()), 60000);
    }

    /** A channel's "post" opens the camera for that channel; the post screen has it preset. */
    @Test
    public void postIntoChannel() throws Exception {
        Activity home = Flows.registerFromStart("Yui");
        RecyclerView channels = AppHost.waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.top_recommend_channels);
            return list != null && list.getChildCount() > 0 ? list : null;
        }, 60000);
        tappable(channels.getChildAt(0)).performClick();
        Activity channel = AppHost.next(home);
        WebView header = AppHost.waitFor(() -> CameraTest.find(channel.getWindow().getDecorView(), WebView.class), 60000);
        // the header page's "post" link, tapped: the WebView hands its address to the app's client
        shadowOf(header).getWebViewClient().shouldOverrideUrlLoading(header, header.getUrl() + "#action=post");
        CameraActivity camera = CameraTest.openCameraActivity(channel);
        CameraTest.pick(camera); // the channel's camera starts in the gallery
        CameraTest.trim(camera);
        camera.findViewById(R.id.arrange_nextBtn).performClick();
        AppHost.waitFor(() -> CameraTest.shown(camera) instanceof SnapPostFragment, 60000);
        TextView trend = camera.findViewById(R.id.snappost_trend_text);
        AppHost.waitFor(() -> "Spring coordinate".equals(trend.getText().toString()), 60000);

        titleAndTags(camera, "Spring look");
        submit(camera);
        waitForPosted(home);
        // the channel, opened again from home, shows the new snap
        tappable(((RecyclerView) home.findViewById(R.id.top_recommend_channels)).getChildAt(0)).performClick();
        Activity again = AppHost.next(home);
        AppHost.waitFor(() -> again.findViewById(R.id.thumbnail_timeline_image), 60000);
    }

    /** The user gives a title, opens the title screen again and clears it: the snap goes up without one. */
    @Test
    public void clearedTitleIsNotPosted() throws Exception {
        Activity home = Flows.registerFromStart("Nao");
        CameraActivity camera = postScreen(home);
        titleAndTags(camera, "Rainy day");
        titleAndTags(camera, "");
        assertEquals(View.GONE, camera.findViewById(R.id.snappost_title).getVisibility());
        submit(camera);
        waitForPosted(home);
        assertEquals("", lastPosted().get("title"));
    }

    /** The user picks the tall box on the trimming screen and posts: the server gets a tall snap. */
    @Test
    public void tallPhotoIsPostedTall() throws Exception {
        Activity home = Flows.registerFromStart("Ken");
        CameraActivity camera = CameraTest.openCamera(home, false);
        CameraTest.shoot(camera);
        camera.findViewById(R.id.trimming_tallBtn).performClick();
        CameraTest.trim(camera);
        camera.findViewById(R.id.arrange_nextBtn).performClick();
        AppHost.waitFor(() -> CameraTest.shown(camera) instanceof SnapPostFragment, 60000);
        AppHost.idle(500);
        submit(camera);
        waitForPosted(home);
        assertEquals(1, ((Number) lastPosted().get("size_kbn")).intValue()); // 1: tall
    }

    /** The app user's newest snap, as the server stored it. */
    private static Map<?, ?> lastPosted() throws Exception {
        return AppHost.waitFor(() -> {
            List<?> snaps = (List<?>) HomeTest.call("timeline/user", HomeTest.token(),
                    "target_userseq", String.valueOf(HostUser.USERSEQ)).get("entities");
            return snaps == null || snaps.isEmpty() ? null : (Map<?, ?>) snaps.get(0);
        }, 60000);
    }

    /** The first view in the tree that reacts to a tap. */
    static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
