/*
 * Shows a timeline as a vertical list. The lifecycle hooks inherited from AbstractTimelineFragment
 * forward to timelinePresenter. setLayoutManager installs a LinearLayoutManager and a
 * RecyclerReadMoreScrollListener with a threshold of 10 whose onReadMore logs and asks the
 * presenter for more items. setAdapter builds a SnapAdapter for the parcelable's API URL and
 * routes timeline events to this fragment. getScreenName picks an analytics name from that same
 * API URL.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.listener.RecyclerReadMoreScrollListener;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SnapAdapter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

/**
 * タイムライン（リスト表示）
 *
 */
public class TimelineFragment extends AbstractTimelineFragment {

    //==================== 変数定義 ======================//
    // 次のAPIコールを行うタイミング（スクロールでこのアイテム数分使い終わったと判断して行う）
    private static final int NEXT_READ_TIMMING = 10;
    private static final String TAG = TimelineFragment.class.getSimpleName();

    // タイムラインレイアウトマネージャー
    private LinearLayoutManager mLayoutManager;

    /**
     * タイムラインフラグメント
     * @return タイムラインフラグメントインスタンス
     */
    public static TimelineFragment newInstance(TimelineParcelable timelineParcelable) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle bundle = new Bundle();
        // The parcelable is the only argument, stored under the key shared with the other timeline
        // fragments.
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
        // The manager reference is released after the presenter has been destroyed.
        mLayoutManager = null;
    }

    @Override
    void getData() {
        timelinePresenter.getData();
    }

    @Override
    void refresh() {
        timelinePresenter.refresh();
    }

    @Override
    void setLayoutManager() {
        // A vertical, non-reversed list, so items appear top to bottom in adapter order.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // Passes NEXT_READ_TIMMING (10) as the threshold, a smaller value than the grid's 40
        // because each list row shows a single item.
        recyclerView.addOnScrollListener(new RecyclerReadMoreScrollListener(mLayoutManager, NEXT_READ_TIMMING) {
            @Override
            public void onReadMore() {
                AppLog.d(TAG, "Read More....");
                timelinePresenter.readMore();
            }
        });
    }

    @Override
    void setAdapter() {
        // The adapter starts empty and also receives the fragment manager along with the API URL.
        snapAdapter = new SnapAdapter(getContext(), getFragmentManager() ,new ArrayList<>(),
                timelineParcelable.getApiUrl());
        recyclerView.setAdapter(snapAdapter);
        // Timeline events from the adapter's rows are handled by this fragment.
        snapAdapter.setOnTimelineEventListener(this);
    }

    @Override
    public void noData() {
        snapAdapter.setEmptyView();
    }

    @Override
    protected String getScreenName() {
        // FOLLOW, HASHTAG and BUSINESS_CATEGORY each get their own screen label, compared by
        // reference. Any other API URL falls back to the superclass name.
        if (timelineParcelable.getApiUrl() == TimelineApiUrl.FOLLOW) {
            return "メインタイムライン";
        } else if (timelineParcelable.getApiUrl() == TimelineApiUrl.HASHTAG) {
            return "ハッシュタグタイムライン";
        } else if (timelineParcelable.getApiUrl() == TimelineApiUrl.BUSINESS_CATEGORY) {
            return "ビジネスカテゴリタイムライン";
        } else {
            return super.getScreenName();
        }
    }
}
