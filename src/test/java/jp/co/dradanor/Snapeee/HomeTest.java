package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.stub.ApiServer;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.CategoryFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Home screen and browsing jobs, each from the app's start on the API server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    /** Each job starts on an empty server, at the address the app was pointed at. */
    @Before
    public void emptyServer() throws Exception {
        AppHost.startServer(ApiServer.port());
        ShadowLog.stream = System.out;
    }

    // J02: the home screen's four tabs, toolbar menu and FAB.
    @Test
    public void homeShowsTabsMenuAndFab() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        AppHost.screenshot(home, "target/screenshots/home.png");
        TabLayout tabs = home.findViewById(R.id.menuTabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("TIMELINE", String.valueOf(tabs.getTabAt(2).getText()).toUpperCase());
        ViewPager pager = home.findViewById(R.id.contentPager);
        pager.setCurrentItem(3);
        AppHost.idle(1000);
        assertTrue(page(home, 0) instanceof TopFragment);
        assertTrue(page(home, 1) instanceof CategoryFragment);
        assertTrue(page(home, 2) instanceof TimelineFragment);
        assertTrue(page(home, 3) instanceof UserProfileFragment);

        home.findViewById(R.id.menu_news_icon_area).performClick();
        assertEquals("ListActivity", started().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        home.findViewById(R.id.menu_deco_icon).performClick();
        assertEquals("ShopeeeActivity", started().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        home.findViewById(R.id.fab).performClick();
        AppHost.idle(500);
        assertNotNull(home.findViewById(R.id.fab));
    }

    // J09: the campaign dialog shows the first unread campaign; its button opens the campaign's
    // screen and logs the tap, so the next home screen shows the next campaign.
    @Test
    public void campaignDialogLogsTap() throws Exception {
        Activity home = Flows.registerFromStart("Jiro");
        DialogFragment dialog = AppHost.waitFor(() -> (DialogFragment) fm(home).findFragmentByTag("campaign"), 5000);
        WebView web = dialog.getDialog().findViewById(R.id.canpaign_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("campaign?campaignseq=1"));
        dialog.getDialog().findViewById(R.id.canpaign_positive).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("ShopeeeActivity"));

        Activity again = AppHost.next(AppHost.launch());
        DialogFragment next = AppHost.waitFor(() -> (DialogFragment) fm(again).findFragmentByTag("campaign"), 5000);
        web = next.getDialog().findViewById(R.id.canpaign_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("campaign?campaignseq=2"));
    }

    // J10: a like that earns points (from the Top tab's popular photos) shows the points toast.
    @Test
    public void likeShowsPointsToast() throws Exception {
        String other = user("Saburo");
        snap(other, "tagseq", "0");
        Activity home = Flows.registerFromStart("Shiro");
        View like = AppHost.waitFor(() -> shown(home.findViewById(R.id.popular_like_icon)), 10000);
        like.performClick();
        Toast toast = AppHost.waitFor(ShadowToast::getLatestToast, 10000);
        // The 100 points of registering came before the home screen listened, so they are still
        // pending and the larger award is the one shown.
        assertEquals("100pt Get!", ((TextView) toast.getView().findViewById(R.id.grant_point_text)).getText().toString());
    }

    // J23: the Top tab shows the specials pager, the topic and the photos posted on the server; a
    // special opens its channel.
    @Test
    public void topShowsPostedPhotosAndSpecials() throws Exception {
        String other = user("Goro");
        snap(other, "title", "Sunset");
        Activity home = Flows.registerFromStart("Rokuro");
        AppHost.waitFor(() -> shown(home.findViewById(R.id.popular_thumbnail_image)), 10000);
        assertEquals("Spring coordinate is open", ((TextView) home.findViewById(R.id.top_topic_text)).getText().toString());
        ViewPager specials = home.findViewById(R.id.top_specials);
        assertEquals(2, specials.getAdapter().getCount());
        specials.getChildAt(0).performClick();
        Intent channel = started();
        assertTrue(channel.getComponent().getClassName().endsWith("SwitchActivity"));
        AppHost.idle(4500);
        assertEquals(1, specials.getCurrentItem());
    }

    // J24: the Recommend tab lists categories (opening their channel list) and users to follow.
    @Test
    public void recommendOpensCategoryChannelsAndFollows() throws Exception {
        String other = user("Hachiro");
        snap(other, "title", "Cafe");
        Activity home = Flows.registerFromStart("Shichiro");
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(1);
        View category = AppHost.waitFor(() -> shown(page(home, 1).getView().findViewById(R.id.category_list_layout)), 10000);
        category.performClick();
        Activity channels = AppHost.next(home);
        View first = AppHost.waitFor(() -> shown(channels.findViewById(R.id.channel_list_image)), 10000);
        first.performClick();
        assertTrue(started().getComponent().getClassName().endsWith("SwitchActivity"));

        View follow = AppHost.waitFor(() -> shown(page(home, 1).getView().findViewById(R.id.top_user_ranking_follow_action)), 10000);
        follow.performClick();
        AppHost.waitFor(() -> call("user/follow/read_follows", token(), "target_userseq", String.valueOf(HostUser.USERSEQ)).toString().contains("Hachiro"), 10000);
    }

    static Fragment page(Activity home, int position) {
        return fm(home).findFragmentByTag("android:switcher:" + R.id.contentPager + ":" + position);
    }

    static android.support.v4.app.FragmentManager fm(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager();
    }

    static Intent started() throws InterruptedException {
        return AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 5000);
    }

    static View shown(View v) {
        return v != null && v.isShown() ? v : null;
    }

    static String token() {
        return HostUser.AUTHTOKEN;
    }

    /** Registers a second user on the server over its HTTP API; returns its authtoken. */
    static String user(String name) throws Exception {
        return (String) ((Map<?, ?>) call("auth/create_user", null, "name", name).get("user")).get("authtoken");
    }

    /** Posts a public snap for the user over the server's HTTP API (the app's post flow is another job). */
    static long snap(String token, String... params) throws Exception {
        String[] all = new String[params.length + 2];
        all[0] = "private_kbn";
        all[1] = "0";
        System.arraycopy(params, 0, all, 2, params.length);
        return ((Number) post("snap/create_snap", token, new byte[]{1, 2, 3}, all).get("snapseq")).longValue();
    }

    static Map<String, Object> call(String path, String token, String... params) {
        return post(path, token, null, params);
    }

    /** A multipart POST to the endpoint the app uses, as AbstractApi.multiPartPost sends it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String path, String token, byte[] image, String... params) {
        try {
            return send(path, token, image, params);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> send(String path, String token, byte[] image, String... params) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("snapeee.api.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[] all = new String[params.length + 2];
        all[0] = "authtoken";
        all[1] = token == null ? "" : token;
        System.arraycopy(params, 0, all, 2, params.length);
        for (int i = 0; i < all.length; i += 2) {
            body.write(("--xx\r\nContent-Disposition: form-data; name=\"" + all[i] + "\"\r\n\r\n" + all[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (image != null) {
            body.write("--xx\r\nContent-Disposition: form-data; name=\"formfile\"; filename=\"upload.jpg\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            body.write(image);
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write("--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            body.writeTo(out);
        }
        return new ObjectMapper().readValue(c.getInputStream(), Map.class);
    }
}
