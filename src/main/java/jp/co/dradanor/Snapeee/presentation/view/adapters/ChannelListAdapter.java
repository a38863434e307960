/*
 * Shows a list of channels in a RecyclerView, each row showing a channel's banner image and name.
 * Rows are created from one layout and bound by position from mChannels, which only grows through
 * add. Tapping a banner logs the tap and passes the channel's tagseq and name to the listener set
 * with setOnClickChannelListener, if one is set at tap time.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Channel> mChannels = null;
    private String mHeaderTitle;
    private String mHeaderUrl;
    private OnClickChannelListener mListener;

    public ChannelListAdapter(Context context) {
        mContext = context;
        mChannels = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_channel_list, parent, false);
        ViewItemHolder viewItemHolder = new ViewItemHolder(view);
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Channel channel = mChannels.get(position);
        // リストの画像を設定
        Picasso.with(mContext).cancelRequest(((ViewItemHolder) holder).mListImage);
        // An empty URL is turned into a null path. For a null path Picasso makes no request and
        // shows only the placeholder.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(channel.getChannel_banner_image_url()) ? null
                        : channel.getChannel_banner_image_url())
                .placeholder(Tool.getPlaceholder())
                .into(((ViewItemHolder) holder).mListImage);
        // タイトルを設定
        ((ViewItemHolder) holder).mChannelTitle.setText(channel.getChannel_name());
        // 画像をTapしたときに呼び出す処理
        ((ViewItemHolder) holder).mListImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    PureeUtil.log(ChannelListAdapter.class, "onClickCommentButton", position);
                    mListener.onClickChannel(channel.getTagseq(), channel.getChannel_name());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mChannels.size();
    }

    /**
     * Appends rather than replaces, and refreshes the whole list instead of notifying only the
     * inserted range.
     */
    public void add(List<Channel> datas) {
        mChannels.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnClickChannelListener(OnClickChannelListener listener) {
        mListener = listener;
    }


    static class ViewItemHolder extends RecyclerView.ViewHolder {
        /*
         リストの枠
         */
        @Bind(R.id.channel_list_area)
        LinearLayout mChannelListArea;
        /*
         リストのFrameLayout
         */
        @Bind(R.id.channel_list_content)
        FrameLayout mListContent;
        /*
        リストの画像
         */
        @Bind(R.id.channel_list_image)
        ImageView mListImage;
        /*
        リストのタイトル
         */
        @Bind(R.id.channel_list_title)
        TextView mChannelTitle;


        /**
         * Binding in the constructor means each field is set before onBindViewHolder first uses
         * the holder.
         */
        public ViewItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickChannelListener {
        public void onClickChannel(long channelId, String title);
    }
}
