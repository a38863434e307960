/*
 * Shows a ranked list of snaps, either as a three-column thumbnail grid or as a vertical list,
 * with the mode fixed once from the fragment arguments. onAttach injects the presenter, and the
 * overridden lifecycle hooks forward to it. The presenter calls back into this view through
 * renderRankingDate, showRetryPage and noData. A scroll listener asks the presenter to read more
 * once the top visible item nears the end of the loaded items. The api URL in timelineParcelable
 * picks both the adapter's display kind and the reported screen name.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerTimelineComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapRankingPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapRankingView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SnapRankingAdapter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

/**
 * Snap ranking list fragment
 */
public class SnapRankingFragment extends AbstractTimelineFragment implements SnapRankingView {

    /**
     * Set by initInject during onAttach, so every method below that uses it needs the fragment to
     * be attached first.
     */
    @Inject
    SnapRankingPresenter snapRankingPresenter;

    private static final String TAG = SnapRankingFragment.class.getSimpleName();
    /**
     * Argument key for the display mode, which is stored as byte 1 or 0 rather than as a boolean.
     */
    private static final String IS_THUMBNAIL = "is_thumbnail";

    /**
     * Both managers are built in setLayoutManager, but only the one matching mIsThumbnail is
     * installed, and the scroll listener reads that same one.
     */
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * True means the thumbnail grid and false the linear list; onCreate overwrites this default
     * from the arguments.
     */
    private boolean mIsThumbnail = true;
    private int mTotalItemCount;

    public SnapRankingFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the parcelable and the mode into the arguments; for example, isThumbnail true is
     * stored as byte 1, which onCreate turns back into true.
     */
    public static SnapRankingFragment newInstance(TimelineParcelable timelineParcelable, boolean isThumbnail) {
        SnapRankingFragment fragment = new SnapRankingFragment();
        Bundle args = new Bundle();
        args.putParcelable("timeline_api_parcelable", timelineParcelable);
        args.putByte(IS_THUMBNAIL, isThumbnail ?  (byte)1 : (byte)0);
        fragment.setArguments(args);
        return fragment;
    }

    // ========================================================================
    //
    // Override Method
    //
    // ========================================================================
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here makes the presenter available before onCreate and every view hook.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from newInstance; any byte other than 1, including 0 from a missing
        // key, selects the list mode.
        mIsThumbnail = getArguments().getByte(IS_THUMBNAIL) == (byte)1 ? true : false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void initialize() {
        // The fragment is given as both the general and the ranking view before initialize starts
        // the presenter.
        snapRankingPresenter.setView(this);
        snapRankingPresenter.setRankingView(this);
        snapRankingPresenter.initialize();
    }

    @Override
    void resume() {
        snapRankingPresenter.resume();
    }

    @Override
    void pause() {
        snapRankingPresenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        snapRankingPresenter.destroyView();
    }

    @Override
    void destroy() {
        // After the presenter is torn down, the grid manager and adapter references are dropped.
        snapRankingPresenter.destroy();
        mGridLayoutManager = null;
        snapAdapter = null;
    }

    @Override
    void getData() { /* NOOP */ }

    @Override
    void refresh() {
        snapRankingPresenter.refresh();
    }

    @Override
    void setLayoutManager() {
        // GridLayoutManager
        mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        // With a span count of 3, position 0 takes all three columns and every other position
        // takes one, so items 1 to 3 form the first thumbnail row below it.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });

        // LinearLayoutManager
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Child 0 is the topmost laid-out row, not adapter position 0, so its position
                // tracks how far the list has scrolled.
                View view = recyclerView.getChildAt(0);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

                if (mIsThumbnail) {
                    // GridLayout
                    mTotalItemCount = mGridLayoutManager.getItemCount();
                    AppLog.d(TAG, "********mTotalItemCount: " + mTotalItemCount);
                    AppLog.d(TAG, "********holder.getPosition: " + holder.getPosition());
                    // Example: with 100 items, readMore fires once the top holder reaches position
                    // 60, and again on every later scroll event; with fewer than 40 items the left
                    // side is negative, so any scroll triggers it.
                    if (mTotalItemCount - 40 <= holder.getPosition()) {
                        AppLog.d(TAG, "Read More....");
                        snapRankingPresenter.readMore();
                    }
                } else {
                    // LinearLayout
                    mTotalItemCount = mLinearLayoutManager.getItemCount();
                    AppLog.d(TAG, "********mTotalItemCount: " + mTotalItemCount);
                    AppLog.d(TAG, "********holder.getPosition: " + holder.getPosition());
                    // List rows are larger, so the margin is 10: with 30 items, loading starts
                    // once the top row reaches position 20.
                    if (mTotalItemCount - 10 <= holder.getPosition()) {
                        AppLog.d(TAG, "Read More....");
                        snapRankingPresenter.readMore();
                    }
                }
            }
        });

        if (mIsThumbnail) {
            recyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            recyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

    @Override
    void setAdapter() {
        ThumbnailDisplayKbn evenKbn;

        // SNAP_RANKING maps to RANKING_LIKE, WANT_RANKING to RANKING_WANT, and any other URL to
        // plain RANKING.
        if (timelineParcelable.getApiUrl() == TimelineApiUrl.SNAP_RANKING) {
            evenKbn = ThumbnailDisplayKbn.RANKING_LIKE;
        } else if (timelineParcelable.getApiUrl() == TimelineApiUrl.WANT_RANKING) {
            evenKbn = ThumbnailDisplayKbn.RANKING_WANT;
        } else {
            evenKbn = ThumbnailDisplayKbn.RANKING;
        }

        // The adapter starts with an empty list; the mode, display kind and api URL decide how its
        // rows render.
        snapAdapter = new SnapRankingAdapter(getContext(), getFragmentManager(), new ArrayList<>(), mIsThumbnail, evenKbn, timelineParcelable.getApiUrl());

        // Only the listener kind that matches the mode is registered.
        if (mIsThumbnail) {
            snapAdapter.setOnThumbnailEventListener(this);
        } else {
            snapAdapter.setOnTimelineEventListener(this);
        }

        recyclerView.setAdapter(snapAdapter);
    }

    /**
     * The cast holds because setAdapter in this class always assigns a SnapRankingAdapter.
     */
    @Override
    public void renderRankingDate(String dateStr) {
        ((SnapRankingAdapter)snapAdapter).setHeaderText(dateStr);
    }

    @Override
    public void showRetryPage(boolean isShow, @Nullable String errorMessage) {
        // The retry page and swipeRefreshLayout swap visibility; hiding the page leaves the last
        // error text in place.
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
    public void noData() {
        if (mIsThumbnail) {
            // In grid mode every position now spans all three columns, so the empty view fills the
            // width; setting the manager again lays the list out with this lookup.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 3;
                }
            });
            recyclerView.setLayoutManager(mGridLayoutManager);
        }
        snapAdapter.setEmptyView();
    }

    @Override
    void destroyView() {
        timelinePresenter.destroyView();
    }

    @Override
    protected String getScreenName() {
        // Any URL other than SNAP_RANKING reports the want-ranking screen name.
        return (timelineParcelable.getApiUrl() == TimelineApiUrl.SNAP_RANKING) ?
                        ScreenId.SNAP_RANKING.getScreenName() : ScreenId.WANT_RANING.getScreenName();
    }

    // ========================================================================
    //
    // Private Method
    //
    // ========================================================================
    private void initInject() {
        // Needs a non-null activity to reach the application component, so it is only called from
        // onAttach.
        DaggerTimelineComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .snapModule(new SnapModule())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }
}
