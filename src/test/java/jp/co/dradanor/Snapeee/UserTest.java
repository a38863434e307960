package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.function.Supplier;

import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.activities.ListActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SearchActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.StandardActivity;
import jp.co.dradanor.Snapeee.stub.ApiServer;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/**
 * Users: profiles, follow, lists, block, icon, profile edit and search, each from the app's start
 * with a user registered through the app. The other users (and the snaps the profile tabs list)
 * are made over the server replacement's HTTP API: a second account through the app would need a
 * log-out, which needs a user ID and password set first (other jobs).
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    /** A device with OpenGL ES 2, as GPUImage (the header's glass filter) asks. */
    @Before
    public void glEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** A call to the server replacement as another client makes it (multipart; create_snap gets a photo). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> api(String path, String token, String... kv) throws Exception {
        String b = "----u";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String text = "";
        for (int i = 0; i < kv.length; i += 2) {
            text += "--" + b + "\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n";
        }
        text += "--" + b + "\r\nContent-Disposition: form-data; name=\"authtoken\"\r\n\r\n" + token + "\r\n";
        body.write(text.getBytes("UTF-8"));
        if (path.endsWith("create_snap")) {
            body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"formfile\"; filename=\"upload.jpg\"\r\n\r\n").getBytes("UTF-8"));
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, body);
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + b + "--\r\n").getBytes("UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("snapeee.api.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream os = c.getOutputStream()) {
            body.writeTo(os);
        }
        return new ObjectMapper().readValue(c.getInputStream(), Map.class);
    }

    /** Another account, made over the API: its user JSON (userseq, authtoken...). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> other(String name) throws Exception {
        return (Map<String, Object>) api("auth/create_user", "", "name", name).get("user");
    }

    static String token(Map<String, Object> user) {
        return (String) user.get("authtoken");
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The text of the block button's label in a user list's first row. */
    static String blockLabel(Activity a) {
        return ((TextView) a.findViewById(R.id.user_list_block_button).findViewById(R.id.follow_button_text)).getText().toString();
    }

    static <T> T until(Supplier<T> condition) throws Exception {
        return AppHost.waitFor(condition, 60000);
    }

    /** Home's "My page" tab, the user's own profile, once the server's profile is shown. */
    static Activity myPage(Activity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(3);
        until(() -> HostUser.USER_NM.equals(text(home, R.id.profile_user_name)));
        return home;
    }

    /** The toolbar search, then the users' tab with the word typed in. */
    static Activity searchUsers(Activity home, String word) throws Exception {
        home.findViewById(R.id.action_search).performClick();
        Activity search = AppHost.next(home);
        assertTrue(search instanceof SearchActivity);
        searchView(search).setQuery(word, false);
        return search;
    }

    static SearchView searchView(Activity search) {
        Toolbar bar = search.findViewById(R.id.search_toolbar);
        return (SearchView) bar.getMenu().findItem(R.id.menu_search).getActionView();
    }

    /** Another user's profile, as a user reaches it: search them and tap the result. */
    static Activity profileOf(Activity home, String name) throws Exception {
        Activity search = searchUsers(home, name);
        until(() -> name.equals(text(search, R.id.user_list_top_text)));
        search.findViewById(R.id.user_list_user_info_layout).performClick();
        Activity profile = AppHost.next(search);
        until(() -> name.equals(text(profile, R.id.profile_user_name)));
        return profile;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.fragment_recycle_content);
    }

    // Own profile in the home tab, with its snaps (grid, list) and favorites tabs
    @Test
    public void ownProfileShowsSnapsAndFavorites() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        api("snap/create_snap", HostUser.AUTHTOKEN, "title", "Sunset", "private_kbn", "0");
        api("snap/create_snap", HostUser.AUTHTOKEN, "title", "Beach", "private_kbn", "0");
        Map<String, Object> taro = other("Taro");
        Object snapseq = api("snap/create_snap", token(taro), "title", "Lunch", "private_kbn", "0").get("snapseq");
        api("snap/favorite/create", HostUser.AUTHTOKEN, "snapseq", String.valueOf(snapseq));

        myPage(home);
        assertEquals("2", text(home, R.id.profile_post_count));
        RecyclerView rv = list(home);
        until(() -> rv.getAdapter().getItemCount() == 3); // header + 2 snaps, in a grid
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);

        home.findViewById(R.id.profile_timeline_tab).performClick();
        AppHost.idle(500);
        assertFalse(list(home).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, list(home).getAdapter().getItemCount());

        list(home).scrollToPosition(0); // a tab shows its first row under the header: back up
        AppHost.idle(500);
        home.findViewById(R.id.profile_fav_tab).performClick();
        until(() -> list(home).getAdapter().getItemCount() == 2); // header + Taro's snap
        assertTrue(list(home).getLayoutManager() instanceof GridLayoutManager);
    }

    static void okLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(200);
    }

    // Search users, open a result (their profile with its snaps and menu), the history
    @Test
    public void searchUsersOpensProfileAndKeepsHistory() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        Map<String, Object> taro = other("Taro Yamada");
        api("snap/create_snap", token(taro), "title", "Lunch", "private_kbn", "0");

        Activity profile = profileOf(home, "Taro Yamada");
        assertTrue(profile instanceof StandardActivity);
        assertEquals("1", text(profile, R.id.profile_post_count));
        until(() -> list(profile).getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_follow_button).getVisibility());
        Toolbar bar = profile.findViewById(R.id.toolBar);
        assertNotNull(bar.getMenu().findItem(R.id.profile_menu_user_block));

        // an empty box shows the history kept in Realm; its row can be deleted
        home.findViewById(R.id.action_search).performClick();
        Activity search = AppHost.next(home);
        until(() -> "Taro Yamada".equals(text(search, R.id.user_list_top_text)));
        View delete = search.findViewById(R.id.user_list_history_delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        okLatestDialog();
        until(() -> search.findViewById(R.id.user_list_top_text) == null);
    }

    // Search hashtags on the second tab, open one (its timeline), the history
    @Test
    public void searchHashtagsOpensTimelineAndKeepsHistory() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        String taro = token(other("Taro"));
        api("snap/create_snap", taro, "title", "Lunch", "hashtags", "spring,picnic", "private_kbn", "0");
        api("snap/create_snap", taro, "title", "Park", "hashtags", "spring", "private_kbn", "0");
        api("snap/create_snap", taro, "title", "Dinner", "private_kbn", "0");

        home.findViewById(R.id.action_search).performClick();
        Activity search = AppHost.next(home);
        ((ViewPager) search.findViewById(R.id.search_content)).setCurrentItem(1);
        AppHost.idle(500);
        searchView(search).setQuery("spr", false);
        until(() -> "#spring".equals(text(search, R.id.search_hashtag_text)));
        search.findViewById(R.id.search_hashtag_text).performClick();
        Activity timeline = AppHost.next(search);
        assertEquals("#spring", ((Toolbar) timeline.findViewById(R.id.toolBar)).getTitle().toString());
        until(() -> timeline.findViewById(R.id.fragment_recycle_content) != null
                && list(timeline).getAdapter() != null && list(timeline).getAdapter().getItemCount() == 2);

        home.findViewById(R.id.action_search).performClick();
        Activity again = AppHost.next(home);
        ((ViewPager) again.findViewById(R.id.search_content)).setCurrentItem(1);
        until(() -> "#spring".equals(text(again, R.id.search_hashtag_text)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_hashtg_delete_history_button).getVisibility());
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // Follow and unfollow from a profile's FollowButton; a new read of the profile agrees
    @Test
    public void followAndUnfollowFromProfile() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        other("Jiro");
        Activity profile = profileOf(home, "Jiro");
        profile.findViewById(R.id.profile_follow_button).performClick();
        until(() -> str(R.string.following).equals(text(profile, R.id.follow_button_text)));

        Activity again = profileOf(home, "Jiro");
        assertEquals("1", text(again, R.id.profile_follower_count));
        assertEquals(str(R.string.following), text(again, R.id.follow_button_text));
        again.findViewById(R.id.profile_follow_button).performClick();
        until(() -> str(R.string.do_follow).equals(text(again, R.id.follow_button_text)));
        assertEquals("0", text(profileOf(home, "Jiro"), R.id.profile_follower_count));
    }

    // Own follows and followers from the profile counts, the follower list kept through a turn of the
    // device; a row's FollowButton follows back
    @Test
    public void followsAndFollowersLists() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        Map<String, Object> saburo = other("Saburo");
        api("user/follow/create", token(saburo), "target_userseq", String.valueOf(HostUser.USERSEQ));

        myPage(home);
        assertEquals("1", text(home, R.id.profile_follower_count));
        home.findViewById(R.id.profile_follower_layout).performClick();
        Activity shown = AppHost.next(home);
        assertTrue(shown instanceof ListActivity);
        Activity followers = Flows.recreated(shown); // a turn of the device keeps the list
        assertFalse(followers.isFinishing());
        until(() -> "Saburo".equals(text(followers, R.id.user_list_top_text)));
        followers.findViewById(R.id.user_list_follow_button).performClick();
        until(() -> str(R.string.following).equals(text(followers, R.id.follow_button_text)));

        home.findViewById(R.id.profile_follow_layout).performClick();
        Activity follows = AppHost.next(home);
        until(() -> "Saburo".equals(text(follows, R.id.user_list_top_text)));
        follows.findViewById(R.id.user_list_follow_button).performClick();
        until(() -> str(R.string.do_follow).equals(text(follows, R.id.follow_button_text)));
        home.findViewById(R.id.profile_follow_layout).performClick();
        Activity none = AppHost.next(home);
        until(() -> ((ListView) none.findViewById(R.id.listView)).getHeaderViewsCount() == 1); // "no data"
    }

    /** Settings from the own profile, then its blocked users' list. */
    static Activity blockedList(Activity home) throws Exception {
        myPage(home).findViewById(R.id.profile_user_setting_button).performClick();
        Activity settings = AppHost.next(home);
        settings.findViewById(R.id.setting_block_user).performClick();
        Activity blocked = AppHost.next(settings);
        assertTrue(blocked instanceof StandardActivity);
        return blocked;
    }

    // Block from another user's profile menu; the blocked list then shows them
    @Test
    public void blockFromProfileMenu() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        other("Shiro");
        Activity profile = profileOf(home, "Shiro");
        Toolbar bar = profile.findViewById(R.id.toolBar);
        // the overflow menu's item, as its tap calls the toolbar's listener
        bar.getMenu().performIdentifierAction(R.id.profile_menu_user_block, 0);
        okLatestDialog();
        until(() -> profile.isFinishing());

        Activity blocked = blockedList(home);
        until(() -> "Shiro".equals(text(blocked, R.id.user_list_top_text)));
        assertEquals(str(R.string.blocked), blockLabel(blocked));
    }

    // The blocked list from settings; unblock, block again from the list
    @Test
    public void blockedListUnblocksAndBlocks() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        Object goro = other("Goro").get("userseq");
        api("user/block/create", HostUser.AUTHTOKEN, "target_userseq", String.valueOf(goro));

        Activity blocked = blockedList(home);
        until(() -> "Goro".equals(text(blocked, R.id.user_list_top_text)));
        blocked.findViewById(R.id.user_list_block_button).performClick();
        until(() -> str(R.string.unblock).equals(blockLabel(blocked)));
        Activity none = blockedList(home);
        until(() -> ((ListView) none.findViewById(R.id.listView)).getHeaderViewsCount() == 1); // "no data"

        blocked.findViewById(R.id.user_list_block_button).performClick();
        until(() -> str(R.string.blocked).equals(blockLabel(blocked)));
        Activity again = blockedList(home);
        until(() -> "Goro".equals(text(again, R.id.user_list_top_text)));
    }

    /** Edit profile from the own profile, once the server's country list fills its spinner. */
    static Activity editProfile(Activity home) throws Exception {
        myPage(home).findViewById(R.id.profile_profile_button).performClick();
        Activity edit = AppHost.next(home);
        until(() -> ((Spinner) edit.findViewById(R.id.setting_profile_country)).getCount() == 6);
        return edit;
    }

    static void submit(Activity edit) {
        Toolbar bar = edit.findViewById(R.id.setting_toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_setting_submit, 0);
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    // Edit name, country, URL, memo, mail, gender, birthday and icon; the own profile reads them back
    @Test
    @SuppressWarnings("unchecked")
    public void editProfileUpdatesOwnProfile() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        Activity edit = editProfile(home);
        type(edit, R.id.setting_profile_name_text, "Hanako Sato");
        ((Spinner) edit.findViewById(R.id.setting_profile_country)).setSelection(1);
        type(edit, R.id.setting_profile_url1_text, "https://example.com/hanako");
        type(edit, R.id.setting_profile_memo_text, "Photos of cats");
        type(edit, R.id.setting_profile_mail_text, "hanako@example.com");
        Spinner gender = edit.findViewById(R.id.setting_profile_gender_text);
        gender.setSelection(((ArrayAdapter<CharSequence>) gender.getAdapter()).getPosition("Female"));
        edit.findViewById(R.id.setting_profile_birth_text).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2000, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        grantCameraAndStorage();
        edit.findViewById(R.id.setting_profile_icon_area).performClick();
        pickImage(edit);
        AppHost.idle(200);
        submit(edit);
        until(() -> edit.isFinishing());

        until(() -> "Hanako Sato".equals(text(home, R.id.profile_user_name)));
        assertTrue(text(home, R.id.profile_country).contains("Japan"));
        assertEquals("example.com/hanako", text(home, R.id.profile_header_url1)); // shown without its scheme
        assertEquals("Photos of cats", text(home, R.id.profile_memo));
        assertEquals("hanako@example.com", HostUser.EMAIL);
        assertEquals(20, HostUser.GENDER_KBN);
        assertEquals("2000/1/5", HostUser.BIRTHDAY);
        assertFalse(HostUser.USER_IMAGE_URL.isEmpty());
    }

    // The profile edit's checks (UrlFiler, MailAdressFilter): a bad URL or mail is refused before any
    // call, also after a turn of the device, which keeps the screen and its countries
    @Test
    public void editProfileRefusesBadUrlAndMail() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        Activity edit = Flows.recreated(editProfile(home));
        assertFalse(edit.isFinishing());
        until(() -> ((Spinner) edit.findViewById(R.id.setting_profile_country)).getCount() == 6);
        type(edit, R.id.setting_profile_name_text, "Renamed");
        type(edit, R.id.setting_profile_url1_text, "example.com/hanako");
        submit(edit);
        Context c = edit.getApplicationContext();
        until(() -> shows(edit.getWindow().getDecorView(), c.getString(R.string.error_invalid_url, c.getString(R.string.edit_profile_url1))));
        type(edit, R.id.setting_profile_url1_text, "");
        type(edit, R.id.setting_profile_mail_text, "hanako@example");
        submit(edit);
        until(() -> shows(edit.getWindow().getDecorView(), c.getString(R.string.error_invalid_email)));
        assertFalse(edit.isFinishing());
        assertEquals("Hanako", HostUser.USER_NM);
    }

    /** As a user who allowed them before: the camera and storage the picker needs. */
    static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void chooseItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /**
     * From a tap that asks CameraActivity for an image: picks "gallery" in the dialog, answers the
     * picker with a photo file as Android hands a picker's result, trims and finishes the
     * decoration screen, and hands CameraActivity's result back to the screen that asked.
     */
    static void pickImage(Activity from) throws Exception {
        chooseItem(1); // gallery
        IntentForResult ask = until(() -> shadowOf(from).getNextStartedActivityForResult());
        Activity camera = Robolectric.buildActivity(CameraActivity.class, ask.intent).setup().get();
        IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(camera.getCacheDir(), "photo.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.idle(1000);
        camera.findViewById(R.id.trimming_checkBtn).performClick();
        until(() -> camera.findViewById(R.id.arrange_nextBtn));
        camera.findViewById(R.id.arrange_nextBtn).performClick();
        until(() -> camera.isFinishing());
        shadowOf(from).receiveResult(ask.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    // Change the icon through CameraActivity's trimming, then delete it
    @Test
    public void changeAndDeleteIcon() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        grantCameraAndStorage();
        myPage(home).findViewById(R.id.profile_icon).performClick();
        pickImage(home);
        until(() -> !HostUser.USER_IMAGE_URL.isEmpty());
        assertTrue(HostUser.USER_HOME_URL.isEmpty());

        home.findViewById(R.id.profile_icon).performClick();
        chooseItem(0); // reset
        until(() -> HostUser.USER_IMAGE_URL.isEmpty());
    }

    // The icon on a fresh install: the icon's tap asks for camera and storage; granted, the icon's picker opens
    @Test
    public void iconAsksForPermissionsThenOpensPicker() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        myPage(home).findViewById(R.id.profile_icon).performClick();
        PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        grantCameraAndStorage(); // the user allows both, and Android hands the answer to the activity
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        pickImage(home);
        until(() -> !HostUser.USER_IMAGE_URL.isEmpty());
    }

    // An official user (as the service's operators mark one) changes and deletes the header
    @Test
    public void officialChangesAndDeletesHeader() throws Exception {
        Map<String, Object> star = other("Snapeee Star");
        api("auth/set_id_password", token(star), "user_id", "star", "password", "secret123");
        ApiServer.official(((Number) star.get("userseq")).longValue(), OfficialKbn.TALENT.getId());
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_login_button).performClick();
        AppHost.idle(500);
        type(splash, R.id.login_userid, "star");
        type(splash, R.id.login_password, "secret123");
        splash.findViewById(R.id.login_button).performClick();
        Activity home = AppHost.next(splash);
        grantCameraAndStorage();

        myPage(home).findViewById(R.id.profile_header_image).performClick();
        pickImage(home);
        until(() -> !HostUser.USER_HOME_URL.isEmpty());
        assertTrue(HostUser.USER_IMAGE_URL.isEmpty());

        home.findViewById(R.id.profile_header_image).performClick();
        chooseItem(0); // reset
        until(() -> HostUser.USER_HOME_URL.isEmpty());
    }
}
