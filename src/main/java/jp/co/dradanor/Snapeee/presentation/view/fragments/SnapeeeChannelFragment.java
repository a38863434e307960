/*
 * Shows a channel timeline either as a three-column thumbnail grid or as a vertical list, chosen
 * by a byte flag that newInstance stores and onCreate reads into mIsThumbnail. The lifecycle hooks
 * inherited from AbstractTimelineFragment forward to timelinePresenter. setLayoutManager builds
 * both layout managers plus a scroll listener that asks the presenter for more items near the end.
 * setAdapter builds a SnapeeeChannelAdapter whose header callbacks come back to the click methods
 * here, which navigate through mNavigator, open a web popup or log an analytics event.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SnapeeeChannelAdapter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.BannerUtil;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class SnapeeeChannelFragment extends AbstractTimelineFragment implements SnapeeeChannelAdapter.OnClieckHeaderLinkListener {
    private static final String TAG = SnapeeeChannelFragment.class.getSimpleName();
    /**
     * Bundle key for the display-mode flag.
     */
    private static final String IS_THUMBNAIL = "is_thumbnail";
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The initial true is overwritten in onCreate by the argument, so the value from newInstance
     * decides the mode.
     */
    private boolean mIsThumbnail = true;
    /**
     * Set and read only inside the scroll listener, as the current item count of the active layout
     * manager.
     */
    private int mTotalItemCount;

    /**
     * SnapeeeChannelFragment newInstance
     *
     * @return newInstance
     */
    public static SnapeeeChannelFragment newInstance(
            TimelineParcelable timelineParcelable, boolean isThumbnail) {
        SnapeeeChannelFragment fragment = new SnapeeeChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("timeline_api_parcelable", timelineParcelable);
        // Stored as 1 or 0. Only 1 selects the grid in onCreate, and a missing key reads back as
        // 0, which selects the list.
        bundle.putByte(IS_THUMBNAIL, isThumbnail ? (byte) 1 : (byte) 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void initialize() {
        timelinePresenter.initialize();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing to the superclass view; the layout and adapter setup happens in the hook
        // methods.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    void resume() {
        timelinePresenter.resume();
    }

    @Override
    void pause() {
        timelinePresenter.pause();
    }

    @Override
    void destroy() {
        timelinePresenter.destroy();
        // Drops this fragment's references to the layout managers and the adapter once the
        // presenter has been destroyed.
        mLinearLayoutManager = null;
        mGridLayoutManager = null;
        snapAdapter = null;
    }

    @Override
    void getData() {
        // Delegates to the presenter's refresh, the same call the refresh hook makes, so both
        // paths behave alike here.
        timelinePresenter.refresh();
    }

    @Override
    void refresh() {
        timelinePresenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsThumbnail = (getArguments().getByte(IS_THUMBNAIL) == (byte) 1);
    }

    @Override
    void setLayoutManager() {
        mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Position 0 spans all 3 columns as a full-width header, and every later item takes one
        // cell. For example, item 0 fills row one and items 1 to 3 share row two.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 ? 3 : 1) ;
            }
        });

        // Built in both modes, but it is attached and consulted only when mIsThumbnail is false.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Uses the adapter position of the first attached child, not the last visible one,
                // as the scroll reference.
                View view =(View) recyclerView.getChildAt(0);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

                if (mIsThumbnail) {
                    mTotalItemCount = mGridLayoutManager.getItemCount();
                    AppLog.d(TAG, "********mTotalItemCount: " + mTotalItemCount);
                    AppLog.d(TAG, "********holder.getPosition: " + holder.getPosition());


                    // Grid threshold of 40. With 100 items, readMore fires once the first child's
                    // position reaches 60. It fires on every scroll callback past that point, not
                    // just once.
                    if (mTotalItemCount - 40 <= holder.getPosition()){
                        AppLog.d(TAG, "Read More....");
                        timelinePresenter.readMore();
                    }
                } else {
                    mTotalItemCount = mLinearLayoutManager.getItemCount();
                    AppLog.d(TAG, "********mTotalItemCount: " + mTotalItemCount);
                    AppLog.d(TAG, "********holder.getPosition: " + holder.getPosition());

                    // List threshold of 10. With 30 items, readMore fires once the first child's
                    // position reaches 20.
                    if (mTotalItemCount - 10 <= holder.getPosition()){
                        AppLog.d(TAG, "Read More....");
                        timelinePresenter.readMore();
                    }
                }


            }
        });

        // Only the manager that matches the mode is attached.
        if (mIsThumbnail) {
            recyclerView.setLayoutManager(mGridLayoutManager);
        } else {
            recyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

    @Override
    void setAdapter() {
        // The adapter starts with an empty list and receives the mode flag and the mTagseq tag.
        snapAdapter = new SnapeeeChannelAdapter(getContext(), new ArrayList<>(), mIsThumbnail, getFragmentManager(), mTagseq);
        ((SnapeeeChannelAdapter) snapAdapter).setWebUrl(BannerUtil.getBannerUrl(getContext(), R.string.banner_timeline_top_url, mTagseq, "html"));
        ((SnapeeeChannelAdapter) snapAdapter).setOnClieckHeaderLinkListener(this);
        // Registers only the event listener that matches the current display mode.
        if (mIsThumbnail) {
            snapAdapter.setOnThumbnailEventListener(this);
        } else {
            snapAdapter.setOnTimelineEventListener(this);
        }
        recyclerView.setAdapter(snapAdapter);
    }

    @Override
    public void noData() {
        if (mIsThumbnail) {
            // Replaces the header lookup so that every position spans all 3 columns, letting the
            // empty view take a full row, then reattaches the grid manager.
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
    public void clickWeb(String url) {
        mNavigator.web(getContext(), url);
    }

    @Override
    public void clickPost() {
        // Opens the camera for the tag of this timeline, then sends a Google Analytics event with
        // fixed category and action labels.
        long tagseq = timelineParcelable.getTagseq();
        mNavigator.cameraByEvent(getContext(), tagseq);
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("投稿フロー")
                .setAction("トレンド")
                .build());
    }

    @Override
    public void clickDecoItem(long itemseq) {
        // The fixed label passed here and in the other deco navigations marks the channel header
        // as the origin.
        mNavigator.decoDetail(getContext(), itemseq, "チャンネルヘッダー");
    }

    @Override
    public void clickDecoCategory(int itemGroupId) {
        mNavigator.decoGroup(getContext(), itemGroupId, "チャンネルヘッダー");
    }

    @Override
    public void clickPopup(String url) {
        // Shown through the fragment manager under the "WEB POPUP" tag.
        WebPopupDialogFragment dialog = WebPopupDialogFragment.newInstance(url);
        dialog.show(getFragmentManager(), "WEB POPUP");
    }

    @Override
    public void clickDeco() {
        mNavigator.decoTop(getContext(), "チャンネルヘッダー");
    }

    @Override
    public void clickProfile(long userseq, OfficialKbn officialKbn) {
        mNavigator.profile(getContext(), userseq, officialKbn);
    }

    @Override
    void destroyView() {
        timelinePresenter.destroyView();
    }

    @Override
    protected String getScreenName() {
        // Reports the TREND screen name from ScreenId.
        return ScreenId.TREND.getScreenName();
    }
}
