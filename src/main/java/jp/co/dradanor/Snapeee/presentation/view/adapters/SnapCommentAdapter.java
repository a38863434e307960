/*
 * Fills a list of comments on a snap. newView inflates a row once and keeps its ViewHolder in the
 * view's tag, and bindView reuses that holder to show the avatar, name, official badge, reply
 * target, text, elapsed time and the delete check and reply button. Rows posted by the current
 * user (HostUser.USERSEQ) get their own background, and those rows hide the reply button. Clicks
 * go to the OnItemEventListener given through setListener and are dropped while it is null.
 * openEdit and closeEdit set a delete flag on each Comment and then refresh the list, which is how
 * bindView learns which rows show the delete check.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * <PRE>
 * コメント一覧用のAdapter
 * </PRE>
 *
 */
public class SnapCommentAdapter extends BindableAdapter<Comment> {
    /** 編集中はtrue */
    private boolean mIsEdit = false;
    /**
     * Used for colour resources and as the Picasso context.
     */
    private Context mContext;
    /**
     * User seq of the snap's author. setEditMode compares it with the current user to decide
     * whether every comment, or only the user's own, can be deleted.
     */
    private long mSnapUserseq;
    /**
     * Stays null until setListener is called. Every click handler checks isNullListeer first.
     */
    private OnItemEventListener mLister;

