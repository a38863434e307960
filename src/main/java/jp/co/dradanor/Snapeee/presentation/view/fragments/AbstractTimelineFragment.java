/*
 * Base for timeline screens that show snaps in a pull-to-refresh list. It reads the timeline
 * request from the fragment arguments, gets its presenter by injection on attach, and leaves the
 * layout manager, the adapter and data loading to subclasses through abstract hooks. The lifecycle
 * calls run in a fixed order: attach clears held data and injects, create reads the arguments,
 * view creation wires the adapter, the refresh listener and the presenter, and resume loads data
 * when the adapter is empty. Taps from the adapter go to the presenter or the navigator, most with
 * an analytics event. The presenter pushes results back through the TimelineView methods, which
 * update the adapter or the loading, error and retry views.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerTimelineComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.listener.ResultListener;
import jp.co.dradanor.Snapeee.presentation.presenter.TimelinePresenter;
import jp.co.dradanor.Snapeee.presentation.view.TimelineView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SwitchActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.AbstractSnapAdapter;
import jp.co.dradanor.Snapeee.presentation.view.widgets.MainDialog;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;
import jp.co.dradanor.Snapeee.util.SnsShareTask;

/**
 * Subclasses must assign snapAdapter in setAdapter, because onViewCreated and onResume read its
 * item count right after the hooks run.
 */
