/*
 * Timeline adapter built on AbstractSnapAdapter. It picks a row layout by view type and fills
 * timeline rows from the inherited mSnap list. The TimelineApiUrl given at construction decides
 * the ScreenId that getScreenId reports.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

/**
 * タイムライン表示用Adapterです。
 */
public class SnapAdapter extends AbstractSnapAdapter {

    protected TimelineApiUrl mTimelineApiUrl;

    public SnapAdapter(Context context, FragmentManager fm, List<Snap> snap, TimelineApiUrl timelineApiUrl) {
        super(context, fm, snap);

        mTimelineApiUrl = timelineApiUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // Only view type 3 gets the no_data layout and a ViewNoDataHolder; every other type gets
        // the timeline row and a TimelineViewHolder.
        RecyclerView.ViewHolder holder;

				// No data Viewの場合は違うViewHolderを生成する
				if (viewType == 3) {
						final View view = mLayoutInflater.inflate(R.layout.no_data, parent, false);
						holder = new ViewNoDataHolder(view);

				} else {
						final View view = mLayoutInflater.inflate(R.layout.adapter_timeline, parent, false);
						holder = new TimelineViewHolder(view);
				}

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
				// With an empty mSnap nothing is bound, so get(position) is never called on an
				// empty list and the row keeps its inflated content.
				if (mSnap.size() > 0) {
						final Snap snap = mSnap.get(position);

						// タイムラインにデータをセット
						setTimelineData(holder, snap, position);
				}
    }

    @Override
    ScreenId getScreenId() {
        // FOLLOW maps to TIMELINE and HASHTAG maps to HASHTAG. Any other value, including null,
        // maps to null.
        return mTimelineApiUrl == TimelineApiUrl.FOLLOW	? ScreenId.TIMELINE : mTimelineApiUrl == TimelineApiUrl.HASHTAG ? ScreenId.HASHTAG : null;
    }
}
