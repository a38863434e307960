/*
 * Binds a list of Snap items into rows with a thumbnail, a like toggle and the poster's icon and
 * name, plus a footer entry that add appends after each batch. Clicks on ordinary rows go to the
 * OnItemEventListener, while clicks on the footer go straight to the Navigator's ranking screen,
 * so setNavigator has to be called before the footer is tapped. Liking is optimistic: onLike or
 * offLike flips the Snap and its icon first, the listener runs the request, and the Like.Callback
 * it receives reverts the change on failure. The list is kept by reference and changed in place by
 * add, clear and updateSnap.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class TopPopularPhotoAdapter extends RecyclerView.Adapter<TopPopularPhotoAdapter.ViewHolder> {

	/**
	 * Every click handler that uses it checks for null first, so photo, like and user clicks do
	 * nothing until setOnItemEventListener is called.
	 */
	private OnItemEventListener mOnItemEventListener;
	/**
	 * The constructor stores the caller's list itself, so add, clear and updateSnap change that
	 * same list.
	 */
	private List<Snap> mItems;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Used only by the footer row's click handlers to open the ranking screen.
	 */
	private Navigator mNavigator;
	private static final int DISPLAY_NAME_COUNT = 10;

	//　フッターのスナップを識別する用ID
	private static final long FOOTER_USER_SEQ = Long.MIN_VALUE;

	public TopPopularPhotoAdapter(List<Snap> items, Context context) {
		this.mItems = items;
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Every row uses the same layout, so viewType is not used.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = mLayoutInflater.inflate(R.layout.adapter_popular_photo, parent, false);
		return new ViewHolder(v);
	}

	/**
	 * @param holder   ViewHolder
	 * @param position position
	 */
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		//　表示するピクチャをセット
		final Snap snap = mItems.get(position);

		// 念のためリクエストキャンセル
		Picasso.with(mContext).cancelRequest(holder.popularThumbnailPhotoImage);
		// The user seq picks the row kind: FOOTER_USER_SEQ marks the footer that add appends, and
		// a seq equal to HostUser.USERSEQ hides the like toggle.
		long userSeq = snap.getUserseq();

		if (FOOTER_USER_SEQ == userSeq) {
			// The footer shows a fixed drawable instead of a downloaded thumbnail, and tapping it
			// opens the ranking screen instead of a snap.
			holder.popularThumbnailPhotoImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_ranking_view));
			holder.popularThumbnailPhotoImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PureeUtil.log(TopPopularPhotoAdapter.class, "snapRanking", position);
					TopPopularPhotoAdapter.this.mNavigator.snapRanking(mContext);
				}
			});
		} else {
			// An empty URL becomes null because Picasso rejects an empty path but accepts null and
			// then shows only the placeholder.
			Picasso.with(mContext)
					.load(TextUtils.isEmpty(snap.getSnap_thum_url()) ? null : snap.getSnap_thum_url())
					.placeholder(Tool.getPlaceholder())
					.into(holder.popularThumbnailPhotoImage);

			holder.popularThumbnailPhotoImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the one captured when this row was bound and is used only in the
					// log entry.
					if (mOnItemEventListener != null) {
						PureeUtil.log(TopPopularPhotoAdapter.class, "onClickPhoto", position);
						mOnItemEventListener.onClickPhoto(snap, ScreenId.TOP_SINGLE);
					}
				}
			});
		}

		// いいね設定
		if (HostUser.USERSEQ == userSeq || FOOTER_USER_SEQ == userSeq) {
			// Own snaps and the footer get no like toggle, and GONE also frees the space it took.
			holder.popularLikeIcon.setVisibility(View.GONE);
		} else {
			holder.popularLikeIcon.setVisibility(View.VISIBLE);
			if (snap.is_like()) {
				holder.popularLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_on_small));
			} else {
				holder.popularLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_off_small));
			}

			holder.popularLikeIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemEventListener != null) {

						// Optimistic unlike: the Snap and icon switch to off before the request is
						// sent, and both failure paths below call onLike to restore the flag and
						// count.
						if (snap.is_like()) {
							PureeUtil.log(TopPopularPhotoAdapter.class, "deleteLike", position);
							offLike(snap, holder, position);
							mOnItemEventListener.deleteLike(snap.getSnapseq(), ScreenId.TOP, new Like.Callback() {
								@Override
								public void likeFinish(Result result) {
									// A finished request that reports failure is reverted and
									// shows a short error toast; on success nothing is left to do,
									// since the state already changed.
									if (!result.isResult()) {
										onLike(snap, holder, position);
										Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
									}
								}

								@Override
								public void error(SnpException exception) {
									// An exception is reverted the same way, but its message is
									// built by ErrorMessageFactory and handed to the listener.
									onLike(snap, holder, position);
									mOnItemEventListener.exception(ErrorMessageFactory.create(mContext, exception));
								}
							});
						} else {
							PureeUtil.log(TopPopularPhotoAdapter.class, "createLike", position);
							// Mirror of the unlike path: the like is shown first, and offLike
							// undoes it if the request fails.
							onLike(snap, holder, position);
							mOnItemEventListener.createLike(snap.getSnapseq(), ScreenId.TOP, new Like.Callback() {
								@Override
								public void likeFinish(Result result) {
									if (!result.isResult()) {
										offLike(snap, holder, position);
										Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
									}
								}

								@Override
								public void error(SnpException exception) {
									offLike(snap, holder, position);
									mOnItemEventListener.exception(ErrorMessageFactory.create(mContext, exception));
								}
							});
						}
					}
				}
			});
		}

		// ユーザー名10文字以降は省略する
		if (snap.getUser_nm().length() > DISPLAY_NAME_COUNT) {
			// A 12-character name keeps its first 8 characters plus "...", 11 characters in all; a
			// name of exactly 10 characters is shown whole.
			String userName = snap.getUser_nm().substring(0, DISPLAY_NAME_COUNT - 2) + "...";
			holder.popularThumbnailUserName.setText(userName);
		} else {
			holder.popularThumbnailUserName.setText(snap.getUser_nm());
		}

		if (FOOTER_USER_SEQ == userSeq) {
			// フッターの場合ユーザーアイコンを隠して、テキストをセンターにする＆ユーザー詳細画面ではなくランキング画面に飛ばす
			holder.popularThumbnailUserIcon.setVisibility(View.GONE);
			holder.popularThumbnailUserIcon.setMaxWidth(0);
			holder.popularThumbnailUserName.setGravity(Gravity.CENTER);
			holder.mPopularUserInfoArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PureeUtil.log(TopPopularPhotoAdapter.class, "snapRanking", position);
					TopPopularPhotoAdapter.this.mNavigator.snapRanking(mContext);
				}
			});
		} else {
			// Holders are reused between footer and ordinary rows, so this branch undoes each
			// footer change: it shows the icon, raises its max width back to Integer.MAX_VALUE and
			// restores the gravity saved in the holder.
			holder.popularThumbnailUserIcon.setVisibility(View.VISIBLE);
			holder.popularThumbnailUserIcon.setMaxWidth(Integer.MAX_VALUE);
			holder.popularThumbnailUserName.setGravity(holder.defaultUserNameGravity);
			// Cancels any load still aimed at this icon from an earlier binding, so a late image
			// for another row cannot replace it.
			Picasso.with(mContext).cancelRequest(holder.popularThumbnailUserIcon);
			Picasso.with(mContext)
					.load(TextUtils.isEmpty(snap.getUser_image_url()) ? null : snap.getUser_image_url())
					.placeholder(R.drawable.default_user_icon)
					.transform(new CutCircleImage())
					.into(holder.popularThumbnailUserIcon);

			holder.mPopularUserInfoArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemEventListener != null) {
						PureeUtil.log(TopPopularPhotoAdapter.class, "onClickUserInfo", position);
						mOnItemEventListener.onClickUserInfo(snap.getUserseq(), snap.getOfficialKbn());
					}
				}
			});
		}

		// Only the last item, which is the footer after add, gets a 15dp right margin.
		if (position == mItems.size() - 1) {
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mPopularLayout.getLayoutParams();
			lp.setMargins(0, 0, Tool.dp2px(mContext, 15), 0);
			holder.mPopularLayout.setLayoutParams(lp);
		} else {
			// とりあえず0クリア 一旦
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mPopularLayout.getLayoutParams();
			// Every other row has its margins zeroed, so a reused holder that was last before
			// loses the extra margin.
			lp.setMargins(0, 0, 0, 0);
			holder.mPopularLayout.setLayoutParams(lp);
		}
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	/**
	 * Clears the like flag and lowers push_cnt without going below zero (3 becomes 2, 0 stays 0),
	 * then swaps the icon and rebinds this position.
	 */
	private void offLike(Snap snap, ViewHolder holder, int position) {
		snap.setIs_like(false);
		snap.setPush_cnt(snap.getPush_cnt() > 0 ? snap.getPush_cnt() - 1 : 0);
		holder.popularLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_off_small));
		this.notifyItemChanged(position);
	}

	/**
	 * Sets the like flag, raises push_cnt by one, swaps the icon and rebinds the row, which then
	 * reads the updated Snap.
	 */
	private void onLike(Snap snap, ViewHolder holder, int position) {
		snap.setIs_like(true);
		snap.setPush_cnt(snap.getPush_cnt() + 1);
		holder.popularLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_on_small));
		this.notifyItemChanged(position);
	}

	/**
	 * Appends the snaps, then one footer Snap that carries FOOTER_USER_SEQ and the see_ranking
	 * label as its user name; each call appends its own footer, and the whole list is redrawn.
	 */
	public void add(List<Snap> snaps) {
		mItems.addAll(snaps);
		Snap footerSnap = new Snap();
		footerSnap.setUserseq(FOOTER_USER_SEQ);
		footerSnap.setUser_nm(mContext.getString(R.string.see_ranking));
		mItems.add(footerSnap);
		notifyDataSetChanged();
	}

	/**
	 * Empties the list, footer included, and redraws.
	 */
	public void clear() {
		mItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * Scans the list for the first Snap whose snapseq equals the latest one, copies its changeable
	 * fields onto it, and refreshes that position.
	 */
	public void updateSnap(final Snap latestSnap) {
		int length = this.getItemCount();

		int position = 0;
		for (int i = 0; i < length; i++) {
			final Snap s = mItems.get(i);
			if (latestSnap.getSnapseq() == s.getSnapseq()) {
				// 該当スナップ更新
				update(s, latestSnap);
				position = i;
				break;
			}
		}
		// 更新反映
		notifyItemChanged(position);
	}

	/**
	 * Copies follow, like, want, favorite, comment, category, channel, title, hashtag and privacy
	 * state; userseq, user_nm and the image URLs keep their current values.
	 */
	private void update(Snap target, Snap latest) {
		target.setIs_follow(latest.is_follow());
		target.setPush_cnt(latest.getPush_cnt());
		target.setIs_like(latest.is_like());
		target.setWant_cnt(latest.getWant_cnt());
		target.setIs_want(latest.is_want());
		target.setIs_favorite(latest.is_favorite());
		target.setComment_cnt(latest.getComment_cnt());
		target.setComments(latest.getComments());
		target.setBusiness_categories(latest.getBusiness_categories());
		target.setChannels(latest.getChannels());
		target.setTitle(latest.getTitle());
		target.setHashtags(latest.getHashtagsStr());
		target.setPrivate_kbn(latest.getPrivate_kbn());
	}

	public void setOnItemEventListener(OnItemEventListener listener) {
		mOnItemEventListener = listener;
	}

	public void setNavigator(Navigator navigator) {
		this.mNavigator = navigator;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.popular_thumbnail_image)
		ImageView popularThumbnailPhotoImage;
		@Bind(R.id.popular_like_icon)
		ImageView popularLikeIcon;
		@Bind(R.id.popular_thumbnail_user_icon)
		ImageView popularThumbnailUserIcon;
		@Bind(R.id.popular_thumbnail_user_name)
		TextView popularThumbnailUserName;
		@Bind(R.id.popular_user_info_area)
		LinearLayout mPopularUserInfoArea;
		@Bind(R.id.popular_layout)
		LinearLayout mPopularLayout;
		int defaultUserNameGravity;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Read right after binding, before a footer bind can center the text, so ordinary rows
			// can restore the layout's own gravity.
			defaultUserNameGravity = popularThumbnailUserName.getGravity();
		}
	}

	/**
	 * createLike and deleteLike receive a Like.Callback whose failure paths revert the optimistic
	 * change the adapter made before calling them.
	 */
	public interface OnItemEventListener {
		/**
		 * 写真が選択された
		 *
		 * @param snap スナップデータ
		 * @param id   ScreenId
		 */
		void onClickPhoto(Snap snap, ScreenId id);

		/**
		 * ユーザーが選択された
		 *
		 * @param userseq     ユーザーseq
		 * @param officialKbn OfficialKbn
		 */
		void onClickUserInfo(long userseq, OfficialKbn officialKbn);

		/**
		 * いいね生成
		 *
		 * @param seq      スナップseq
		 * @param screenId 画面ID
		 * @param callback Callback
		 */
		void createLike(long seq, ScreenId screenId, Like.Callback callback);

		/**
		 * いいね削除
		 *
		 * @param seq      スナップseq
		 * @param screenId 画面ID
		 * @param callback Callback
		 */
		void deleteLike(long seq, ScreenId screenId, Like.Callback callback);

		/**
		 * 例外
		 *
		 * @param message error message
		 */
		void exception(String message);
	}

}
