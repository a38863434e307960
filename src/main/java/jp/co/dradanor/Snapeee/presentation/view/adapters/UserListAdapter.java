/*
 * Shows a list of UserFollow rows whose controls depend on the list kind given at construction,
 * and passes row taps on to an OnEventListener. newView inflates a row and stores a ViewHolder in
 * its tag. bindView reads that tag, loads the user icon through Picasso, fills both texts and
 * shows or hides the follow, block and history-delete controls. Click handlers read the item's
 * flags only when tapped, so the caller flips a flag afterwards with updateFollowInfo,
 * removeBlockUser or createBlockUser, and the next tap does the opposite action. The screen id
 * sent with follow events is fixed when the adapter is constructed.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.presentation.view.widgets.BolockButton;
import jp.co.dradanor.Snapeee.presentation.view.widgets.FollowButton;
import jp.co.dradanor.Snapeee.util.Constant.GetUserListKbn;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class UserListAdapter extends BindableAdapter<UserFollow> {

    private Context mContext;
    /**
     * The list kind decides every visibility choice in bindView and the value of mScreenId; no
     * method changes it after construction.
     */
    private GetUserListKbn mGetUserListKbn;
    /**
     * May be null; each click handler checks it before calling, so taps made before
     * setOnEventListener do nothing.
     */
    private OnEventListener mOnEventListener;
    private ScreenId mScreenId;

    /**
     * The adapter only reports what the user asked for and never changes its own items here; the
     * receiver is expected to call the matching update method once its work is done.
     */
    public interface OnEventListener {
        void createFollow(long userseq, ScreenId screenId);
        void deleteFollow(long userseq, ScreenId screenId);
        void onClickUserInfo(UserFollow userFollow);
        void deleteBlockUser(long userseq);
        void createBlockUser(long userseq);
        void deleteHistory(long userseq);
    }

    public UserListAdapter(Context context, GetUserListKbn getUserListKbn) {
        super(context);
        mContext = context;
        mGetUserListKbn = getUserListKbn;
        // getScreenId switches on mGetUserListKbn, so that field must be assigned first; called
        // earlier, the switch would throw on a null value.
        mScreenId = getScreenId();
    }

    /**
     * Kept in each row's tag so bindView can skip view lookups; the fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.user_list_user_icon_layout)      RelativeLayout userListUserIconLayout;
        @Bind(R.id.user_list_user_image_icon)       ImageView userListUserImageicon;
        @Bind(R.id.user_list_official_icon)         ImageView userListOfficialIcon;
        @Bind(R.id.user_list_user_info_layout)      LinearLayout userListUserInfoLayout;
        @Bind(R.id.user_list_top_text)              TextView userListTopText;
        @Bind(R.id.user_list_bottom_text)           TextView userListBottomText;
        @Bind(R.id.user_list_follow_button)         FollowButton userListFollowButton;
        @Bind(R.id.user_list_block_button)          BolockButton userListBlockButton;
        @Bind(R.id.user_list_history_delete_button) TextView historyDeleteButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // attachToRoot is false because the list adds the returned row to the container itself.
        View view = inflater.inflate(R.layout.adapter_user_list, container, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final UserFollow item, int position, View view) {
        // The cast relies on every row coming from newView, which always stores a ViewHolder as
        // the tag.
        final ViewHolder holder = (ViewHolder) view.getTag();
        final UserFollow userFollow = item;

        // All listeners are set again on each bind, so a recycled row never keeps a handler for
        // the item it showed before.
        holder.userListUserIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(UserListAdapter.class, "userListUserIconLayout#onClickUserInfo");
                    mOnEventListener.onClickUserInfo(userFollow);
                }
            }
        });

        // ユーザアイコン
        Picasso.with(mContext).cancelRequest(holder.userListUserImageicon);
        // Any earlier request for this ImageView is cancelled first, so a slow load for the
        // previous item cannot land in a recycled row. An empty URL is turned into null, and
        // Picasso then shows only the placeholder.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(userFollow.getUser_image_url()) ? null : userFollow.getUser_image_url())
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(holder.userListUserImageicon);

        // 公式アイコン
        if (userFollow.getUser_official_kbn() == OfficialKbn.GENERAL.getId()) {
            // GONE removes the badge's space for general users; every other kind gets its drawable
            // from Tool.getOfficialBatch.
            holder.userListOfficialIcon.setVisibility(View.GONE);
        } else {
            holder.userListOfficialIcon.setVisibility(View.VISIBLE);
            holder.userListOfficialIcon.setImageDrawable(mContext.getResources()
                    .getDrawable(Tool.getOfficialBatch(userFollow.getUser_official_kbn())));
        }

        holder.userListUserInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(UserListAdapter.class, "userListUserInfoLayout#onClickUserInfo");
                    mOnEventListener.onClickUserInfo(userFollow);
                }
            }
        });

        holder.userListTopText.setText(userFollow.getUser_nm());

        // Cleared first so a recycled row shows no old text when the user id is empty in the
        // branch below.
        holder.userListBottomText.setText("");
        switch (mGetUserListKbn) {
            case FOLLOW:
            case FOLLOWER:
            case USER_SERACH:
            case BLOCK_USER:
                // フォロー・フォロワー・ユーザサーチ・ブロックユーザ一覧はユーザIDを表示
                if (!TextUtils.isEmpty(userFollow.getUser_id())) {
                    holder.userListBottomText.setText("@" + userFollow.getUser_id());
                }
                break;
            // Any kind not listed above, such as WANT or LIKE, shows the elapsed time instead of
            // an id.
            default:
                // それ以外は経過時間を表示
                holder.userListBottomText.setText(userFollow.getElapsed_sec());
                break;
        }

        // ユーザサーチとブロックユーザ以外はフォローボタン表示
        if (mGetUserListKbn != GetUserListKbn.USER_SERACH && mGetUserListKbn != GetUserListKbn.BLOCK_USER) {
            holder.userListFollowButton.setVisibility(View.VISIBLE);
            // The button's look follows the item's follow flag at bind time.
            holder.userListFollowButton.setLayout(userFollow.is_follow());
            // 自分自身の場合はフォローボタンを押せなくする
            if (Long.valueOf(HostUser.USERSEQ) == userFollow.getUserseq()) {
                // INVISIBLE rather than GONE keeps the button's space, so the row for the
                // signed-in user lines up with the other rows.
                holder.userListFollowButton.setVisibility(View.INVISIBLE);
                holder.userListFollowButton.setClickable(false);
            } else {
                holder.userListFollowButton.setVisibility(View.VISIBLE);
                holder.userListFollowButton.setClickable(true);
                holder.userListFollowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isListenerNull()) {
                            // is_follow is read at tap time; once updateFollowInfo flips it, the
                            // same handler sends the opposite request.
                            if (userFollow.is_follow()) {
                                // フォロー解除
                                PureeUtil.log(UserListAdapter.class, "deleteFollow");
                                mOnEventListener.deleteFollow(userFollow.getUserseq(), mScreenId);
                            } else {
                                // フォロー
                                PureeUtil.log(UserListAdapter.class, "createFollow");
                                mOnEventListener.createFollow(userFollow.getUserseq(), mScreenId);
                            }
                        }
                    }
                });
            }
        } else {
            // Search and block lists show no follow button and leave no space for it.
            holder.userListFollowButton.setVisibility(View.GONE);
        }

        // ブロックユーザ一覧の場合のみブロックボタン表示
        if (mGetUserListKbn == GetUserListKbn.BLOCK_USER) {
            holder.userListBlockButton.setVisibility(View.VISIBLE);
            // The button shows blocked or unblocked from the item's is_block flag.
            holder.userListBlockButton.setLayout(userFollow.is_block());
            holder.userListBlockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same null check as isListenerNull, written out directly.
                    if (mOnEventListener != null) {
                        if (userFollow.is_block()) {
                            // ブロック解除
                            PureeUtil.log(UserListAdapter.class, "deleteBlockUser");
                            mOnEventListener.deleteBlockUser(userFollow.getUserseq());
                        } else {
                            // ブロック
                            PureeUtil.log(UserListAdapter.class, "createBlockUser");
                            mOnEventListener.createBlockUser(userFollow.getUserseq());
                        }
                    }
                }
            });
        } else {
            holder.userListBlockButton.setVisibility(View.GONE);
        }
        // Only search-list rows marked as history get a delete button; every other row hides it.
        if (mGetUserListKbn == GetUserListKbn.USER_SERACH && userFollow.is_history()) {
            // ユーザーサーチ（検索履歴）の場合のみ削除ボタンを表示
            holder.historyDeleteButton.setVisibility(View.VISIBLE);
            holder.historyDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEventListener != null) {
                        // 削除
                        PureeUtil.log(UserListAdapter.class, "deleteHistory");
                        // A new confirmation dialog is built on each tap; deleteHistory runs only
                        // from its positive button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(getContext().getResources().getString(R.string.check));
                        builder.setMessage(getContext().getResources().getString(R.string.confirm_delete_search_history));
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mOnEventListener.deleteHistory(userFollow.getUserseq());
                            }
                        });
                        // The negative button does nothing except let the dialog close.
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        });
                        builder.show();
                    }
                }
            });
        } else {
            holder.historyDeleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Can be set after rows are bound, because the handlers read this field only when tapped.
     */
    public void setOnEventListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    /**
     * Linear scan that changes only the first row with a matching userseq. For example, rows with
     * userseq 5, 9, 9 and target 9 change only the second row. The list is refreshed even when
     * nothing matched.
     */
    public void updateFollowInfo(long targetUserseq, boolean isFollow) {
        int count = getCount();

        for (int i = 0; i < count; i++) {
            UserFollow item = getItem(i);
            if (targetUserseq == item.getUserseq()) {
                item.setIs_follow(isFollow);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the block flag instead of removing the row, so the user stays listed and the block
     * button shows the unblocked look.
     */
    public void removeBlockUser(long targetUserseq) {
        int count = getCount();

        for (int i = 0; i < count; i++) {
            UserFollow item = getItem(i);
            if (targetUserseq == item.getUserseq()) {
                item.setIs_block(false);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Counterpart of removeBlockUser: sets the flag on the first matching row and always
     * refreshes.
     */
    public void createBlockUser(long targetUserseq) {
        int count = getCount();

        for (int i = 0; i < count; i++) {
            UserFollow item = getItem(i);
            if (targetUserseq == item.getUserseq()) {
                item.setIs_block(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private boolean isListenerNull() {
        if (mOnEventListener == null) {
            return true;
        }
        return false;
    }

    /**
     * Maps FOLLOWER, FOLLOW, WANT and LIKE to their own screen ids; any other kind, such as
     * USER_SERACH or BLOCK_USER, keeps OTHER.
     */
    private ScreenId getScreenId() {
        ScreenId id = ScreenId.OTHER;

        switch (mGetUserListKbn) {
            case FOLLOWER:
                id = ScreenId.FOLLOWER;
                break;
            case FOLLOW:
                id = ScreenId.FOLLOW;
                break;
            case WANT:
                id = ScreenId.WANT;
                break;
            case LIKE:
                id = ScreenId.LIKE;
                break;
        }
        return id;
    }
}
