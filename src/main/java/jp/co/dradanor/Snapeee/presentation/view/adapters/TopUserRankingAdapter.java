/*
 * Shows UserProfile rows, each with a circular icon, a name and a follow button, and can end the
 * list with a synthetic footer entry that opens the user ranking. add with isTop true appends that
 * footer, marked by FOOTER_USER_SEQ. onBindViewHolder compares each row's userseq with this
 * sentinel and with HostUser.USERSEQ to choose the icon, the tap targets and whether the follow
 * button shows. Taps on real users go to the optional OnItemEventListener, and taps on the footer
 * go to the Navigator from setNavigator. onFinishFollowAction writes a follow result back into the
 * matching row.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class TopUserRankingAdapter extends RecyclerView.Adapter<TopUserRankingAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, so add and clear change the caller's list too.
     */
    private List<UserProfile> items;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnItemEventListener onItemEventListener;

    /**
     * Set through setNavigator and used only by footer taps.
     */
    private Navigator mNavigator;

    /** もっと見るを表すユーザーシーケンス */
    private static final long FOOTER_USER_SEQ = Long.MIN_VALUE;

    public TopUserRankingAdapter(List<UserProfile> items, Context context) {
        super();
        this.items = items;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public interface OnItemEventListener {
        void onClickUserInfo(UserProfile userProfile);

        void createFollow(long targetUserSeq, ScreenId screenId);

        void deleteFollow(long targetUserSeq, ScreenId screenId);
    }

    @Override
    public TopUserRankingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.adapter_top_user_ranking, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TopUserRankingAdapter.ViewHolder viewHolder, final int position) {
        final UserProfile userProfile = items.get(position);
        // Cancelling first keeps a load still pending for a recycled holder's previous user off
        // this row. That includes the footer row, whose icon is set directly.
        Picasso.with(this.context).cancelRequest(viewHolder.mTopUserRankingUserIcon);

        final long userseq = userProfile.getUserseq();

        // ユーザーアイコン
        if (FOOTER_USER_SEQ == userseq) {

            // The footer shows a fixed drawable and calls mNavigator without checking the
            // listener, so setNavigator must have been called before the footer is tapped.
            viewHolder.mTopUserRankingUserIcon.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.user_ranking_view));
            // タップ
            viewHolder.mTopUserRankingUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PureeUtil.log(TopUserRankingAdapter.class, "userRanking", position);
                    mNavigator.userRanking(context);
                }
            });

        } else {
            // For real users an empty URL becomes null so Picasso leaves default_user_icon in
            // place; CutCircleImage is applied as a Picasso transform to the loaded image.
            Picasso.with(this.context).load(TextUtils.isEmpty(userProfile.getUser_image_url())?
                    null : userProfile.getUser_image_url())
                    .transform(new CutCircleImage())
                    .placeholder(R.drawable.default_user_icon)
                    .into(viewHolder.mTopUserRankingUserIcon);
            // タップ
            viewHolder.mTopUserRankingUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemEventListener != null) {
                        PureeUtil.log(TopUserRankingAdapter.class, "onClickUserInfo", position);
                        onItemEventListener.onClickUserInfo(userProfile);
                    }
                }
            });
        }

        // フォローボタン
        if (HostUser.USERSEQ == userseq || FOOTER_USER_SEQ == userseq) {
            // Hidden for the row whose userseq equals HostUser.USERSEQ and for the footer.
            // Visibility is set in both branches so recycled holders are reset.
            viewHolder.mTopUserRankingFollowAction.setVisibility(View.GONE);
        } else {
            viewHolder.mTopUserRankingFollowAction.setVisibility(View.VISIBLE);

            // The icon shows is_follow as it was at bind time.
            if (userProfile.is_follow()) {
                viewHolder.mTopUserRankingFollowAction.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.btn_following_small));
            } else {
                viewHolder.mTopUserRankingFollowAction.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.btn_follow_small));
            }

            viewHolder.mTopUserRankingFollowAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // is_follow is read when the button is tapped, not when it is bound. Once
                    // onFinishFollowAction flips the flag, the same listener sends the opposite
                    // request. A followed user gets deleteFollow and an unfollowed one gets
                    // createFollow, both with ScreenId.TOP.
                    if (userProfile.is_follow()) {
                        if (onItemEventListener != null) {
                            PureeUtil.log(TopUserRankingAdapter.class, "deleteFollow", position);
                            onItemEventListener.deleteFollow(userProfile.getUserseq(), ScreenId.TOP);
                        }
                    } else {
                        if (onItemEventListener != null) {
                            PureeUtil.log(TopUserRankingAdapter.class, "createFollow", position);
                            onItemEventListener.createFollow(userProfile.getUserseq(), ScreenId.TOP);
                        }
                    }
                }
            });
        }

        // ユーザーネーム
        viewHolder.mTopUserRankingUserName.setText(userProfile.getUser_nm());
        // The footer's name is the see_ranking string set in add, and tapping it acts like tapping
        // the footer icon.
        if (FOOTER_USER_SEQ == userseq) {
            // タップ
            viewHolder.mTopUserRankingUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PureeUtil.log(TopUserRankingAdapter.class, "userRanking", position);
                    mNavigator.userRanking(context);
                }
            });

        } else {
            // タップ
            viewHolder.mTopUserRankingUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemEventListener != null) {
                        PureeUtil.log(TopUserRankingAdapter.class, "onClickUserInfo", position);
                        onItemEventListener.onClickUserInfo(userProfile);
                    }
                }
            });
        }

        // 余白設定
        if (position == this.items.size() -1) {
            // Same margins as the photo adapter: 15dp left on every row, plus 15dp right on the
            // last row, which is the footer when one was added. Both branches reset all four
            // margins for recycled holders.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.mRankingArea.getLayoutParams();
            // 右余白追加(15dp)
            params.setMargins(Tool.dp2px(this.context, 15), 0, Tool.dp2px(this.context, 15), 0);
            viewHolder.mRankingArea.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.mRankingArea.getLayoutParams();
            // 左余白追加(15dp)
            params.setMargins(Tool.dp2px(this.context, 15), 0, 0, 0);
            viewHolder.mRankingArea.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * アイテムをリストに追加
     * @param userProfiles アイテム
     * @param isTop    TOP画面かどうか（もっと見るを追加する）
     */
    public void add(List<UserProfile> userProfiles, boolean isTop) {
        // Appends the profiles, then, if isTop is true, a footer UserProfile with only userseq
        // FOOTER_USER_SEQ and the see_ranking name set. Calling add twice with isTop true leaves
        // two footers, the first now in the middle of the list.
        this.items.addAll(userProfiles);
        if (isTop) {
            // もっと見るボタンを追加
            UserProfile profile = new UserProfile();
            profile.setUserseq(FOOTER_USER_SEQ);
            profile.setUser_nm(context.getString(R.string.see_ranking));
            this.items.add(profile);
        }
        notifyDataSetChanged();
    }

    /**
     * 全てのアイテムを削除する
     */
    public void clear() {
        // Also removes the footer, so another add with isTop true is needed to show it again.
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * アイテムイベントのリスナー
     * @param onItemEventListener
     */
    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    /**
     * フォロー状態の変化の更新
     *
     * @param targetUserseq
     * @param isFollow
     */
    public void onFinishFollowAction(long targetUserseq, boolean isFollow) {
        // Updates only the first row with targetUserseq and redraws just that row; if no row
        // matches, nothing changes and nothing is redrawn.
        for (int i = 0, len = getItemCount(); i < len; i++) {
            UserProfile userProfile = items.get(i);
            if (userProfile.getUserseq() == targetUserseq) {
                userProfile.setFollow(isFollow);
                notifyItemChanged(i);
                break;
            }
        }
    }


    public void setNavigator(Navigator navigator) {
        mNavigator = navigator;
    }

    /** ランキングのViewHolder */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.top_user_ranking_area)
        RelativeLayout mRankingArea;
        @Bind(R.id.top_user_ranking_user_icon)
        ImageView mTopUserRankingUserIcon;
        @Bind(R.id.top_user_ranking_follow_action)
        ImageView mTopUserRankingFollowAction;
        @Bind(R.id.top_user_ranking_user_name)
        TextView mTopUserRankingUserName;

        public ViewHolder(View v) {
            super(v);
            // Fills the four @Bind fields through the generated ViewBinder, so
            // adapter_top_user_ranking must contain all four ids.
            ButterKnife.bind(this, v);
        }
    }
}
