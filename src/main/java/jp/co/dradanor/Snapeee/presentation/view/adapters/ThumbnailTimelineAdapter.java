/*
 * Shows a list of snaps as thumbnails in a RecyclerView. It uses a caller-supplied item layout and
 * display kind, and a no-data layout when the view type is 3. There is no header row, so adapter
 * positions map straight onto the snap list.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

public class ThumbnailTimelineAdapter extends AbstractSnapAdapter {

  private int itemLayout;
  private LayoutInflater mLayoutInflater;
  private ThumbnailDisplayKbn mDisplayKbn;
  private TimelineApiUrl mTimelineApiUrl;


  public ThumbnailTimelineAdapter(List<Snap> items, int layout, Context context, ThumbnailDisplayKbn displayKbn, TimelineApiUrl timelineApiUrl) {

    super(context, items);
    // Every view type other than 3 inflates this layout into a ThumbnailViewHolder.
    itemLayout = layout;
    mLayoutInflater = LayoutInflater.from(context);
    mDisplayKbn = displayKbn;
    mTimelineApiUrl = timelineApiUrl;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    // view type 3 is the no-data view
    if (viewType == 3) {
      View view = mLayoutInflater.inflate(R.layout.no_data, parent, false);
      holder = new ViewNoDataHolder(view);
    } else {
      View view = mLayoutInflater.inflate(itemLayout, parent, false);
      holder = new ThumbnailViewHolder(view);
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // With an empty list nothing is bound, so a no-data row is left exactly as inflated.
    if (mSnap.size() > 0) {
      Snap snap = mSnap.get(position);
      setThumbnailData(holder, snap, mDisplayKbn, position);
    }
  }

  @Override ScreenId getScreenId() {
    // Hashtag timelines report the hashtag detail screen; every other API reports the general
    // timeline screen.
    return mTimelineApiUrl == TimelineApiUrl.HASHTAG ? ScreenId.HASHTAG_DETAIL : ScreenId.TIMELINE;
  }
}
