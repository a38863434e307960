/*
 * Shows ranking snaps in a RecyclerView, with one header row of text placed before them. The snaps
 * live in AbstractSnapAdapter's mSnap list, so adapter positions are shifted by one. getItemCount
 * adds the header, getItemViewType gives 1 for position 0 and 0 otherwise, and getItem subtracts
 * one. mIsThumb chooses between the thumbnail and timeline layouts and the matching bind call.
 * Together with the API URL, mIsThumb also picks the ScreenId that getScreenId reports.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

/**
 * <PRE>
 * snapランキング画面用アダプター
 * </PRE>
 *
 *
 */
public class SnapRankingAdapter extends AbstractSnapAdapter {
    private boolean mIsThumb = false;
    /**
     * Empty until setHeaderText is called, so the header shows blank text at first.
     */
    private String mHeaderText = "";
    private ThumbnailDisplayKbn mThumbnailDisplayKbn;
    private TimelineApiUrl mTimelineApuUrl;

    /**
     * @param context          コンテキスト
     * @param fragmentManager  Fragmentマネージャ
     * @param contents         タイムラインのコンテンツ
     * @param isThumb          サムネイル表示の場合はtrue
     * @param thumbnailDispKbn サムネイルのタイプ
     * @param timelineApiUrl   サムネイル/タイムラインのURL
     */
    public SnapRankingAdapter(Context context,
                              FragmentManager fragmentManager,
                              List<Snap> contents,
                              boolean isThumb,
                              ThumbnailDisplayKbn thumbnailDispKbn,
                              TimelineApiUrl timelineApiUrl) {
        super(context, fragmentManager, contents);
        this.mIsThumb = isThumb;
        this.mThumbnailDisplayKbn = thumbnailDispKbn;
        this.mTimelineApuUrl = timelineApiUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is the header at position 0 and type 0 is a snap row. Any other type throws,
        // although getItemViewType only returns these two.
        if (viewType == 1) {
            View view = mLayoutInflater.inflate(R.layout.adapter_ranking_header, parent, false);
            holder = new ViewHeaderHolder(view);
        } else if (viewType == 0) {
            if (mIsThumb) {
                View view = mLayoutInflater.inflate(R.layout.adapter_thumbnail_timeline, parent, false);
                holder = new ThumbnailViewHolder(view);
            } else {
                View view = mLayoutInflater.inflate(R.layout.adapter_timeline, parent, false);
                holder = new TimelineViewHolder(view);
            }
        } else {
            throw new RuntimeException("there is no viewType: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are recognized by holder class, and any other holder is treated as a snap
        // row.
        if (holder instanceof ViewHeaderHolder) {
            ViewHeaderHolder h = (ViewHeaderHolder) holder;
            h.headerText.setText(mHeaderText);
        } else {
            // getItem maps adapter position to list index, for example position 1 to mSnap.get(0).
            Snap item = getItem(position);

            if (mIsThumb) {
                setThumbnailData(holder, item, mThumbnailDisplayKbn, position);
            } else {
                setTimelineData(holder, item, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty ranking still shows one row.
        return mSnap.size() + 1;
    }

    private boolean isHeader(int position) {
        return (position == 0) ? true : false;
    }

    private Snap getItem(int position) {
        return mSnap.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 1 : 0;
    }

    /**
     * ヘッダーテキストを設定する
     *
     * @param headerTxt 名前
     */
    public void setHeaderText(String headerTxt) {
        this.mHeaderText = headerTxt;
        // Rebinds only the header row at position 0, leaving the snap rows untouched.
        notifyItemChanged(0);
    }

    @Override
    ScreenId getScreenId() {
        // For example, SNAP_RANKING with thumbnails gives SNAP_RANKING_DETAIL and WANT_RANKING
        // without thumbnails gives WANT_RANING. Any other URL falls back to SNAP_RANKING.
        if (mTimelineApuUrl == TimelineApiUrl.SNAP_RANKING && mIsThumb) {
            return ScreenId.SNAP_RANKING_DETAIL;
        } else if (mTimelineApuUrl == TimelineApiUrl.SNAP_RANKING && !mIsThumb) {
            return ScreenId.SNAP_RANKING;
        } else if (mTimelineApuUrl == TimelineApiUrl.WANT_RANKING && mIsThumb) {
            return ScreenId.WANT_RANING_DETAIL;
        } else if (mTimelineApuUrl == TimelineApiUrl.WANT_RANKING && !mIsThumb) {
            return ScreenId.WANT_RANING;
        } else {
            return ScreenId.SNAP_RANKING;
        }
    }

    /**
     * Holder for the header row. ButterKnife fills headerText in the constructor.
     */
    static class ViewHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ranking_header_text)
        TextView headerText;

        public ViewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
