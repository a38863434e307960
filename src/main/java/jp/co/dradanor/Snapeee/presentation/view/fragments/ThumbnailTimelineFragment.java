/*
 * Shows a timeline as a three-column thumbnail grid in which every item takes one cell. The
 * lifecycle hooks inherited from AbstractTimelineFragment forward to timelinePresenter.
 * setLayoutManager installs the grid plus a RecyclerReadMoreScrollListener whose onReadMore asks
 * the presenter for the next page. setAdapter builds a ThumbnailTimelineAdapter for the
 * parcelable's API URL and routes thumbnail events back to this fragment.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.listener.RecyclerReadMoreScrollListener;
import jp.co.dradanor.Snapeee.presentation.view.adapters.AbstractSnapAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.ThumbnailTimelineAdapter;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;

/**
 * サムネイル表示タイムライン
 * 3列のグリッド表示を行う。
 *
 */
public class ThumbnailTimelineFragment extends AbstractTimelineFragment implements AbstractSnapAdapter.OnThumbnailEventListener {
    private static final String TAG = ThumbnailTimelineFragment.class.getSimpleName();

    // 次のAPIコールを行うタイミング（スクロールでこのアイテム数分使い終わったと判断して行う）
    private static final int NEXT_READ_TIMMING = 40;
    /**
     * Public column count, used here as the GridLayoutManager span count.
     */
    public static final int DISPLAY_ROW_SPAN_COUNT = 3;
    private GridLayoutManager mGridLayoutManager;


    /**
     * タイムラインフラグメント
     * @return タイムラインフラグメントインスタンス
     */
    public static ThumbnailTimelineFragment newInstance(TimelineParcelable timelineParcelable) {
        ThumbnailTimelineFragment fragment = new ThumbnailTimelineFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key the other timeline fragments in this package use for their
        // parcelable.
        bundle.putParcelable("timeline_api_parcelable", timelineParcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void initialize() {
        timelinePresenter.initialize();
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
    void destroyView() {
        timelinePresenter.destroyView();
    }

    @Override
    void destroy() {
        timelinePresenter.destroy();
    }

    @Override
    void getData() {
        // Unlike SnapeeeChannelFragment, the initial load calls the presenter's getData, not
        // refresh.
        timelinePresenter.getData();
    }

    @Override
    void refresh() {
        timelinePresenter.refresh();
    }

    @Override
    void setLayoutManager() {
        mGridLayoutManager = new GridLayoutManager(getContext(), DISPLAY_ROW_SPAN_COUNT);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Passes NEXT_READ_TIMMING (40) as the listener's threshold. Loading more is left entirely
        // to the presenter's readMore.
        recyclerView.addOnScrollListener(new RecyclerReadMoreScrollListener(mGridLayoutManager, NEXT_READ_TIMMING) {
            @Override
            public void onReadMore() {
                timelinePresenter.readMore();
            }
        });

    }

    @Override
    void setAdapter() {
        // The adapter starts with an empty list and the NORMAL display kind, and is tied to the
        // API URL so it knows which timeline it renders.
        snapAdapter = new ThumbnailTimelineAdapter(new ArrayList<>(), R.layout.adapter_thumbnail_timeline, getActivity(), ThumbnailDisplayKbn.NORMAL,
                timelineParcelable.getApiUrl());
        recyclerView.setAdapter(snapAdapter);
        // The listener is registered after the adapter has been attached, and both use the same
        // adapter instance.
        snapAdapter.setOnThumbnailEventListener(this);
    }

    @Override
    public void noData() {
        // The empty view goes through the adapter; the grid keeps its plain one-cell span layout.
        snapAdapter.setEmptyView();
    }

}
