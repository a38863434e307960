/*
 * Drives the settings screens end to end under Robolectric. Each test registers a user through
 * Flows, opens settings from the profile, then clicks rows and checks the screen, intent, dialog
 * or browser URL that follows. The helpers at the bottom are shared by all tests: open clicks a
 * row and returns the activity it started, shown reads the fragment in a container, and loaded
 * reads the WebView's last URL. served and get read pages and JSON straight from the test server
 * over HTTP. The server is started once for the class, and each test registers under a different
 * name.
 */
package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.activities.FacebookLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.ListActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.StandardActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.OssLisenceFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.PaletteEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.WithdrawalFragment;
import jp.co.dradanor.Snapeee.stub.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings and information jobs, each from the app's start against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Runs once before any test, so every test in the class talks to the same server and sees
     * whatever state it keeps between them.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    @Test
    public void settingsOpenFromProfileWithTheirEntries() throws Exception {
        Activity settings = openSettings("Sachiko");
        // The && short-circuits, so a wrong activity type fails the assertion before shown's cast
        // to FragmentActivity could throw.
        assertTrue(settings instanceof ListActivity && shown(settings, R.id.fragment_content) instanceof SettingFragment);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_invite_friend).getVisibility());   // no LINE here

        // Each row click starts a new activity from settings, and AppHost.next(settings) is how
        // these tests get hold of it, so each check follows its click directly.
        settings.findViewById(R.id.setting_confirm_stamp).performClick();
        assertTrue(shown(AppHost.next(settings), R.id.fragment_content) instanceof PaletteEditFragment);
        settings.findViewById(R.id.setting_block_user).performClick();
        Activity blocked = AppHost.next(settings);
        assertTrue(blocked instanceof StandardActivity && shown(blocked, R.id.fragment_content) instanceof UserListFragment);
    }

    @Test
    public void notificationSettingIsSaved() throws Exception {
        Activity settings = openSettings("Mika");
        Activity screen = open(settings, R.id.setting_notification_news);
        CheckBox like = screen.findViewById(R.id.setting_notification_like);
        // A newly registered user starts with like checked, so one click turns it off, which is
        // what the server reports back later.
        assertTrue(like.isChecked());
        like.performClick();
        ((Toolbar) screen.findViewById(R.id.setting_toolbar)).getMenu().performIdentifierAction(R.id.menu_setting_submit, 0);
        // The submit goes to the server, so the confirmation AlertDialog appears later; the lambda
        // returns null until the latest dialog is an AlertDialog, and 60000 is the wait limit.
        AlertDialog updated = AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null, 60000);
        updated.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the positive button's work time to run before isFinishing is read.
        AppHost.idle(100);
        assertTrue(screen.isFinishing());

        Activity again = open(settings, R.id.setting_notification_news);   // shows what the server answered
        // Like is now off while follow was never touched and is still on, so only the toggled
        // setting changed on the server.
        assertFalse(((CheckBox) again.findViewById(R.id.setting_notification_like)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.setting_notification_follow)).isChecked());
    }

    @Test
    public void facebookAccountLinksAndUnlinks() throws Exception {
        Activity settings = openSettings("Rina");
        Activity screen = open(settings, R.id.setting_external_service);
        ((CheckBox) screen.findViewById(R.id.setting_sns_facebook)).performClick();
        // Clicking the unchecked box starts the login screen for a result; the same intent is used
        // to build FacebookLoginActivity and later to deliver its result back to screen.
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity facebook = Robolectric.buildActivity(FacebookLoginActivity.class, login).setup().get();
        // the provider's redirect after the user signs in; its token is the server's "<key>.<account>"
        String key = json(get(System.getProperty("snapeee.api.url") + "auth/sns/read_consumer_key?sns_id=30"), "key");
        // The WebView loads nothing here, so onPageFinished is called by hand with the success
        // URL; its token uses the key read from the server's read_consumer_key endpoint for sns_id
        // 30.
        WebView web = facebook.findViewById(R.id.sns_web);
        shadowOf(web).getWebViewClient().onPageFinished(web,
                "https://www.facebook.com/connect/login_success.html#access_token=" + key + ".rina_fb&expires_in=5183999");
        // The login activity's result code and intent are handed to screen with receiveResult, as
        // the platform would on return.
        shadowOf(screen).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        // The test waits for the latest dialog to close before reopening, so the next screen reads
        // the server after the link is stored.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 60000);

        Activity again = open(settings, R.id.setting_external_service);   // built from the server's answer
        CheckBox linked = again.findViewById(R.id.setting_sns_facebook);
        assertTrue(linked.isChecked());
        // Clicking a checked box unlinks; the third open then reads the unlinked state back from
        // the server.
        linked.performClick();
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 60000);
        assertFalse(((CheckBox) open(settings, R.id.setting_external_service).findViewById(R.id.setting_sns_facebook)).isChecked());
    }

    @Test
    public void inviteFriendsThroughLine() throws Exception {
        // Installing a PackageInfo with this package name in the shadow package manager is what
        // makes the invite row usable, unlike in the first test where it is GONE.
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
        Activity settings = openSettings("Emi");
        settings.findViewById(R.id.setting_invite_friend).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The invite text is URL-encoded as UTF-8, so a space in it becomes + in the expected URI.
        assertEquals(Uri.parse("line://msg/text/" + URLEncoder.encode(settings.getString(R.string.invite_line_text), "UTF-8")),
                intent.getData());
    }

    @Test
    public void howToPageOpensInTheBrowser() throws Exception {
        Activity settings = openSettings("Yui");
        Activity web = open(settings, R.id.setting_how_snapeee);
        // loaded also asserts that the opened screen is a WebActivity.
        String url = loaded(web);
        assertEquals(settings.getString(R.string.url_how_snapeee), url);
        // served reads the same path from the test server, so this proves the URL resolves to the
        // help page, not just that it was requested.
        assertTrue(served(url).contains("How to use Snapeee"));
    }

    @Test
    public void rateTheAppAndReportABug() throws Exception {
        Activity settings = openSettings("Kana");
        settings.findViewById(R.id.setting_review).performClick();
        assertEquals(Uri.parse("market://details?id=jp.co.dradanor.Snapeee"), shadowOf(settings).getNextStartedActivity().getData());

        Activity web = open(settings, R.id.setting_bug_report);
        assertEquals(settings.getString(R.string.review_report_url), loaded(web));
        assertTrue(served(loaded(web)).contains("Report a bug"));
    }

    @Test
    public void aboutShowsVersionPagesAndLicences() throws Exception {
        Activity about = open(openSettings("Hina"), R.id.setting_about_snapeee);
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.setting_version)).getText().toString());

        about.findViewById(R.id.setting_official_twitter).performClick();
        Intent official = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, official.getAction());
        // Only the host is compared, so any twitter.com path passes.
        assertEquals("twitter.com", official.getData().getHost());

        // open works from the about screen as well, since it only needs the activity that holds
        // the row.
        Activity terms = open(about, R.id.setting_terms_of_use);
        assertTrue(served(loaded(terms)).contains("Terms of use"));
        Activity contact = open(about, R.id.setting_contact);
        assertTrue(served(loaded(contact)).contains("Contact us"));

        Activity licences = open(about, R.id.setting_lisence);
        assertTrue(licences instanceof StandardActivity && shown(licences, R.id.fragment_content) instanceof OssLisenceFragment);
        // The licence text must contain the Apache License heading, which shows the OSS text was
        // put into oss_lisence_text.
        assertTrue(((TextView) licences.findViewById(R.id.oss_lisence_text)).getText().toString().contains("Apache License"));
    }

    @Test
    public void browserLogsTheLinkAndHandsOnWithdrawAndStoreLinks() throws Exception {
        Activity web = open(open(openSettings("Saki"), R.id.setting_about_snapeee), R.id.setting_about_support_site);
        String url = loaded(web);
        // Opening a page in the in-app browser sends a log/link record to the server; the test
        // polls ApiServer.logs() for the record whose params.url equals the loaded URL, since
        // other records may come first.
        Map<String, Object> log = AppHost.waitFor(() -> ApiServer.logs().stream()
                .filter(l -> "log/link".equals(l.get("kind")) && url.equals(((Map<?, ?>) l.get("params")).get("url")))
                .findFirst().orElse(null), 60000);
        // link_kbn arrives as the string "814", not as a number.
        assertEquals("814", ((Map<?, ?>) log.get("params")).get("link_kbn"));

        // the user taps the support page's "Delete my account" link
        Matcher link = Pattern.compile("href=\"([^\"]*)\">Delete my account").matcher(served(url));
        // The regex captures the href of the anchor whose text begins with Delete my account on
        // the served support page.
        assertTrue(link.find());
        WebView view = web.findViewById(R.id.webview_main);
        // A true result from shouldOverrideUrlLoading means the app handled the link itself
        // instead of the WebView; here it opens the withdrawal screen.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1)));
        assertTrue(shown(AppHost.next(web), R.id.fragment_content) instanceof WithdrawalFragment);

        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://play.google.com/store/apps/details?id=jp.naver.line.android"));
        assertEquals(Uri.parse("market://details?id=jp.naver.line.android"), shadowOf(web).getNextStartedActivity().getData());
    }

    @Test
    public void browserArrowsGoBackAndForward() throws Exception {
        Activity web = open(openSettings("Nao"), R.id.setting_how_snapeee);
        WebView view = web.findViewById(R.id.webview_main);
        String first = loaded(web);
        // the WebView (not run here) shows the page, then another help page as a link takes the user on
        String second = first.replace("how_to_snapeee", "how_to_decoration");
        // Each page is pushed into the shadow history and reported as finished, as a real load
        // would be, so back and forward have two entries; tap only clicks a clickable view, so the
        // arrows must respond after these steps.
        for (String page : new String[]{first, second}) {
            shadowOf(view).pushEntryToHistory(page);
            shadowOf(view).getWebViewClient().onPageFinished(view, page);
        }
        tap(web.findViewById(R.id.webview_prev_button));
        // Back returns to the first page, and forward then returns to the second.
        assertEquals(first, view.getUrl());
        tap(web.findViewById(R.id.webview_next_button));
        assertEquals(second, view.getUrl());
    }

    // ---- steps

    /** A finger's tap: Android clicks a view that is clickable, and no other. */
    static void tap(View view) {
        // Down and up share one downTime; the up event's eventTime is 100 ms later, both at (1, 1)
        // inside the view with no meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        // Lets the click's work run before the caller checks what it did.
        AppHost.idle(100);
    }

    /** Registers, then opens settings from the own profile (My page tab). */
    static Activity openSettings(String name) throws Exception {
        return Flows.settings(Flows.registerFromStart(name));
    }

    /** Taps a row and returns the screen it opens. */
    static Activity open(Activity from, int row) throws Exception {
        from.findViewById(row).performClick();
        // Returns the activity the click started, as AppHost.next reports it from the activity
        // clicked.
        return AppHost.next(from);
    }

    static Fragment shown(Activity activity, int container) {
        // Returns null when no fragment is attached to the container; the cast throws for an
        // activity that is not a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    /** The URL the in-app browser loaded. */
    static String loaded(Activity web) {
        assertTrue(web instanceof WebActivity);
        return shadowOf((WebView) web.findViewById(R.id.webview_main)).getLastLoadedUrl();
    }

    /** The page at the URL's path on the server replacement (the URL names it on port 8080). */
    static String served(String url) throws Exception {
        // Every /v2/ is removed from the API URL to give the server root, and only the path of the
        // loaded URL is appended, so its host and port are ignored.
        String base = System.getProperty("snapeee.api.url").replace("/v2/", "");
        return get(base + new URL(url).getPath());
    }

    static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token, and
            // try-with-resources closes the stream; an empty body makes next throw
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    static String json(String text, String key) {
        // Matches only a string value written as "key":"value" with no space after the colon and
        // no escaped quote inside; the first match wins, and a missing key fails the test.
        Matcher m = Pattern.compile("\"" + key + "\":\"([^\"]*)\"").matcher(text);
        assertTrue(m.find());
        return m.group(1);
    }
}
