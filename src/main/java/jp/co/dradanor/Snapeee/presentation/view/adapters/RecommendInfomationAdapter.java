/*
 * Shows Information notices in a RecyclerView as image cards loaded with Picasso, and logs taps on
 * the image and passes them to the listener. Binding also sets each card's horizontal margins from
 * its position, so the spacing of the list depends on rows being rebound. The list given to the
 * constructor is edited in place by remove, both add methods and clear. Each is followed by a
 * RecyclerView notification: single-item calls for remove and for insert at a position, and a full
 * redraw otherwise.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Information;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * レコメンドのお知らせ表示用Adapterです。
 */
public class RecommendInfomationAdapter extends RecyclerView.Adapter<RecommendInfomationAdapter.ViewHolder> {

    private List<Information> items;
		private LayoutInflater mLayoutInflater;
		private Context context;
		private OnItemEventListener onItemEventListener;


		static class ViewHolder extends RecyclerView.ViewHolder {
				@Bind(R.id.top_recommend_infomation_image)
				ImageView mTopRecommendInfomationImage;
			  @Bind(R.id.top_recommend_area)
			  LinearLayout mRecommendArea;

			  public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
		}

		/**
		 * コンストラクタ
		 * @param items アイテムのリスト
		 * @param context context
		 */
		public RecommendInfomationAdapter(List<Information> items, Context context) {
				this.items = items;
				this.context = context;
				mLayoutInflater = LayoutInflater.from(context);
		}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				final View view = mLayoutInflater.inflate(R.layout.adapter_top_recommend_infomation, parent, false);

				final ViewHolder holder = new ViewHolder(view);
				return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
				final Information information = items.get(position);

				// Drops any load still pending from the notice this recycled holder showed before.
				Picasso.with(context).cancelRequest(holder.mTopRecommendInfomationImage);

				// An empty image URL is passed as null, so Picasso shows the placeholder instead
				// of rejecting the empty path.
				Picasso.with(context).load(
					TextUtils.isEmpty(information.getImage_url()) ? null : information.getImage_url()
				).placeholder(Tool.getPlaceholder()).into(holder.mTopRecommendInfomationImage);

				holder.mTopRecommendInfomationImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
									if (onItemEventListener != null){
                    PureeUtil.log(RecommendInfomationAdapter.class, "onClickImage", position );
                    onItemEventListener.onClickImage(information);
									}
						}
				});

				// Every card gets a 15dp left margin, and only the last card also gets 15dp on the
				// right. With three items, positions 0 and 1 get (15,0) and position 2 gets
				// (15,15). The else branch must reset the right margin because a recycled holder
				// may still carry the last item's params. The cast requires the row's params to be
				// RecyclerView.LayoutParams.
				if (position == items.size()-1) {
						final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)holder.mRecommendArea.getLayoutParams();
						lp.setMargins(Tool.dp2px(context, 15), 0, Tool.dp2px(context, 15), 0);
						holder.mRecommendArea.setLayoutParams(lp);
				} else {
						final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)holder.mRecommendArea.getLayoutParams();
						lp.setMargins(Tool.dp2px(context, 15), 0, 0, 0);
						holder.mRecommendArea.setLayoutParams(lp);
				}
    }

		/**
		 * getItemCount 全体の項目数
		 * @return items.size()
		 */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemEventListener{
				void onClickImage(Information oinfomation);
		}

		/**
		 * 項目の削除
		 * @param snap Information
		 */
		public void remove(Information snap) {
				// indexOf matches by equals, and only the first match is removed.
				int position = items.indexOf(snap);
				// リストに含まれない場合は何もしない
				if (position < 0) {
						return;
				}
				items.remove(position);
				notifyItemRemoved(position);
		}

		/**
		 * お知らせの追加
		 * @param snap お知らせのリスト
		 */
		public void add(List<Information> snap) {
				items.addAll(snap);
				notifyDataSetChanged();
		}

		/**
		 * お知らせの追加
		 * @param snap
		 * @param positon
		 */
		public void add(Information snap,int positon) {
				// positon must be within 0..size. Otherwise the list's add throws before any
				// notification is sent.
				items.add(positon, snap);
				notifyItemInserted(positon);
		}

		/**
		 * お知らせのクリア
		 */
    public void clear() {
				items.clear();
        notifyDataSetChanged();
    }

		/**
		 * setOnItemEventListener
		 * @param onItemEventListener イベントリスナー
		 */
		public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
				this.onItemEventListener = onItemEventListener;
		}
}
