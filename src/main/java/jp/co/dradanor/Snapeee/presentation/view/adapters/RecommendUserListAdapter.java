/*
 * Lists recommended users through BindableAdapter, each row showing a circular user icon, the user
 * name and up to four square snap thumbnails. newView inflates a row, sizes its thumbnails and
 * stores a ViewHolder as the view's tag. bindView reads that tag back and fills it from a
 * Recommend. Taps on the icon or the name send the user's userseq, and taps on a thumbnail send
 * that snap's snapseq, to the listener set by setOnItemClickListener. Every tap is logged first,
 * and with no listener set nothing more happens.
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

import java.util.Collections;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Recommend;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * レコメンドリストAdapterです。
 */
public class RecommendUserListAdapter extends BindableAdapter<Recommend> {

	private OnItemClickListener onItemClickListener;

	public RecommendUserListAdapter(Context context) {
		super(context);
		mContext = context;
		// Thumbnail side in px is the window width less 16dp, split into four and truncated. If
		// dp2px gives 48 for 16dp, a 1080px window yields (1080-48)/4 = 258.
		mSize = (App.WINDOW_WIDTH - Tool.dp2px(context, 16)) / THUM_PHOTO_COUNT;
	}

	private Context mContext;
	private int mSize;
	private static final int THUM_PHOTO_COUNT = 4;

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		final View view = inflater.inflate(R.layout.adapter_recommend_userlist, container, false);
		final ViewHolder holder = new ViewHolder(view);

		//-----------------------------------------------------------------
		// 写真を表示するブロックのモデル
		//-----------------------------------------------------------------
		ImageView[] imageViewAry = {holder.userThum1, holder.userThum2, holder.userThum3, holder.userThum4};
		// mSize is set only in the constructor, so sizes are applied once per inflated row. Each
		// thumbnail becomes an mSize by mSize square.
		for (int i=0; i<imageViewAry.length; i++) {
			imageViewAry[i].setLayoutParams(new LinearLayout.LayoutParams(mSize, mSize));
		}

		// bindView casts this tag back to ViewHolder, so it only works on row views made here.
		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(final Recommend item, final int position, View view) {
		final ViewHolder holder = (ViewHolder)view.getTag();
		final Recommend recommend = item;

		//-----------------------------------------------------------------
		// 写真を表示するブロックのモデル
		//-----------------------------------------------------------------
		ImageView[] imageViewAry = {holder.userThum1, holder.userThum2, holder.userThum3, holder.userThum4};

		//ユーザicon表示
		Picasso.with(mContext)
			.load(TextUtils.isEmpty(recommend.getUser_image_url()) ? null : recommend.getUser_image_url())
			.transform(new CutCircleImage())
			.placeholder(R.drawable.default_user_icon)
			.into(holder.userIcon);

		holder.userIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PureeUtil.log(RecommendUserListAdapter.class, "userIcon#onClickUserInfo", position);
				onClickUserInfo(recommend.getUserseq());
			}
		});

		//ユーザ名
		holder.userName.setText(recommend.getUser_nm());
		holder.userName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PureeUtil.log(RecommendUserListAdapter.class, "userName#onClickUserInfo", position);
				onClickUserInfo(recommend.getUserseq());
			}
		});

		//サムネイル表示
		for (int i=0; i<imageViewAry.length; i++) {
			// Thumbnails beyond the Recommend's thum_list are hidden. With two entries, views 0
			// and 1 are shown and get click handlers, while views 2 and 3 are GONE. Visibility is
			// set in both branches because a recycled row may keep the previous user's state.
			if (i < item.getThum_list().size()) {

				imageViewAry[i].setVisibility(View.VISIBLE);
				Picasso.with(mContext)
					.load(TextUtils.isEmpty(recommend.getThum_list().get(i).getSnap_thum_url()) ? null : recommend.getThum_list().get(i).getSnap_thum_url())
					.placeholder(Tool.getPlaceholder())
					.into(imageViewAry[i]);
				onClickRecommendThum(recommend, imageViewAry[i], i);

			} else {

				imageViewAry[i].setVisibility(View.GONE);

			}
		}
	}

	/**
	 * The snapseq is read from thum_list when the thumbnail is tapped, not when it is bound, using
	 * the index captured here.
	 */
	private void onClickRecommendThum(final Recommend recommend, ImageView view, final int i) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PureeUtil.log(RecommendUserListAdapter.class, "onClickSnapDetail", i);
				onClickSnapDetail(recommend.getThum_list().get(i).getSnapseq());
			}
		});
	}

	private void onClickUserInfo(long userseq) {
		if (!isListenerNull()) {
			onItemClickListener.onClickUserInfo(userseq);
		}
	}

	private void onClickSnapDetail(long snapseq) {
		if (!isListenerNull()) {
			onItemClickListener.onClickSnapDetail(snapseq);
		}
	}

	private boolean isListenerNull() {
		return onItemClickListener == null;
	}

	static class ViewHolder {
		@Bind(R.id.recommend_user_lay_line1)
		LinearLayout userLayLine1;
		@Bind(R.id.recommend_user_lay_line2)
		LinearLayout getUserLayLine2;

		@Bind(R.id.recommend_user_icon)
		ImageView userIcon;
		@Bind(R.id.recommend_user_username)
		TextView userName;

		@Bind(R.id.recommend_user_thum1)
		ImageView userThum1;
		@Bind(R.id.recommend_user_thum2)
		ImageView userThum2;
		@Bind(R.id.recommend_user_thum3)
		ImageView userThum3;
		@Bind(R.id.recommend_user_thum4)
		ImageView userThum4;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener {
		void onClickFollowButton(Recommend user);
		void onClickUserInfo(long userseq);
		void onClickSnapDetail(long snapseq);
	}

	@Override
	public void add(List<Recommend> recommendUserList) {
		// A null list throws IllegalArgumentException before anything is added.
		validateRecommendUserList(recommendUserList);
		addAll(recommendUserList);
		notifyDataSetChanged();
	}

	@Override
	public void add(Recommend recommend) {
		// A single item goes through the same addAll path, wrapped as a one-element list.
		addAll(Collections.singletonList(recommend));
		notifyDataSetChanged();
	}

	private void validateRecommendUserList(List<Recommend> entities) {
		if (entities == null) {
			throw new IllegalArgumentException("The list cannot be null");
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener  = onItemClickListener;
	}
}
