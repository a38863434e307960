/*
 * Renders a list of PostChannel rows, where each row is a section heading, a channel with its
 * thumbnail and name, or a "no selection" entry. newView inflates a row and stores a ViewHolder in
 * its tag. bindView reads that holder back and picks a renderer from the item's display kbn. Each
 * renderer shows one of the row's two layouts and hides the other. The two data renderers send
 * clicks to the single listener set through setPostTrendListOnClickListener.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.PostChannel;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class PostTrendListAdapter extends BindableAdapter<PostChannel> {

    /**
     * Kept next to the base adapter's context: renderNoSelect and renderData use this one for
     * resources and Picasso, while renderTitle uses getContext().
     */
    private Context mContext;
    /**
     * Null until set. Every click handler checks it, so clicks made before then are neither logged
     * nor delivered.
     */
    private PostTrendListOnClickListener mPostTrendListOnClickListener;

    public PostTrendListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View snapView = inflater.inflate(R.layout.adapter_post_trend, container, false);
        ViewHolder holder = new ViewHolder(snapView);
        // bindView casts the tag back to ViewHolder, so every row view it receives must have been
        // created here.
        snapView.setTag(holder);
        return snapView;
    }

    @Override
    public void bindView(PostChannel item, int position, View view) {
        final ViewHolder holder = (ViewHolder) view.getTag();

        // Kbn 0 is a channel row, 3 is the no-selection row, and any other value, including 1 and
        // 2, is rendered as a heading.
        if (item.getDisplayKbn() == 0) {
            renderData(holder, item);
        } else if (item.getDisplayKbn() == 3) {
            renderNoSelect(holder);
        } else {
            renderTitle(holder, item);
        }
    }

    private void renderTitle(final ViewHolder holder,
                             final PostChannel postChannel) {
        // Row views are reused, so both layouts are set on every bind; otherwise a heading drawn
        // into a former data row would still show the data layout.
        holder.dataLayout.setVisibility(View.GONE);
        holder.titleLayout.setVisibility(View.VISIBLE);

        // Only kbn 2 and 1 set text; any other kbn that reaches here leaves titleText with
        // whatever the reused row showed before.
        if (postChannel.getDisplayKbn() == 2) {
            holder.titleText.setText(getContext().getResources().getString(R.string.trend));
        } else if (postChannel.getDisplayKbn() == 1) {
            holder.titleText.setText(getContext().getResources().getString(R.string.hot_contents));
        }
    }

    private void renderNoSelect(final ViewHolder holder) {

        holder.titleLayout.setVisibility(View.GONE);
        holder.dataLayout.setVisibility(View.VISIBLE);

        // The icon is made INVISIBLE rather than GONE so the name keeps its place, and renderData
        // makes it visible again.
        holder.iconImage.setVisibility(View.INVISIBLE);
        holder.channelNameText.setText(mContext.getResources().getString(R.string.no_selected));
        holder.dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostTrendListOnClickListener != null) {
                    PureeUtil.log(PostTrendListAdapter.class,
                            "renderNoSelect#onClicklist");
                    // Null tells the listener that the no-selection entry was chosen.
                    mPostTrendListOnClickListener.onClicklist(null);
                }
            }
        });
    }

    private void renderData(final ViewHolder holder,
                            final PostChannel postChannel) {

        holder.titleLayout.setVisibility(View.GONE);
        holder.dataLayout.setVisibility(View.VISIBLE);

        // Makes the icon visible again, since renderNoSelect may have hidden it on this reused
        // row.
        holder.iconImage.setVisibility(View.VISIBLE);
        // Cancels any load still pending for this ImageView from the row's previous item, so a
        // late image cannot appear next to the new channel's name.
        Picasso.with(mContext).cancelRequest(holder.iconImage);
        Picasso.with(mContext)
                .load((TextUtils.isEmpty(postChannel.getChannel_post_thumbnail_image_url())) ? null
                        : postChannel.getChannel_post_thumbnail_image_url())
                .placeholder(Tool.getPlaceholder())
                .into(holder.iconImage);
        holder.channelNameText.setText(postChannel.getChannel_name());
        holder.dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostTrendListOnClickListener != null) {
                    PureeUtil.log(PostTrendListAdapter.class,
                            "renderData#onClicklist");
                    // The handler captures the item from this bind and is replaced on every bind,
                    // so a click always reports the channel currently shown.
                    mPostTrendListOnClickListener.onClicklist(postChannel);
                }
            }
        });
    }

    /**
     * チャンネルアイテムをクリックした時のリスナーを設定
     */
    public void setPostTrendListOnClickListener(
            PostTrendListOnClickListener timelineOnClickListener) {
        this.mPostTrendListOnClickListener = timelineOnClickListener;
    }

    /**
     * チャンネルアイテムをクリックした時のリスナーインターフェース
     *
     */
    public interface PostTrendListOnClickListener {
        void onClicklist(PostChannel postChannelName);
    }

    static class ViewHolder {

        @Bind(R.id.post_trend_title_layout)
        LinearLayout titleLayout;

        @Bind(R.id.post_trend_tittle_text)
        TextView titleText;

        @Bind(R.id.post_trend_layout)
        LinearLayout dataLayout;

        @Bind(R.id.post_trend_icon)
        ImageView iconImage;

        @Bind(R.id.post_trend_channel_name)
        TextView channelNameText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
