/*
 * Shows a user's profile in one RecyclerView that switches between three ProfileAdapter and layout
 * manager pairs: a thumbnail grid, a timeline list and a favorite grid, each with a profile header
 * at position 0. The class is the view side of UserProfilePresenter. onAttach injects the
 * presenter, and onViewCreated gives it this view and the target user from the arguments. The
 * adapters and managers exist only after createAdapterInstance, a UserProfileView method this
 * class never calls itself, so every method that touches an adapter depends on it having run.
 * Header and snap-cell events go to the presenter or to mNavigator, and like, want, favorite and
 * follow changes also send an analytics event. Changing the icon or header image runs through a
 * permission check, CameraActivity and onActivityResult.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.di.component.DaggerUserProfileComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.presentation.listener.ResultListener;
import jp.co.dradanor.Snapeee.presentation.presenter.UserProfilePresenter;
import jp.co.dradanor.Snapeee.presentation.view.UserProfileView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.StandardActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.AbstractSnapAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.ProfileAdapter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ProfileDisplayType;
import jp.co.dradanor.Snapeee.util.Constant.ProfileTab;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.SnsShareTask;
import jp.co.dradanor.Snapeee.util.Tool;

public class UserProfileFragment extends BaseFragment implements UserProfileView, ProfileAdapter.OnProfileHeaderEventListener,AbstractSnapAdapter.OnTimelineEventListener,AbstractSnapAdapter.OnThumbnailEventListener {


         /*
     * Bundle Key
     */
    // ターゲットユーザーID
    private static final String BUNDLE_KEY_TARGETUSERSEQ = "userprofile_targetuserseq";
    /**
     * Holds the OfficialKbn id as an int. onViewCreated passes that raw int straight to the
     * presenter's initialize.
     */
    private static final String BUNDLE_KEY_OFFICIAL_KBN = "userprofile_official_kbn";

    /**
     * onViewCreated attaches mOnRefreshListener to this layout. showLoading drives its spinner,
     * and showRetryPage hides the whole layout while the retry page is visible.
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Used only in showError, as the anchor for the snackbar when the host activity is not a
     * HostActivity.
     */
    @Bind(R.id.recycler_content)
    CoordinatorLayout coordinatorLayout;
    // リストView
    @Bind(R.id.fragment_recycle_content)
    RecyclerView recyclerView;
    /*
     * レイアウトマネージャー
     */
    private GridLayoutManager userThumbManager;
    /**
     * Like the three adapters below, the three managers are created in createAdapterInstance and
     * set to null in onDestroy. Only one manager and adapter pair is attached to recyclerView at a
     * time, but all three managers are passed to the presenter on every scroll.
     */
    private LinearLayoutManager userTimelineManager;
    private GridLayoutManager userFavoriteManager;
    /*
     * アダプター
     */
    private ProfileAdapter userThumbAdapter;
    /**
     * Each adapter keeps its own snap list and its own copy of the header. Header, follow, snap
     * and comment updates are applied to all three, so switching tabs never shows stale data in
     * the adapter that was detached.
     */
    private ProfileAdapter userTimelineAdapter;
    private ProfileAdapter favoriteAdapter;

    // Squareの表示列数
    private final static int THUMB_COLUM = 3;

    private static final String TAG = UserProfileFragment.class.getSimpleName();

    /**
     * These request codes serve both the permission request and the camera activity. That lets
     * onRequestPermissionsResult reopen userImageSelect with the same code, and lets
     * onActivityResult tell an icon result from a header result.
     */
    private static final int REQUEST_ICON_SETTING = 2;
    private static final int REQUEST_HEADER_SETTING = 3;
    /**
     * Filled by initInject during onAttach, so it is set before onViewCreated and every later
     * lifecycle callback that uses it.
     */
    @Inject
    UserProfilePresenter userProfilePresenter;

    // プログレス表示エリア
    @Bind(R.id.progress_container)
    FrameLayout progress;


    /** プロフィール編集後の更新 */
    private static final int REQUEST_CODE_EDIT_PROFILE = 100;


    /**
     * SwipeRefreshListener
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner started by the swipe keeps spinning until showLoading(false) calls
            // setRefreshing(false).
            userProfilePresenter.refresh();
        }
    };

    /**
     * メニューボタンのクリックイベント(ユーザーブロック)
     */
    private Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the block item is acted on. Returning false for every item, including this one,
            // reports the click as not consumed.
            if (item.getItemId() == R.id.profile_menu_user_block) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                builder.setTitle(getContext().getResources().getString(R.string.confirm_block_user));
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The block request is sent only after the user confirms. The cancel
                        // button just closes the dialog.
                        userProfilePresenter.createBlockUser();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
            return false;
        }
    };

