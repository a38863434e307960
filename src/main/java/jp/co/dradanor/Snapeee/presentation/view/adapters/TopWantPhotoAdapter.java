/*
 * Fills a list of photo cards from a list of Snap objects, each card showing a thumbnail, a want
 * toggle and the poster's icon and name. add appends snaps plus one footer Snap whose userseq is
 * FOOTER_USER_SEQ. onBindViewHolder draws that footer as a link to the ranking screen through the
 * Navigator instead of a photo. Taps on photos, user info and the want icon go to the
 * OnItemEventListener the host sets. Want taps change the Snap and icon at once and undo the
 * change when the listener's callback reports failure or an error. updateSnap copies fresh state
 * into the matching Snap and redraws.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * 人気投稿写真リストを設定するアダプター.
 */
public class TopWantPhotoAdapter
        extends RecyclerView.Adapter<TopWantPhotoAdapter.ViewHolder> {

    /**
     * 名前の表示数.
     */
    private static final int DISPLAY_NAME_COUNT = 10;

    /**
     * ランキング誘導用フッターのユーザSEQ.
     */
    private static final long FOOTER_USER_SEQ = Long.MIN_VALUE;

    /**
     * Snap.
     */
    private List<Snap> mItems;
    /**
     * context.
     */
    private Context mContext;
    /**
     * インフレーター.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * イベントリスナー.
     */
    private TopWantPhotoAdapter.OnItemEventListener mOnItemEventListener;

    /**
     * Both footer click handlers call this without a null check, so setNavigator has to be called
     * before the footer can be tapped.
     */
    private Navigator mNavigator;

    /**
     * 人気投稿リストコンストラクタ.
     *
     * @param items Snapリスト
     * @param context コンテキスト
     */
    public TopWantPhotoAdapter(List<Snap> items, Context context) {
        // The list is held by reference, not copied, so add, clear and the want toggles change the
        // caller's list as well.
        mItems = items;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.adapter_want_photo,
                parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
            final int position) {

        // Position runs from 0 to getItemCount() - 1, and after add the last entry is the footer
        // Snap.
        final Snap snap = mItems.get(position);

        // Holders are recycled, so any photo load still running for this ImageView from an earlier
        // binding is cancelled before the footer drawable or a new load is put in.
        Picasso.with(mContext).cancelRequest(holder.popularThumbnailPhotoImage);

        final long userseq = snap.getUserseq();
        // The footer is recognised only by its userseq of Long.MIN_VALUE, set in add; it has no
        // photo, so a fixed ranking image and a ranking link take the photo's place.
        if (FOOTER_USER_SEQ == userseq) {
            holder.popularThumbnailPhotoImage.setImageDrawable(
                    mContext.getResources().getDrawable(R.drawable.user_ranking_view));
            holder.popularThumbnailPhotoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TopWantPhotoAdapter.class, "wantRanking", position);
                    mNavigator.wantRanking(mContext);
                }
            });
        } else {
            // An empty or null thumbnail URL leaves imageUrl null, so Picasso loads nothing and
            // only the placeholder is shown.
            String imageUrl = null;
            if (!TextUtils.isEmpty(snap.getSnap_thum_url())) {
                imageUrl = snap.getSnap_thum_url();
            }

            Picasso.with(mContext).load(imageUrl)
                    .placeholder(Tool.getPlaceholder())
                    .into(holder.popularThumbnailPhotoImage);

            // Replaces any footer listener a recycled holder may still carry; while no item
            // listener is set, taps do nothing and are not logged.
            holder.popularThumbnailPhotoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemEventListener) {
                        PureeUtil.log(TopWantPhotoAdapter.class, "onClickPhoto", position);
                        mOnItemEventListener.onClickPhoto(snap, ScreenId.TOP_SINGLE);
                    }
                }
            });
        }

        // The want toggle is hidden for the host user's own posts and for the footer; for every
        // other item it is shown, drawn from is_want and given a fresh click listener.
        if (HostUser.USERSEQ != userseq && FOOTER_USER_SEQ != userseq) {
            holder.popularWantIcon.setVisibility(View.VISIBLE);
            if (snap.is_want()) {
                holder.popularWantIcon.setImageDrawable(
                        mContext.getResources().getDrawable(
                                R.drawable.btn_want_on_small));
            } else {
                holder.popularWantIcon.setImageDrawable(
                        mContext.getResources().getDrawable(
                                R.drawable.btn_want_off_small));
            }

            holder.popularWantIcon.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Optimistic toggle: the Snap and icon change before the request is
                            // sent, and wantFinish(false) or error reverses the change through the
                            // opposite helper and passes a message to exception. Example: a snap
                            // with is_want true and want_cnt 5 drops at once to false and 4, and
                            // goes back to true and 5 if the delete fails.
                            if (null != mOnItemEventListener) {
                                if (snap.is_want()) {
                                    PureeUtil.log(TopWantPhotoAdapter.class, "deleteWant", position);
                                    offWant(snap, holder, position);
                                    // ScreenId.TOP is passed for want calls, while photo taps pass
                                    // TOP_SINGLE.
                                    mOnItemEventListener.deleteWant(snap.getSnapseq(), ScreenId.TOP,
                                            new Want.Callback() {
                                                @Override
                                                public void wantFinish(boolean isSuccess) {
                                                    if (!isSuccess) {
                                                        onWant(snap, holder, position);
                                                        mOnItemEventListener.exception(
                                                                mContext.getResources().getString(
                                                                        R.string.error));
                                                    }
                                                }
                                                @Override
                                                public void error(SnpException e) {
                                                    onWant(snap, holder, position);
                                                    mOnItemEventListener.exception(
                                                            ErrorMessageFactory.create(mContext, e));
                                                }
                                            });
                                } else {
                                    PureeUtil.log(TopWantPhotoAdapter.class, "createWant", position);
                                    onWant(snap, holder, position);
                                    mOnItemEventListener.createWant(snap.getSnapseq(), ScreenId.TOP,
                                            new Want.Callback() {
                                                @Override
                                                public void wantFinish(boolean isSuccess) {
                                                    if (!isSuccess) {
                                                        offWant(snap, holder, position);
                                                        mOnItemEventListener.exception(
                                                                mContext.getResources().getString(
                                                                        R.string.error));
                                                    }
                                                }
                                                @Override
                                                public void error(SnpException e) {
                                                    offWant(snap, holder, position);
                                                    mOnItemEventListener.exception(
                                                            ErrorMessageFactory.create(mContext, e));
                                                }
                                            });
                                }
                            }
                        }
                    }
            );
        } else {
            holder.popularWantIcon.setVisibility(View.GONE);
        }

        // Set for both kinds of item; for the footer this is the see_ranking text that add stored.
        holder.popularThumbnailUserName.setText(snap.getUser_nm());


        // Each branch sets visibility, max width, gravity and click listener, because a recycled
        // holder may keep whatever state the footer or a normal item last left.
        if (FOOTER_USER_SEQ == userseq) {
            holder.popularThumbnailUserIcon.setVisibility(View.GONE);
            // Besides GONE, a max width of 0 keeps the icon from taking any width, and the name is
            // centred in the row.
            holder.popularThumbnailUserIcon.setMaxWidth(0);
            holder.popularThumbnailUserName.setGravity(Gravity.CENTER);
            holder.mPopularUserInfoArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TopWantPhotoAdapter.class, "wantRanking", position);
                    mNavigator.wantRanking(mContext);
                }
            });
        } else {
            holder.popularThumbnailUserIcon.setVisibility(View.VISIBLE);
            holder.popularThumbnailUserIcon.setMaxWidth(Integer.MAX_VALUE);
            // Restores the gravity the layout gave the name, captured in the ViewHolder
            // constructor before any footer binding could change it.
            holder.popularThumbnailUserName.setGravity(holder.defaultUserNameGravity);

            String imageUrl = null;
            // プロフィール画像URLがnullまたは空の文字列の時、プロフィール画像URL取得不可と判定
            if (!TextUtils.isEmpty(snap.getUser_image_url())) {
                imageUrl = snap.getUser_image_url();
            }

            // Cancels a pending icon load from an earlier binding of this holder so it cannot
            // overwrite the new user's icon.
            Picasso.with(mContext).cancelRequest(holder.popularThumbnailUserIcon);
            // The loaded bitmap passes through CutCircleImage before display; a null URL leaves
            // only the default_user_icon placeholder.
            Picasso.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.default_user_icon)
                    .transform(new CutCircleImage())
                    .into(holder.popularThumbnailUserIcon);

            holder.mPopularUserInfoArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemEventListener) {
                        PureeUtil.log(TopWantPhotoAdapter.class, "onClickUserInfo", position);
                        // Passes the user SEQ and official category of the Snap bound here.
                        mOnItemEventListener.onClickUserInfo(
                                snap.getUserseq(), snap.getOfficialKbn());
                    }
                }
            });
        }

        //左マージンをつけ、最後だけ右マージンもつける
        if (position == mItems.size() - 1) {

            // Every item gets a 15 dp left margin, and the last one also gets 15 dp on the right.
            // Both branches set all four margins, so a holder reused away from the end loses the
            // right margin again. The cast only succeeds when wantArea's params come from the
            // RecyclerView, that is, when it is the item's root view.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder
                    .wantArea.getLayoutParams();
            lp.setMargins(Tool.dp2px(mContext, 15), 0, Tool.dp2px(mContext, 15), 0);
            holder.wantArea.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder
                    .wantArea.getLayoutParams();
            lp.setMargins(Tool.dp2px(mContext, 15), 0, 0, 0);
            holder.wantArea.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * リストに要素を追加する.
     *
     * @param snaps 要素
     */
    public void add(List<Snap> snaps) {
        // Appends after any existing items, then adds one footer Snap; each call adds another
        // footer, so two calls without clear leave a footer in the middle of the list.
        mItems.addAll(snaps);

        Snap footerSnap = new Snap();
        // Long.MIN_VALUE is the value onBindViewHolder checks to draw this entry as the ranking
        // link; the entry's name text comes from see_ranking.
        footerSnap.setUserseq(FOOTER_USER_SEQ);
        footerSnap.setUser_nm(mContext.getString(R.string.see_ranking));
        mItems.add(footerSnap);

        // Rebinds all rows, including the former last row, whose right margin must now be removed.
        notifyDataSetChanged();
    }

    /**
     * リストをクリアする.
     */
    public void clear() {
        // Also removes the footer; the next add puts a new one at the end.
        mItems.clear();
        notifyDataSetChanged();
    }


    /**
     * Listener.
     */
    public interface OnItemEventListener {

        /**
         * 写真投稿クリック時.
         *
         * @param graphImpl スナップ
         * @param pvDisp 画面ID
         */
        void onClickPhoto(Snap graphImpl, ScreenId pvDisp);

        /**
         * ユーザ情報クリック時時.
         *
         * @param userSeq ユーザSEQ
         * @param officialKbn 公式区分
         */
        void onClickUserInfo(long userSeq, OfficialKbn officialKbn);

        /**
         * 「want」クリック時.
         *
         * @param snapSeq 投稿SEQ
         * @param pvDisp 画面ID
         * @param listener wantイベントリスナー
         */
        void createWant(long snapSeq, ScreenId pvDisp, Want.Callback listener);

        /**
         * 「want」削除時クリック時.
         *
         * @param snapSeq 投稿SEQ
         * @param pvDisp 画面ID
         * @param listener wantイベントリスナー
         */
        void deleteWant(long snapSeq, ScreenId pvDisp, Want.Callback listener);

        /**
         * 例外.
         *
         * @param message メッセージ
         */
        void exception(String message);
    }

    /**
     * セットするリスナー.
     *
     * @param listener リスナー
     */
    public void setmOnItemEventListener(OnItemEventListener listener) {
        mOnItemEventListener = listener;
    }


    /**
     * Snapの更新をする.
     *
     * @param latestSnap 最新情報を含んだsnapデータ
     */
    public void updateSnap(Snap latestSnap) {
        // Linear search by snapseq that updates only the first match; with no match nothing
        // changes, but the list is still redrawn.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            Snap snap = mItems.get(i);
            if (latestSnap.getSnapseq() == snap.getSnapseq()) {
                update(snap, latestSnap);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 更新する.
     *
     * @param snap 更新元のsnap
     * @param latestSnap 最新のsnap
     */
    private void update(Snap snap, Snap latestSnap) {
        // Copies only the counts, flags, comments, categories, channels, title, hashtags and
        // privacy setting; image URLs, user name and userseq stay as they were.
        snap.setIs_follow(latestSnap.is_follow());

        snap.setPush_cnt((latestSnap.getPush_cnt()));
        snap.setIs_like(latestSnap.is_like());

        snap.setWant_cnt(latestSnap.getWant_cnt());
        snap.setIs_want(latestSnap.is_want());

        snap.setIs_favorite(latestSnap.is_favorite());

        snap.setComment_cnt(latestSnap.getComment_cnt());
        snap.setComments(latestSnap.getComments());

        snap.setBusiness_categories(latestSnap.getBusiness_categories());
        snap.setChannels(latestSnap.getChannels());

        snap.setTitle(latestSnap.getTitle());
        // The hashtags are read in their string form and passed to setHashtags.
        snap.setHashtags(latestSnap.getHashtagsStr());

        snap.setPrivate_kbn(latestSnap.getPrivate_kbn());
    }


    /**
     * wantを押す前のUIにする.
     *
     * @param snap snap
     * @param holder リストholder
     * @param position リストポジション
     */
    private void offWant(Snap snap, ViewHolder holder, int position) {
        snap.setIs_want(false);
        // The count is clamped at zero: a want_cnt of 3 becomes 2, and 0 stays 0.
        snap.setWant_cnt((snap.getWant_cnt() - 1) >= 0 ? snap.getWant_cnt() - 1 : 0);
        // Setting the drawable directly shows the change at once; notifyItemChanged then rebinds
        // the row from the updated Snap.
        holder.popularWantIcon.setImageDrawable(
                mContext.getResources().getDrawable(
                        R.drawable.btn_want_off_small));
        notifyItemChanged(position);
    }

    /**
     * wantを押したあとのUIにする.
     *
     * @param snap snap
     * @param holder リストholder
     * @param position リストポジション
     */
    private void onWant(Snap snap, ViewHolder holder, int position) {
        snap.setIs_want(true);
        // No upper limit is applied to the count here.
        snap.setWant_cnt(snap.getWant_cnt() + 1);
        holder.popularWantIcon.setImageDrawable(
                mContext.getResources().getDrawable(
                        R.drawable.btn_want_on_small));
        notifyItemChanged(position);
    }


    public void setNavigator(Navigator navigator) {
        this.mNavigator = navigator;
    }

    /**
     * ViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root area of the card, whose margins onBindViewHolder sets.
         */
        @Bind(R.id.want_area)
        LinearLayout wantArea;

        /**
         * 画像.
         */
        @Bind(R.id.want_thumbnail_image)
        ImageView popularThumbnailPhotoImage;

        /**
         * ■want.
         */
        @Bind(R.id.want_favorite_icon)
        ImageView popularWantIcon;

        /**
         * ユーザアイコンエリア.
         */
        @Bind(R.id.want_user_info_area)
        LinearLayout mPopularUserInfoArea;

        /**
         * ユーザ画像.
         */
        @Bind(R.id.want_thumbnail_user_icon)
        ImageView popularThumbnailUserIcon;

        /**
         * ユーザ名.
         */
        @Bind(R.id.want_thumbnail_user_name)
        TextView popularThumbnailUserName;

        /**
         * ユーザ名の初期Gravity.
         */
        int defaultUserNameGravity;

        /**
         * コンストラクタ.
         *
         * @param itemView itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder; popularThumbnailUserName
            // must be set before the next line reads it.
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any footer state is applied, so it records the
            // layout's own gravity for later restores.
            defaultUserNameGravity = popularThumbnailUserName.getGravity();
        }
    }
}