public abstract class AbstractTimelineFragment
        extends BaseFragment
        implements AbstractSnapAdapter.OnTimelineEventListener,
        AbstractSnapAdapter.OnThumbnailEventListener,
        TimelineView,
        AppBarLayout.OnOffsetChangedListener {

    /**
     * Logging tag taken from TimelineFragment's simple name, so log lines from every subclass
     * carry that same tag.
     */
    private static final String TAG = TimelineFragment.class.getSimpleName();

    /**
     * それぞれのfragmentで切り替えするので初期set用に保持しておく
     */
    protected int layoutResId = R.layout.fragment_recycleview_content;

    /**
     * Argument key under which callers store the TimelineParcelable that onCreate reads.
     */
    protected static final String TIMELINE_API_PARCELABLE = "timeline_api_parcelable";

    protected static final int DISPLAY_ROW_SPAN_COUNT = 3;

    protected static final int NEXT_READ_TIMELINE_TIMMING = 10;

    protected static final int NEXT_READ_THUMB_TIMMING = 40;

    /**
     * Describes which timeline to load. It is cleared on attach, set in onCreate and exposed
     * through getTimelineParcelable.
     */
    protected TimelineParcelable timelineParcelable;

    /**
     * This class writes it only for channel timelines; for any other timeline it keeps its default
     * of 0 unless a subclass sets it.
     */
    protected long mTagseq;

    /**
     * Injected by initInject during attach, so it is usable from onCreate on; setView in
     * onViewCreated links it back to this fragment.
     */
    @Inject
    TimelinePresenter timelinePresenter;

    protected AbstractSnapAdapter snapAdapter;

    @Bind(R.id.recycler_content)
    CoordinatorLayout recyclerlayout;

    @Nullable
    @Bind(R.id.snap_content)
    FrameLayout content;

    @Nullable
    @Bind(R.id.progress_container)
    FrameLayout progressLayout;

    @Nullable
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    @Bind(R.id.fragment_recycle_content)
    RecyclerView recyclerView;

    //タイムラインの更新
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Pull-to-refresh hands off to the subclass's refresh; the listener is registered on
        // swipeRefreshLayout in onViewCreated.
        @Override
        public void onRefresh() {
            refresh();
        }
    };


    /**
     * The support library's onAttach(Context) also calls the onAttach(Activity) overload below, so
     * held data is cleared before initInject runs. getActivity is already set at this point, which
     * initInject needs in order to reach the application component.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initInject();
    }

    /**
     * super.onCreate(Bundle) は各fragmentの先頭で必ずコールする
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The arguments must hold a TimelineParcelable under TIMELINE_API_PARCELABLE; otherwise
        // reading its API URL below throws.
        super.onCreate(savedInstanceState);
        //初期化
        timelineParcelable = getArguments().getParcelable(TIMELINE_API_PARCELABLE);

        if (timelineParcelable.getApiUrl() == TimelineApiUrl.SC_CHANNEL) {
            //チャンネルの場合はタグseqを保持する
            mTagseq = timelineParcelable.getTagseq();
        }

        AppLog.d(TAG, "**********onCreate**************");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        AppLog.d(TAG, "**********onCreateView**************");
        // Inflates layoutResId, which a subclass may change before this runs. attachToRoot is
        // false because the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(layoutResId, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final android.view.View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before the adapter, and the refresh listener and the
        // presenter's view are set before initialize. As a result, data the subclass requests in
        // initialize can be rendered into the adapter.
        AppLog.d(TAG, "**********onViewCreated**************");

        //レイアウトマネージャセット
        setLayoutManager();
        //adapterをセット
        setAdapter();
        // Below, initialize runs on first creation or whenever the adapter is empty; it is skipped
        // only when there is saved state and the adapter already holds items, for example after a
        // rotation.
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        //タイムライン取得用のクラスのviewとしてthisをセット
        timelinePresenter.setView(this);


        //回転時にデータを読込直さない
        if (savedInstanceState == null || snapAdapter.getItemCount() == 0) {
            //データがない場合の初期化処理
            initialize();
        }
    }

    /**
     * 再表示された時の処理
     */
    @Override
    public void onResume() {
        // The resume hook runs before the empty check, so a subclass can prepare state that
        // getData relies on. An adapter that holds 0 items triggers a reload, and a non-empty one
        // does not.
        super.onResume();
        AppLog.d(TAG, "**********onResume**************");
        // The offset listener added below is removed in onPause, so it stays registered at most
        // once while the fragment is visible; the host must be a BaseActivity for the cast.
        resume();

        if (snapAdapter.getItemCount() == 0) {
            //データがないときは読込なおす
            getData();
        }

        //AppBarLayoutに変化があった時にリスナーをセット
        ((BaseActivity) getActivity()).getAppBarLayout().addOnOffsetChangedListener(this);

    }

    @Override
    public void onPause() {
        // Mirrors onResume: the pause hook runs, then the offset listener is removed so that app
        // bar scrolling no longer reaches this fragment while it is paused.
        super.onPause();
        AppLog.d(TAG, "**********onPause**************");
        pause();

        //AppBarLayoutに変化があった時のリスナーをセットはずす
        ((BaseActivity) getActivity()).getAppBarLayout().removeOnOffsetChangedListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // Clearing both fields drops data from any earlier attachment; onCreate reloads the
        // parcelable and setAdapter rebuilds the adapter reference.
        super.onAttach(activity);
        AppLog.d(TAG, "**********onAttach**************");

        //アタッチ時に保持データを破棄する
        timelineParcelable = null;
        snapAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclass cleanup runs after the framework's own view teardown.
        destroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.d(TAG, "**********onDestroy**************");
        destroy();
    }

    /******************************************************************
     ** OnTimeLineEventListener
     ******************************************************************/
    @Override
    public void onClickUserInfo(final long targetUserseq, OfficialKbn officialKbn) {
        // Opens the tapped user's profile; a tap on a comment's user name goes to the same screen.
        mNavigator.profile(getContext(), targetUserseq, officialKbn);
    }

    @Override
    public void onClickCommentText(final long snapseq) {

    }

    @Override
    public void setRefreshing(final boolean isDisplay) {
        // Called by the presenter to show or hide the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(isDisplay);
    }

    @Override
    public void clearAdapter() {
        snapAdapter.clear();
    }

    @Override
    public TimelineParcelable getTimelineParcelable() {
        return timelineParcelable;
    }

    @Override
    public void createFollow(final long targatUserseq, ScreenId screenId) {
        // The follow request goes to the presenter first. Then an analytics event is sent with
        // category follow, action create and the screen name as label, without checking the
        // request's result.
        timelinePresenter.createFollow(targatUserseq, screenId);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("フォロー")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "createFollow" + screenId.getScreenName());
    }

    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        timelinePresenter.deleteFollow(targetUserseq, screenId);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("フォロー")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "deleteFollow" + screenId.getScreenName());
    }

    @Override
    public void createLike(final long snapseq, ScreenId screenId, Like.Callback callback) {
        // Like, want and favorite actions follow the same pattern as follow, using action create
        // or delete. The callback is passed to the presenter untouched, so any result reaches the
        // caller through it rather than through this fragment.
        timelinePresenter.createLike(snapseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "createLike" + screenId.getScreenName());
    }

    @Override
    public void createLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback) {

        // This overload also passes the channel tag sequence to the presenter; its analytics event
        // is identical to the one sent by the overload without a tag.
        timelinePresenter.createLike(snapseq, tagseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "createLike" + screenId.getScreenName());
    }

    @Override
    public void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback) {
        timelinePresenter.deleteLike(snapseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "deleteLike" + screenId.getScreenName());
    }

    @Override
    public void deleteLike(long snapseq, long tagseq, final ScreenId screenId, Like.Callback callback) {
        // Same as the overload without a tag, except that the tag sequence goes to the presenter.
        timelinePresenter.deleteLike(snapseq, tagseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "deleteLike" + screenId.getScreenName());
    }

    @Override
    public void createWant(final long snapseq, ScreenId screenId, Want.Callback callback) {
        timelinePresenter.createWant(snapseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "createWant" + screenId.getScreenName());
    }

    @Override
    public void createWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback) {

        timelinePresenter.createWant(snapseq, tagseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "createWant" + screenId.getScreenName());

    }

    @Override
    public void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback) {
        timelinePresenter.deleteWant(snapseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "deleteWant" + screenId.getScreenName());
    }

    @Override
    public void deleteWant(long snapseq, long tagseq, final ScreenId screenId, Want.Callback callback) {
        timelinePresenter.deleteWant(snapseq, tagseq, screenId, callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

        AppLog.d(TAG, "deleteWant" + screenId.getScreenName());
    }

    @Override
    public void createFavorite(final long snapseq, ScreenId screenId, Favorite.Callback callback) {
        // Favorite events are sent like the others, but no debug log line is written for them.
        timelinePresenter.createFavorite(snapseq, screenId,callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("お気に入り")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());



    }

    @Override
    public void deleteFavorite(final long snapseq, ScreenId screenId, Favorite.Callback callback) {
        timelinePresenter.deleteFavorite(snapseq, screenId,callback);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("お気に入り")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

    }

    @Override
    public void onClickCommentButton(final Snap snap, ScreenId screenId) {
        mNavigator.commentList(getContext(), snap, screenId);

    }

    @Override
    public void onClickOtherButton(final long snapseq) {

    }

    @Override
    public void onClickLikeCount(final long snapseq) {
        mNavigator.likeList(getContext(), snapseq);
    }

    @Override
    public void onClickWantCount(final long snapseq) {
        mNavigator.wantList(getContext(), snapseq);
    }

    @Override
    public void onClickCommentUserName(final long targetUserseq, OfficialKbn officialKbn) {
        mNavigator.profile(getContext(), targetUserseq, officialKbn);
    }

    @Override
    public void onClickBusinessCategory(final String categoryName, final int itemGroupId, final long targetUserseq) {
        mNavigator.businessCategory(getContext(), categoryName, itemGroupId, targetUserseq);
    }

    /**
     * The channel screen is opened with both its tag sequence and its display name.
     */
    @Override
    public void onClickChannelName(final long tagseq, final String channelName) {
        mNavigator.snapeeeChannel(getContext(), tagseq, channelName);
    }

    @Override
    public void onClickHashTag(final String hastag) {
        mNavigator.hashtag(getContext(), hastag);
    }

    @Override
    public void editSnapTitle(final long snapseq, String title) {
        mNavigator.editSnapTitle(getContext(), snapseq, title);
    }

    @Override
    public void editHashTag(final long snapseq, final List<String> hashtags) {
        mNavigator.editHashtag(getContext(), snapseq, hashtags);
    }



    @Override
    public void deleteSnap(final long snapseq) {
        // This method leaves the adapter unchanged; a row disappears only when removeSnap is
        // called.
        timelinePresenter.deleteSnap(snapseq);
    }

    @Override
    public void saveSnap(final String snapUrl) {
        // Saving goes ahead only when App.HAS_SD_CARD is true. Otherwise the presenter is never
        // called, and an error dialog with the no_sdcard message is shown instead.
        if(App.HAS_SD_CARD) {
            timelinePresenter.saveSnap(getActivity(), snapUrl);
        } else {
            MainDialog.error(getContext(), R.string.no_sdcard).show(getFragmentManager(), "Timelene");
        }

    }

    @Override
    public void chanegePrivateKbn(long snapseq, SnapPrivateKbn privateKbn, ResultListener listener) {
        // The presenter receives the privacy setting's id rather than the enum value, along with
        // the activity and the result listener.
        timelinePresenter.chanegePrivateKbn(snapseq, privateKbn.getId(), getActivity(), listener);
    }

    @Override
    public void onClickSnap(final Snap snap, ScreenId screenId, long tagseq) {
        mNavigator.snapDetail(getContext(), snap, screenId, tagseq);
    }


    @Override
    public void violationReport(final long snapseq, final String reasonText, ViolateReport.Callback callback) {
        timelinePresenter.violationReport(snapseq, reasonText, callback);
    }

    @Override
    public void actionError(final String message) {
        // Action failures use the same snackbar path as any other error.
        showError(message);
    }

    @Override
    public void updateSnap(final Snap snap) {
        // Snap, follow and removal updates are applied in place by the adapter, not by reloading
        // the timeline.
        snapAdapter.updateSnap(snap);
    }

    @Override
    public void updateFollowInfo(final long targetUserseq, final boolean isFollow) {
        snapAdapter.updateFollowInfo(targetUserseq, isFollow);
    }

    @Override
    public void removeSnap(final long snapseq) {
        snapAdapter.removeSnap(snapseq);
    }

    @Override
    public void renderTimeline(final List<Snap> snapList) {
        // Appends to the rows already shown; a full reload therefore needs clearAdapter first.
        snapAdapter.add(snapList);
    }


    @Override
    public void showLoading(final boolean isShow) {
        // progressLayout is bound as optional, so this expects the layout to contain
        // progress_container. GONE is used rather than INVISIBLE so the hidden frame takes no
        // space.
        if (isShow) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void retry() {
        // The presenter refreshes, and the retry page is hidden at once, before the new result
        // arrives.
        timelinePresenter.refresh();
        showRetryPage(false, null);
    }

    @Override
    public void showError(final String message) {
        // Only HostActivity and SwitchActivity hosts get a short snackbar; under any other
        // activity the message is not shown.
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).showSnackBar(message, Snackbar.LENGTH_SHORT);
        } else if (getActivity() instanceof SwitchActivity) {
            ((SwitchActivity) getActivity()).showSnackBar(message, Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so this is null while the fragment is detached; every
        // navigator call here passes this value.
        return getActivity();
    }

    /**
     * AppbarLayoutのスクロールが起きるたびにコールされるリスナー
     */
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded. An offset of 0
        // enables it, while an offset of -120 after a partial collapse disables it, so a downward
        // drag expands the bar instead of refreshing.
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * TimeLineを取得失敗した時の処理
     */
    @Override
    public void showRetryPage(final boolean isShow,@Nullable final String errorMessage) {
        // Exactly one of the retry page and the swipe layout is visible at a time. The error text
        // is set only when showing, so hiding leaves the old text in place.
        if (isShow) {
            mRetryPageLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            mErrorText.setText(errorMessage);
        } else {
            mRetryPageLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void snsShare(Snap snap, SnsId snsId) {
        // Sharing is delegated to SnsShareTask together with the navigator, and run is invoked
        // directly on the calling thread.
        new SnsShareTask(getActivity(), snap, mNavigator, snsId).run();
    }

    @Override
    public void webLink(String url) {
        mNavigator.web(getContext(),url);

    }

    @Override
    public void addComment(Comment comment) {
        // Comment additions and deletions go straight to the adapter.
        snapAdapter.addComment(comment);
    }

    @Override
    public void deleteComment(Comment comment) {
        snapAdapter.deleteComment(comment);
    }

    //************************************************************************
    // サブクラスで実装する処理
    //************************************************************************

    abstract void setLayoutManager();

    /**
     * Runs right after setLayoutManager in onViewCreated and must leave snapAdapter non-null.
     * These hooks are package-private, so subclasses must live in this package.
     */
    abstract void setAdapter();

    //データがない場合の初期化処理
    abstract void initialize();

    //onResume時にデータがない場合にデータを取得する
    abstract void getData();

    //onResume時の処理
    abstract void resume();

    //onPause時の処理
    abstract void pause();

    //swipeRefreshLayoutで更新するときに呼ぶ
    abstract void refresh();


    //onDestroyView時の処理
    abstract void destroyView();

    //onDestroy時の処理
    abstract void destroy();

    private void initInject() {
        // Builds the timeline component from the application's component plus the fragment, snap
        // and user modules, then injects this fragment. This sets timelinePresenter, and
        // mNavigator through the base injector. It needs getActivity to be non-null, which holds
        // because it is called from onAttach.
        DaggerTimelineComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .snapModule(new SnapModule())
                .userModule(new UserModule())
                .build().inject(this);
    }
}
