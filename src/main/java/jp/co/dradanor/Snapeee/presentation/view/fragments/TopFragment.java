/*
 * Shows the top screen as a stack of sections: a sliding specials pager, a topic line, and
 * horizontal or grid lists of photos, rankings, recommendations and channels. User actions are
 * forwarded to a TopPresenter, which is injected in onAttach and receives this fragment as its
 * view in onViewCreated once every list adapter exists. The presenter then drives the screen
 * through the render and isVisible methods, which fill adapters and show or hide sections. Taps
 * arrive through the adapter listener interfaces and either open another screen through mNavigator
 * or ask the presenter to follow, want or like, usually also sending a Google Analytics event. A
 * Handler runs a repeating runnable that advances the specials pager, sharing currentPosition with
 * the pager's page listener. Lifecycle steps are relayed to the presenter, and teardown detaches
 * adapter listeners and then drops the adapters and layout managers.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerCategoryComponent;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Information;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.presentation.presenter.TopPresenter;
import jp.co.dradanor.Snapeee.presentation.view.TopView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.RecommendInfomationAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SpecialPagerAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopPopularPhotoAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopRecommendChannelAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopUserPhotoAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopUserRankingAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopWantPhotoAdapter;
import jp.co.dradanor.Snapeee.presentation.view.widgets.SlideSpeedViewPager;
import jp.co.dradanor.Snapeee.presentation.view.widgets.ViewPagerIndicator;
import jp.co.dradanor.Snapeee.util.ActionTransitionUtil;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class TopFragment extends BaseFragment implements TopView,
        TopPopularPhotoAdapter.OnItemEventListener,
        TopUserRankingAdapter.OnItemEventListener,
        RecommendInfomationAdapter.OnItemEventListener,
        TopRecommendChannelAdapter.OnItemEventListener,
        TopWantPhotoAdapter.OnItemEventListener,
        TopUserPhotoAdapter.OnItemEventListener,
        SpecialPagerAdapter.OnItemEventListener {

    private static final String TAG = TopFragment.class.getSimpleName();

    /**
     * Delay in milliseconds between automatic slides of the specials pager: 4000 ms, so the pager
     * advances once every four seconds when left alone.
     */
    private static final long SLIDE_IDLE_TIME = 4000L;
    /**
     * Set by Dagger in initInject, which runs from onAttach, so it is populated before any later
     * lifecycle method here uses it.
     */
    @Inject
    TopPresenter topPresenter;
    private SpecialPagerAdapter specialPagerAdapter;
    private TopPopularPhotoAdapter topPopularPhotoAdapter;
    private TopUserRankingAdapter topUserRankingAdapter;
    private RecommendInfomationAdapter recommendInfomationAdapter;
    private TopRecommendChannelAdapter topRecommendChannelAdapter;
    private TopWantPhotoAdapter topWantPhotoAdapter;
    private TopUserPhotoAdapter topUserPhotoAdapter;
    /**
     * The layout managers are kept in fields so that onDestroy can drop them; each one is created
     * in setAdapter.
     */
    private LinearLayoutManager famousLaoutManager;
    private LinearLayoutManager rankingLaoutManager;
    private LinearLayoutManager recommendLayoutManager;
    private LinearLayoutManager wantLayoutManager;
    private StaggeredGridLayoutManager channelLayoutManager;
    private LinearLayoutManager userLayoutManager;
    /**
     * A Handler built with no arguments posts to the looper of the thread that constructs the
     * fragment; the slide runnable is queued here, and this field is nulled in onDestroy.
     */
    private Handler handler = new Handler();
    private Runnable specialsSlideRunnable;
    /**
     * Index of the selected specials page, written by the page listener and read by the slide
     * runnable to pick the next page.
     */
    private int currentPosition;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pull-to-refresh hands the work to the presenter; the spinner is stopped through
     * isRefreshLoading(false).
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            topPresenter.refresh();
        }
    };
    @Bind(R.id.progress_container)
    FrameLayout progress;
    @Bind(R.id.top_specials_layout)
    FrameLayout specialsLayout;
    @Bind(R.id.top_specials)
    SlideSpeedViewPager topSpecials;

    public TopFragment() {
    }

    /**
     * Takes no arguments and sets no Bundle, so all of the fragment's content comes from the
     * presenter.
     */
    public static TopFragment newInstance() {
        return new TopFragment();
    }

    /**
     * インジゲータ
     */
    @Bind(R.id.pager_indicator)
    ViewPagerIndicator pagerIndicator;

    @Bind(R.id.top_famous_photos_area)
    LinearLayout topFamousPhotosArea;

    @Bind(R.id.top_famous_photos)
    RecyclerView topFamousPhotos;

    @Bind(R.id.top_snap_ranking_more)
    TextView snapRanking;
    @Bind(R.id.top_snap_ranking_more_tap)
    View topSnapRankingMore;

    @Bind(R.id.top_topic_area)
    LinearLayout topTopicArea;
    @Bind(R.id.top_topic_text)
    TextView topTopicText;
    @Bind(R.id.top_topic_next)
    TextView topTopicNext;
    @Bind(R.id.top_topic_more_tap)
    View topTopicMoreTap;

    @Bind(R.id.top_user_ranking_area)
    LinearLayout topUserRankingArea;

    @Bind(R.id.top_user_ranking)
    RecyclerView topUserRanking;

    @Bind(R.id.top_user_ranking_more)
    TextView userRankingMore;
    @Bind(R.id.top_user_ranking_more_tap)
    View topUserRankingMoreTap;

    @Bind(R.id.top_recommend_infomations_area)
    LinearLayout topRecommendInfomationsArea;

    @Bind(R.id.top_recommend_infomations)
    RecyclerView topRecommendInfomations;

    @Bind(R.id.top_want_photos_area)
    LinearLayout topWantPhotosArea;

    @Bind(R.id.top_want_photos)
    RecyclerView topWantPhotos;

    @Bind(R.id.top_want_ranking_more)
    TextView wantRanking;
    @Bind(R.id.top_want_ranking_more_tap)
    View topWantRankingMoreTap;

    @Bind(R.id.top_recommend_channels_area)
    LinearLayout topRecommendChannelsArea;

    @Bind(R.id.top_recommend_channels)
    RecyclerView topRecommendChannels;

    @Bind(R.id.top_user_photos_area)
    LinearLayout topUserPhotosArea;

    @Bind(R.id.top_user_photos)
    RecyclerView topUserPhotos;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that topPresenter is set before onViewCreated and onResume use
        // it; it needs the host activity, which is available from attach onward.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "*******onCreate*********");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** レイアウト設定 */
        AppLog.d(TAG, "*******onCreateView*********");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_top, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLog.d(TAG, "*******onViewCreated*********");
        // Registers this view with the presenter and builds the list adapters before any listener
        // below is attached.
        initialize();

        // Keeps the indicator and currentPosition in step with both user swipes and automatic
        // slides, since ViewPager.setCurrentItem also triggers onPageSelected when the page
        // changes.
        topSpecials.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                //インジケーターも切り替え
                pagerIndicator.setCurrentPosition(position);

                // カレントポジションを入れる
                currentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // After each slide the runnable posts itself again, forming a loop that ends when a run
        // finds the pager adapter or the pager null. Its first run is scheduled just below,
        // possibly before any specials exist. If that run fires before renderSpecials has been
        // called, the null check ends the loop, and renderSpecials starts it again.
        specialsSlideRunnable = new Runnable() {
            @Override
            public void run() {
                // Before renderSpecials has run, or after onDestroy has cleared the adapter, the
                // run stops here without reposting.
                if (specialPagerAdapter == null || topSpecials == null) {
                    return;
                }

                //スライド処理
                int count = specialPagerAdapter.getCount();
                // Wraps from the last page to the first. With 3 pages and currentPosition 2, count
                // equals 3, so the pager returns to page 0; from page 0 it moves to page 1
                // instead.
                if (count == currentPosition + 1) {
                    topSpecials.setCurrentItem(0);
                    pagerIndicator.setCurrentPosition(0);
                } else {
                    topSpecials.setCurrentItem(currentPosition + 1);
                    pagerIndicator.setCurrentPosition(currentPosition);
                }

                // Removing before posting leaves exactly one pending slide, so the next run comes
                // 4000 ms after this one regardless of how many posts were queued before.
                handler.removeCallbacks(specialsSlideRunnable);
                handler.postDelayed(specialsSlideRunnable, SLIDE_IDLE_TIME);
            }
        };

        // インフォメーション　スライド処理開始
        handler.postDelayed(specialsSlideRunnable, SLIDE_IDLE_TIME);

        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        // The cast requires specialsLayout's parent in fragment_top to be a LinearLayout. The
        // height is 40 percent of the window width: with App.WINDOW_WIDTH at 1080, the area
        // becomes 1080 by 432 pixels, with any fraction truncated by the int cast.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) specialsLayout.getLayoutParams();
        lp.width = App.WINDOW_WIDTH;
        lp.height = (int)(App.WINDOW_WIDTH * 0.40f);
        specialsLayout.setLayoutParams(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relays the lifecycle step to the presenter; onPause mirrors this with pause.
        topPresenter.resume();
        AppLog.d(TAG, "*******onResume*********");
    }

    @Override
    public void onPause() {
        super.onPause();
        topPresenter.pause();
        AppLog.d(TAG, "*******onPause*********");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is told first. Then each adapter drops its listener, so item taps no
        // longer call back into this fragment. Two of the adapters use a setter spelled
        // setmOnItemEventListener.
        topPresenter.destroyView();

        if (specialPagerAdapter != null) specialPagerAdapter.setOnItemEventListener(null);
        if (topPopularPhotoAdapter != null) topPopularPhotoAdapter.setOnItemEventListener(null);
        if (topUserRankingAdapter != null) topUserRankingAdapter.setOnItemEventListener(null);
        if (recommendInfomationAdapter != null)
            recommendInfomationAdapter.setOnItemEventListener(null);
        if (topRecommendChannelAdapter != null)
            topRecommendChannelAdapter.setOnItemEventListener(null);
        if (topWantPhotoAdapter != null) topWantPhotoAdapter.setmOnItemEventListener(null);
        if (topUserPhotoAdapter != null) topUserPhotoAdapter.setmOnItemEventListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing specialPagerAdapter here makes any still-queued slide runnable return at its
        // null check. That check comes before the runnable touches handler, which is also nulled
        // below.
        topPresenter.destroy();

        AppLog.d(TAG, "*******onDestroy*********");
        specialPagerAdapter = null;
        topPopularPhotoAdapter = null;
        topUserRankingAdapter = null;
        recommendInfomationAdapter = null;
        topRecommendChannelAdapter = null;
        topWantPhotoAdapter = null;
        topUserPhotoAdapter = null;
        famousLaoutManager = null;
        rankingLaoutManager = null;
        recommendLayoutManager = null;
        wantLayoutManager = null;
        channelLayoutManager = null;
        userLayoutManager = null;
        handler = null;
        specialsSlideRunnable = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLog.d(TAG, "*******onSaveInstanceState*********");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        AppLog.d(TAG, "*******onViewStateRestored*********");
    }

    private void initialize() {
        // Order matters: the view is registered, the adapters and layout managers are built, and
        // only then is the presenter initialized, so render calls coming from it find the adapters
        // in place.
        topPresenter.setView(this);
        setAdapter();
        topPresenter.initialize();
    }

    private void setAdapter() {
        // Each section gets the same RecyclerView setup: a horizontal LinearLayoutManager, a
        // fixed-size hint, an adapter starting from an empty list, and this fragment as item
        // listener. The popular, ranking and want adapters also receive mNavigator.
        famousLaoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topFamousPhotos.setLayoutManager(famousLaoutManager);
        topFamousPhotos.setHasFixedSize(true);
        topPopularPhotoAdapter = new TopPopularPhotoAdapter(new ArrayList<>(), getContext());
        topPopularPhotoAdapter.setOnItemEventListener(this);
        topPopularPhotoAdapter.setNavigator(mNavigator);
        topFamousPhotos.setAdapter(topPopularPhotoAdapter);

        rankingLaoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topUserRanking.setLayoutManager(rankingLaoutManager);
        topUserRanking.setHasFixedSize(true);
        topUserRankingAdapter = new TopUserRankingAdapter(new ArrayList<>(), getContext());
        topUserRankingAdapter.setOnItemEventListener(this);
        topUserRankingAdapter.setNavigator(mNavigator);
        topUserRanking.setAdapter(topUserRankingAdapter);

        recommendLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topRecommendInfomations.setLayoutManager(recommendLayoutManager);
        topRecommendInfomations.setHasFixedSize(true);
        recommendInfomationAdapter = new RecommendInfomationAdapter(new ArrayList<>(), getContext());
        recommendInfomationAdapter.setOnItemEventListener(this);
        topRecommendInfomations.setAdapter(recommendInfomationAdapter);

        wantLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topWantPhotos.setLayoutManager(wantLayoutManager);
        topWantPhotos.setHasFixedSize(true);
        topWantPhotoAdapter = new TopWantPhotoAdapter(new ArrayList<>(), getContext());
        topWantPhotoAdapter.setmOnItemEventListener(this);
        topWantPhotoAdapter.setNavigator(mNavigator);
        topWantPhotos.setAdapter(topWantPhotoAdapter);

        // Channels are laid out as a vertical staggered grid with three columns, unlike the
        // horizontal rows used by the other sections.
        channelLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        topRecommendChannels.setLayoutManager(channelLayoutManager);
        topRecommendChannels.setHasFixedSize(true);
        topRecommendChannelAdapter = new TopRecommendChannelAdapter(new ArrayList<>(), getContext());
        topRecommendChannelAdapter.setOnItemEventListener(this);
        topRecommendChannels.setAdapter(topRecommendChannelAdapter);

        userLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topUserPhotos.setLayoutManager(userLayoutManager);
        topUserPhotos.setHasFixedSize(true);
        topUserPhotoAdapter = new TopUserPhotoAdapter(new ArrayList<>(), getContext());
        topUserPhotoAdapter.setmOnItemEventListener(this);
        topUserPhotos.setAdapter(topUserPhotoAdapter);
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void isRefreshLoading(boolean isShow) {
        if (isShow) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void retry() {
        showRetryPage(false, null);
        topPresenter.getData();
    }

    /**
     * Requires the host activity to be a HostActivity, where the message is shown through its
     * showSnackBar method.
     */
    @Override
    public void showError(String message) {
        ((HostActivity) getActivity()).showSnackBar(message, -1);
    }

    @Override
    public Context getContext() {
        // Overridden to return the activity, so every getContext() call in this class yields null
        // before attach and after detach.
        return getActivity();
    }

    @Override
    public void renderSpecials(List<Information> specials) {
        // A new pager adapter replaces the previous one on each call, and the indicator is resized
        // to its page count. The slide timer is then restarted, so the first automatic slide comes
        // a full 4000 ms after the new content appears. This also revives a loop that ended at the
        // runnable's null check.
        specialPagerAdapter = new SpecialPagerAdapter(getContext(), specials);
        specialPagerAdapter.setOnItemEventListener(this);
        topSpecials.setAdapter(specialPagerAdapter);

        pagerIndicator.setCount(specialPagerAdapter.getCount());

        handler.removeCallbacks(specialsSlideRunnable);
        handler.postDelayed(specialsSlideRunnable, SLIDE_IDLE_TIME);
    }

    @Override
    public void renderPopular(List<Snap> popularPhotos) {
        // An empty list hides the section. A non-empty one shows it, replaces the adapter contents
        // and sets the more tap target, replacing any listener set by an earlier render.
        if (popularPhotos.size() > 0) {
            topFamousPhotosArea.setVisibility(View.VISIBLE);
            if (topPopularPhotoAdapter != null) {
                topPopularPhotoAdapter.clear();
                topPopularPhotoAdapter.add(popularPhotos);

                topSnapRankingMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PureeUtil.log(TAG, "poopular");
                        mNavigator.snapRanking(getContext());
                    }
                });
            }
        } else {
            topFamousPhotosArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderUserRanking(List<UserProfile> users) {
        // Follows the same rule as renderPopular: an empty list hides the section; otherwise the
        // adapter is cleared and refilled, and the more target opens the user ranking.
        if (users.size() > 0) {
            topUserRankingArea.setVisibility(View.VISIBLE);
            if (topUserRankingAdapter != null) {
                topUserRankingAdapter.clear();
                topUserRankingAdapter.add(users, true);

                topUserRankingMoreTap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PureeUtil.log(TAG, "userRanking");
                        mNavigator.userRanking(getContext());
                    }
                });
            }
        } else {
            topUserRankingArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderTopic(Information information) {
        // The information parameter is captured by the click listener below, so a tap acts on the
        // topic from the most recent render call.
        topTopicText.setText(information.getText());

        // A tap on the topic text runs its configured action through ActionTransitionUtil with TOP
        // as the origin screen. It then logs through PureeUtil and sends an Analytics event
        // labelled with the action key.
        topTopicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** アクション設定 */
                ActionTransitionUtil.getInstance().transition(getContext(), information.getActionKbn(), information, ScreenId.TOP);
                PureeUtil.log(TAG, "トピックス/" + information.getActionKbn().getActionName());
                // GoogleAnalytics
                SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
                SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("New")
                        .setAction("トピックス/" + information.getActionKbn().getActionName())
                        .setLabel(information.getActionKeyStr())
                        .build());
            }
        });

        topTopicMoreTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PureeUtil.log(TAG, "topic");
                mNavigator.userNews(getContext());
            }
        });
    }

    @Override
    public void renderRecommendInfomation(List<Information> recommends) {
        // Uses the same empty-means-hidden rule as the other lists, but this section sets no more
        // tap target.
        if (recommends.size() > 0) {
            topRecommendInfomationsArea.setVisibility(View.VISIBLE);
            if (recommendInfomationAdapter != null) {
                recommendInfomationAdapter.clear();
                recommendInfomationAdapter.add(recommends);

            }
        } else {
            topRecommendInfomationsArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderWant(List<Snap> photos) {
        // Unlike the sections above, the want, channel and user photo lists are filled even when
        // empty and never change visibility here; the presenter controls that through the
        // isVisible methods.
        if (topWantPhotoAdapter != null) {
            topWantPhotoAdapter.clear();
            topWantPhotoAdapter.add(photos);

            topWantRankingMoreTap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PureeUtil.log(TAG, "want");
                    mNavigator.wantRanking(getContext());
                }
            });
        }
    }

    @Override
    public void renderRecommendContents(List<Channel> channels) {
        if (topRecommendChannelAdapter != null) {
            topRecommendChannelAdapter.clear();
            topRecommendChannelAdapter.add(channels);

        }
    }

    @Override
    public void renderUserPhotos(List<Snap> userPhotos) {
        if (topUserPhotoAdapter != null) {
            topUserPhotoAdapter.clear();
            topUserPhotoAdapter.add(userPhotos);
        }
    }

    @Override
    public void onClickPhoto(Snap snap, ScreenId screenId) {
        // Item taps open screens directly without sending analytics; the screenId from the adapter
        // is passed on as the origin.
        mNavigator.snapDetail(getContext(), snap, screenId);
    }

    @Override
    public void onClickUserInfo(UserProfile userProfile) {
        mNavigator.profile(getContext(), userProfile.getUserseq(), userProfile.getOfficialKbn());
    }

    @Override
    public void createFollow(long targetUserseq, ScreenId screenId) {
        // The presenter does the follow. The event uses category フォロー, action create and the
        // screen name as label; deleteFollow below sends the same event with action delete.
        topPresenter.createFollow(targetUserseq, screenId);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("フォロー")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());
    }

    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        topPresenter.deleteFollow(targetUserseq, screenId);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("フォロー")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());
    }

    /**
     * Runs the item's action with TOP as origin, and sends an event whose action is the おすすめ/
     * prefix plus the action name.
     */
    @Override
    public void onClickImage(Information information) {
        /** アクション設定 */
        ActionTransitionUtil.getInstance().transition(getContext(), information.getActionKbn(), information, ScreenId.TOP);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("New")
                .setAction("おすすめ/" + information.getActionKbn().getActionName())
                .setLabel(information.getActionKeyStr())
                .build());
    }

    /**
     * Runs the same transition as the one-argument variant but reports the event with 特集 / as the
     * action prefix.
     */
    @Override
    public void onClickImage(Information information, boolean isSpecial) {
        /** アクション設定 */
        ActionTransitionUtil.getInstance().transition(getContext(), information.getActionKbn(), information, ScreenId.TOP);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("New")
                .setAction("特集 / " + information.getActionKbn().getActionName())
                .setLabel(information.getActionKeyStr())
                .build());
    }

    @Override
    public void onClickChannel(Channel channel) {
        // Opens the channel by its tag id and name; the Analytics label is that tag id as text.
        mNavigator.snapeeeChannel(getContext(), channel.getTagseq(), channel.getChannel_name());
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("New")
                .setAction("おすすめコンテンツ")
                .setLabel(String.valueOf(channel.getTagseq()))
                .build());
    }

    @Override
    public void isVisibleSpecialArea(boolean isVisible) {
        if (isVisible) {
            topSpecials.setVisibility(View.VISIBLE);
        } else {
            topSpecials.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisiblePopularPhotosArea(boolean isVisible) {
        if (isVisible) {
            topFamousPhotosArea.setVisibility(View.VISIBLE);
        } else {
            topFamousPhotosArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleTopicArea(boolean isVisible) {
        if (isVisible) {
            topTopicArea.setVisibility(View.VISIBLE);
        } else {
            topTopicArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleUserRankingArea(boolean isVisible) {
        if (isVisible) {
            topUserRankingArea.setVisibility(View.VISIBLE);
        } else {
            topUserRankingArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleRecommendInfomationsArea(boolean isVisible) {
        if (isVisible) {
            topRecommendInfomationsArea.setVisibility(View.VISIBLE);
        } else {
            topRecommendInfomationsArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleWantPhotosArea(boolean isVisible) {
        if (isVisible) {
            topWantPhotosArea.setVisibility(View.VISIBLE);
        } else {
            topWantPhotosArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleRecommendChannelArea(boolean isVisible) {
        if (isVisible) {
            topRecommendChannelsArea.setVisibility(View.VISIBLE);
        } else {
            topRecommendChannelsArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleUserPhotoArea(boolean isVisible) {
        if (isVisible) {
            topUserPhotosArea.setVisibility(View.VISIBLE);
        } else {
            topUserPhotosArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickUserInfo(long targetUserseq, OfficialKbn officialKbn) {
        mNavigator.profile(getContext(), targetUserseq, officialKbn);
    }

    @Override
    public void createWant(long snapseq, ScreenId screenId, Want.Callback callback){
        // The callback is handed to the presenter unchanged. The event uses category ほしい, and the
        // like methods below follow the same shape with category LIKE.
        topPresenter.createWant(snapseq, screenId, callback);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());
    }
    @Override
    public void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback){
        topPresenter.deleteWant(snapseq, screenId, callback);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());
    }

    @Override
    public void createLike(long snapseq, ScreenId screenId, Like.Callback callback){
        topPresenter.createLike(snapseq, screenId, callback);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());
    }

    @Override
    public void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback){
        topPresenter.deleteLike(snapseq, screenId, callback);
        // GoogleAnalytics
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());
    }

    @Override
    public void exception(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void showRetryPage(boolean isShow, @Nullable String errorMessage) {
        // The retry layout and error text are inherited from BaseFragment. A null or empty message
        // clears the text rather than keeping an older one.
        if (isShow) {
            swipeRefreshLayout.setVisibility(View.GONE);
            mRetryPageLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(errorMessage)) {
                mErrorText.setText("");
            } else {
                mErrorText.setText(errorMessage);
            }
        } else {
            mRetryPageLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinishFollowAction(long targetUserseq, boolean isFollow) {
        // Forwards the follow result to the ranking adapter so the matching row can update; this
        // relies on setAdapter having run.
        topUserRankingAdapter.onFinishFollowAction(targetUserseq, isFollow);
    }

    @Override
    public void addComment(Comment comment){
        topUserPhotoAdapter.addComment(comment);
    }

    @Override
    public void deleteComment(Comment comment){
        topUserPhotoAdapter.deleteComment(comment);
    }

    @Override
    public void onSnapLoad(Snap snap) {
        // A reloaded snap is pushed to all three photo lists, since the same snap may appear in
        // more than one of them.
        topPopularPhotoAdapter.updateSnap(snap);
        topUserPhotoAdapter.updateSnap(snap);
        topWantPhotoAdapter.updateSnap(snap);
    }

    @Override
    protected String getScreenName() {
        return ScreenId.TOP.getScreenName();
    }

    /**
     * 依存性解決
     */
    private void initInject() {
        // Requires the host activity to be a BaseActivity. The component combines its application
        // component with the fragment, category, snap and user modules, then fills this fragment's
        // @Inject fields.
        DaggerCategoryComponent
                .builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplivationComponent())
                .fragmentModule(new FragmentModule(this))
                .categoryModule(new CategoryModule())
                .snapModule(new SnapModule())
                .userModule(new UserModule())
                .build().inject(this);
    }
}