//region ライフサイクル

    /**
     * コンストラクタ
     */
    public static UserProfileFragment newInstance(long targetUserseq, OfficialKbn officialKbn) {
        // The target user and the official flag are stored in the arguments Bundle so they survive
        // the fragment being recreated. onViewCreated reads them back.
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        // ターゲットユーザーID
        args.putLong(BUNDLE_KEY_TARGETUSERSEQ, targetUserseq);
        // 公式ユーザー区分
        args.putInt(BUNDLE_KEY_OFFICIAL_KBN, officialKbn.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, where getActivity() is already available, and before onViewCreated
        // needs userProfilePresenter.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "**********onCreate**************");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        AppLog.d(TAG, "**********onCreateView**************");
        // The layout must contain all four ids the ViewBinder looks up. findRequiredView fails if
        // any of them is missing.
        View view = inflater.inflate(R.layout.fragment_recycleview_content, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        AppLog.d(TAG, "**********onViewCreated**************");
        super.onViewCreated(view, savedInstanceState);
        // setView is called before initialize, so any view call made during initialization already
        // has a target.
        userProfilePresenter.setView(this);
        long targetUserseq = getArguments().getLong(BUNDLE_KEY_TARGETUSERSEQ);
        userProfilePresenter.initialize(targetUserseq, getArguments().getInt(BUNDLE_KEY_OFFICIAL_KBN));
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        // The block menu is added only when the target differs from HostUser.USERSEQ. In that case
        // the host activity is cast to StandardActivity, so this fragment must be hosted there.
        if(targetUserseq != HostUser.USERSEQ) {
            ((StandardActivity) getActivity()).setToolbarMenu(R.menu.menu_profile, menuClickListener);
        }
    }

    @Override
    public void onResume() {
        AppLog.d(TAG,"**********onResume**************");
        super.onResume();
        // Resume and pause are forwarded to the presenter after the superclass has run.
        userProfilePresenter.resume();
    }

    @Override
    public void onPause() {
        AppLog.d(TAG, "**********onPause**************");
        super.onPause();
        userProfilePresenter.pause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLog.d(TAG,"*********onSaveInstanceState********");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        AppLog.d(TAG,"*********onViewStateRestored********");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the presenter's view teardown, the thumbnail and timeline listeners pointing at
        // this fragment are removed from the adapters. The adapters themselves survive until
        // onDestroy.
        userProfilePresenter.destroyView();
        /*
         * アダプターのユーザーイベントListenerの削除
         */
        favoriteAdapter.setOnThumbnailEventListener(null);
        userTimelineAdapter.setOnTimelineEventListener(null);
        userThumbAdapter.setOnThumbnailEventListener(null);
    }

    @Override
    public void onDestroy() {

        AppLog.d(TAG,"*********onDestroy********");
        super.onDestroy();
        // The presenter is destroyed before the adapters and managers are nulled. Any adapter or
        // manager call after this line would hit a null field.
        userProfilePresenter.destroy();
        // アダプター初期化
        favoriteAdapter = null;
        userThumbAdapter = null;
        userTimelineAdapter = null;
        // レイアウトマネージャー初期化
        userThumbManager = null;
        userTimelineManager = null;
        userFavoriteManager = null;
    }
    //endregion
//region Viewイベント

    /**
     * ヘッダーデータ更新
     *
     * @param userProfile
     */
    @Override
    public void renderHeaderData(UserProfile userProfile) {

        // All three adapters get the same UserProfile, so the header matches whichever tab is
        // attached.
        userThumbAdapter.setHeaderData(userProfile);
        userTimelineAdapter.setHeaderData(userProfile);
        favoriteAdapter.setHeaderData(userProfile);
    }

    @Override
    public void showLoading(boolean isShow) {
        // This is the pull-to-refresh spinner. circleLoading is the separate full-screen progress
        // view.
        swipeRefreshLayout.setRefreshing(isShow);
    }

    @Override
    public void retry() {
        // Starts a fresh load, then hides the retry page and shows swipeRefreshLayout again.
        userProfilePresenter.refresh();
        showRetryPage(false, null);
    }

    @Override
    public void showError(String message) {

        // A HostActivity shows the message through its own snackbar method. Any other host gets a
        // snackbar anchored to this fragment's coordinatorLayout.
        if(getActivity() instanceof HostActivity) {
            ((HostActivity)getActivity()).showSnackBar(message, Snackbar.LENGTH_SHORT);
        }else{
            Tool.snackbarMake(getContext(), coordinatorLayout,
                    message, Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public Context getContext() {
        // Returns the Activity, so every getContext() call in this class gets the Activity. That
        // is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * タイムラインデータ更新
     *
     * @param results
     */
    @Override
    public void renderTimeline(List<Snap> results) {
        // A null list and an empty list are treated alike: the timeline shows its empty view
        // instead of adding rows.
        if (results != null && results.size() != 0) {
            userTimelineAdapter.add(results);
        } else {
            userTimelineAdapter.setEmptyView();
        }
    }

    /**
     * The grids' lookup: the header takes all columns, every other cell one.
     */
    private GridLayoutManager.SpanSizeLookup headerSpanSizeLookup() {
        // Example with THUMB_COLUM = 3: position 0, the header, spans all 3 columns, and positions
        // 1, 2 and 3 share the next row with span 1 each.
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ヘッダを列数分結合させる
                return position == 0 ? THUMB_COLUM : 1;
            }
        };
    }

    /**
     * ユーザーサムネイルデータ更新
     *
     * @param results
     */
    @Override
    public void renderThumbnail(List<Snap> results) {

        // When snaps arrive, the header lookup is restored first, which undoes any full-width
        // lookup an earlier empty state left behind.
        if (results != null && results.size() != 0) {
            userThumbManager.setSpanSizeLookup(headerSpanSizeLookup());
            userThumbAdapter.add(results);
        } else {
            // In the empty state the empty-view row spans all 3 columns. The header lookup is set
            // again when snaps arrive, so later rows return to the grid.
            userThumbManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 列数
                    return THUMB_COLUM;
                }
            });
            userThumbAdapter.setEmptyView();
        }
    }

    /**
     * お気に入りサムネイルデータ更新
     *
     * @param results
     */
    @Override
    public void renderFavorite(List<Snap> results) {
        if (results != null && results.size() != 0) {
            // The favorite grid follows the same rules as renderThumbnail. With snaps, the header
            // takes a full row and the cells share rows. With none, every row, header and empty
            // view alike, spans all 3 columns.
            userFavoriteManager.setSpanSizeLookup(headerSpanSizeLookup());
            favoriteAdapter.add(results);
        } else {
            userFavoriteManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 列数
                    return THUMB_COLUM;
                }
            });
            favoriteAdapter.setEmptyView();
        }
    }

    /**
     * ユーザーサムネイルAdapterの設定
     */
    @Override
    public void setThumbnailUserPhotoAdapter() {
        // Each switch replaces both the layout manager and the adapter, so the grid adapters
        // always run under their own GridLayoutManager and the timeline under the linear one.
        recyclerView.setLayoutManager(userThumbManager);
        recyclerView.setAdapter(userThumbAdapter);
    }

    /**
     * ユーザータイムラインAdapterの設定
     */
    @Override
    public void setTimelineUserPhotoAdapter() {
        recyclerView.setLayoutManager(userTimelineManager);
        recyclerView.setAdapter(userTimelineAdapter);
    }

    /**
     * お気に入りサムネイルAdapterの設定
     */
    @Override
    public void setThumbnailUserFavoriteAdapter() {
        recyclerView.setLayoutManager(userFavoriteManager);
        recyclerView.setAdapter(favoriteAdapter);
    }

    @Override
    public void onClickEditProfile() {
        // Launched with REQUEST_CODE_EDIT_PROFILE. onActivityResult here acts only on the icon and
        // header codes, so this result is seen only by super.onActivityResult.
        mNavigator.editProfile(this, REQUEST_CODE_EDIT_PROFILE);
    }

    @Override
    public void onClickUserSetting() {
        mNavigator.setting(getContext());
    }

    @Override
    public void onClickSnapeeeTotalRanking() {
        mNavigator.userRanking(getContext());
    }

    @Override
    public void onClickChannelContest(long tagseq, String channelName) {
        mNavigator.snapeeeChannel(getContext(),tagseq,channelName);
    }

    /**
     * フォロワーリストへ遷移
     *
     * @param targetUserseq
     */
    @Override
    public void onClickFollower(long targetUserseq) {
        mNavigator.followerList(getContext(), targetUserseq);
        // overridePendingTransition(0, 0) turns off the activity transition animation for the
        // screen just started.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * フォローリストへ遷移
     *
     * @param targetUserseq
     */
    @Override
    public void onClickFollow(long targetUserseq) {
        mNavigator.followList(getContext(), targetUserseq);
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onClickUserSnap(long targetUserseq) {
        AppLog.d(TAG, "onClickUserSnap");
        // Tapping the snap count switches to the THUMB tab through the presenter, then scrolls to
        // position 1, the first row below the header.
        userProfilePresenter.onClickTab(ProfileTab.THUMB);
        recyclerView.scrollToPosition(1);
    }

    @Override
    public void onClickUrl(String url) {
        mNavigator.web(getContext(), url);
    }

    /**
     * タブ変更
     *
     * @param tabId
     */
    @Override
    public void onClickTab(ProfileTab tabId) {
        userProfilePresenter.onClickTab(tabId);
        // Scrolls to position 1 so the new tab's content starts just below the header, wherever
        // the old list had been scrolled.
        recyclerView.scrollToPosition(1);
    }

    /**
     * SNAP詳細画面へ遷移
     *
     * @param snap
     */
    @Override
    public void onClickSnap(Snap snap, ScreenId screenId, long tagseq) {
        // The screenId argument is ignored. The detail screen always receives ScreenId.PROFILE.
        mNavigator.snapDetail(getContext(), snap, ScreenId.PROFILE,tagseq);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * 他ユーザーのプロフィールへ遷移
     *
     * @param targetUserseq : ユーザーID
     */
    @Override
    public void onClickUserInfo(long targetUserseq, OfficialKbn officialKbn) {
        mNavigator.profile(getContext(),targetUserseq,officialKbn);
    }

    /*
             * フォロー関連
             */

    /**
     * フォローの作成
     *
     * @param targatUserseq
     */
    @Override
    public void createFollow(long targatUserseq, ScreenId screenId) {
        // The analytics event is sent as soon as the presenter call returns, not from a result
        // callback. Its label is the screen name of the ScreenId given.
        userProfilePresenter.createFollow(targatUserseq, screenId);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("フォロー").setAction("create").setLabel(screenId.getScreenName()).build());
    }

    /**
     * フォローの削除
     * @param targetUserseq
     * @param screenId
     */
    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        // Mirrors createFollow with action "delete" under the same category.
        userProfilePresenter.deleteFollow(targetUserseq, screenId);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("フォロー").setAction("delete").setLabel(screenId.getScreenName()).build());
    }

    /*
         * いいね関連
         */
    @Override
    public void createLike(long snapseq, ScreenId screenId, Like.Callback callback) {
        // The like event is tracked under category "LIKE". The callback is passed through to the
        // presenter untouched.
        userProfilePresenter.createLike(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE").setAction("create").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback) {
        userProfilePresenter.deleteLike(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE").setAction("delete").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void createLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback) {
        // This overload drops tagseq and makes the same presenter call and the same event as the
        // three-argument createLike.
        userProfilePresenter.createLike(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE").setAction("create").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void deleteLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback) {
        // Like the overload above, tagseq is not used.
        userProfilePresenter.deleteLike(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE").setAction("delete").setLabel(screenId.getScreenName()).build());
    }

    /*
     * ほしい関連
     */
    @Override
    public void createWant(long snapseq, ScreenId screenId, Want.Callback callback) {
        // Want events use their own category and otherwise follow the same pattern as likes.
        userProfilePresenter.createWant(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい").setAction("create").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback) {
        userProfilePresenter.deleteWant(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい").setAction("delete").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void createWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback) {
        // tagseq is dropped here, so this behaves exactly like the three-argument createWant.
        userProfilePresenter.createWant(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい").setAction("create").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void deleteWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback) {
        // tagseq is dropped here too.
        userProfilePresenter.deleteWant(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい").setAction("delete").setLabel(screenId.getScreenName()).build());
    }

    /**
     * お気に入りの作成
     *
     * @param snapseq
     * @param screenId
     */
    @Override
    public void createFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback) {
        // The favorite change goes to the presenter, then an event with action "create" is sent.
        userProfilePresenter.createFavorite(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("お気に入り").setAction("create").setLabel(screenId.getScreenName()).build());
    }

    /**
     * お気に入りの削除
     *
     * @param snapseq
     * @param screenId
     */
    @Override
    public void deleteFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback) {
        userProfilePresenter.deleteFavorite(snapseq, screenId, callback);
        // Google Analyticsイベント送信
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("お気に入り").setAction("delete").setLabel(screenId.getScreenName()).build());
    }

    @Override
    public void onClickCommentButton(Snap snap, ScreenId screenId) {
        // Logs the snap's hashCode so the object handed to the comment list can be traced.
        AppLog.d("snapオブジェクト Profile", snap.hashCode());
        mNavigator.commentList(getContext(),snap, screenId);
    }

    @Override
    public void onClickOtherButton(long snapseq) {
        // The "other" button only writes a debug log here.
        AppLog.d(TAG, "onClickOtherButton");
    }

    @Override
    public void onClickLikeCount(long snapseq) {
        mNavigator.likeList(getContext(), snapseq);
    }

    @Override
    public void onClickWantCount(long snapseq) {
        mNavigator.wantList(getContext(), snapseq);
    }

    @Override
    public void onClickCommentUserName(long targetUserseq, OfficialKbn officialKbn) {
        mNavigator.profile(getContext(),targetUserseq,officialKbn);
    }

    /**
     * A click on the comment text has no effect in this fragment.
     */
    @Override
    public void onClickCommentText(long snapseq) {

    }

    @Override
    public void onClickBusinessCategory(String categoryName, int itemGroupId, long targetUserseq) {
        mNavigator.businessCategory(getContext(),categoryName,itemGroupId,targetUserseq);
    }

    /**
     * スナップシートのチャネル名クリック
     * @param tagseq
     * @param channelName
     */
    @Override
    public void onClickChannelName(long tagseq, String channelName) {
        mNavigator.snapeeeChannel(getContext(),tagseq, channelName);
    }
    /**
     * スナップシートのハッシュタグクリック
     * @param hastag
     */
    @Override
    public void onClickHashTag(String hastag) {
        mNavigator.hashtag(getContext(),hastag);
    }

    /**
     * スナップタイトルの編集
     * @param snapseq
     * @param title
     */
    @Override
    public void editSnapTitle(long snapseq, String title) {
        mNavigator.editSnapTitle(getContext(), snapseq, title);
    }

    /**
     * ハッシュタグの編集
     * @param snapseq
     * @param hashtags
     */
    @Override
    public void editHashTag(long snapseq, List<String> hashtags) {
        mNavigator.editHashtag(getContext(), snapseq, hashtags);
    }

    /**
     * Snapの削除
     *
     * @param snapseq
     */
    @Override
    public void deleteSnap(long snapseq) {
        // The presenter handles the request. removeSnap below is the view-side step that drops the
        // snap from the lists.
        userProfilePresenter.deleteSnap(snapseq);
    }

    /**
     * 端末へのSNAPの保存
     *
     * @param snapUrl
     */
    @Override
    public void saveSnap(String snapUrl) {
        // Passes the Activity along with the image URL.
        userProfilePresenter.saveSnap(getActivity(), snapUrl);
    }

    /**
     * 公開区分の変更
     * @param snapseq
     * @param privateKbn
     * @param listener
     */
    @Override
    public void chanegePrivateKbn(long snapseq, SnapPrivateKbn privateKbn, ResultListener listener) {
        // The enum is converted to its int id before it reaches the presenter.
        userProfilePresenter.chanegePrivateKbn(snapseq, privateKbn.getId(), listener);
    }

    /**
     * 違反報告
     *  @param snapseq
     * @param reasonText
     * @param callback
     */
    @Override
    public void violationReport(long snapseq, String reasonText, ViolateReport.Callback callback) {
        userProfilePresenter.violationReport(snapseq, reasonText, callback);
    }

    @Override
    public void actionError(String message) {

    }

    /**
     * スナップの除去
     * @param snapseq
     */
    @Override
    public void removeSnap(long snapseq) {

        // Each adapter holds its own list, so the snap is removed from all three. An adapter that
        // never held it is still asked.
        userThumbAdapter.removeSnap(snapseq);
        userTimelineAdapter.removeSnap(snapseq);
        favoriteAdapter.removeSnap(snapseq);
    }

    /**
     * フォローステータスの更新
     *
     * @param targetUserseq
     * @param isFollow
     */
    @Override
    public void followUpdate(long targetUserseq, boolean isFollow) {
        // Updates the follow state shown in each adapter's header for the given user.
        userThumbAdapter.followHeaderUpdate(targetUserseq, isFollow);
        userTimelineAdapter.followHeaderUpdate(targetUserseq, isFollow);
        favoriteAdapter.followHeaderUpdate(targetUserseq, isFollow);
    }

    /**
     * Snapオブジェクトの更新
     *
     * @param snap
     */
    @Override
    public void updateSnap(Snap snap) {
        // The same Snap is pushed to all three adapters so counts and flags agree across tabs.
        userThumbAdapter.updateSnap(snap);
        userTimelineAdapter.updateSnap(snap);
        favoriteAdapter.updateSnap(snap);
    }
//endregion

    @Override
    public void createAdapterInstance(ProfileDisplayType profileDisplayType) {
        /*
        * アダプター初期化
        */
        userThumbAdapter = new ProfileAdapter(getContext(), new ArrayList<Snap>(),
                ThumbnailDisplayKbn.CALENDAR, profileDisplayType, ProfileTab.THUMB, false);
        // Each adapter starts with an empty list, its own display kind and its own tab. Only the
        // favorite adapter gets true as the last argument. The thumbnail and favorite adapters
        // send thumbnail events to this fragment, the timeline adapter sends timeline events, and
        // all three send header events.
        userThumbAdapter.setOnThumbnailEventListener(this);
        userThumbAdapter.setOnProfileHeaderEventListener(this);

        userTimelineAdapter = new ProfileAdapter(getContext(), new ArrayList<Snap>(),
                ThumbnailDisplayKbn.TIMELINE, profileDisplayType, ProfileTab.TIMELINE, false);
        userTimelineAdapter.setOnTimelineEventListener(this);
        userTimelineAdapter.setOnProfileHeaderEventListener(this);

        favoriteAdapter = new ProfileAdapter(getContext(), new ArrayList<Snap>(),
                ThumbnailDisplayKbn.FAVORITE, profileDisplayType, ProfileTab.FAVORITE, true);
        favoriteAdapter.setOnThumbnailEventListener(this);
        favoriteAdapter.setOnProfileHeaderEventListener(this);
        /*
         * レイアウトマネージャー初期化
         */
        userThumbManager = new GridLayoutManager(getContext(), THUMB_COLUM);
        userThumbManager.setSpanSizeLookup(headerSpanSizeLookup());

        userTimelineManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        userFavoriteManager = new GridLayoutManager(getContext(), THUMB_COLUM);
        userFavoriteManager.setSpanSizeLookup(headerSpanSizeLookup());

        // Tells RecyclerView that adapter changes do not change its own size, so content updates
        // do not re-measure the view itself.
        recyclerView.setHasFixedSize(true);
        /*
         * OnScrollListener
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll event, the adapter position of child index 0, the topmost
                // attached row, is sent to the presenter with all three managers. For example,
                // after scrolling past the header and one grid row, the top child could be
                // position 4.
                View view = recyclerView.getChildAt(0);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                userProfilePresenter.onScroll(holder.getPosition(), userThumbManager, userTimelineManager, userFavoriteManager);
            }
        });
        // The profile opens on the thumbnail tab.
        setThumbnailUserPhotoAdapter();
    }

    @Override
    public void adapterClear() {
        // Clears all three lists. The two methods below clear only the user's own snaps, thumbnail
        // and timeline, or only the favorites, so one source can be reloaded without emptying the
        // other.
        userThumbAdapter.clear();
        userTimelineAdapter.clear();
        favoriteAdapter.clear();
    }

    @Override
    public void userPhotoAdapterClear() {
        userThumbAdapter.clear();
        userTimelineAdapter.clear();
    }

    @Override
    public void favoritePhotoAdapterClear() {
        favoriteAdapter.clear();
    }

    /**
     * リトライページの表示
     *
     * @param isShow
     * @param errorMessage
     */
    @Override
    public void showRetryPage(boolean isShow, @Nullable String errorMessage) {
        if (isShow) {
            // The retry page and swipeRefreshLayout are shown in turn, never together.
            // errorMessage is written only when showing, so null is fine when hiding.
            // mRetryPageLayout, mErrorText and mNavigator are inherited from BaseFragment.
            mRetryPageLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            mErrorText.setText(errorMessage);
        } else {
            mRetryPageLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Webページリンク画面へ遷移
     * @param url
     */
    @Override
    public void webLink(final String url) {
        mNavigator.web(getContext(), url);
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void snsShare(Snap snap, SnsId snsId) {
        // The share task runs with an empty String array as its argument.
        new SnsShareTask(getActivity(), snap, mNavigator, snsId).run(new String[0]);
    }

    /**
     * いらない
     *
     * @param comment
     */
    @Override
    public void addComment(Comment comment) {

    }

    /**
     * コメントの除去
     * @param comment
     */
    @Override
    public void deleteComment(Comment comment) {
        // Removes the comment from every adapter, whichever list shows the snap it belongs to.
        userThumbAdapter.deleteComment(comment);
        userTimelineAdapter.deleteComment(comment);
        favoriteAdapter.deleteComment(comment);
    }

//region ヘッダーイベント

    /**
     * ユーザーアイコンの選択
     */
    @Override
    public void onClickUserIcon() {

        /*
         * ユーザーアイコンの設定状態の確認
         */
        if (TextUtils.isEmpty(HostUser.USER_IMAGE_URL)) {
            // With no icon URL set, the image picker opens directly. Otherwise a dialog offers
            // reset (index 0) and change (index 1), in the order of the menu array.
            userImageSelect(REQUEST_ICON_SETTING);
        } else {
            String[] menu = {getContext().getResources().getString(R.string.image_reset), getContext().getResources().getString(R.string.image_change)};
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
            builder.setTitle(getContext().getResources().getString(R.string.icon_setting));
            builder.setItems(menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        //画像の取り消し
                        case 0:
                            // Reset hands the Activity to the presenter to delete the current
                            // icon.
                            userProfilePresenter.deleteUserIcon(getActivity());
                            break;
                        //画像の変更
                        case 1:
                            userImageSelect(REQUEST_ICON_SETTING);
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }
    }

    /**
     * アイコン・ヘッダー画像の選択
     * @param requestCode
     */
    private void userImageSelect(final int requestCode) {
        // カメラ・ストレージ権限チェック
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PermissionChecker.PERMISSION_GRANTED) {

            // The source dialog opens only when both CAMERA and WRITE_EXTERNAL_STORAGE are
            // granted. Otherwise requestPermission asks with the same request code, and a full
            // grant comes back into this method through onRequestPermissionsResult.
            String[] texts = {getContext().getResources().getString(R.string.camera_start_snapshot),
                    getContext().getResources().getString(R.string.camera_start_gallery)};
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setItems(texts,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // "start" is set from the chosen item, 0 for the camera and 1
                                    // for the gallery. "trimming" is set from the request code,
                                    // and "post" and "returnSize" are fixed. The numbers are
                                    // passed to CameraActivity as they stand.
                                    Intent intent = new Intent(getContext(), CameraActivity.class);
                                    switch (which) {
                                        // カメラでスナップショット
                                        case 0:
                                            intent.putExtra("start", 10);
                                            break;
                                        //ギャラリーから選択
                                        case 1:
                                            intent.putExtra("start", 11);
                                            break;
                                    }
                                    // アイコンとヘッダーでトリミングの仕様を変更
                                    if (requestCode == REQUEST_ICON_SETTING) {
                                        intent.putExtra("trimming", 20);
                                    } else if (requestCode == REQUEST_HEADER_SETTING) {
                                        intent.putExtra("trimming", 22);
                                    }
                                    intent.putExtra("post", 1);
                                    intent.putExtra("returnSize", 40);
                                    // This fragment and the request code are passed along, so the
                                    // result can be matched to icon or header in onActivityResult.
                                    mNavigator.camera(intent, UserProfileFragment.this, requestCode);
                                }
                            });
            builder.show();
        } else {
            requestPermission(requestCode);
        }
    }

    /**
     * パーミッションのリクエスト
     * @param requestCode
     */
    private void requestPermission(final int requestCode) {
        // shouldShowRequestPermissionRationale is true after an earlier plain denial. If neither
        // permission needs a rationale, as on a first request, the system prompt is shown at once.
        // Otherwise an explanation dialog comes first and asks again on OK.
        boolean isCameraPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(), Manifest.permission.CAMERA);
        boolean isStragePermissoin = ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //　許可を求める
        if (!isCameraPermission && !isStragePermissoin) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return;
        }
        //　拒否された時の説明を出す
        new android.support.v7.app.AlertDialog
                .Builder(getActivity())
                .setTitle(R.string.check)
                .setMessage(getContext().getResources().getString(R.string.permisson_decoration))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions, requestCode);
                    }
                })
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Both results must be granted, in the order requested: camera, then storage. The length
        // check covers an interrupted request, which returns an empty array. On success, the
        // picker reopens for the same icon or header request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            userImageSelect(requestCode);
        } else {

            // Never ask agein チェック
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // When neither permission reports a rationale after a denial, the system will not
                // prompt again. So the dialog's negative button opens the app's settings page
                // instead of asking again.
                new android.support.v7.app.AlertDialog
                        .Builder(getActivity())
                        .setTitle(R.string.check)
                        .setMessage(getContext().getResources().getString(R.string.permission_setting_info))
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(getContext().getResources().getString(R.string.permission_setting),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:"
                                        // URI for this app opens this app's own settings page.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);

                                    }
                                })
                        .create().show();
            } else {

                //　拒否された時の説明を出す
                new android.support.v7.app.AlertDialog
                        .Builder(getActivity())
                        .setTitle(R.string.check)
                        .setMessage(getContext().getResources().getString(R.string.permission_confirm))
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(getContext().getResources().getString(R.string.permission_resetting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // In this branch the prompt can still appear, so the negative
                                // button re-requests both permissions with the same request code.
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                requestPermissions(permissions, requestCode);
                            }
                        })
                        .create().show();
            }
        }
    }

    /**
     * ヘッダー画像の設定
     */
    @Override
    public void onClickUserHeader() {
        // Follows onClickUserIcon: USER_HOME_URL decides between opening the picker directly and
        // showing the reset-or-change dialog, and REQUEST_HEADER_SETTING tags the request.
        if (TextUtils.isEmpty(HostUser.USER_HOME_URL)) {
            userImageSelect(REQUEST_HEADER_SETTING);
        } else {

            String[] menu = {getContext().getResources().getString(R.string.image_reset), getContext().getResources().getString(R.string.image_change)};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getContext().getResources().getString(R.string.header_setting));
            builder.setItems(menu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        //画像の取り消し
                        case 0:
                            // Reset casts the host activity to BaseActivity before passing it to
                            // the presenter.
                            userProfilePresenter.deleteHeaderImage((BaseActivity) getActivity());
                            break;
                        case 1:
                            userImageSelect(REQUEST_HEADER_SETTING);
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }
    }

    /**
     * アイコンやヘッダー画像のセッティング後のリターンメソッド
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited image is read from BitmapManager's shared slot, not from the result Intent. A
        // cancelled result does nothing.
        if (requestCode == REQUEST_ICON_SETTING) {
            if (resultCode == Activity.RESULT_OK) {
                // 画像の編集後の保存
                Bitmap newIcon = BitmapManager.getSettingImage();
                userProfilePresenter.updateUserIcon(getActivity(), newIcon);
                // The shared slot is cleared after the icon update, so the bitmap is not held
                // there any longer.
                BitmapManager.setSettingImage(null);
            }
        }
        if (requestCode == REQUEST_HEADER_SETTING) {
            if (resultCode == Activity.RESULT_OK) {
                // 画像の編集後の保存
                Bitmap newIcon = BitmapManager.getSettingImage();
                // The header result is read from the same shared slot as the icon.
                userProfilePresenter.updateHeaderImage(getActivity(), newIcon);
            }
        }
    }

    @Override
    public boolean isSnapDataExist() {
        int count;
        boolean exist = true;

        // Uses the larger of the thumbnail and timeline item counts. A count of 1 or less is
        // treated as header only, which means no snaps. Example: thumbnail 1 and timeline 5 give
        // count 5, so the result is true.
        if(userThumbAdapter.getItemCount() >= userTimelineAdapter.getItemCount()) {
            count = userThumbAdapter.getItemCount();
        }else{
            count = userTimelineAdapter.getItemCount();
        }

        if(count <=1) {
            exist = false;
        }
        return exist;
    }

    @Override
    public boolean isFavoriteDataExist() {
        int count = 0;
        count = favoriteAdapter.getItemCount();
        // As with snaps, more than one item means favorites exist beyond the header.
        return count > 1;
    }
//endregion

    @Override
    public void circleLoading(boolean isShow) {
        // The full-screen progress frame and the list are shown in turn, never together. This does
        // not touch the swipe spinner.
        if(isShow) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            progress.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getScreenName() {
        // Returns the screen name of ScreenId.PROFILE.
        return ScreenId.PROFILE.getScreenName();
    }

    /**
     * DIの初期化
     */
    private void initInject() {
        // Builds the Dagger component from the application's component plus fragment, user and
        // snap modules, then injects this fragment's @Inject fields. It needs getActivity() for
        // the application, which is why it runs from onAttach.
        DaggerUserProfileComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .snapModule(new SnapModule())
                .build().inject(this);
    }
}
