package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.AbstractSnapAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.ProfileAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SnapAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One snap and what a user does with it, each from the app's start against the server
 * replacement: Hanako registers through the app; snaps are put on the server over its HTTP API (the
 * app's own post flow is PostTest's job), by Hanako (her authtoken as HostUser keeps it) or by
 * Taro, a second user made there.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapTest {

    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    String taro;
    long snapseq;

    static int port;

    @BeforeClass
    public static void start() throws Exception {
        port = AppHost.startServer(0);
        // The app (targetSdk 25) registers saved photos in MediaStore with their _data path, as
        // Android allows legacy-storage apps; Robolectric's fake media provider refuses that
        // column, so this class runs without it.
        System.setProperty("robolectric.installFakeMediaProvider", "false");
    }

    @AfterClass
    public static void end() {
        System.clearProperty("robolectric.installFakeMediaProvider");
        HostUser.clearSession();
    }

    /**
     * Each test as a fresh install: a fresh server (empty store) on the port the app was started
     * with, and no session left in HostUser's statics, which outlive a test in this JVM.
     */
    @Before
    public void fresh() throws Exception {
        AppHost.startServer(port);
        HostUser.clearSession();
    }

    // ---------------------------------------------------------------- jobs

    /**
     * A snap opened by its seq (here from a news item) is read from the server with
     * timeline/single; its buttons then act on that snap.
     */
    @Test
    public void openSnapReadsItFromServer() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        snapseq = postSnap(HostUser.AUTHTOKEN, "Beach day", "sea");
        taroAct("snap/push/create", snapseq); // Taro likes it, which tells Hanako in her news
        home.findViewById(R.id.menu_news_icon_area).performClick();
        Activity news = AppHost.next(home);
        ListView list = AppHost.waitFor(() -> {
            ListView l = (ListView) news.findViewById(R.id.list);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > l.getHeaderViewsCount() ? l : null;
        }, 60000);
        int at = list.getHeaderViewsCount(); // the campaign rows come first
        list.getAdapter().getView(at, null, list).findViewById(R.id.user_news_layout).performClick();
        Activity single = AppHost.next(news);
        assertEquals("1 likes", AppHost.waitFor(() -> {
            String likes = text(single, R.id.timeline_text_like_count);
            return likes.isEmpty() ? null : likes;
        }, 60000));
        assertEquals("Beach day", text(single, R.id.timeline_snap_title));
        assertEquals("Hanako", text(single, R.id.timeline_snap_user_name));
        single.findViewById(R.id.timeline_favorite_button).performClick();
        assertEquals(single.getResources().getColor(R.color.favorite_on),
                ((TextView) single.findViewById(R.id.timeline_favorite_text)).getCurrentTextColor());
        awaitSnap("is_favorite", "true");
    }

    /** Like on the snap's screen, then unlike on its timeline card; counts come back from the server. */
    @Test
    public void likeAndUnlike() throws Exception {
        Activity home = taroSnapAndHanako();
        Activity single = openFromTop(home);
        single.findViewById(R.id.timeline_like_button).performClick();
        assertEquals("1 likes", text(single, R.id.timeline_text_like_count));
        awaitSnap("is_like", "true");
        View card = cardAfterFollowing(home, single);
        assertEquals("1 likes", text(card, R.id.timeline_text_like_count));
        card.findViewById(R.id.timeline_like_button).performClick();
        awaitSnap("is_like", "false");
        card = refreshTimeline(home);
        assertEquals(View.GONE, card.findViewById(R.id.timeline_snap_engage_layout).getVisibility());
    }

    /** Want on the snap's screen, then un-want on its timeline card. */
    @Test
    public void wantAndUnwant() throws Exception {
        Activity home = taroSnapAndHanako();
        Activity single = openFromTop(home);
        single.findViewById(R.id.timeline_want_button).performClick();
        assertEquals("1 wants", text(single, R.id.timeline_text_want_count));
        awaitSnap("is_want", "true");
        View card = cardAfterFollowing(home, single);
        assertEquals("1 wants", text(card, R.id.timeline_text_want_count));
        card.findViewById(R.id.timeline_want_button).performClick();
        awaitSnap("is_want", "false");
        card = refreshTimeline(home);
        assertEquals(View.GONE, card.findViewById(R.id.timeline_snap_engage_layout).getVisibility());
    }

    /** Favorite on the snap's screen, then unfavorite on its timeline card. */
    @Test
    public void favoriteAndUnfavorite() throws Exception {
        Activity home = taroSnapAndHanako();
        Activity single = openFromTop(home);
        single.findViewById(R.id.timeline_favorite_button).performClick();
        awaitSnap("is_favorite", "true");
        int on = home.getResources().getColor(R.color.favorite_on);
        View card = cardAfterFollowing(home, single);
        assertEquals(on, ((TextView) card.findViewById(R.id.timeline_favorite_text)).getCurrentTextColor());
        card.findViewById(R.id.timeline_favorite_button).performClick();
        awaitSnap("is_favorite", "false");
        card = refreshTimeline(home);
        assertTrue(on != ((TextView) card.findViewById(R.id.timeline_favorite_text)).getCurrentTextColor());
    }

    /** The like and want counts open the lists of who liked and wanted. */
    @Test
    public void whoLikedAndWanted() throws Exception {
        Activity home = taroSnapAndHanako();
        Activity single = openFromTop(home);
        single.findViewById(R.id.timeline_like_button).performClick();
        single.findViewById(R.id.timeline_want_button).performClick();
        awaitSnap("is_like", "true");
        awaitSnap("is_want", "true");
        single.findViewById(R.id.timeline_like_count_area).performClick();
        assertEquals("Hanako", firstUser(AppHost.next(single)));
        View card = cardAfterFollowing(home, single);
        card.findViewById(R.id.timeline_text_want_count).performClick();
        assertEquals("Hanako", firstUser(AppHost.next(home)));
    }

    /** Following another user from the snap's like list leaves the snap's follow button to its author. */
    @Test
    public void followFromLikeListThenSnapAuthor() throws Exception {
        Activity home = taroSnapAndHanako();
        act(createUser("Jiro").get("authtoken").asText(), "snap/push/create", snapseq, "");
        Activity single = openFromTop(home);
        single.findViewById(R.id.timeline_like_count_area).performClick();
        Activity likers = AppHost.next(single);
        assertEquals("Jiro", firstUser(likers));
        likers.findViewById(R.id.user_list_follow_button).performClick();
        // the row turns when the app hears of the follow, as every screen then listening does
        AppHost.waitFor(() -> likers.getString(R.string.following).equals(text(likers, R.id.follow_button_text)), 60000);
        likers.finish();
        single.findViewById(R.id.timeline_follow_button).performClick();
        AppHost.waitFor(() -> follows() == 2, 60000);
    }

    /** The comment button opens the snap's comments as the server has them. */
    @Test
    public void readComments() throws Exception {
        Activity home = taroSnapAndHanako();
        taroComment("First!");
        taroComment("Second");
        View card = cardAfterFollowing(home, openFromTop(home));
        card.findViewById(R.id.timeline_comment_button).performClick();
        Activity comments = AppHost.next(home);
        ListView list = commentList(comments, 2);
        assertEquals("Second", commentText(list, 1));
    }

    /** Post a reply on the comment screen; the card's count and the server's list show it. */
    @Test
    public void postReply() throws Exception {
        Activity home = taroSnapAndHanako();
        taroComment("Nice sky");
        Activity single = openFromTop(home);
        single.findViewById(R.id.timeline_comment_button).performClick();
        Activity comments = AppHost.next(single);
        ListView list = commentList(comments, 1);
        rowOf(list, 0).findViewById(R.id.comment_list_reply_button).performClick();
        assertEquals("To: Taro", text(comments, R.id.comment_reply_username));
        ((EditText) comments.findViewById(R.id.comment_post_text)).setText("Thanks");
        comments.findViewById(R.id.comment_send_button).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        commentList(comments, 2);
        comments.finish();
        View card = cardAfterFollowing(home, single);
        assertTrue(text(card, R.id.timeline_text_comment_count).startsWith("2"));
        card.findViewById(R.id.timeline_comment_button).performClick();
        View reply = rowOf(commentList(AppHost.next(home), 2), 1);
        assertEquals("Thanks", text(reply, R.id.comment_list_comment_text));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.comment_list_reply_layout).getVisibility());
        assertTrue(text(reply, R.id.comment_list_reply_username).contains("Taro"));
    }

    /** Delete one's comment from the comment screen's delete mode. */
    @Test
    public void deleteComment() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        snapseq = postSnap(HostUser.AUTHTOKEN, "Mine", "");
        act(HostUser.AUTHTOKEN, "snap/comment/create", snapseq, "comment=Oops");
        View card = timelineCard(home);
        card.findViewById(R.id.timeline_comment_button).performClick();
        Activity comments = AppHost.next(home);
        ListView list = deleteOnlyComment(comments);
        pull((SwipeRefreshLayout) comments.findViewById(R.id.comment_swipe_refresh_layout));
        assertEquals(list.getHeaderViewsCount(), list.getAdapter().getCount());
    }

    /**
     * Comments from a channel page, whose list shows a header above the cards: a comment sent
     * from the card shows in its count and rows on return, and a deleted one leaves them.
     */
    @Test
    public void commentOnChannelCard() throws Exception {
        HomeTest.snap(HomeTest.user("Mina"), "title", "Latte", "tagseq", "1002");
        Activity home = Flows.registerFromStart("Hanako");
        AppHost.waitFor(() -> HomeTest.shown(home.findViewById(R.id.top_recommend_channel_area)), 60000);
        HomeTest.clickText(home.findViewById(R.id.top_recommend_channels), "Cafe time");
        Activity channel = AppHost.next(home);
        HomeTest.switchToList(channel);
        RecyclerView list = (RecyclerView) channel.findViewById(R.id.fragment_recycle_content);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(1), 60000)
                .itemView.findViewById(R.id.timeline_comment_button).performClick();
        Activity comments = AppHost.next(channel);
        ((EditText) comments.findViewById(R.id.comment_post_text)).setText("抹茶ラテ飲みたい");
        comments.findViewById(R.id.comment_send_button).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        commentList(comments, 1);
        comments.finish();
        View card = AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(1), 60000).itemView;
        assertEquals("1" + RuntimeEnvironment.getApplication().getString(R.string.comment), text(card, R.id.timeline_text_comment_count));
        LinearLayout rows = (LinearLayout) card.findViewById(R.id.timeline_comment_list);
        assertTrue(((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString().endsWith("抹茶ラテ飲みたい"));

        card.findViewById(R.id.timeline_comment_button).performClick();
        Activity again = AppHost.next(channel);
        deleteOnlyComment(again);
        again.finish();
        View after = AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(1), 60000).itemView;
        assertEquals(View.GONE, after.findViewById(R.id.timeline_snap_comment_area).getVisibility());
        assertEquals(0, ((LinearLayout) after.findViewById(R.id.timeline_comment_list)).getChildCount());
    }

    /**
     * Edit one's snap's title from the card's menu, the screen kept through a turn of the device;
     * one over 400 characters is refused.
     */
    @Test
    public void editTitle() throws Exception {
        Activity home = ownSnapOnTimeline();
        ownMenu(home, R.id.snap_title_edit);
        Activity edit = Flows.recreated(AppHost.next(home));
        assertFalse(edit.isFinishing());
        Toolbar bar = (Toolbar) edit.findViewById(R.id.snap_edit_toolbar);
        ((EditText) edit.findViewById(R.id.snap_edit_text)).setText("Clouds over the bay. ".repeat(20).substring(0, 401));
        bar.getMenu().performIdentifierAction(R.id.submit, 0);
        String tooLong = edit.getString(R.string.error_char_too_long, edit.getString(R.string.snap_title), 400);
        assertEquals(tooLong, AccountTest.snackbar(edit));
        ((EditText) edit.findViewById(R.id.snap_edit_text)).setText("Better title");
        bar.getMenu().performIdentifierAction(R.id.submit, 0);
        AppHost.waitFor(edit::isFinishing, 60000);
        assertEquals("Better title", text(refreshTimeline(home), R.id.timeline_snap_title));
    }

    /** Edit one's snap's hashtags: add one on the edit screen. */
    @Test
    public void editHashtags() throws Exception {
        Activity home = ownSnapOnTimeline();
        ownMenu(home, R.id.snap_hashtag_edit);
        Activity edit = AppHost.next(home);
        TextView input = (TextView) edit.findViewById(R.id.snaptitle_tag);
        input.setText("cloud");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ((Toolbar) edit.findViewById(R.id.edit_hashtag_toolbar)).getMenu().performIdentifierAction(R.id.submit, 0);
        AppHost.waitFor(edit::isFinishing, 60000);
        LinearLayout tags = (LinearLayout) ((LinearLayout) refreshTimeline(home).findViewById(R.id.timeline_snap_tag_list)).getChildAt(0);
        assertEquals("#sky", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("#cloud", ((TextView) tags.getChildAt(1)).getText().toString());
    }

    /** A snap takes 15 hashtags, the most the edit screen's message gives; a 16th is refused. */
    @Test
    public void sixteenthHashtagIsRefused() throws Exception {
        Activity home = ownSnapOnTimeline(); // tagged "sky"
        ownMenu(home, R.id.snap_hashtag_edit);
        Activity edit = AppHost.next(home);
        TextView input = (TextView) edit.findViewById(R.id.snaptitle_tag);
        for (int i = 2; i <= 16; i++) {
            input.setText("tag" + i);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals(edit.getString(R.string.error_hashtag_count, 15), AccountTest.snackbar(edit));
        input.setText(""); // the refused tag is wiped before saving
        ((Toolbar) edit.findViewById(R.id.edit_hashtag_toolbar)).getMenu().performIdentifierAction(R.id.submit, 0);
        AppHost.waitFor(edit::isFinishing, 60000);
        String tags = get("timeline/single", HostUser.AUTHTOKEN, "snapseq=" + snapseq).get("snapDetail").get("hashtags").asText();
        assertEquals(15, tags.split(",").length);
    }

    /** Change one's snap's privacy to followers only; the card shows the privacy mark. */
    @Test
    public void changePrivacy() throws Exception {
        Activity home = ownSnapOnTimeline();
        ownMenu(home, R.id.snap_privacy_edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_follower).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.privacy_follower) == null, 60000);
        assertEquals(View.VISIBLE, refreshTimeline(home).findViewById(R.id.timeline_snap_private_icon).getVisibility());
    }

    /**
     * Delete one's older snap from its own screen, opened from My page; the screen closes, and
     * My page's grid and the timeline keep only the other snap.
     */
    @Test
    public void deleteSnap() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        snapseq = postSnap(HostUser.AUTHTOKEN, "Gone", "");
        postSnap(HostUser.AUTHTOKEN, "Kept", ""); // newer: the grid's first photo
        Activity single = openFromMyPage(home, 1);
        single.findViewById(R.id.timeline_other_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.snap_delete).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(single::isFinishing, 60000);
        Activity left = openFromMyPage(home, 0);
        AppHost.waitFor(() -> !text(left, R.id.timeline_snap_title).isEmpty(), 60000);
        assertEquals("Kept", text(left, R.id.timeline_snap_title)); // the grid's one photo is the kept snap
        assertEquals("Kept", text(refreshTimeline(home), R.id.timeline_snap_title));
        assertEquals(1, timelineList(home).getAdapter().getItemCount());
    }

    /** Report Taro's snap from the card's menu; the server hides it from Hanako. */
    @Test
    public void reportSnap() throws Exception {
        Activity home = taroSnapAndHanako();
        View card = cardAfterFollowing(home, openFromTop(home));
        card.findViewById(R.id.timeline_other_button).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(menu.getListView().getChildAt(0), 0, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.violate_reason)).setText("Spam");
        button(DialogInterface.BUTTON_POSITIVE);
        RecyclerView list = timelineList(home);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 0, 60000); // the card goes at once
        refreshTimeline(home);
        assertEquals(AbstractSnapAdapter.TYPE_NO_DATA, list.getAdapter().getItemViewType(0));
    }

    /** Save one's snap's image to the device from its card. */
    @Test
    public void saveImage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device has storage
        Activity home = ownSnapOnTimeline();
        ownMenu(home, R.id.snap_save);
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast(), 60000);
        assertEquals(home.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Snapeee").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** Share one's snap to LINE and to Instagram: intents to those apps. */
    @Test
    public void shareToLineAndInstagram() throws Exception {
        install("jp.naver.line.android");
        install("com.instagram.android");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity home = ownSnapOnTimeline();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the screens opened so far
        }
        ownMenu(home, R.id.snap_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.sns_share_line).performClick();
        Intent line = AppHost.waitFor(() -> shadowOf(home).getNextStartedActivity(), 60000);
        assertTrue(line.getDataString().startsWith("line://msg/image/"));
        share.findViewById(R.id.sns_share_instagram).performClick();
        Intent insta = AppHost.waitFor(() -> shadowOf(home).getNextStartedActivity(), 60000);
        assertEquals(Intent.ACTION_SEND, insta.getAction());
        assertEquals("com.instagram.android", insta.getPackage());
    }

    /** A link in a snap's title opens the web screen. */
    @Test
    public void openLinkInTitle() throws Exception {
        Activity home = ownSnapOnTimeline();
        TextView title = (TextView) timelineCard(home).findViewById(R.id.timeline_snap_title);
        ClickableSpan[] links = ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class);
        links[0].onClick(title); // a tap on the link: LinkMovementMethod calls the span's onClick
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/p", web.getStringExtra("webUrl"));
    }

    /**
     * On one's own snap's screen: the comments show as rows under their count, and the
     * favorite button shows its off image.
     */
    @Test
    public void ownSnapScreenShowsCommentsAndFavoriteButton() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        snapseq = postSnap(HostUser.AUTHTOKEN, "Beach day", "sea");
        taro = createUser("Taro").get("authtoken").asText();
        taroComment("First!");
        taroComment("Second");
        Activity single = openFromMyPage(home, 0);
        LinearLayout rows = (LinearLayout) single.findViewById(R.id.timeline_comment_list);
        AppHost.waitFor(() -> rows.getChildCount() == 2, 60000);
        assertTrue(rows.getChildAt(0).isShown() && rows.getChildAt(1).isShown());
        assertNotNull(((ImageView) single.findViewById(R.id.timeline_favorite_button)).getDrawable());
    }

    // ---------------------------------------------------------------- steps

    /** Taro posts a snap on the server; Hanako registers from the start. */
    Activity taroSnapAndHanako() throws Exception {
        taro = createUser("Taro").get("authtoken").asText();
        snapseq = postSnap(taro, "Taro's sky", "sky");
        return Flows.registerFromStart("Hanako");
    }

    /** Hanako registers and has posted a snap (over the API); her timeline tab shows it. */
    Activity ownSnapOnTimeline() throws Exception {
        Activity home = Flows.registerFromStart("Hanako");
        snapseq = postSnap(HostUser.AUTHTOKEN, "Look https://example.com/p", "sky");
        timelineCard(home);
        return home;
    }

    /** Opens the newest photo of the Top tab on its own screen. */
    static Activity openFromTop(Activity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(0);
        RecyclerView photos = AppHost.waitFor(() -> {
            RecyclerView r = (RecyclerView) home.findViewById(R.id.top_user_photos);
            return r != null && r.getChildCount() > 0 ? r : null;
        }, 60000);
        photos.getChildAt(0).findViewById(R.id.top_user_photo_area).performClick();
        return AppHost.next(home);
    }

    /** Opens photo n (0: the first) of Hanako's own page (the My page tab, scrolled below its header) on its own screen. */
    static Activity openFromMyPage(Activity home, int n) throws Exception {
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(3);
        View thumb = AppHost.waitFor(() -> {
            RecyclerView mine = list(home, ProfileAdapter.class);
            if (mine == null) {
                return null;
            }
            mine.scrollBy(0, 2000);
            RecyclerView.ViewHolder cell = mine.findViewHolderForAdapterPosition(n + 1); // the header is row 0
            return cell == null ? null : cell.itemView.findViewById(R.id.thumbnail_timeline_image);
        }, 60000);
        thumb.performClick();
        return AppHost.next(home);
    }

    /** On the snap's screen Hanako follows its author, goes back and opens her timeline's first card. */
    static View cardAfterFollowing(Activity home, Activity single) throws Exception {
        single.findViewById(R.id.timeline_follow_button).performClick();
        AppHost.waitFor(() -> following(), 60000);
        single.finish();
        return timelineCard(home);
    }

    /** The list of the timeline tab (the page whose list has the timeline's adapter). */
    static RecyclerView timelineList(Activity home) {
        return list(home, SnapAdapter.class);
    }

    /** The list of the home tab whose list has an adapter of the type. */
    static RecyclerView list(Activity home, Class<?> adapter) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.contentPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView r = (RecyclerView) pager.getChildAt(i).findViewById(R.id.fragment_recycle_content);
            if (r != null && adapter.isInstance(r.getAdapter())) {
                return r;
            }
        }
        return null;
    }

    /** Opens the timeline tab and waits for its first card. */
    static View timelineCard(Activity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(2);
        return AppHost.waitFor(() -> {
            RecyclerView r = timelineList(home);
            return r != null && r.getChildCount() > 0 ? r.getChildAt(0) : null;
        }, 60000);
    }

    /** Pulls the timeline to refresh and returns its first card. */
    static View refreshTimeline(Activity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.contentPager)).setCurrentItem(2);
        RecyclerView list = AppHost.waitFor(() -> timelineList(home), 60000);
        pull((SwipeRefreshLayout) ((View) list.getParent()).findViewById(R.id.swipe_refresh_layout));
        return list.getChildAt(0);
    }

    /**
     * Pulls to refresh. The gesture ends in the layout refreshing and calling its listener (after a
     * view animation, which Robolectric does not draw): both are done here, then the answer is waited for.
     */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppHost.waitFor(() -> !swipe.isRefreshing(), 60000);
        AppHost.idle(100);
    }

    /** Opens the own-snap menu of the first card and taps an item. */
    static void ownMenu(Activity home, int item) throws Exception {
        timelineCard(home).findViewById(R.id.timeline_other_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        AppHost.idle(500);
    }

    static String firstUser(Activity list) throws Exception {
        ListView users = AppHost.waitFor(() -> {
            ListView l = (ListView) list.findViewById(R.id.listView);
            return l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        }, 60000);
        return text(users.getAdapter().getView(0, null, users), R.id.user_list_top_text);
    }

    static ListView commentList(Activity comments, int count) throws Exception {
        return AppHost.waitFor(() -> {
            ListView l = (ListView) comments.findViewById(R.id.comment_list);
            return l.getAdapter().getCount() - l.getHeaderViewsCount() == count ? l : null;
        }, 60000);
    }

    /** On the comment screen with one comment: delete mode, tick it, confirm; waits until the list is empty. */
    static ListView deleteOnlyComment(Activity comments) throws Exception {
        ListView list = commentList(comments, 1);
        ((Toolbar) comments.findViewById(R.id.comment_toolbar)).getMenu().performIdentifierAction(R.id.menu_delete_comment, 0);
        AppHost.idle(200);
        rowOf(list, 0).findViewById(R.id.comment_list_check_delete).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        commentList(comments, 0);
        return list;
    }

    static View rowOf(ListView list, int i) {
        int at = list.getHeaderViewsCount() + i;
        list.layout(0, 0, 720, 5000);
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    static String commentText(ListView list, int i) {
        int at = list.getHeaderViewsCount() + i;
        return text(list.getAdapter().getView(at, null, list), R.id.comment_list_comment_text);
    }

    static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppHost.idle(200);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    // ---------------------------------------------------------------- the server's HTTP API

    static final ObjectMapper JSON = new ObjectMapper();

    /** Makes a second user on the server (auth/create_user) and returns its user JSON. */
    static JsonNode createUser(String name) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("name", name);
        return multipart("auth/create_user", p, null).get("user");
    }

    /** Posts a snap as the token's user: multipart snap/create_snap with a PNG in formfile, as SnapApi does. */
    static long postSnap(String token, String title, String hashtags) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("authtoken", token);
        p.put("title", title);
        p.put("hashtags", hashtags);
        p.put("private_kbn", "0");
        return multipart("snap/create_snap", p, PNG).get("snapseq").asLong();
    }

    void taroComment(String text) throws Exception {
        act(taro, "snap/comment/create", snapseq, "comment=" + text);
    }

    void taroAct(String api, long snap) throws Exception {
        taro = createUser("Taro").get("authtoken").asText();
        act(taro, api, snap, "");
    }

    static void act(String token, String api, long snap, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("snapeee.api.url") + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("authtoken=" + token + "&snapseq=" + snap + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonNode answer = JSON.readTree(in);
            assertTrue(answer.toString(), !answer.has("error_code"));
        }
    }

    /** Waits until the server's snap, as Hanako sees it, has the value (the app calls it in the background). */
    void awaitSnap(String key, String value) throws Exception {
        AppHost.waitFor(() -> {
            try {
                return value.equals(get("timeline/single", HostUser.AUTHTOKEN, "snapseq=" + snapseq).get("snapDetail").get(key).asText());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 60000);
    }

    /** Whether the server has Hanako following someone (to wait for the app's follow call). */
    static boolean following() {
        return follows() > 0;
    }

    /** How many users the server has Hanako following. */
    static int follows() {
        try {
            return get("user/follow/read_follows", HostUser.AUTHTOKEN, "target_userseq=" + HostUser.USERSEQ).get("entities").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonNode get(String api, String token, String query) throws Exception {
        try (InputStream in = new URL(System.getProperty("snapeee.api.url") + api + "?authtoken=" + token + "&" + query).openStream()) {
            return JSON.readTree(in);
        }
    }

    static JsonNode multipart(String api, Map<String, String> params, byte[] file) throws Exception {
        String boundary = "snapeee" + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("snapeee.api.url") + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                    + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (file != null) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"formfile\"; filename=\"upload.jpg\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(file);
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        try (InputStream in = c.getInputStream()) {
            JsonNode answer = JSON.readTree(in);
            assertTrue(answer.toString(), !answer.has("error_code"));
            return answer;
        }
    }
}
