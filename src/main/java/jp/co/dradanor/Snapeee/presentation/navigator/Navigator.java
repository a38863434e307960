/*
 * Centralises screen navigation: each method either builds a fragment and hands it to a host
 * activity's static open or openForResult helper, or builds an explicit or implicit Intent with
 * extras and flags and starts it directly. Timeline and user-list screens are not built from
 * fragments here; they are described by TimelineParcelable or UserListParcelable values assembled
 * with builders and passed to SwitchActivity or UserListFragment. The class keeps no fields, so
 * calls are independent and can come in any order. Extra keys such as "webUrl", "title", "start"
 * and "isLogout" are plain string literals that the receiving activities must read under exactly
 * the same names.
 */
package jp.co.dradanor.Snapeee.presentation.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Singleton;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.domain.model.Category;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapParcelable;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.domain.model.UserListParcelable;
import jp.co.dradanor.Snapeee.presentation.view.activities.AmebaLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.FacebookLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.GreeLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.ListActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.MixiLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.NoHeaderActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.QzoneLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SearchActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.ShopeeeActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SinaWeiboLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.StandardActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SwitchActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.TwitterLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AboutSnapeeeFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ChannelListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.EditProfileFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.OssLisenceFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.PaletteEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangePasswordFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangeUserIdFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingExternalServiceFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingIdAndPasswordFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingNotificationFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ShopeeeWebFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SingleSnapFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapCommentFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapHashtagEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTrendListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserNewsFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserRankingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.WithdrawalFragment;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.GetUserListKbn;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * Scoped as a singleton for the injector, so every injection point shares one instance; since the
 * class has no fields, sharing it carries no state between callers.
 */
