/*
 * Feeds a RecyclerView with a ranking list whose position 0 is a header text row and whose later
 * positions each show one ranked user. getItemViewType picks the holder type from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from the
 * detail at position minus one. Each row draws the rank, user icon, follow button and up to three
 * snaps with like buttons. Clicks go to an optional UserRankingOnClickListener, and like results
 * come back through a callback that updates the model and refreshes the row. The add, clear,
 * updateFollow and updateSnap methods change the held list and notify the matching rows.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserRankingDetail;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.widgets.FollowButton;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class UserRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; any other value
     * makes onCreateViewHolder throw.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Held by reference, so add appends to the list the caller passed in until clear swaps in a
     * new list.
     */
    private List<UserRankingDetail> mDetails;
    /**
     * Starts empty; onBindViewHolder only writes it to the header view when it is non-empty.
     */
    private String mHeaderText;
    /**
     * Optional; every click handler checks it for null and does nothing, not even logging, while
     * it is unset.
     */
    private UserRankingOnClickListener mUserRankingOnClickListener;


    public UserRankingAdapter(Context context, List<UserRankingDetail> userRankingDetails) {
        mHeaderText = "";
        mContext = context;
        mDetails = userRankingDetails;
    }

    /**
     * Holder for position 0; its single text view is filled by the bind call in the constructor.
     */
    static class ViewHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ranking_header_text)
        TextView headerText;

        public ViewHeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for ranked user rows; the userSnaps and likeButtons lists each hold three views, and
     * the same index in both belongs to the same snap slot.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_ranking_user_area)
        RelativeLayout userArea;
        @Bind(R.id.user_ranking_user_image)
        ImageView userImage;
        @Bind(R.id.user_ranking_official_icon)
        ImageView officialIcon;
        @Bind(R.id.user_ranking_crown)
        ImageView rankingCronw;
        @Bind(R.id.user_ranking_text)
        TextView rankingText;
        @Bind(R.id.user_ranking_day_before_ratio)
        ImageView dayBeforeRatio;
        @Bind(R.id.user_ranking_user_name)
        TextView userName;
        @Bind(R.id.user_ranking_follow_button)
        FollowButton followButton;
        @Bind({R.id.user_ranking_snap1, R.id.user_ranking_snap2, R.id.user_ranking_snap3})
        List<ImageView> userSnaps;
        @Bind({R.id.user_ranking_favorite1, R.id.user_ranking_favorite2, R.id.user_ranking_favorite3})
        List<ImageView> likeButtons;

        public ViewItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if(viewType == TYPE_HEADER){
            View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_ranking_header,parent,false);
            holder = new ViewHeaderHolder(v);
        } else if(viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_ranking, parent, false);
            holder = new ViewItemHolder(v);
        } else {
            // Not reached with the current getItemViewType, which only returns TYPE_HEADER or
            // TYPE_ITEM.
            throw new RuntimeException("there is no viewType: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder class, not the position, decides the branch, so this relies on
        // getItemViewType giving position 0 a header holder.
        if(holder instanceof ViewHeaderHolder) {
            ViewHeaderHolder h = (ViewHeaderHolder) holder;
            // With an empty header text the view keeps whatever text the layout or a previous bind
            // gave it.
            if (!TextUtils.isEmpty(mHeaderText)) {
                h.headerText.setText(mHeaderText);
            }
        } else {

            // Position 1 maps to the first detail, because the header takes position 0.
            final UserRankingDetail detail = getItem(position);
            final ViewItemHolder h = (ViewItemHolder) holder;

            // ユーザアイコン
            Picasso.with(mContext).cancelRequest(h.userImage);
            // The earlier request on this reused image view is cancelled first so a slower load
            // for another row cannot land in it. An empty URL is turned into null, which Picasso
            // treats as no image and answers with the placeholder, whereas an empty string would
            // make it throw.
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(detail.getUser_image_url())? null: detail.getUser_image_url())
                    .transform(new CutCircleImage())
                    .placeholder(R.drawable.default_user_icon)
                    .into(h.userImage);

            // 公式アイコン
            if (OfficialKbn.GENERAL.getId() == detail.getUser_official_kbn()) {
                // General accounts show no badge; any other kind gets the drawable that
                // Tool.getOfficialBatch returns for its value.
                h.officialIcon.setVisibility(View.GONE);
            } else {
                h.officialIcon.setVisibility(View.VISIBLE);
                h.officialIcon.setImageDrawable(mContext.getResources().getDrawable(Tool.getOfficialBatch(detail.getUser_official_kbn())));
            }

            // ランキング
            if (position == 1) {
                // The displayed rank is the adapter position itself: rows 1 to 3 get their own
                // crown and text colour, and from row 4 on, for example the fifth detail at
                // position 5, rows get the common crown with white text.
                h.rankingCronw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ranking_1st));
                h.rankingText.setTextColor(mContext.getResources().getColor(R.color.ranking_1st_text_color));
            } else if (position == 2) {
                h.rankingCronw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ranking_2nd));
                h.rankingText.setTextColor(mContext.getResources().getColor(R.color.ranking_2nd_text_color));
            } else if (position == 3) {
                h.rankingCronw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ranking_3rd));
                h.rankingText.setTextColor(mContext.getResources().getColor(R.color.ranking_3rd_text_color));
            } else {
                h.rankingCronw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ranking_other));
                h.rankingText.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            h.rankingText.setText(String.valueOf(position));

            // 前日との差分
            switch (detail.getRankingStatus()) {
                // Only STAY, UP and DOWN set an arrow drawable; with a status outside these three
                // the view keeps its current drawable.
                case STAY: {
                    h.dayBeforeRatio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_ranking_stay));
                    break;
                }
                case UP: {
                    h.dayBeforeRatio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_ranking_up));
                    break;
                }
                case DOWN: {
                    h.dayBeforeRatio.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_ranking_down));
                    break;
                }
            }

            // ユーザ名
            h.userName.setText(detail.getUser_nm());
            // The handler captures this row's detail and its bind-time position, so it reports the
            // user shown when the row was last bound.
            h.userArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mUserRankingOnClickListener != null){
                        PureeUtil.log(UserRankingAdapter.class, "onClickUserInfo", position);
                        mUserRankingOnClickListener.onClickUserInfo(detail.getUserseq(), detail.getOfficialKbn());
                    }
                }
            });

            // フォローボタン
            if (detail.getUserseq() == Long.valueOf(HostUser.USERSEQ)) {
                // When the row's user sequence equals HostUser.USERSEQ, no follow button is shown.
                h.followButton.setVisibility(View.GONE);
            } else {
                h.followButton.setVisibility(View.VISIBLE);
                // The listener is chosen from the follow state at bind time: a followed user's
                // button sends deleteFollow and an unfollowed one sends createFollow. The adapter
                // does not flip the state itself; updateFollow has to be called so the row is
                // rebound with the new state.
                h.followButton.setLayout(detail.isFollow());
                if(detail.is_follow()){
                    h.followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserRankingOnClickListener != null) {
                                PureeUtil.log(UserRankingAdapter.class, "deleteFollow", position);
                                mUserRankingOnClickListener.deleteFollow(detail.getUserseq(), ScreenId.USER_RANKING);
                            }
                        }
                    });
                } else {
                    h.followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserRankingOnClickListener != null) {
                                PureeUtil.log(UserRankingAdapter.class, "createFollow", position);
                                mUserRankingOnClickListener.createFollow(detail.getUserseq(), ScreenId.USER_RANKING);
                            }
                        }
                    });
                }
            }


            // 一旦見えない状態にする
            for (int i = 0; i < 3; i++) {
                // All three slots are hidden first because holders are reused, so a row with fewer
                // snaps must not keep slots shown for a previous row.
                ImageView snapImage = h.userSnaps.get(i);
                ImageView favoriteButton = h.likeButtons.get(i);
                snapImage.setVisibility(View.GONE);
                favoriteButton.setVisibility(View.GONE);
            }

            // スナップ表示。3枚を超える場合は表示しない
            for (int i = 0; i < detail.getEntities().size() && detail.getEntities().size() <= 3; i++) {

                // スナップ
                final int index = i;
                // The loop runs only when the detail has at most three snaps. For example two
                // snaps fill slots 0 and 1 and leave slot 2 hidden, while four snaps fail the size
                // check at once and leave every slot hidden.
                final Snap snap = detail.getEntities().get(i);
                ImageView snapImage = h.userSnaps.get(i);
                final ImageView likeButton = h.likeButtons.get(i);

                snapImage.setVisibility(View.VISIBLE);
                Picasso.with(mContext).cancelRequest(snapImage);
                // As with the user icon, any pending request is cancelled before loading, and an
                // empty thumbnail URL becomes null so the placeholder is shown.
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(snap.getSnap_thum_url())? null: detail.getEntities().get(i).getSnap_thum_url())
                        .placeholder(Tool.getPlaceholder())
                        .into(snapImage);
                snapImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mUserRankingOnClickListener != null){
                            PureeUtil.log(UserRankingAdapter.class, "onClickSnap", position);
                            mUserRankingOnClickListener.onClickSnap(snap, ScreenId.USER_RANKING_DETAIL);
                        }
                    }
                });

                // いいね
                if (HostUser.USERSEQ == snap.getUserseq()) {
                    // 自分のスナップいいねボタンは表示しない
                    likeButton.setVisibility(View.GONE);
                } else {
                    // The like drawable and listener follow the snap's is_like flag as it is at
                    // bind time.
                    likeButton.setVisibility(View.VISIBLE);
                    if (snap.is_like()) {
                        likeButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_on_small));
                        likeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mUserRankingOnClickListener != null){
                                    PureeUtil.log(UserRankingAdapter.class, "deleteLike", position);
                                    // On a successful result the model flag is cleared, the icon
                                    // is swapped at once, and notifyItemChanged rebinds the row so
                                    // the button gets the createLike listener. A false result or
                                    // an error only shows a toast and leaves the state unchanged.
                                    mUserRankingOnClickListener.deleteLike(snap.getSnapseq(), ScreenId.USER_RANKING, new Like.Callback() {
                                        @Override
                                        public void likeFinish(Result result) {
                                            if(result.isResult()){
                                                detail.getEntities().get(index).setIs_like(false);
                                                likeButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_off_small));
                                                notifyItemChanged(position);
                                            }else{
                                                Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void error(SnpException e) {
                                            Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        likeButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_off_small));
                        likeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mUserRankingOnClickListener != null){
                                    PureeUtil.log(UserRankingAdapter.class, "createLike", position);
                                    // Mirror of the unlike path: success sets the flag, shows the
                                    // filled icon and rebinds the row so the next tap sends
                                    // deleteLike.
                                    mUserRankingOnClickListener.createLike(snap.getSnapseq(), ScreenId.USER_RANKING, new Like.Callback() {
                                        @Override
                                        public void likeFinish(Result result) {
                                            if(result.isResult()){
                                                detail.getEntities().get(index).setIs_like(true);
                                                likeButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_on_small));
                                                notifyItemChanged(position);
                                            }else{
                                                Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void error(SnpException e) {
                                            Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header plus one row per detail; with an empty list the header alone is shown.
        return mDetails.size() + 1;
    }

    private boolean isHeader(int position){
        return position == 0;
    }

    /**
     * Subtracts one for the header, so position must be at least 1; position 0 would read index
     * -1.
     */
    private UserRankingDetail getItem(int position){return mDetails.get(position - 1);}

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER: TYPE_ITEM;
    }

    /**
     * Only position 0 is rebound, since the header is always first.
     */
    public void setHeaderText(String str){
        mHeaderText = str;
        notifyItemChanged(0);
    }

    public void setUserRankingOnClickListener(UserRankingOnClickListener listener){
        mUserRankingOnClickListener = listener;
    }

    /**
     * Appends to the held list, so new rows follow the existing ranks; the whole list is redrawn
     * rather than just the added range.
     */
    public void add(List<UserRankingDetail> datas){
        mDetails.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        // The detail rows' removal is notified before the list is replaced (the header stays); the
        // caller's original list is left as it was.
        notifyItemRangeRemoved(1, mDetails.size());
        mDetails = null;
        mDetails = new ArrayList<>();
    }

    public void updateFollow(long targetUserseq, boolean isFollow) {
        // Only the first detail whose user sequence matches is changed; later rows for the same
        // user keep their old flag.
        for (int i = 0; i < mDetails.size(); i++) {
            if (mDetails.get(i).getUserseq() == targetUserseq) {
                mDetails.get(i).setIs_follow(isFollow);
                notifyItemChanged(i + 1); // headerがあるので+1してリフレッシュ
                break;
            }
        }
    }

    public void updateSnap(Snap latestSnap){

        // The break leaves only the inner loop, so every row that contains the snap is updated and
        // refreshed, once per row.
        for (int i = 0; i < mDetails.size(); i++) {
            for (Snap snap: mDetails.get(i).getEntities()) {
                if (latestSnap.getSnapseq() == snap.getSnapseq()) {
                    update(snap, latestSnap);
                    notifyItemChanged(i + 1); // headerがあるので+1してリフレッシュ
                    break;
                }
            }
        }
    }

    /**
     * Copies the counts, flags, comments, categories, channels, title, hashtags and private
     * setting from the newer snap onto the held one; its sequence number, owner and thumbnail URL
     * stay as they were.
     */
    private void update(Snap snap, Snap latestSnap) {
        snap.setIs_follow(latestSnap.is_follow());
        snap.setPush_cnt(latestSnap.getPush_cnt());
        snap.setIs_like(latestSnap.is_like());
        snap.setWant_cnt(latestSnap.getWant_cnt());
        snap.setIs_want(latestSnap.is_want());
        snap.setIs_favorite(latestSnap.is_favorite());
        snap.setComment_cnt(latestSnap.getComment_cnt());
        snap.setComments(latestSnap.getComments());
        snap.setBusiness_categories(latestSnap.getBusiness_categories());
        snap.setChannels(latestSnap.getChannels());
        snap.setTitle(latestSnap.getTitle());
        snap.setHashtags(latestSnap.getHashtagsStr());
        snap.setPrivate_kbn(latestSnap.getPrivate_kbn());
    }


    /**
     * Receives the row actions. The like methods take a callback so the adapter can update the row
     * once the request ends; the follow methods take none, so follow state only changes on screen
     * through updateFollow.
     */
    public interface UserRankingOnClickListener {
        void deleteFollow(long userseq, ScreenId screenId);
        void createFollow(long userseq, ScreenId screenId);
        void deleteLike(long snapseq,  ScreenId screenId, Like.Callback callback);
        void createLike(long snapseq,  ScreenId screenId, Like.Callback callback);
        void onClickSnap(Snap snap,  ScreenId screenId);
        void onClickUserInfo(long userseq, OfficialKbn officialKbn);

        void adapterError(String message);
    }
}
