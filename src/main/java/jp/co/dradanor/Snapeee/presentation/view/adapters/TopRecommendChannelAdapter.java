/*
 * Shows recommended channels as tiles labelled with the channel name, each tile a third of the
 * window width less 30dp. Tapping a tile hands its Channel to the OnItemEventListener, if one is
 * set. The list is kept by reference and changed in place by add and clear.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * おすすめチャンネルアダプター
 */
public class TopRecommendChannelAdapter extends RecyclerView.Adapter<TopRecommendChannelAdapter.ViewHolder> {

	/**
	 * Stays null until setOnItemEventListener is called, and tile taps do nothing until then.
	 */
	private OnItemEventListener onItemEventListener;
	private List<Channel> items;
	private Context context;
	private LayoutInflater mLayoutInflater;

	public TopRecommendChannelAdapter(List<Channel> items, Context context) {
		this.items = items;
		this.context = context;
		this.mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = mLayoutInflater.inflate(R.layout.adapter_recommend_channel, parent, false);
		ViewHolder holder = new ViewHolder(v);

		// ウィンドウサイズの1/3のサイズに設定する
		int width = (App.WINDOW_WIDTH - Tool.dp2px(context, 30)) / 3;
		// Set once per created holder, not on each bind: for example, a 1080px window with 30dp
		// equal to 90px gives (1080 - 90) / 3 = 330px, and the integer division drops any
		// remainder.
		LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) holder.mTopRecommendChannelArea.getLayoutParams();
		lParams.width = width;
		holder.mTopRecommendChannelArea.setLayoutParams(lParams);

		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final Channel channel = items.get(position);
		holder.mChannelName.setText(channel.getChannel_name());

		// position is captured only for the log entry; the bound Channel is what reaches the
		// listener.
		holder.mTopRecommendChannelArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemEventListener != null) {
					PureeUtil.log(TopRecommendChannelAdapter.class, "onClickChannel", position);
					onItemEventListener.onClickChannel(channel);
				}
			}
		});
	}

	/**
	 * Appends after the existing channels and redraws the whole list.
	 */
	public void add(List<Channel> channels) {
		items.addAll(channels);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void setOnItemEventListener(OnItemEventListener listener) {
		this.onItemEventListener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.top_recommend_channel_text)
		TextView mChannelName;
		@Bind(R.id.top_recommend_channel_area)
		LinearLayout mTopRecommendChannelArea;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnItemEventListener {
		void onClickChannel(Channel channel);
	}

}
