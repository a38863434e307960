/*
 * Shows a list of Channel items in a RecyclerView, each row being a banner image loaded with
 * Picasso plus the channel name. A row is inflated once per holder and rebound for each position
 * it displays. Tapping the row's content frame logs the tap with PureeUtil and passes the Channel
 * to the listener set by setOnItemEventListener. The list given to the constructor is kept as is
 * and changed in place by add and clear, which then redraw every row.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * レコメンドコンテンツ（チャンネル）のAdapterです。
 */
public class RecommendContentsAdapter extends RecyclerView.Adapter<RecommendContentsAdapter.ViewHolder> {

    private Context context;
		private List<Channel> items;
		private LayoutInflater layoutInflater;
		private OnItemEventListener onItemEventListener;
		
		static class ViewHolder extends RecyclerView.ViewHolder {
				@Bind(R.id.recommend_contens_image)
				ImageView contentsImage;
				@Bind(R.id.recommend_contens)
				FrameLayout contents;
				@Bind(R.id.recommend_contens_channel_name)
				TextView channelName;

			  public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
		}
		
		/**
		 * コンストラクタ
		 * @param context context
		 * @param items リストのアイテムリスト
		 */
		public RecommendContentsAdapter(Context context, List<Channel> items) {
				this.items = items;
				this.context = context;
				layoutInflater = LayoutInflater.from(context);
		}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

				// attachToRoot is false because RecyclerView attaches the row itself. parent is
				// still passed so that the layout's root params are applied.
				final View view = layoutInflater.inflate(R.layout.adapter_reccomend_contents, parent, false);

				final ViewHolder holder = new ViewHolder(view);
				return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
				final Channel channel = items.get(position);

				// A recycled holder may still have a load running for the channel it showed
				// before. Cancelling it stops that older image from landing after the new one.
				Picasso.with(context).cancelRequest(holder.contentsImage);

				// An empty URL is turned into null because Picasso rejects an empty path, while
				// null makes it show only the placeholder.
				Picasso.with(context)
						.load(TextUtils.isEmpty(channel.getChannel_banner_image_url()) ? null : channel.getChannel_banner_image_url())
						.placeholder(Tool.getPlaceholder())
						.into(holder.contentsImage);

				holder.channelName.setText(channel.getChannel_name());

				// The listener field is read at click time, so a listener set after binding still
				// receives taps. With none set, the tap is ignored and not logged.
				holder.contents.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
									if (onItemEventListener != null){
										PureeUtil.log(RecommendContentsAdapter.class, "onClickChannel", position);
										onItemEventListener.onClickChannel(channel);
									}
						}
				});
    }

		/**
		 * getItemCount 項目数
		 * @return items.size()
		 */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemEventListener{
		    void onClickChannel(Channel channel);
		}

		/**
		 * setOnItemEventListener
		 * @param onItemEventListener onItemEventListener
		 */
		public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
			this.onItemEventListener = onItemEventListener;
		}

		/**
		 * contentsの追加
		 * @param channel チャンネルのリスト
		 */
		public void add(List<Channel> channel) {
				// notifyDataSetChanged redraws all rows, not only the appended range.
				items.addAll(channel);
				notifyDataSetChanged();
		}

		/**
		 * contentsのクリア
		 */
		public void clear() {
				items.clear();
				notifyDataSetChanged();
		}
}
