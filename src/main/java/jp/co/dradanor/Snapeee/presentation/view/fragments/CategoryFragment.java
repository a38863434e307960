/*
 * Shows the category screen: a swipe-to-refresh page with a three-column grid of recommended
 * channels, a horizontal strip of picked-up users and a list of trend categories. Dependencies are
 * injected in onAttach. onViewCreated hands the fragment to CategoryPresenter as its view, starts
 * the presenter and builds both RecyclerView adapters. The presenter pushes data back through the
 * CategoryView callbacks, from renderCategory through onFinishFollowAction. Taps from the two
 * adapters and the trend rows come back here, open other screens through mNavigator and send an
 * analytics event. The fragment forwards onResume, onPause, onDestroyView and onDestroy to the
 * matching presenter calls.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;
import com.squareup.picasso.Picasso;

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
import jp.co.dradanor.Snapeee.domain.model.Category;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.presentation.presenter.CategoryPresenter;
import jp.co.dradanor.Snapeee.presentation.view.CategoryView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.RecommendContentsAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopUserRankingAdapter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class CategoryFragment extends BaseFragment implements CategoryView,RecommendContentsAdapter.OnItemEventListener,TopUserRankingAdapter.OnItemEventListener {

    private static final String TAG = CategoryFragment.class.getSimpleName();

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.category_recommend_channels_area)
    LinearLayout recommendChannelsArea;

    @Bind(R.id.category_recommend_channels)
    RecyclerView reccomendChannels;

    @Bind(R.id.category_pikeup_user_area)
    LinearLayout pikeupUserArea;

    @Bind(R.id.category_pikeup_user)
    RecyclerView pickupUser;

    @Bind(R.id.category_trend_layout)
    LinearLayout mTrendLayout;

    /**
     * Filled by CategoryFragment_MembersInjector during initInject, so it stays null until
     * onAttach has run; every lifecycle method below dereferences it.
     */
    @Inject
    CategoryPresenter categoryPresenter;

    /**
     * These managers and adapters are created in onViewCreated and nulled in onDestroy; the render
     * callbacks use them without a null check.
     */
    private StaggeredGridLayoutManager mRecommendsLayoutManager;
    private RecommendContentsAdapter mRecommendContentsAdapter;

    private RecyclerView.LayoutManager pickupUserLayoutManager;
    private TopUserRankingAdapter pickupUserAdapter;


    /**
     * Takes no arguments; all content is loaded by the presenter after the view is created.
     */
    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because initInject needs the host activity, cast to BaseActivity,
        // to reach the application component; a host of another type fails that cast.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_category, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the presenter's CategoryView; the render, loading and error
        // callbacks below are how the presenter answers.
        categoryPresenter.setView(this);

        // A downward swipe calls presenter.refresh. SwipeRefreshLayout keeps its spinner running
        // until setRefreshing(false), which reaches it only through showLoading(false).
        refreshLayout.setOnRefreshListener(mOnRefreshListener);
        categoryPresenter.initialize();

        //各レイアウトに表示情報を注入
        mRecommendsLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Three vertical columns of staggered height. setHasFixedSize tells the RecyclerView that
        // adapter changes do not change its own size, so it skips re-measuring itself on each
        // update.
        reccomendChannels.setLayoutManager(mRecommendsLayoutManager);
        reccomendChannels.setHasFixedSize(true);
        // Both adapters start empty; renderChannels and renderPickUpUser fill them later.
        mRecommendContentsAdapter = new RecommendContentsAdapter(this.getContext(),new ArrayList<Channel>());
        mRecommendContentsAdapter.setOnItemEventListener(this);
        reccomendChannels.setAdapter(mRecommendContentsAdapter);

        // Picked-up users scroll in one horizontal row; reverseLayout false keeps the first user
        // at the start edge.
        pickupUserLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        pickupUser.setLayoutManager(pickupUserLayoutManager);
        pickupUser.setHasFixedSize(true);
        pickupUserAdapter = new TopUserRankingAdapter(new ArrayList<UserProfile>(),this.getContext());
        pickupUserAdapter.setOnItemEventListener(this);
        pickupUser.setAdapter(pickupUserAdapter);
    }



    /**
     * Swipe refresh and retry both end in the same presenter.refresh call.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            categoryPresenter.refresh();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        categoryPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        categoryPresenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told about the view separately from destroy, because a fragment's view
        // can be destroyed and rebuilt while the fragment itself lives on.
        categoryPresenter.destroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        categoryPresenter.destroy();
        // Adapters and managers are dropped only when the fragment is fully destroyed; a rebuilt
        // view gets fresh ones from onViewCreated anyway.
        mRecommendContentsAdapter = null;
        mRecommendsLayoutManager = null;
        pickupUserAdapter = null;
        pickupUserLayoutManager = null;
    }

    @Override
    public void renderCategory(List<Category> categorys) {
        // Rows from any earlier call are removed first, so each call rebuilds the trend list from
        // scratch; an empty list leaves the layout empty.
        mTrendLayout.removeAllViews();

        for (final Category category : categorys){
            // Inflating with a null parent ignores the row's root layout_* attributes, so addView
            // below gives the row the LinearLayout's default params instead.
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.adapter_category,null);
            ImageView category_image = (ImageView) view.findViewById(R.id.category_image);
            FrameLayout category_list_layout = (FrameLayout) view.findViewById(R.id.category_list_layout);
            // Each listener captures the final category of its own iteration, so a tap opens the
            // channel list for that row's category and labels the event with its id.
            category_list_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(CategoryFragment.class,"channelList");

                    mNavigator.channelList(CategoryFragment.this.getContext(),category);

                    SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
                    SnapeeeApplication.tracker.send(
                            new HitBuilders.EventBuilder()
                                    .setCategory("おすすめ")
                                    .setAction("女子のトレンド")
                                    .setLabel(String.valueOf(category.getCategory_id()))
                                    .build()
                    );
                }
            });
            // Cancels any load still pending for this ImageView before a new one starts.
            Picasso.with(this.getContext()).cancelRequest(category_image);
            // An empty URL becomes null because Picasso rejects an empty path but accepts null, in
            // which case only the placeholder is shown.
            Picasso.with(this.getContext()).load(TextUtils.isEmpty(category.getCategory_image_url()) ? null : category.getCategory_image_url()).placeholder(Tool.getPlaceholder()).into(category_image);
            mTrendLayout.addView(view);
        }
    }

    @Override
    public void renderPickUpUser(List<UserProfile> users) {
        // The user strip is replaced rather than appended to: the adapter is cleared before the
        // new users are added.
        pickupUserAdapter.clear();
        pickupUserAdapter.add(users,false);
    }

    @Override
    public void renderChannels(List<Channel> channels) {
        // Uses the same clear-then-add step as the user strip, so a refresh never shows the same
        // channels twice.
        mRecommendContentsAdapter.clear();
        mRecommendContentsAdapter.add(channels);
    }

    @Override
    public void showLoading(boolean isShow) {
        // Drives the swipe spinner; the presenter decides when it shows and when it stops.
        refreshLayout.setRefreshing(isShow);
    }

    @Override
    public void retry() {
        // A retry goes down the same refresh path as a swipe, not through initialize again.
        categoryPresenter.refresh();
    }

    /**
     * Requires the host to be a HostActivity, or the cast fails; the message appears in a short
     * snackbar.
     */
    @Override
    public void showError(String message) {
        ((HostActivity) getActivity()).showSnackBar(message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returns the activity, so the context is null whenever the fragment is not attached; the
        // adapters, Picasso and navigator calls here all get their context this way.
        return getActivity();
    }

    @Override
    public void onClickUserInfo(UserProfile userProfile) {
        // Opens the profile from the user's getUserseq and getOfficialKbn values, then records the
        // tap with the user seq as the event label.
        mNavigator.profile(this.getContext(),userProfile.getUserseq(),userProfile.getOfficialKbn());

        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        SnapeeeApplication.tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("おすすめ")
                        .setAction("おすすめユーザー")
                        .setLabel(String.valueOf(userProfile.getUserseq()))
                        .build()
        );
    }

    @Override
    public void createFollow(long targetUsereq, ScreenId screenId) {
        // The follow request goes through the presenter, and its outcome comes back later through
        // onFinishFollowAction. The event label is the name of the screen the tap came from, not a
        // user id.
        categoryPresenter.follow(targetUsereq,screenId);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        SnapeeeApplication.tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("フォロー")
                        .setAction("create")
                        .setLabel(screenId.getScreenName())
                        .build()
        );
    }

    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        // Mirrors createFollow: the presenter does the unfollow, and the event differs only in its
        // "delete" action.
        categoryPresenter.unfollow(targetUserseq,screenId);
        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        SnapeeeApplication.tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("フォロー")
                        .setAction("delete")
                        .setLabel(screenId.getScreenName())
                        .build()
        );

    }

    @Override
    public void onClickChannel(Channel channel) {
        // Navigates by the channel's tagseq and name; the same tagseq becomes the event label.
        mNavigator.snapeeeChannel(this.getContext(),channel.getTagseq(),channel.getChannel_name());

        SnapeeeApplication application = (SnapeeeApplication)getActivity().getApplication();
        SnapeeeApplication.tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("おすすめ")
                        .setAction("おすすめコンテンツ")
                        .setLabel(String.valueOf(channel.getTagseq()))
                        .build()
        );
    }

    @Override
    public void onFinishFollowAction(long targetUserseq, boolean isFollow) {
        // Passes the presenter's result to the user strip, which gets both the affected user's seq
        // and the new follow state.
        pickupUserAdapter.onFinishFollowAction(targetUserseq,isFollow);
    }


    @Override
    protected String getScreenName() {
        // Overrides BaseFragment's hook with the name of the CATEGORY screen id.
        return ScreenId.CATEGORY.getScreenName();
    }



    private void initInject() {
        // Builds a category component on top of the activity's application component with four
        // fresh modules, then injects categoryPresenter; FragmentModule is given this fragment.
        DaggerCategoryComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplivationComponent())
                .fragmentModule(new FragmentModule(this))
                .categoryModule(new CategoryModule())
                .snapModule(new SnapModule())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }


}