    /**
     * コメント一覧用コンストラクタ
     * @param context コンテキスト
     * @param authorSeq Snap投稿者のユーザシーケンス
     */
    public SnapCommentAdapter(Context context, long authorSeq) {
        super(context);
        mContext = context;
        mSnapUserseq = authorSeq;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // attachToRoot is false because the list view attaches the returned row itself.
        View view = inflater.inflate(R.layout.adapter_comment_list, container, false);
        ViewHolder holder = new ViewHolder(view);
        // bindView reads the holder back from this tag, so every row passed to bindView must have
        // come from newView.
        view.setTag(holder);
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindView(final Comment item, final int position, View view) {
        // The row may be recycled, so every widget below is set on both branches to clear the
        // previous item's state.
        ViewHolder holder = (ViewHolder) view.getTag();

        if (HostUser.USERSEQ == item.getUserseq()) {
            holder.commentLayout
                    .setBackgroundColor(mContext.getResources().getColor(R.color.comment_background_myself));
        } else {
            holder.commentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // 公式アイコン
        if (item.getOfficialKbn() != OfficialKbn.GENERAL) {
            holder.officialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.officialIcon.setVisibility(View.GONE);
        }

        // 編集モードの場合
        if (item.isDelete()) {
            holder.checkDelete.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so that it captures this row's item and
            // position rather than a recycled row's.
            holder.checkDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isNullListeer()) {
                        PureeUtil.log(SnapCommentAdapter.class, "deleteComment", position);
                        mLister.deleteComment(item.getCommentseq(), item.getSnapseq());
                    }
                }
            });
        } else {
            holder.checkDelete.setVisibility(View.GONE);
        }

        // バッチ関連
        renderUserIcon(holder.userImage, item);
        renderOfficialIcon(holder.officialIcon, item);
        renderUserName(holder.username, item);

        // リプライ
        if (item.getReply_commentseq() > 0) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            renderReplyUsername(holder.replyUsername, item);
        } else {
            holder.replyLayout.setVisibility(View.GONE);
        }

        renderCommentText(holder.commentText, item);
        renderTime(holder.time, item);

        // リプライボタン
        if (Long.valueOf(HostUser.USERSEQ) == item.getUserseq()) {
            holder.replyButton.setVisibility(View.GONE);
        } else {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isNullListeer()) {
                        PureeUtil.log(SnapCommentAdapter.class, "replyComment", position);
                        // Passes the replied-to comment's seq and its author's name, for use as
                        // the reply target.
                        mLister.replyComment(item.getCommentseq(), item.getUser_nm());
                    }
                }
            });
        }
    }

    private void renderUserIcon(ImageView userIcon, final Comment comment) {
        // Cancels any pending load into this recycled ImageView so an earlier row's image cannot
        // arrive after the new one.
        Picasso.with(mContext).cancelRequest(userIcon);
        // An empty URL becomes null because Picasso rejects an empty path, while a null path only
        // shows the default_user_icon placeholder.
        Picasso.with(mContext).load(TextUtils.isEmpty(comment.getUser_image_url()) ? null : comment
                .getUser_image_url())
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(userIcon);

        // enter user pages
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNullListeer()) {
                    PureeUtil.log(SnapCommentAdapter.class, "renderUserIcon#onClickUserInfo");
                    // Sends the OfficialKbn enum from getOfficialKbn, not the numeric
                    // getUser_official_kbn used for the badge.
                    mLister.onClickUserInfo(comment.getUserseq(), comment.getOfficialKbn());
                }
            }
        });
    }

    private void renderOfficialIcon(ImageView officialIcon, Comment comment) {
        // Compares the numeric kbn with GENERAL's id. Any other value shows the drawable that
        // Tool.getOfficialBatch returns for that kbn.
        if (comment.getUser_official_kbn() == OfficialKbn.GENERAL.getId()) {
            officialIcon.setVisibility(View.GONE);
        } else {
            officialIcon.setVisibility(View.VISIBLE);
            officialIcon.setImageResource(Tool.getOfficialBatch(comment.getUser_official_kbn()));
        }
    }

    private void renderUserName(TextView username, final Comment comment) {
        username.setText(comment.getUser_nm());

        // enter user pages
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNullListeer()) {
                    PureeUtil.log(SnapCommentAdapter.class, "renderUserName#onClickUserInfo");
                    mLister.onClickUserInfo(comment.getUserseq(), comment.getOfficialKbn()
                    );
                }
            }
        });
    }

    private void renderReplyUsername(TextView replyUsername, Comment comment) {
        replyUsername.setText(comment.getReply_user_nm());
    }

    private void renderCommentText(TextView commentText, Comment comment) {
        commentText.setText(comment.getComment());
    }

    private void renderTime(TextView timeText, Comment comment) {
        timeText.setText(comment.getElapsed_sec());
    }

    /**
     * 編集モードを開く
     */
    public void openEdit() {
        // Marks deletable comments and redraws, so delete checks appear at once.
        setEditMode(true);
    }

    /**
     * 編集モードを閉じる
     */
    public void closeEdit() {
        // Clears every delete flag and redraws, which hides all delete checks.
        setEditMode(false);
    }

    /**
     * @return 編集中の場合はtrue
     */
    public boolean isEdit() {
        return mIsEdit;
    }

    /**
     * Flags live on the Comment objects. Comments added after openEdit stay unflagged until edit
     * mode is set again.
     */
    private void setEditMode(boolean isEdit) {
        mIsEdit = isEdit;
        if (mIsEdit) {
            // The snap's author may delete any comment. For example, with three comments all three
            // are flagged. Any other user gets flags only on comments whose userseq matches their
            // own.
            if (Long.valueOf(HostUser.USERSEQ) == mSnapUserseq) {
                for (int i = 0; i < this.getCount(); i++) {
                    Comment comment = this.getItem(i);
                    comment.setIsDelete(true);
                }
            } else {
                for (int i = 0; i < this.getCount(); i++) {
                    Comment comment = this.getItem(i);
                    comment.setIsDelete(isMyPostComment(comment));
                }
            }
        } else {
            int cnt = this.getCount();
            for (int i = 0; i < cnt; i++) {
                Comment comment = getItem(i);
                comment.setIsDelete(false);
            }
        }

        // Triggers bindView for the visible rows, which turns checkDelete on or off from the new
        // flags.
        this.notifyDataSetChanged();
    }

    /**
     * @param comment コメント
     * @return 自分の投稿したコメントの場合はtrue
     */
    private boolean isMyPostComment(Comment comment) {
        // True when the comment's userseq equals the signed-in user's HostUser.USERSEQ.
        return Long.valueOf(HostUser.USERSEQ) == comment.getUserseq();
    }

    /**
     * リスナーを設定する
     * @param eventListener リスナー
     */
    public void setListener(OnItemEventListener eventListener) {
        this.mLister = eventListener;
    }

    /**
     * コメントを削除する
     * @param commentSeq コメントシーケンス
     */
    public void removeComment(long commentSeq) {
        // Removes only the first comment whose seq matches. The break also stops the loop from
        // reading past the list, which shrank after remove. An unknown seq removes nothing but
        // still refreshes.
        Comment comment;
        for (int i = 0, size = this.getCount(); i < size; i++) {
            comment = this.getItem(i);
            if (commentSeq == comment.getCommentseq()) {
                this.remove(comment);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private boolean isNullListeer() {
        return (mLister == null);
    }

    /**
     * Holds one row's views so bindView does not search the layout again. ButterKnife fills the
     * annotated fields in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.comment_list)
        LinearLayout commentLayout;
        @Bind(R.id.comment_list_check_delete)
        ImageView checkDelete;
        @Bind(R.id.comment_list_main_layout)
        RelativeLayout mainLayout;
        @Bind(R.id.comment_list_user_image_layout)
        RelativeLayout userImageLayout;
        @Bind(R.id.comment_list_user_image)
        ImageView userImage;
        @Bind(R.id.comment_list_official_icon)
        ImageView officialIcon;
        @Bind(R.id.comment_list_center_layout)
        LinearLayout centerLayout;
        @Bind(R.id.comment_list_username)
        TextView username;
        @Bind(R.id.comment_list_reply_layout)
        LinearLayout replyLayout;
        @Bind(R.id.comment_list_reply_username)
        TextView replyUsername;
        @Bind(R.id.comment_list_comment_text)
        TextView commentText;
        @Bind(R.id.comment_list_time)
        TextView time;
        @Bind(R.id.comment_list_reply_button)
        LinearLayout replyButton;
        @Bind(R.id.comment_list_delete_button)
        Button deleteButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * コメント用リスナー
     */
    public interface OnItemEventListener {
        /**
         * リプライするときの処理
         * @param commentSeq リプライ先のコメントのシーケンス
         * @param userName リプライ先のユーザ名
         */
        void replyComment(long commentSeq, String userName);

        /**
         * ユーザ情報画面を表示するリスナー
         * @param userSeq ユーザシーケンス
         * @param officialKbn 公式区分
         */
        void onClickUserInfo(long userSeq, OfficialKbn officialKbn);

        /**
         * コメント削除時の処理
         * @param commentSeq コメントシーケンス
         * @param snapSeq Snapシーケンス
         */
        void deleteComment(long commentSeq, long snapSeq);
    }
}
