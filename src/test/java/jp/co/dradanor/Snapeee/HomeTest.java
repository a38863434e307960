package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.service.InitializeService;
import jp.co.dradanor.Snapeee.presentation.view.fragments.CategoryFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment;
import jp.co.dradanor.Snapeee.stub.ApiServer;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Tool;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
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
    }

    // The home screen's four tabs, toolbar menu and FAB.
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

        Toolbar toolbar = home.findViewById(R.id.toolBar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(started().getComponent().getClassName().endsWith("SearchActivity"));
        home.findViewById(R.id.menu_news_icon_area).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("ListActivity"));
        home.findViewById(R.id.menu_deco_icon).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("ShopeeeActivity"));
        home.findViewById(R.id.fab).performClick();
        AppHost.idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Tool.isRunning());
    }

    // The campaign dialog shows the first unread campaign; its button opens the campaign's
    // screen and logs the tap, so the next home screen shows the next campaign.
    @Test
    public void campaignDialogLogsTap() throws Exception {
        Activity home = Flows.registerFromStart("Jiro");
        DialogFragment dialog = AppHost.waitFor(() -> (DialogFragment) fm(home).findFragmentByTag("campaign"), 60000);
        WebView web = dialog.getDialog().findViewById(R.id.canpaign_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("campaign?campaignseq=1"));
        dialog.getDialog().findViewById(R.id.canpaign_positive).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("ShopeeeActivity"));

        Activity again = AppHost.next(AppHost.launch());
        DialogFragment next = AppHost.waitFor(() -> (DialogFragment) fm(again).findFragmentByTag("campaign"), 60000);
        web = next.getDialog().findViewById(R.id.canpaign_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("campaign?campaignseq=2"));
    }

    // A like that earns points (from the Top tab's popular photos) shows the points toast.
    @Test
    public void likeShowsPointsToast() throws Exception {
        snap(user("Saburo"), "title", "Flowers");
        Activity home = Flows.registerFromStart("Shiro");
        View like = AppHost.waitFor(() -> shown(home.findViewById(R.id.popular_like_icon)), 60000);
        ShadowToast.reset();
        like.performClick();
        Toast toast = AppHost.waitFor(ShadowToast::getLatestToast, 60000);
        // The largest award not yet shown: the like's point, or the 100 of registering when no
        // home screen was listening then.
        String shown = ((TextView) toast.getView().findViewById(R.id.grant_point_text)).getText().toString();
        assertTrue(shown, shown.equals("1pt Get!") || shown.equals("100pt Get!"));
    }

    // The Top tab shows the specials pager, the topic and the photos posted on the server; a
    // special opens its channel.
    @Test
    public void topShowsPostedPhotosAndSpecials() throws Exception {
        snap(user("Goro"), "title", "Sunset");
        Activity home = Flows.registerFromStart("Rokuro");
        assertEquals("Goro", AppHost.waitFor(() -> text(home.getWindow().getDecorView(), R.id.popular_thumbnail_user_name), 60000));
        assertEquals("Spring coordinate is open", ((TextView) home.findViewById(R.id.top_topic_text)).getText().toString());
        ViewPager specials = home.findViewById(R.id.top_specials);
        assertEquals(2, specials.getAdapter().getCount());
        specials.getChildAt(0).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("SwitchActivity"));
        AppHost.idle(4500);
        assertEquals(1, specials.getCurrentItem());
    }

    // The Recommend tab lists users who posted and the categories, which open their channel
    // list and a channel.
    @Test
    public void recommendListsUsersAndOpensCategoryChannels() throws Exception {
        snap(user("Hachiro"), "title", "Cafe");
        Activity home = Flows.registerFromStart("Shichiro");
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(1);
        assertEquals("Hachiro", AppHost.waitFor(() -> text(page(home, 1).getView(), R.id.top_user_ranking_user_name), 60000));
        page(home, 1).getView().findViewById(R.id.category_list_layout).performClick();
        Activity channels = AppHost.next(home);
        AppHost.waitFor(() -> shown(channels.findViewById(R.id.channel_list_image)), 60000).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("SwitchActivity"));
    }

    // The follow timeline shows what followed users posted; its first page then comes from
    // the Realm cache while the home screen lives.
    @Test
    public void followTimelineShowsFollowedPostsAndCaches() throws Exception {
        String other = user("Kuro");
        long seq = snap(other, "title", "Beach");
        Activity home = Flows.registerFromStart("Ichika");
        ViewPager pager = home.findViewById(R.id.contentPager);
        pager.setCurrentItem(1);
        AppHost.waitFor(() -> shown(page(home, 1).getView().findViewById(R.id.top_user_ranking_follow_action)), 60000).performClick();
        AppHost.waitFor(() -> call("user/follow/read_follows", token(), "target_userseq", String.valueOf(HostUser.USERSEQ)).toString().contains("Kuro"), 60000);
        pager.setCurrentItem(2);
        refresh(page(home, 2));
        assertEquals("Beach", AppHost.waitFor(() -> text(page(home, 2).getView(), R.id.timeline_snap_title), 60000));

        call("snap/delete", other, "snapseq", String.valueOf(seq));
        pager.setCurrentItem(0);
        AppHost.idle(1000);
        pager.setCurrentItem(2);
        assertEquals("Beach", AppHost.waitFor(() -> text(page(home, 2).getView(), R.id.timeline_snap_title), 60000));
    }

    // A channel from the Top tab opens its timeline with the snaps posted to it; a header link
    // opens the web popup.
    @Test
    public void channelShowsItsPosts() throws Exception {
        String other = user("Mina");
        snap(other, "title", "Latte", "tagseq", "1002");
        snap(other, "title", "Park");
        Activity home = Flows.registerFromStart("Nana");
        AppHost.waitFor(() -> shown(home.findViewById(R.id.top_recommend_channel_area)), 60000);
        clickText(home.findViewById(R.id.top_recommend_channels), "Cafe time");
        Activity channel = AppHost.next(home);
        assertEquals("Cafe time", ((Toolbar) channel.findViewById(R.id.toolBar)).getTitle().toString());
        switchToList(channel);
        assertEquals("Latte", AppHost.waitFor(() -> text(channel.findViewById(R.id.recycler_content), R.id.timeline_snap_title), 60000));
        // the banner header and the one snap of the channel
        assertEquals(2, ((RecyclerView) channel.findViewById(R.id.fragment_recycle_content)).getAdapter().getItemCount());

        // The banner page can't load under Robolectric: its link is handed to the header's client as a tap would.
        WebView banner = channel.findViewById(R.id.channel_header_web);
        shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://localhost/b.html#action=popup,itemid=http://localhost/p.html");
        AppHost.idle(500);
        assertNotNull(fm(channel).findFragmentByTag("WEB POPUP"));
    }

    // A hashtag on a card opens the timeline of snaps with that hashtag.
    @Test
    public void hashtagShowsTaggedPosts() throws Exception {
        String other = user("Yui");
        snap(other, "title", "Tart", "tagseq", "1002");
        snap(other, "title", "Scone", "tagseq", "1002", "hashtags", "teatime");
        Activity home = Flows.registerFromStart("Rin");
        AppHost.waitFor(() -> shown(home.findViewById(R.id.top_recommend_channel_area)), 60000);
        clickText(home.findViewById(R.id.top_recommend_channels), "Cafe time");
        Activity channel = AppHost.next(home);
        switchToList(channel);
        AppHost.waitFor(() -> text(channel.findViewById(R.id.recycler_content), R.id.timeline_snap_title), 60000);
        clickText(channel.findViewById(R.id.recycler_content), "#teatime");
        Activity tag = AppHost.next(channel);
        assertEquals("#teatime", ((Toolbar) tag.findViewById(R.id.toolBar)).getTitle().toString());
        switchToList(tag);
        assertEquals("Scone", AppHost.waitFor(() -> text(tag.findViewById(R.id.recycler_content), R.id.timeline_snap_title), 60000));
        assertEquals(1, ((RecyclerView) tag.findViewById(R.id.fragment_recycle_content)).getAdapter().getItemCount());
    }

    // A business category on a card opens that business user's snaps of the category.
    @Test
    public void businessCategoryShowsItsPosts() throws Exception {
        String shop = user("Shop");
        snap(shop, "title", "Not business");
        post("snap/bz_create", shop, new byte[]{1, 2, 3});
        Activity home = Flows.registerFromStart("Aoi");
        call("user/follow/create", token(), "target_userseq", String.valueOf(seqOf(shop)));
        ViewPager pager = home.findViewById(R.id.contentPager);
        pager.setCurrentItem(2);
        clickText(page(home, 2).getView(), " Bags");
        Activity business = AppHost.next(home);
        assertEquals("Bags", ((Toolbar) business.findViewById(R.id.toolBar)).getTitle().toString());
        RecyclerView grid = AppHost.waitFor(() -> (RecyclerView) shown(business.findViewById(R.id.fragment_recycle_content)), 60000);
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 1 && shown(grid.findViewById(R.id.thumbnail_timeline_image)) != null, 60000);
    }

    // The snap and want rankings from the Top tab order the posted snaps by likes and wants,
    // under a header of the ranking's date and the ranking's name.
    @Test
    public void snapAndWantRankings() throws Exception {
        String other = user("Ken");
        long cat = snap(other, "title", "Cat");
        long dog = snap(other, "title", "Dog");
        String fan = user("Fan");
        call("snap/push/create", fan, "snapseq", String.valueOf(cat));
        call("snap/push/want_create", fan, "snapseq", String.valueOf(dog));
        Activity home = Flows.registerFromStart("Sora");
        AppHost.waitFor(() -> linked(home.findViewById(R.id.top_snap_ranking_more_tap)), 60000).performClick();
        Activity snaps = AppHost.next(home);
        switchToList(snaps);
        assertEquals("Cat", AppHost.waitFor(() -> text(snaps.findViewById(R.id.recycler_content), R.id.timeline_snap_title), 60000));
        assertTrue(text(snaps.findViewById(R.id.recycler_content), R.id.ranking_header_text).matches(".*\\d photo ranking"));
        AppHost.waitFor(() -> linked(home.findViewById(R.id.top_want_ranking_more_tap)), 60000).performClick();
        Activity wants = AppHost.next(home);
        switchToList(wants);
        assertEquals("Dog", AppHost.waitFor(() -> text(wants.findViewById(R.id.recycler_content), R.id.timeline_snap_title), 60000));
        assertTrue(text(wants.findViewById(R.id.recycler_content), R.id.ranking_header_text).matches(".*\\d want ranking"));
    }

    // The user ranking from the Top tab lists users by the likes their snaps got, with their
    // icons cut round (CutCircleImage), under a header of the ranking's date and name.
    @Test
    public void userRanking() throws Exception {
        String low = user("Low");
        snap(low, "title", "A");
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        square.compress(Bitmap.CompressFormat.PNG, 100, png);
        String high = (String) ((Map<?, ?>) post("auth/create_user", null, png.toByteArray(), "name", "High").get("user")).get("authtoken");
        long b = snap(high, "title", "B");
        call("snap/push/create", low, "snapseq", String.valueOf(b));
        Activity home = Flows.registerFromStart("Umi");
        AppHost.waitFor(() -> linked(home.findViewById(R.id.top_user_ranking_more_tap)), 60000).performClick();
        Activity ranking = AppHost.next(home);
        assertEquals("High", AppHost.waitFor(() -> text(ranking.findViewById(R.id.recycler_content), R.id.user_ranking_user_name), 60000));
        assertTrue(text(ranking.findViewById(R.id.recycler_content), R.id.ranking_header_text).matches(".*\\d user ranking"));
        ImageView icon = ranking.findViewById(R.id.user_ranking_user_image);
        Bitmap shown = AppHost.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) icon.getDrawable()).getBitmap() : null, 60000);
        assertEquals(Color.RED, shown.getPixel(20, 20));
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        // the last ranked user has its row too, under the header
        RecyclerView rows = ranking.findViewById(R.id.fragment_recycle_content);
        assertEquals("Low", text(rows.getChildAt(rows.getChildCount() - 1), R.id.user_ranking_user_name));
    }

    /** The user turns the device twice on the user ranking; the screen stays, its rows show again and no turn crashes. */
    @Test
    public void userRankingSurvivesTurning() throws Exception {
        snap(user("High"), "title", "B");
        Activity home = Flows.registerFromStart("Yuki");
        AppHost.waitFor(() -> linked(home.findViewById(R.id.top_user_ranking_more_tap)), 60000).performClick();
        Activity ranking = AppHost.next(home);
        AppHost.waitFor(() -> text(ranking.findViewById(R.id.recycler_content), R.id.user_ranking_user_name), 60000);
        Activity turned = Flows.recreated(Flows.recreated(ranking));
        assertFalse(turned.isFinishing());
        assertEquals("High", AppHost.waitFor(() -> text(turned.findViewById(R.id.recycler_content), R.id.user_ranking_user_name), 60000));
    }

    // The news feed lists what others did to the user, with the campaigns; an item opens its screen.
    @Test
    public void newsListsActionsAndOpensThem() throws Exception {
        Activity home = Flows.registerFromStart("Kai");
        String other = user("Nagi");
        call("user/follow/create", other, "target_userseq", String.valueOf(HostUser.USERSEQ));
        home.findViewById(R.id.menu_news_icon_area).performClick();
        Activity news = AppHost.next(home);
        assertEquals("Nagi started following you.", AppHost.waitFor(() -> text(news.getWindow().getDecorView(), R.id.user_news_text), 60000));
        assertEquals("Welcome!", text(news.getWindow().getDecorView(), R.id.user_campaign_title));
        news.findViewById(R.id.user_news_layout).performClick();
        Activity profile = AppHost.next(news);
        Fragment shown = fm(profile).findFragmentById(R.id.fragment_content);
        assertTrue(shown instanceof UserProfileFragment);
        assertEquals(seqOf(other), shown.getArguments().getLong("userprofile_targetuserseq"));

        // With news read before, the notice shows above the campaigns; a row still opens its own item.
        String mio = user("Mio");
        long[] liked = new long[3];
        for (int i = 0; i < liked.length; i++) {
            liked[i] = snap(token(), "title", "Mine " + i);
            call("snap/push/create", mio, "snapseq", String.valueOf(liked[i]));
        }
        home.findViewById(R.id.menu_news_icon_area).performClick();
        Activity again = AppHost.next(home);
        ListView list = AppHost.waitFor(() -> {
            ListView l = again.findViewById(R.id.list);
            return l.getCount() - l.getHeaderViewsCount() == 4 ? l : null;
        }, 60000);
        assertEquals(3, list.getHeaderViewsCount());
        list.performItemClick(SnapTest.rowOf(list, 0), list.getHeaderViewsCount(), 0);
        shown = fm(AppHost.next(again)).findFragmentById(R.id.fragment_content);
        assertEquals(liked[2], shown.getArguments().getLong("snapseq")); // the newest like, on top
    }

    // With no news read yet the news badge is a plain dot; once news has been read, the
    // home screen counts what came after it.
    @Test
    public void badgesCountUnreadNews() throws Exception {
        Activity home = Flows.registerFromStart("Mei");
        assertEquals("  ", AppHost.waitFor(() -> text(home.getWindow().getDecorView(), R.id.menu_news_batch), 60000));
        home.findViewById(R.id.menu_news_icon_area).performClick();
        Activity news = AppHost.next(home);
        AppHost.waitFor(() -> text(news.getWindow().getDecorView(), R.id.user_campaign_title), 60000);

        call("user/follow/create", user("Taro"), "target_userseq", String.valueOf(HostUser.USERSEQ));
        // The user comes back from the news screen: home pauses and resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals("1", AppHost.waitFor(() -> "1".equals(text(home.getWindow().getDecorView(), R.id.menu_news_batch)) ? "1" : null, 60000));
        assertEquals(View.GONE, home.findViewById(R.id.menu_deco_batch).getVisibility());
        // the campaigns not yet tapped light the campaign button beside the news icon
        assertTrue(home.findViewById(R.id.menu_canpaign).isShown());
    }

    // A deco item published while the user is away lights the deco badge with its count on
    // the next home start; the deco icon opens the shop and hides the badge.
    @Test
    public void decoBadgeCountsNewItems() throws Exception {
        Activity home = Flows.registerFromStart("Kaede");
        home.findViewById(R.id.menu_news_icon_area).performClick();
        Activity news = AppHost.next(home);
        AppHost.waitFor(() -> text(news.getWindow().getDecorView(), R.id.user_campaign_title), 60000);

        ApiServer.publish(Map.of("itemseq", 505, "item_id", "leaf_stamp", "name", "Leaf stamps", "comment", "Leaves",
                "brand_nm", "Snapeee", "item_group_id", 1, "price", 0, "point", 0, "kind", "1_stomp",
                "stamps", List.of(Map.of("name", "leaf_green", "shape", "diamond", "color", "#66bb6a"))));
        Activity again = AppHost.next(AppHost.launch());
        View root = again.getWindow().getDecorView();
        assertEquals("1", AppHost.waitFor(() -> "1".equals(text(root, R.id.menu_deco_batch)) ? "1" : null, 60000));
        again.findViewById(R.id.menu_deco_icon).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("ShopeeeActivity"));
        assertEquals(View.GONE, again.findViewById(R.id.menu_deco_batch).getVisibility());
    }

    // Once the server asks for a review (a snap of the user was liked), the next home screen
    // shows the review popup, whose button opens the store.
    @Test
    public void reviewPopupOpensStore() throws Exception {
        Activity home = Flows.registerFromStart("Hina");
        long mine = snap(token(), "title", "Mine");
        call("snap/push/create", user("Liker"), "snapseq", String.valueOf(mine));
        // The day's first home screen started InitializeService: run it as Android would.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(InitializeService.class, service).create().startCommand(0, 1);
        AppHost.waitFor(() -> PreferenceUtil.readBoolean(home, PreferenceKey.IS_REQUEST_REVIEW, false), 60000);

        Activity again = AppHost.next(AppHost.launch());
        DialogFragment review = AppHost.waitFor(() -> (DialogFragment) fm(again).findFragmentByTag("ダイアログ"), 60000);
        review.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        assertEquals("market://details?id=jp.co.dradanor.Snapeee", started().getDataString());
    }

    static Fragment page(Activity home, int position) {
        return fm(home).findFragmentByTag("android:switcher:" + R.id.contentPager + ":" + position);
    }

    static android.support.v4.app.FragmentManager fm(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager();
    }

    static Intent started() throws InterruptedException {
        return AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 60000);
    }

    static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v != null && v.isShown() ? ((TextView) v).getText().toString() : null;
    }

    /** Waits for a view showing the text, then clicks it or its nearest clickable parent. */
    static void clickText(View root, String text) throws InterruptedException {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        AppHost.waitFor(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }, 60000);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the toolbar's switch item of a SwitchActivity: from the grid to the list. */
    static void switchToList(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolBar);
        toolbar.getMenu().performIdentifierAction(R.id.action_switch, 0);
        AppHost.idle(500);
    }

    /** A pull can't be dragged under Robolectric: calls the listener the pull calls. */
    static void refresh(Fragment timeline) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(timeline.getView().findViewById(R.id.swipe_refresh_layout))).onRefresh();
    }

    static View shown(View v) {
        return v != null && v.isShown() ? v : null;
    }

    /** The view once it shows and its screen has given it a click listener (the Top tab's links
     * show before their rows load). */
    static View linked(View v) {
        return shown(v) != null && v.hasOnClickListeners() ? v : null;
    }

    static String token() {
        return HostUser.AUTHTOKEN;
    }

    /** Registers a second user on the server over its HTTP API; returns its authtoken. */
    static String user(String name) throws Exception {
        return (String) ((Map<?, ?>) call("auth/create_user", null, "name", name).get("user")).get("authtoken");
    }

    /** The user number of the account with that token, as the server tells it. */
    static long seqOf(String token) {
        return ((Number) ((Map<?, ?>) call("auth/initialization", token).get("user")).get("userseq")).longValue();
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
