/*
 * Shows a list of Snap items as RecyclerView rows. Each row has a Picasso thumbnail, like and
 * comment counts, a post month and day, and a tap area that reports the Snap to an
 * OnItemEventListener. The adapter keeps the caller's list itself, not a copy. add, clear,
 * addComment, deleteComment and updateSnap change that list or its Snaps in place, then tell
 * RecyclerView to redraw. Snaps are matched by getSnapseq, and only the first match is changed.
 * Taps are ignored until setmOnItemEventListener supplies a listener.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * TOP画面のユーザー別の写真一覧のAdapter
 *
 */
public class TopUserPhotoAdapter extends RecyclerView.Adapter<TopUserPhotoAdapter.ViewHolder> {

    /** リストのアイテム */
    private List<Snap> mItems;
    /** LayoutInflater */
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Null until setmOnItemEventListener is called; the row tap handler checks for null.
     */
    private OnItemEventListener mOnItemEventListener;

    public TopUserPhotoAdapter(List<Snap> snaps, Context context) {
        super();
        // The list is kept by reference, so add and clear also change the caller's list.
        this.mItems = snaps;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public interface OnItemEventListener {
        void onClickPhoto(Snap snap, ScreenId screenId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the view gets matching layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = mLayoutInflater.inflate(R.layout.adapter_top_user_photo, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TopUserPhotoAdapter.ViewHolder viewHolder, final int position) {
        final Snap snap = mItems.get(position);
        final ViewHolder holder = viewHolder;

        // ユーザーの投稿画像
        Picasso.with(mContext).cancelRequest(holder.userPhotoThumbnailPhotoImage);
        // The request cancelled above matters for a recycled holder, which may still have a load
        // running for its previous Snap that would otherwise land on this row. An empty URL is
        // turned into null so Picasso shows only the placeholder.
        Picasso.with(mContext).load(TextUtils.isEmpty(snap.getSnap_thum_url())?
                    null : snap.getSnap_thum_url())
                .placeholder(Tool.getPlaceholder())
                .into(holder.userPhotoThumbnailPhotoImage);

        // いいね
        holder.topUserPhotoLikeCount.setText(snap.getPushCntStr());
        // コメント
        holder.topUserPhotoCommentCount.setText(snap.getCommentCountStr());

        // スナップサムネイルタップ
        holder.topUserPhotoArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing. Otherwise it logs the position captured
                // at bind time and passes the Snap with ScreenId.TOP_SINGLE.
                if (mOnItemEventListener != null) {
                    PureeUtil.log(TopUserPhotoAdapter.class, "onClickPhoto", position);
                    mOnItemEventListener.onClickPhoto(snap, ScreenId.TOP_SINGLE);
                }
            }
        });

        // 投稿日（表示）
        holder.userMonth.setText(snap.getPostDate()[0]);
        // The month above takes getPostDate index 0 and the day here index 1, so the array needs
        // at least two entries.
        holder.userDay.setText(snap.getPostDate()[1]);

        // 余白設定
        if (position == this.mItems.size() -1) {
            // The last row gets 15dp margins on both left and right; every other row gets 15dp on
            // the left only. For three items, rows 0 and 1 get left only and row 2 gets both. Both
            // branches set all four margins because holders are recycled, and a holder that once
            // showed the last row would otherwise keep its right margin. The cast needs
            // top_user_photo_area to be the row's root view.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.topUserPhotoArea.getLayoutParams();
            // 右余白追加(15dp)
            params.setMargins(Tool.dp2px(this.mContext, 15), 0, Tool.dp2px(this.mContext, 15), 0);
            holder.topUserPhotoArea.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.topUserPhotoArea.getLayoutParams();
            // 左余白追加(15dp)
            params.setMargins(Tool.dp2px(this.mContext, 15), 0, 0, 0);
            holder.topUserPhotoArea.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * アイテムをリストに追加
     * @param snaps アイテム
     */
    public void add(List<Snap> snaps) {
        // Appends after the existing rows and redraws the whole list; an empty argument still
        // triggers a full refresh.
        this.mItems.addAll(snaps);
        notifyDataSetChanged();
    }

    /**
     * 全てのアイテムを削除
     */
    public void clear() {
        this.mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * スナップにコメントを追加
     *
     * @param comment
     */
    public void addComment(Comment comment) {
        // Increments the comment count of the first Snap with the same snapseq and redraws that
        // row. Only the count changes here, not the Snap's comment list. position starts at 0 and
        // stays 0 when nothing matches, so row 0 is the one redrawn then.
        int position = 0;
        for (int i = 0, len = getItemCount(); i < len; i++) {
            Snap snap = this.mItems.get(i);
            if (comment.getSnapseq() == snap.getSnapseq()) {
                snap.setComment_cnt(snap.getComment_cnt() + 1);
                position = i;
                break;
            }
        }
        notifyItemChanged(position);
    }

    /**
     * スナップにコメントを削除
     *
     * @param comment
     */
    public void deleteComment(Comment comment) {
        // Inside the matching Snap, removes the first comment with the same commentseq and
        // decrements the count. If the Snap matches but no comment does, neither the list nor the
        // count changes, yet that row is still redrawn.
        int position = 0;
        for (int i = 0, len = getItemCount(); i < len; i++) {
            Snap snap = this.mItems.get(i);
            if (comment.getSnapseq() == snap.getSnapseq()) {
                List<Comment> commentList = snap.getComments();
                for (int j = 0; j < commentList.size(); j++) {
                    if (comment.getCommentseq() == commentList.get(j).getCommentseq()) {
                        commentList.remove(j);
                        snap.setComments(commentList);
                        snap.setComment_cnt(snap.getComment_cnt() - 1);
                        break;
                    }
                }
                position = i;
                break;
            }
        }
        notifyItemChanged(position);
    }

    /**
     * スナップの情報を更新
     *
     * @param latestSnap
     */
    public void updateSnap(Snap latestSnap) {
        // Copies the fields listed in update from latestSnap onto the first Snap with the same
        // snapseq. The existing object stays in the list with its other fields. The whole list is
        // redrawn whether or not a match was found.
        for (int i = 0, len = getItemCount(); i < len; i++) {
            Snap snap = this.mItems.get(i);
            if (latestSnap.getSnapseq() == snap.getSnapseq()) {
                update(snap, latestSnap);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Overwrites the follow, like, want and favorite flags, the push, want and comment counts, and
     * the comments, categories, channels, title, hashtags and private_kbn. The thumbnail URL and
     * post date stay as they were. Hashtags are set from getHashtagsStr.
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
     * OnItemEventListener をセット
     * @param onItemEventListener
     */
    public void setmOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.mOnItemEventListener = onItemEventListener;
    }

    /** ユーザーの写真一覧のViewHolder */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.top_user_thumbnail_image)
        ImageView userPhotoThumbnailPhotoImage;
        @Bind(R.id.top_user_favorite_icon)
        ImageView userPhotoFavoriteIcon;
        @Bind(R.id.top_user_photo_area)
        LinearLayout topUserPhotoArea;
        @Bind(R.id.top_user_photo_like_count)
        TextView topUserPhotoLikeCount;
        @Bind(R.id.top_user_photo_comment_count)
        TextView topUserPhotoCommentCount;
        @Bind(R.id.top_user_month)
        TextView userMonth;
        @Bind(R.id.top_user_day)
        TextView userDay;

        public ViewHolder(View view) {
            super(view);
            // Fills all seven @Bind fields through the generated ViewBinder, which fails if any id
            // is missing from adapter_top_user_photo. The fields are not private so that binder
            // can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
