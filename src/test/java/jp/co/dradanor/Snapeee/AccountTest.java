/*
 * Drives the account flows end to end under Robolectric. Each test launches the app through
 * AppHost, clicks real views, and follows each started intent by building the next activity
 * itself; HostUser's static fields show the result. The server is started once for the class, and
 * only the session is cleared before each test, so each test registers under its own name and id.
 * The helpers at the bottom chain into each other: login, logout and open hand one activity to the
 * next, dialog and snackbar wait until the UI shows a message, and returnResult replays an
 * activity result.
 */
package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.stub.ApiServer;
import jp.co.dradanor.Snapeee.presentation.view.activities.FacebookLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.GreeLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.MixiLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.QzoneLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SinaWeiboLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.TwitterLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.StandardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs, each from the app's start against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class; the @Before method below clears only the session, not the
        // server's data.
        AppHost.startServer(0);
    }

    /** Each test is a fresh start of the app: Robolectric keeps the process's statics. */
    @Before
    public void freshProcess() {
        // HostUser's fields are static, so without this call the previous test's user would still
        // be signed in when the next launch reads them.
        HostUser.clearSession();
    }

    @Test
    public void registerReachesHome() throws Exception {
        // registerFromStart returns the activity the app lands on after registering; a successful
        // registration lands on HostActivity.
        Activity home = Flows.registerFromStart("Hanako");
        assertTrue(home instanceof HostActivity);
    }

    /**
     * Registration with an icon: the icon area opens the camera screen on the gallery; the picked photo,
     * trimmed and finished there, goes up with the name.
     */
    @Test
    public void registerWithIcon() throws Exception {
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_register_button).performClick();
        // Lets the register form appear in the splash activity before its icon area is clicked.
        AppHost.idle(500);
        splash.findViewById(R.id.signup_icon_area).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the item at position 1 of the icon chooser; the intent it starts is read on the
        // next line.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // The intent is kept, so that returnResult can later answer the splash screen for this
        // exact request.
        Intent started = shadowOf(splash).getNextStartedActivity();
        // setup() runs create, start, postCreate, resume and visible, so the camera screen is
        // fully shown before its views are used.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // the gallery app (not rebuilt) answers with a photo
        File photo = new File(camera.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 400 x 300 PNG into the camera screen's cache dir as the picked photo.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera screen's own next started intent is the gallery request. Answering it with
        // RESULT_OK and the file's URI is what a picker would return.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Gives the camera screen time to load the picked photo before the trimming check button
        // is clicked.
        AppHost.idle(1000);
        camera.findViewById(R.id.trimming_checkBtn).performClick();
        // waitFor polls the lambda until it returns something non-null and then hands that value
        // back; the next button counts only once it exists and is shown.
        AppHost.waitFor(() -> {
            View next = camera.findViewById(R.id.arrange_nextBtn);
            return next != null && next.isShown() ? next : null;
        }, 60000).performClick();
        // Waits for the camera screen to finish, then delivers its result to the splash screen for
        // the intent kept above.
        returnResult(splash, started, camera);
        ((EditText) splash.findViewById(R.id.regist_name_text)).setText("Ichika");
        splash.findViewById(R.id.regist_button).performClick();
        assertTrue(AppHost.next(splash) instanceof HostActivity);
        // The uploaded icon gives the user an image URL ending in .jpg.
        assertTrue(HostUser.USER_IMAGE_URL.endsWith(".jpg"));
    }

    /** From the logout guard: an account without an id is offered the id screen first. */
    @Test
    public void logoutGuardSetsIdAndPassword() throws Exception {
        // A freshly registered account has no user id yet.
        Activity settings = Flows.settings(Flows.registerFromStart("Jiro"));
        settings.findViewById(R.id.setting_logout).performClick();
        // Because the account has no id, logout shows this guard instead of the confirmation.
        AlertDialog guard = dialog(R.string.set_other_logout_not_initialize);
        // The positive button of the guard starts the id and password screen.
        guard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AppHost.next returns the activity that settings started, here the id screen;
        // fillIdPassword saves and confirms the id and password.
        fillIdPassword(AppHost.next(settings), "jiro1", "pw1", "pw1");
        assertEquals("jiro1", HostUser.USER_ID);
        // the settings screen now reads the new state: logout asks to confirm instead
        settings.findViewById(R.id.setting_logout).performClick();
        dialog(R.string.logout_check);
    }

    /** Log out from settings, back to the splash chooser. */
    @Test
    public void logoutReturnsToSplash() throws Exception {
        Activity settings = Flows.settings(Flows.registerFromStart("Saburo"));
        // An id is saved first; without one, logout would stop at the guard shown in the previous
        // test.
        saveIdPassword(settings, "saburo1", "pw1");
        Activity splash = logout(settings);
        assertTrue(splash instanceof SplashActivity);
        assertFalse(HostUser.isLogin());
        // A new launch shows the chooser's login button, since no session is left.
        assertTrue(AppHost.launch().findViewById(R.id.splash_login_button).isShown());
    }

    /** Log in with user id and password; a wrong password or an empty field is refused. */
    @Test
    public void loginWithIdAndPassword() throws Exception {
        Activity settings = Flows.settings(Flows.registerFromStart("Shiro"));
        // Kept so the last assertion can show that the login returns to the same account.
        long userseq = HostUser.USERSEQ;
        saveIdPassword(settings, "shiro1", "pw1");
        Activity splash = logout(settings);
        splash.findViewById(R.id.splash_login_button).performClick();
        AppHost.idle(500);
        ((EditText) splash.findViewById(R.id.login_userid)).setText("shiro1");
        // With only the id filled in, the login button stays disabled.
        assertFalse(splash.findViewById(R.id.login_button).isEnabled());
        ((EditText) splash.findViewById(R.id.login_password)).setText("wrong");
        splash.findViewById(R.id.login_button).performClick();
        // The wrong password is sent and refused with the invalid-password snackbar.
        assertEquals(splash.getString(R.string.error_invalid_password), snackbar(splash));
        ((EditText) splash.findViewById(R.id.login_password)).setText("pw1");
        splash.findViewById(R.id.login_button).performClick();
        assertTrue(AppHost.next(splash) instanceof HostActivity);
        // Same USERSEQ as the registered account: the login restores that account, not a new one.
        assertEquals(userseq, HostUser.USERSEQ);
    }

    /** The login screen's "forgot password" opens its page in the app's web screen. */
    @Test
    public void forgotPasswordOpensItsPage() throws Exception {
        Activity splash = loginScreen();
        splash.findViewById(R.id.login_forget_password_button).performClick();
        Activity web = AppHost.next(splash);
        assertTrue(web instanceof WebActivity);
        // The web screen must load exactly the address held in the url_forget_password_url
        // resource.
        assertEquals(web.getString(R.string.url_forget_password_url),
                shadowOf((WebView) web.findViewById(R.id.webview_main)).getLastLoadedUrl());
    }

    /** Change the user id from settings; the new id logs in. */
    @Test
    public void changeUserId() throws Exception {
        Activity settings = Flows.settings(Flows.registerFromStart("Goro"));
        saveIdPassword(settings, "goro1", "pw1");
        // Item 0 of the list dialog is the id change screen.
        Activity screen = idPasswordItem(settings, 0);
        ((EditText) screen.findViewById(R.id.setting_userid_text)).setText("goro2");
        ((EditText) screen.findViewById(R.id.setting_password_text)).setText("pw1");
        save(screen);
        dialog(R.string.updated);
        // Logs out and logs back in with the new id; reaching HostActivity shows that the server
        // took the change.
        assertTrue(login(logout(settings), "goro2", "pw1") instanceof HostActivity);
    }

    /** Change the password from settings; the new password logs in. */
    @Test
    public void changePassword() throws Exception {
        Activity settings = Flows.settings(Flows.registerFromStart("Rokuro"));
        saveIdPassword(settings, "rokuro1", "pw1");
        // Item 1 of the list dialog is the password change screen.
        Activity screen = idPasswordItem(settings, 1);
        ((EditText) screen.findViewById(R.id.setting_old_password_text)).setText("pw1");
        ((EditText) screen.findViewById(R.id.setting_new_password_text)).setText("pw2");
        ((EditText) screen.findViewById(R.id.setting_new_password_confirm_text)).setText("pw2");
        save(screen);
        dialog(R.string.updated);
        // Only the new password is tried here, and reaching HostActivity shows it works.
        assertTrue(login(logout(settings), "rokuro1", "pw2") instanceof HostActivity);
    }

    /**
     * The login screen's SNS buttons open their sign-in screens (mixi, Weibo and Qzone show
     * the provider's page with the app's key); Facebook's page is loaded and its redirect (the
     * provider's callback) logs the account in.
     */
    @Test
    public void snsLoginWithFacebook() throws Exception {
        Activity splash = loginScreen();
        // The three arrays line up by index: each button, the screen it must start, and the sns_id
        // passed to read_consumer_key for that screen.
        int[] buttons = {R.id.login_twitter, R.id.login_gree, R.id.login_mixi, R.id.login_weibo, R.id.login_qzone};
        Class<?>[] screens = {TwitterLoginActivity.class, GreeLoginActivity.class, MixiLoginActivity.class,
                SinaWeiboLoginActivity.class, QzoneLoginActivity.class};
        int[] ids = {10, 50, 20, 100, 110};
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click in the loop
            // reads its own intent.
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i >= 2) {
                // mixi, Weibo, Qzone: their screen shows the provider's page with the app's key from the server
                Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
                WebView page = (WebView) screen.findViewById(R.id.sns_web);
                // The key is asked from the server with the same sns_id the screen uses.
                String key = consumerKey(ids[i]);
                // The page loads after the screen gets its key, so the test waits for the loaded
                // URL and checks that it contains the key.
                assertTrue(AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl(), 60000).contains(key));
            }
        }
        splash.findViewById(R.id.login_facebook).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity facebook = Robolectric.buildActivity(FacebookLoginActivity.class, started).setup().get();
        WebView web = (WebView) facebook.findViewById(R.id.sns_web);
        // Facebook's screen loads the OAuth dialog at once, with no server call before it, so no
        // waiting is needed.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.facebook.com/dialog/oauth?client_id="));
        // Facebook (not rebuilt) signs "emi" in and redirects to the callback with its token
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.facebook.com/connect/login_success.html"
                + "#access_token=" + consumerKey(30) + ".emi&expires_in=5183999");
        // The Facebook screen finishes after handling the callback, and its result is delivered to
        // the splash screen.
        returnResult(splash, started, facebook);
        assertTrue(AppHost.next(splash) instanceof HostActivity);
        assertEquals(30, HostUser.SNS_ID);
    }

    /**
     * GREE's sign-in screen gets a request token through the server, shows GREE's authorize
     * page, and from its callback gets the access token that logs the account in.
     */
    @Test
    public void greeAuthorizeLogsIn() throws Exception {
        Activity splash = loginScreen();
        splash.findViewById(R.id.login_gree).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity gree = Robolectric.buildActivity(GreeLoginActivity.class, started).setup().get();
        WebView web = (WebView) gree.findViewById(R.id.sns_web);
        // The authorize page loads only after the request token comes back from the server, so the
        // test waits for it.
        String page = AppHost.waitFor(() -> shadowOf(web).getLastLoadedUrl(), 60000);
        assertTrue(page.startsWith("https://open.gree.jp/oauth/authorize?oauth_token=rt"));
        // GREE's authorize page (the server's stand-in) signs "mika" in and sends the callback
        String answer = get("sns/authorize?oauth_token=" + Uri.parse(page).getQueryParameter("oauth_token") + "&account=mika");
        // Takes the href value: 6 skips the text href=" itself. For example, from <a
        // href="X">continue the result is X.
        String callback = answer.substring(answer.indexOf("href=\"") + 6, answer.indexOf("\">continue"));
        // Tells the screen that the callback page has finished loading, as the WebView would after
        // following the link.
        shadowOf(web).getWebViewClient().onPageFinished(web, callback);
        returnResult(splash, started, gree);
        assertTrue(AppHost.next(splash) instanceof HostActivity);
        // 50 is the sns_id the loop in the previous test pairs with the GREE screen.
        assertEquals(50, HostUser.SNS_ID);
        assertEquals("mika", HostUser.USER_NM);
    }

    /**
     * Twitter's sign-in screen gets a request token for the app's key from Twitter (the
     * server's stand-in) and shows its authorize page: denied there, the user stays on the login
     * screen; authorized, the callback's verifier gets the access token that logs the account in.
     */
    @Test
    public void twitterAuthorizeLogsIn() throws Exception {
        Activity splash = loginScreen();
        // With no answer and the Cancel link, the sign-in screen ends with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, twitter(splash, "", "Cancel"));
        // After a cancel, the login screen starts nothing more and no one is signed in.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.findViewById(R.id.login_twitter).isShown());
        assertFalse(HostUser.isLogin());

        // This time the answer adds a screen_name and the continue link is followed.
        assertEquals(Activity.RESULT_OK, twitter(splash, "&screen_name=emi", "continue"));
        assertTrue(AppHost.next(splash) instanceof HostActivity);
        assertEquals(10, HostUser.SNS_ID);
        assertEquals("emi", HostUser.USER_NM);
    }

    /**
     * The withdraw link of a web page (the support site) opens the withdrawal screen, which
     * refuses a malformed address and sends the request with a good one.
     */
    @Test
    public void withdrawFromSupportPage() throws Exception {
        Activity settings = Flows.settings(Flows.registerFromStart("Nanami"));
        settings.findViewById(R.id.setting_about_snapeee).performClick();
        // The about screen is opened from settings, and its support-site row opens the web screen.
        Activity about = AppHost.next(settings);
        about.findViewById(R.id.setting_about_support_site).performClick();
        Activity web = AppHost.next(about);
        WebView page = (WebView) web.findViewById(R.id.webview_main);
        // a tap on the page's withdraw link: the WebView asks its client first
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://photoapp.example/withdraw/");
        Activity screen = AppHost.next(web);
        assertTrue(screen instanceof StandardActivity);
        ((EditText) screen.findViewById(R.id.withdrawal_email)).setText("nanami@");
        screen.findViewById(R.id.withdrawal_submit).performClick();
        // An address with nothing after the @ is refused before any request is sent.
        assertEquals(screen.getString(R.string.error_invalid_email), snackbar(screen));
        ((EditText) screen.findViewById(R.id.withdrawal_email)).setText("nanami@example.com");
        screen.findViewById(R.id.withdrawal_submit).performClick();
        dialog(R.string.withdrawal_mail_sent);
        // Takes the last entry of ApiServer's request log, which must be the withdraw request with
        // this account's userseq and the address typed.
        Map<String, Object> last = ApiServer.logs().get(ApiServer.logs().size() - 1);
        assertEquals("auth/withdraw", last.get("kind"));
        assertEquals(HostUser.USERSEQ, ((Number) last.get("userseq")).longValue());
        assertEquals("nanami@example.com", ((Map<?, ?>) last.get("params")).get("email"));
    }

    /**
     * Rules of the id and password screen: required, letters and digits only, an id not taken, a
     * password confirmed as typed.
     */
    @Test
    public void idAndPasswordRules() throws Exception {
        // another user, on another phone, holds the id "kuro1"
        String other = get("v2/auth/create_user?name=Kuro").replaceAll(".*\"authtoken\":\"([^\"]*)\".*", "$1");
        get("v2/auth/set_id_password?authtoken=" + other + "&user_id=kuro1&password=pw1");
        // Registered after the other account took its id, so that id is already taken when this
        // user tries it.
        Activity settings = Flows.settings(Flows.registerFromStart("Kuro2"));
        settings.findViewById(R.id.setting_userid_password).performClick();
        Activity screen = AppHost.next(settings);
        // The rows, in order: empty id, an id with a hyphen (not alphanumeric), empty password,
        // the id the other account holds, and a confirmation that differs from the password.
        String[][] cases = { // id, password, confirmation: the message
                {"", "pw1", "pw1", screen.getString(R.string.error_required_parameter, screen.getString(R.string.user_id))},
                {"kuro-2", "pw1", "pw1", screen.getString(R.string.error_check_alphabet)},
                {"kuro2", "", "", screen.getString(R.string.error_required_parameter, screen.getString(R.string.password))},
                {"kuro1", "pw1", "pw1", screen.getString(R.string.error_username_exist)},
                {"kuro2", "snow2024", "snow2025", screen.getString(R.string.error_password_not_equals)}};
        for (String[] c : cases) {
            ((EditText) screen.findViewById(R.id.setting_userid_text)).setText(c[0]);
            ((EditText) screen.findViewById(R.id.setting_password_text)).setText(c[1]);
            ((EditText) screen.findViewById(R.id.setting_confirm_password_text)).setText(c[2]);
            // Each case submits through the toolbar item and must get its own snackbar message.
            save(screen);
            assertEquals(c[3], snackbar(screen));
            // Waits between cases: snackbar() returns whichever snackbar_text view it finds first,
            // so a message still on screen could be read as the next case's.
            AppHost.idle(4000);
        }
        // No case was accepted, so the account still has no id.
        assertEquals("", HostUser.USER_ID);
    }

    // ------------------------------------------------------------------ steps

    /** The launcher's chooser, then its login button: the login screen. */
    static Activity loginScreen() throws Exception {
        Activity splash = AppHost.launch();
        splash.findViewById(R.id.splash_login_button).performClick();
        // The login form opens inside the splash activity itself, which is why the splash activity
        // is returned.
        AppHost.idle(500);
        return splash;
    }

    /** Hands the result that `callee` finished with to `caller`, as Android does. */
    static void returnResult(Activity caller, Intent started, Activity callee) throws Exception {
        // The called screen finishes only after its own work is done, so the result is read only
        // once it is finishing.
        AppHost.waitFor(callee::isFinishing, 60000);
        // receiveResult calls the caller's onActivityResult with the callee's result code and
        // data.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /**
     * The login screen's Twitter button, then on Twitter's authorize page the user's answer (the
     * query its form adds) and the link named `link` that the WebView follows; returns the result
     * the sign-in screen ends with, handed back to the login screen.
     */
    static int twitter(Activity splash, String answer, String link) throws Exception {
        splash.findViewById(R.id.login_twitter).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity twitter = Robolectric.buildActivity(TwitterLoginActivity.class, started).setup().get();
        WebView web = (WebView) twitter.findViewById(R.id.sns_web);
        String page = AppHost.waitFor(() -> shadowOf(web).getLastLoadedUrl(), 60000);
        String html;
        // Loads the page with the user's answer added, as the page's form would submit it.
        try (java.io.InputStream in = new java.net.URL(page + answer).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Finds the end of the link named link; lastIndexOf then finds the start of its href. For
        // example, from <a href="cb?a=1&amp;b=2">continue the URL becomes cb?a=1&b=2.
        int end = html.indexOf("\">" + link);
        // The href in the HTML is escaped, so &amp; is turned back into &.
        String url = html.substring(html.lastIndexOf("href=\"", end) + 6, end).replace("&amp;", "&");
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        returnResult(splash, started, twitter);
        // Returns the result code the screen ended with, as delivered to the login screen.
        return shadowOf(twitter).getResultCode();
    }

    /** A page of the server replacement (its root, not the API), as a provider's page reads it. */
    static String get(String path) throws Exception {
        // Every "v2/" is removed from the API root, so paths passed to get() that start with "v2/"
        // put it back themselves.
        String root = System.getProperty("snapeee.api.url").replace("v2/", "");
        try (java.io.InputStream in = new java.net.URL(root + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The consumer key the server gives the app for the SNS, which the provider knows too. */
    static String consumerKey(int snsId) throws Exception {
        String json = get("v2/auth/sns/read_consumer_key?sns_id=" + snsId);
        // Keeps the value of the "key" field; the greedy .* picks the last one if there are
        // several. If there is no match, the whole JSON text is returned unchanged.
        return json.replaceAll(".*\"key\":\"([^\"]*)\".*", "$1");
    }

    /** Settings row "user id and password" once an id is set: its list dialog, item `which`. */
    static Activity idPasswordItem(Activity settings, int which) throws Exception {
        settings.findViewById(R.id.setting_userid_password).performClick();
        // Once an id is set, this row opens a framework AlertDialog list, not the support dialog
        // that dialog() looks for, so it is waited for separately.
        android.app.AlertDialog items = AppHost.waitFor(() -> {
            android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        }, 60000);
        // clickOnItem picks the list item as a tap would, and settings starts that item's screen.
        shadowOf(items).clickOnItem(which);
        return AppHost.next(settings);
    }

    /** On the splash chooser: log in with the id and password; returns the screen started next. */
    static Activity login(Activity splash, String id, String password) throws Exception {
        splash.findViewById(R.id.splash_login_button).performClick();
        AppHost.idle(500);
        ((EditText) splash.findViewById(R.id.login_userid)).setText(id);
        ((EditText) splash.findViewById(R.id.login_password)).setText(password);
        splash.findViewById(R.id.login_button).performClick();
        return AppHost.next(splash);
    }

    /** Settings row "user id and password" (no id yet) → the id screen, saved. */
    static void saveIdPassword(Activity settings, String id, String password) throws Exception {
        settings.findViewById(R.id.setting_userid_password).performClick();
        // Passes the password again as the confirmation, so the check on the confirmation passes.
        fillIdPassword(AppHost.next(settings), id, password, password);
    }

    static void fillIdPassword(Activity screen, String id, String password, String confirm) throws Exception {
        ((EditText) screen.findViewById(R.id.setting_userid_text)).setText(id);
        ((EditText) screen.findViewById(R.id.setting_password_text)).setText(password);
        ((EditText) screen.findViewById(R.id.setting_confirm_password_text)).setText(confirm);
        save(screen);
        // Confirms the "updated" dialog; the screen must then finish, and the assertion below
        // checks that it did.
        dialog(R.string.updated).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(500);
        assertTrue(screen.isFinishing());
    }

    /** Settings row "log out", confirmed; returns the splash screen the app ends on. */
    static Activity logout(Activity settings) throws Exception {
        settings.findViewById(R.id.setting_logout).performClick();
        // Confirms logout; what settings starts next goes through open(), which skips a screen
        // that finishes in onCreate.
        dialog(R.string.logout_check).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return open(settings);
    }

    /** The toolbar's save item, as a tap on it calls the toolbar's menu listener. */
    static void save(Activity screen) {
        ((Toolbar) screen.findViewById(R.id.setting_toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_setting_submit, 0);
    }

    /** Waits for the shown support AlertDialog whose message is the string. */
    static AlertDialog dialog(int message) throws Exception {
        // The message is looked up in the resources, so the match is on the text shown, not on the
        // resource id.
        String text = RuntimeEnvironment.getApplication().getString(message);
        return AppHost.waitFor(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // Only shown support AlertDialogs are compared; framework dialogs never match.
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView m = (TextView) d.findViewById(android.R.id.message);
                // contentEquals compares the text with the dialog's CharSequence, which may be
                // styled text rather than a String.
                return m != null && text.contentEquals(m.getText()) ? (AlertDialog) d : null;
            }
            return null;
        }, 60000);
    }

    /** Waits for a snackbar on the activity and returns its text. */
    static String snackbar(Activity activity) throws Exception {
        return AppHost.waitFor(() -> {
            TextView t = (TextView) activity.findViewById(R.id.snackbar_text);
            // Null while there is no snackbar view, which keeps waitFor polling.
            return t == null ? null : t.getText().toString();
        }, 60000);
    }

    /**
     * Opens the activity that `from` started. One that finishes in onCreate (HostActivity after a
     * logout) is destroyed there, as Android does, and the one it started is opened instead.
     */
    @SuppressWarnings("unchecked")
    static Activity open(Activity from) throws Exception {
        // Waits until `from` has started something, then takes that intent.
        Intent intent = AppHost.waitFor(() -> shadowOf(from).getNextStartedActivity(), 60000);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Only create() is run first, so an activity that finishes in onCreate is caught before
        // start.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
            // Follows the intent that the finished activity itself started.
            return open(controller.get());
        }
        // Runs the rest of the lifecycle, then gives the screen time to make its first calls.
        controller.start().postCreate(null).resume().visible();
        AppHost.idle(1000);
        return controller.get();
    }
}