@Singleton
public class Navigator {

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes an already-top SplashActivity receive this intent instead of
     * a second copy being stacked. No NEW_TASK flag is set, so the context should be an Activity.
     */
    public void splash(Context context) {
        Intent intent = new Intent (context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP finishes every activity above an existing HostActivity in
     * the task and hands the intent to that instance, so returning home never stacks a second
     * host.
     */
    public void host(Context context) {
        Intent intent = new Intent (context, HostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds the host intent without starting it and without flags; the caller decides how and
     * when it is launched.
     */
    public Intent host(Context context, String deviceNotificationMessage) {
        Intent intent = new Intent (context, HostActivity.class);
        // The receiving activity must read this extra under the identical key "snpNptofication".
        intent.putExtra("snpNptofication", deviceNotificationMessage);
        return intent;
    }

    /**
     * ユーザのプロフィール画面に遷移
     *
     * @param context
     */
    public void profile(Context context, long userseq, OfficialKbn officialKbn) {
        // Both the user sequence and the official kind go into the fragment factory; the header
        // title comes from the profile string resource.
        UserProfileFragment fragment = UserProfileFragment.newInstance(userseq, officialKbn);
        StandardActivity.open(context, fragment, context.getResources().getString(R.string.profile));
    }

    /**
     * Snap詳細情報を表示する画面に遷移
     *
     * @param context
     * @param snap
     * @param screenId
     */
    public void snapDetail(Context context, Snap snap, ScreenId screenId) {
        // The domain Snap is wrapped in its Parcelable form because that is the type the fragment
        // factory accepts; the screen id is passed on unchanged.
        SnapParcelable snapParcelable = new SnapParcelable(snap);
        SingleSnapFragment fragment = SingleSnapFragment.newInstance(snapParcelable, screenId);
        StandardActivity.open(context, fragment);
    }

    /**
     * Snap詳細情報を表示する画面に遷移
     *
     * @param context
     * @param snap
     * @param screenId
     * @param tagseq
     */
    public void snapDetail(Context context, Snap snap, ScreenId screenId, long tagseq) {
        SnapParcelable snapParcelable = new SnapParcelable(snap);
        // Same as the two-argument overload, but it also hands the tag sequence to the fragment.
        SingleSnapFragment fragment = SingleSnapFragment.newInstance(snapParcelable, screenId, tagseq);
        StandardActivity.open(context, fragment);
    }
    /**
     * Only the snap sequence is handed over, so no Snap object is needed by the caller.
     */
    public void snapDetail(Context context, long snapseq, ScreenId screenId) {
        SingleSnapFragment fragment = SingleSnapFragment.newInstance(snapseq, screenId);
        StandardActivity.open(context, fragment);
    }

    /**
     * タイムライン画面に遷移
     *
     * @param context
     * @param timelineParcelable 取得するDataの種類
     * @param headerTitle        画面ヘッダータイトル
     */
    public void timeline(Context context, TimelineParcelable timelineParcelable, String headerTitle) {
        // The caller supplies the already-built timeline description; this method only pairs it
        // with a header title.
        SwitchActivity.open(context, headerTitle, timelineParcelable);
    }

    /**
     * Snapeeeチャンネルのタイムライン表示画面に遷移
     *
     * @param context
     * @param tagseq
     * @param channelName
     */
    public void snapeeeChannel(Context context, long tagseq, String channelName) {
        // The channel timeline is keyed by tag sequence, and the channel name becomes the header.
        TimelineParcelable timelineParcelable = new TimelineParcelable.Builder(TimelineApiUrl.SC_CHANNEL)
                .tagseq(tagseq)
                .build();
        SwitchActivity.open(context, channelName,  timelineParcelable);
    }

    /**
     * ハッシュタグのタイムライン表示画面に遷移
     *
     * @param context
     * @param hastag
     */
    public void hashtag(Context context, String hastag) {
        // The parcel stores the bare tag, while the header gets a leading "#": a tag "summer" is
        // queried as "summer" and shown as "#summer".
        TimelineParcelable timelineParcelable = new TimelineParcelable.Builder(TimelineApiUrl.HASHTAG)
                .hashtag(hastag)
                .build();
        SwitchActivity.open(context, "#" + hastag,  timelineParcelable);
    }

    /**
     * フォロー一覧画面に遷移
     *
     * @param context
     * @param targetUserseq フォロー一覧を出すユーザseq
     */
    public void followList(Context context, long targetUserseq) {
        // Follow and follower lists differ only in the list kind and header string; both are keyed
        // by the user whose relations are listed.
        UserListParcelable userListParcelable = new UserListParcelable.Builder(GetUserListKbn.FOLLOW)
                .targetUserseq(targetUserseq)
                .build();
        UserListFragment fragment = UserListFragment.newInstance(userListParcelable);
        ListActivity.open(context, fragment, context.getResources().getString(R.string.follow));
    }

    /**
     * フォロワー一覧画面に遷移
     *
     * @param context
     * @param targetUserseq フォロワー一覧を出すユーザseq
     */
    public void followerList(Context context, long targetUserseq) {
        UserListParcelable userListParcelable = new UserListParcelable.Builder(GetUserListKbn.FOLLOWER)
                .targetUserseq(targetUserseq)
                .build();
        UserListFragment fragment = UserListFragment.newInstance(userListParcelable);
        ListActivity.open(context, fragment, context.getResources().getString(R.string.follower));
    }

    /**
     * ★一覧画面に遷移
     *
     * @param context
     * @param snapseq ★一覧を出すsnapseq
     */
    public void likeList(Context context, long snapseq) {
        // Like and want lists are keyed by the snap, not by a user, so snapseq is set instead of
        // targetUserseq.
        UserListParcelable userListParcelable = new UserListParcelable.Builder(GetUserListKbn.LIKE)
                .snapseq(snapseq)
                .build();
        UserListFragment fragment = UserListFragment.newInstance(userListParcelable);
        ListActivity.open(context, fragment, context.getResources().getString(R.string.like_list));
    }

    /**
     * Want!一覧画面に遷移
     *
     * @param context
     * @param snapseq Want!一覧を出すsnapseq
     */
    public void wantList(Context context, long snapseq) {
        UserListParcelable userListParcelable = new UserListParcelable.Builder(GetUserListKbn.WANT)
                .snapseq(snapseq)
                .build();
        UserListFragment fragment = UserListFragment.newInstance(userListParcelable);
        ListActivity.open(context, fragment, context.getResources().getString(R.string.want_list));
    }

    /**
     * コメント一覧画面に遷移
     *
     * @param context
     * @param snap
     * @param screenId
     */
    public void commentList(Context context, Snap snap, ScreenId screenId) {
        // Comments open in NoHeaderActivity, so no title string is passed.
        SnapParcelable snapParcelable = new SnapParcelable(snap);
        SnapCommentFragment fragment = SnapCommentFragment.newInstance(snapParcelable, screenId);
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * Web画面を開く
     *
     * @param context
     */
    public void web(Context context, String url) {
        // Delegates with an empty title, so plain URLs follow the same market check as titled
        // ones.
        web(context, url, "");
    }

    /**
     * Web画面を開く
     *
     * @param context
     */
    public void web(Context context, String url, @Nullable String title) {
        // URLs that Tool recognises as market links are converted and handed to whatever app
        // handles ACTION_VIEW, instead of being loaded in the in-app browser.
        if (Tool.isMarketUrl(url)) {
            Uri uri = Uri.parse(Tool.convertMarketUrl(url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets this start from a non-Activity context; without it, starting from an
            // application context would throw.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Every other URL opens in WebActivity, which reads the address from "webUrl" and the
            // header from "title", the latter possibly null.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("webUrl", url);
            intent.putExtra("title", title);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }

    /**
     * チャンネル選択画面に遷移
     */
    public void channelList(Context context, Category category) {
        ChannelListFragment fragment = ChannelListFragment.newInstance(category);
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * Snapランキング画面に遷移
     *
     * @param context
     */
    public void snapRanking(Context context) {
        // The ranking parcel needs only its API kind; no tag, user or snap is set.
        TimelineParcelable timelineParcelable = new TimelineParcelable.Builder(TimelineApiUrl.SNAP_RANKING).build();
        SwitchActivity.open(
                context,
                context.getResources().getString(R.string.snapeee_ranking_header_text),
                timelineParcelable);
    }

    /**
     * Want!ランキング画面に遷移
     *
     * @param context
     */
    public void wantRanking(Context context) {
        TimelineParcelable timelineParcelable = new TimelineParcelable.Builder(TimelineApiUrl.WANT_RANKING).build();
        SwitchActivity.open(
                context,
                context.getResources().getString(R.string.want_ranking_header_text),
                timelineParcelable);
    }

    /**
     * ユーザランキング画面に遷移
     *
     * @param context
     */
    public void userRanking(Context context) {
        // The user ranking is a plain fragment, not a timeline parcel, so it goes through
        // StandardActivity with a titled header.
        UserRankingFragment fragment = UserRankingFragment.newInstance();

        StandardActivity.open(
                context, fragment, context.getResources().getString(R.string.user_ranking));
    }

    /**
     * タイトル編集画面に遷移
     *
     * @param context
     * @param snapseq
     * @param title
     */
    public void editSnapTitle(Context context, long snapseq, String title) {
        // The current title is passed in so the editor can start from it; the snap sequence
        // identifies which snap to update.
        SnapTitleEditFragment fragment = SnapTitleEditFragment.newInstance(snapseq, title);
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * ハッシュタグ編集画面に遷移
     *
     * @param context
     * @param snapseq
     * @param hashtags
     */
    public void editHashtag(Context context, long snapseq, List<String> hashtags) {
        // The existing hashtag list is handed to the fragment factory as given.
        SnapHashtagEditFragment fragment = SnapHashtagEditFragment.newInstance(snapseq, hashtags);
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * 検索画面に遷移
     * @param context
     */
    public void search(Context context) {
        //検索画面へ遷移
        Intent intent = new Intent(context, SearchActivity.class);
        // setFlags replaces any flags with NEW_TASK alone, which allows launching from any
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Snapeeeデコに遷移
     * @param context
     * @param callScreen
     */
    public void decoTop(Context context, String callScreen) {
        // The context is passed to the fragment factory as well as to the host, and callScreen
        // records which screen opened the deco store.
        ShopeeeWebFragment fragment = ShopeeeWebFragment.newInstanceToTop(context, callScreen);
        ShopeeeActivity.open(context, fragment);
    }

    /**
     * デコレーションアイテム一覧に遷移
     * @param context
     * @param itemGroupId
     */
    public void decoGroup(Context context, int itemGroupId, String callScreen) {
        // Same as decoTop, but the fragment targets one item group by its integer id.
        ShopeeeWebFragment fragment = ShopeeeWebFragment.newInstanceToItemGroup(context, callScreen, itemGroupId);
        ShopeeeActivity.open(context, fragment);
    }

    /**
     * デコレーションアイテム詳細に遷移
     * @param context
     * @param itemseq
     */
    public void decoDetail(Context context, long itemseq, String callScreen) {
        // Targets a single item by its long sequence rather than a group id.
        ShopeeeWebFragment fragment = ShopeeeWebFragment.newInstanceToItemDetail(context, callScreen, itemseq);
        ShopeeeActivity.open(context, fragment);
    }

    /**
     * お知らせ画面に遷移
     *
     * @param context
     */
    public void userNews(Context context) {
        // News is shown in ListActivity with a header from string resources.
        UserNewsFragment fragment = UserNewsFragment.newInstance();
        ListActivity.open(
                context, fragment, context.getResources().getString(R.string.news_header_text));
    }

    /**
     * 設定ページに遷移
     *
     * @param context
     */
    public void setting(Context context) {
        // Settings use ListActivity; the individual setting pages below mostly open in
        // NoHeaderActivity.
        SettingFragment fragment = SettingFragment.newInstance();
        ListActivity.open(context, fragment, context.getResources().getString(R.string.setting));
    }

    /**
     * 設定：プロフィール編集画面に遷移
     *
     * @param callFragment
     */
    public void editProfile(Fragment callFragment, int resultCode) {
        // Opened for a result so callFragment is notified when editing ends; the int is passed to
        // openForResult unchanged and the caller must match it in its result handling.
        EditProfileFragment fragment = EditProfileFragment.newInstance();
        NoHeaderActivity.openForResult(callFragment, fragment, resultCode);
    }

    /**
     * 設定：ユーザID/パスワード画面に遷移
     *
     * @param context
     */
    public void settingUserIdPassword(Context context) {
        // Opened with a plain open, so no result flows back, unlike the ID and password change
        // screens reached from it.
        SettingIdAndPasswordFragment fragment = SettingIdAndPasswordFragment.newInstance();
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * 設定：ユーザID変更画面に遷移
     *
     * @param callFragment
     */
    public void settingChangeUserId(Fragment callFragment, int resultCode) {
        // Returns to callFragment through openForResult with the given code, letting the caller
        // refresh once the ID changes.
        SettingChangeUserIdFragment fragment = SettingChangeUserIdFragment.newInstance();
        NoHeaderActivity.openForResult(callFragment, fragment, resultCode);
    }

    /**
     * 設定：パスワード変更画面に遷移
     *
     * @param callFragment
     */
    public void settingChangePassword(Fragment callFragment, int resultCode) {
        // Uses the same for-result pattern as the user ID change screen.
        SettingChangePasswordFragment fragment = SettingChangePasswordFragment.newInstance();
        NoHeaderActivity.openForResult(callFragment, fragment, resultCode);
    }

    /**
     * 設定：お知らせ通知ページに遷移
     *
     * @param context
     */
    public void settingNotificationNews(Context context) {
        SettingNotificationFragment fragment = SettingNotificationFragment.newInstance();
        // Opened with a plain open, so no result flows back to the caller.
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * 設定：外部連携画面に遷移
     *
     * @param context
     */
    public void settingExternalService(Context context) {
        SettingExternalServiceFragment fragment = SettingExternalServiceFragment.newInstance();
        // Opened with a plain open, so no result flows back to the caller.
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * ブロックユーザ一覧に移動
     *
     * @param context
     */
    public void blockUserList(Context context) {
        // The block list takes only its list kind; neither a target user nor a snap is set.
        UserListParcelable userListParcelable = new UserListParcelable.Builder(GetUserListKbn.BLOCK_USER).build();
        UserListFragment fragment = UserListFragment.newInstance(userListParcelable);
        StandardActivity.open(
                context, fragment, context.getResources().getString(R.string.block_user));
    }

    /**
     * Snapeeeについて
     *
     * @param context
     */
    public void aboutSnapeee(Context context) {
        AboutSnapeeeFragment fragment = AboutSnapeeeFragment.newInstance();
        // Shown in NoHeaderActivity, so no title string is passed.
        NoHeaderActivity.open(context, fragment);
    }

    /**
     * Snapeee_サポートサイトを表示
     *
     * @param context
     */
    public void supportSite(Context context) {
        // Loads the support page straight into WebActivity, bypassing the market check in web().
        String url = context.getResources().getString(R.string.url_support_site) ;

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", context.getResources().getString(R.string.info_supportsite));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Snapeee_お問い合わせ画面を表示
     *
     * @param context
     */
    public void contactUs(Context context) {
        String url = context.getResources().getString(R.string.url_contact_us);
        // The locale-dependent suffix from Tool.getLocaleHtml is appended with no separator, so
        // the base URL resource must already end where that suffix can join it.
        url += Tool.getLocaleHtml("index.html");

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", context.getResources().getString(R.string.contact_us));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Snapeee_利用規約を表示
     *
     * @param context
     */
    public void termsOfUser(Context context) {
        // Like supportSite, this goes straight to WebActivity with a resource URL and a resource
        // title.
        String url = context.getResources().getString(R.string.url_terms);

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", context.getResources().getString(R.string.info_terms));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * プライバシーポリシーを表示
     *
     * @param context
     */
    public void privacyPolicy(Context context) {
        // Uses the same direct WebActivity path as the terms screen, with the policy URL resource.
        String url = context.getResources().getString(R.string.url_terms_policy);

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("title", context.getResources().getString(R.string.info_privacy));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Google-Play-Storeアプリが立ち上がります。
     * アプリ評価画面へ移行
     *
     * @param context
     */
    public void playStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A market: URI opens the store page for the app's own package id. No NEW_TASK flag is
        // set, so the context should be an Activity, and startActivity throws
        // ActivityNotFoundException if nothing handles the scheme.
        intent.setData(Uri.parse("market://details?id=jp.co.dradanor.Snapeee"));
        context.startActivity(intent);
    }

    /**
     * ログアウト
     *
     * @param context
     */
    public void logout(Context context) {
        Intent intent = new Intent(context, HostActivity.class);
        // NEW_TASK with CLEAR_TOP and no SINGLE_TOP clears everything above HostActivity; with a
        // standard launch mode the existing host is also finished and recreated with this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The host reads "isLogout" to tell this launch apart from normal navigation.
        intent.putExtra("isLogout", true);
        context.startActivity(intent);
    }


    /**
     * Twitterログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void twitter(Fragment callFragment, int requestCode) {
        // Each login method follows the same pattern: the intent is built with the application
        // context, and the result returns to callFragment's onActivityResult under requestCode.
        // The fragment must be attached, because getActivity() is dereferenced.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), TwitterLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }

    /**
     * Facebookログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void facebook(Fragment callFragment, int requestCode) {
        // Same login pattern, with FacebookLoginActivity as the target.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), FacebookLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }

    /**
     * Mixiログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void mixi(Fragment callFragment, int requestCode) {
        // Same login pattern, with MixiLoginActivity as the target.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), MixiLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }

    /**
     * GREEログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void gree(Fragment callFragment, int requestCode) {
        // Same login pattern, with GreeLoginActivity as the target.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), GreeLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }

    /**
     * SINAログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void sina(Fragment callFragment, int requestCode) {
        // Same login pattern, with SinaWeiboLoginActivity as the target.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), SinaWeiboLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }

    /**
     * QZONEログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void qzone(Fragment callFragment, int requestCode) {
        // Same login pattern, with QzoneLoginActivity as the target.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), QzoneLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }

    /**
     * Amebaログイン画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void ameba(Fragment callFragment, int requestCode) {
        // Same login pattern, with AmebaLoginActivity as the target.
        Intent data = new Intent(callFragment.getActivity().getApplicationContext(), AmebaLoginActivity.class);
        callFragment.startActivityForResult(data, requestCode);
    }
    /**
     * カメラ画面
     *
     * @param context
     */
    public void camera(Context context) {
        // A camera start with no extras; NEW_TASK allows any context.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * カメラ画面
     *
     * @param context
     */
    public void cameraGallery(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        // The "start" extra tells CameraActivity which mode to begin in; cameraByEvent sends the
        // same value.
        intent.putExtra("start", 11);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void cameraByEvent(Context context, long tagseq) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("start", 11);
        // The event's tag sequence travels under "eventPost" alongside the same start mode as
        // cameraGallery.
        intent.putExtra("eventPost", tagseq);
        context.startActivity(intent);

    }
    /**
     * カメラ画面
     *
     * @param callFragment
     * @param requestCode
     */
    public void camera(Intent intent, Fragment callFragment, int requestCode) {
        // Forwards a caller-built intent unchanged, so the result comes back to callFragment under
        // requestCode.
        callFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * パレット編集画面に遷移
     *
     * @param context
     */
    public void paletteEdit(Context context) {
        // Palette editing uses ListActivity with a titled header.
        PaletteEditFragment fragment = PaletteEditFragment.newInstance();
        ListActivity.open(context, fragment, context.getResources().getString(R.string.palette_edit));
    }

    public void snapTitle(Fragment callFragment, int requestCode, String title, List<String> hashtags) {
        // Title and hashtags seed the fragment, and the edited values flow back to callFragment
        // under requestCode.
        SnapTitleFragment fragment = SnapTitleFragment.newInstance(title, hashtags);
        NoHeaderActivity.openForResult(callFragment, fragment, requestCode);

    }

    public void postTrendList(Context context, Fragment callFragment, int requestCode) {
        SnapTrendListFragment fragment = SnapTrendListFragment.newInstance();
        // The context is used only to look up the header string; the result is delivered to
        // callFragment, not to the context.
        ListActivity.openForResult(
                callFragment, fragment, requestCode, context.getResources().getString(R.string.trend_select));
    }

    /**
     * 退会画面に移行
     *
     * @param context
     */
    public void withdraw(Context context) {
        // Withdrawal opens in StandardActivity with a titled header.
        WithdrawalFragment fragment = WithdrawalFragment.newInstance();
        StandardActivity.open(context, fragment, context.getResources().getString(R.string.withdrawal));
    }

    /**
     * LINE連携シェア
     *
     * @param context
     * @param filePath
     */
    public void shareImageToLine(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The file path is appended to the scheme resource as-is, while shareTextToLine
        // percent-encodes its text.
        intent.setData(Uri.parse(context.getResources().getString(R.string.line_image_scheme) + filePath));
        context.startActivity(intent);
    }

    public void shareTextToLine(Context context, String text) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // URLEncoder uses form encoding, so spaces become "+" and reserved characters are
            // escaped: "a b&c" is sent as "a+b%26c".
            intent.setData(Uri.parse(context.getResources().getString(R.string.line_text_scheme) + URLEncoder.encode(text, "UTF-8")));
            context.startActivity(intent);
        } catch (UnsupportedEncodingException ex) {
            // On an encoding failure the share is skipped and only a log line is written; the
            // caller is not told.
            AppLog.e(Navigator.class.getSimpleName(), ex.getMessage());
        }
    }

    /**
     * Instagram連携シェア
     *
     * @param context
     * @param filePath
     * @param title
     */
    public void shareImageToInstagram(Context context, String filePath, String title) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
        share.putExtra(Intent.EXTRA_TEXT, title);
        // setPackage limits delivery to the Instagram app; if it is not installed, startActivity
        // throws ActivityNotFoundException, which this method does not catch.
        share.setPackage("com.instagram.android");
        context.startActivity(share);
    }

    /**
     * ビジネスユーザカテゴリ一覧に遷移
     *
     * @param context
     * @param categoryName
     * @param itemGroupId
     * @param targetUserseq
     */
    public void businessCategory(Context context, String categoryName, int itemGroupId, long targetUserseq) {
        // A business category timeline needs both the owning user and the item group id; the
        // category name becomes the header.
        TimelineParcelable timelineParcelable = new TimelineParcelable.Builder(TimelineApiUrl.BUSINESS_CATEGORY)
                .targetUserseq(targetUserseq)
                .businessItemGroupId(itemGroupId)
                .build();

        SwitchActivity.open(context, categoryName,  timelineParcelable);
    }

    /**
     * OSSライセンスを開く
     *
     * @param context
     */
    public void lisence(Context context){
        // License text opens in StandardActivity with a header taken from string resources.
        OssLisenceFragment ossLisenceFragment = OssLisenceFragment.newInstance();
        StandardActivity.open(context,ossLisenceFragment,context.getResources().getString(R.string.lisence));

    }

}
