/*
 * Shows a profile's snaps as a grid, with three thumbnails in each list row. The adapter keeps its
 * own flat list, mSnaps. add, addAll and removeSnap change that list, clear the base adapter's
 * rows and rebuild them from the whole list through Tool.parseThumbData. updateSnap copies fields
 * into the matching Snap and only redraws. newView sizes the three cells from the window width
 * and, according to the display kbn given at construction, shows either the date area or the
 * favorite icon. bindView fills each cell and hides empty ones. It passes taps and favorite
 * toggles to the listener, whose callbacks mark the change in mSnaps.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapRow;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class ProfileThumbnailAdapter extends BindableAdapter<SnapRow> {

    private Context mContext;
    /**
     * Flat source list behind the rows. Favorite callbacks and updateSnap change Snap objects
     * inside it; add, addAll and removeSnap rebuild every row from it.
     */
    private List<Snap> mSnaps;
    /**
     * Fixed for the adapter's life and read only when newView creates a row view.
     */
    private ThumbnailDisplayKbn mThumbnailDisplayKbn;

    /**
     * Cells per row. The holder arrays, the three-entry id arrays in newView and the width split
     * all assume this value.
     */
    public static final int COLUMN = 3;

    /**
     * One slot per column; index i in every array refers to the same cell.
     */
    private static class ViewHolder {
        FrameLayout[] layout = new FrameLayout[COLUMN];
        View[] select = new View[COLUMN];
        ImageView[] image = new ImageView[COLUMN];
        TextView[] month = new TextView[COLUMN];
        TextView[] day = new TextView[COLUMN];
        /**
         * Sized with a literal 3 rather than COLUMN, so it has to be changed together with COLUMN.
         */
        RelativeLayout[] postDayLayout = new RelativeLayout[3];
        ImageView[] favorite = new ImageView[COLUMN];
        ImageView[] pushIcon = new ImageView[COLUMN];
        TextView[] pushCnt = new TextView[COLUMN];
        TextView[] commentCnt = new TextView[COLUMN];
    }

    private OnProfileSnapItemClickListener mOnProfileSnapItemClickListener;

    public interface OnProfileSnapItemClickListener {

        void onClickSnap(Snap snap);

        /**
         * Each favorite call gets a callback; on success the adapter uses it to set is_favorite in
         * mSnaps and redraw.
         */
        void createFavorite(long snapseq, Favorite.Callback mFavoriteCallback);

        void deleteFavorite(long snapseq, Favorite.Callback favoriteCallback);
    }

    public ProfileThumbnailAdapter(Context context,
                                   ThumbnailDisplayKbn thumbnailDisplayKbn) {
        super(context);
        mContext = context;
        mSnaps = new ArrayList<>();
        mThumbnailDisplayKbn = thumbnailDisplayKbn;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {

        View view = inflater.inflate(R.layout.adapter_profile_snap_thumbnail, container, false);

        ViewHolder holder = new ViewHolder();
        // Splits the window width minus 4dp evenly, and integer division drops the remainder; if
        // dp2px returns 12 for 4dp, a 1080px window gives (1080 - 12) / 3 = 356px per cell.
        int layoutWidth = (App.WINDOW_WIDTH - Tool
                .dp2px(getContext(), 4.0F)) / COLUMN;
        int[] layoutId = new int[] {R.id.profile_thumbnail_layout1, R.id.profile_thumbnail_layout2,
                R.id.profile_thumbnail_layout3,};
        int[] imageId = new int[] {R.id.profile_thumbnail_image1, R.id.profile_thumbnail_image2,
                R.id.profile_thumbnail_image3,};
        int[] favoriteDayId = new int[] {R.id.profile_thumbnail_favorite1,
                R.id.profile_thumbnail_favorite2, R.id.profile_thumbnail_favorite3,};

        int[] pushCntLayoutId = new int[] {R.id.profile_thumbnail_pushCntLayout1,
                R.id.profile_thumbnail_pushCntLayout2, R.id.profile_thumbnail_pushCntLayout3,};

        int[] postMonthId = new int[] {R.id.profile_thumbnail_month1,
                R.id.profile_thumbnail_month2, R.id.profile_thumbnail_month3,};
        int[] postDayId = new int[] {R.id.profile_thumbnail_day1, R.id.profile_thumbnail_day2,
                R.id.profile_thumbnail_day3,};
        int[] postDayLayoutId = new int[] {R.id.profile_thumbnail_post_date_area1,
                R.id.profile_thumbnail_post_date_area2, R.id.profile_thumbnail_post_date_area3,};

        int[] pushIconId = new int[] {R.id.profile_thumbnail_pushIcon1,
                R.id.profile_thumbnail_pushIcon2, R.id.profile_thumbnail_pushIcon3,};
        int[] pushCntId = new int[] {R.id.profile_thumbnail_pushCnt1,
                R.id.profile_thumbnail_pushCnt2, R.id.profile_thumbnail_pushCnt3,};

        int[] commentCntLayoutId =
                new int[] {R.id.profile_thumbnail_commentCntLayout1,
                        R.id.profile_thumbnail_commentCntLayout2,
                        R.id.profile_thumbnail_commentCntLayout3,};

        int[] commentCntId = new int[] {R.id.profile_thumbnail_commentCnt1,
                R.id.profile_thumbnail_commentCnt2, R.id.profile_thumbnail_commentCnt3,};

        // Cells are 1.2 times as tall as wide: a 356px cell gives (int) 427.2 = 427px.
        int layoutHeight = (int) (layoutWidth * 1.2F);
        for (int i = 0; i < COLUMN; i++) {
            holder.layout[i] = (FrameLayout) view.findViewById(layoutId[i]);
            // Edits the inflated params object and sets it back, so the fixed size takes effect.
            ViewGroup.LayoutParams lp = holder.layout[i].getLayoutParams();
            lp.width = layoutWidth;
            lp.height = layoutHeight;
            holder.layout[i].setLayoutParams(lp);

            holder.image[i] = (ImageView) view.findViewById(imageId[i]);

            // プッシュ数・コメント数のレイアウト幅はサムネイル幅の半分
            int cntLayoutSize = layoutWidth / 2 - Tool.dp2px(getContext(), 10.0F);
            // The count size computed just above is the same for every column. With a 356px cell
            // and a dp2px of 30 for 10dp, it is 356 / 2 - 30 = 148px.
            LinearLayout pushCntLayout = (LinearLayout) view
                    .findViewById(pushCntLayoutId[i]);
            LinearLayout.LayoutParams pushCntLayoutLP = (LinearLayout.LayoutParams) pushCntLayout
                    .getLayoutParams();
            pushCntLayoutLP.width = cntLayoutSize;
            pushCntLayout.setLayoutParams(pushCntLayoutLP);

            holder.pushIcon[i] = (ImageView) view.findViewById(pushIconId[i]);
            holder.pushCnt[i] = (TextView) view.findViewById(pushCntId[i]);
            LinearLayout commentCntLayout = (LinearLayout) view
                    .findViewById(commentCntLayoutId[i]);
            LinearLayout.LayoutParams commentCntLayoutLP = (LinearLayout.LayoutParams) commentCntLayout
                    .getLayoutParams();
            commentCntLayoutLP.width = cntLayoutSize;
            commentCntLayout.setLayoutParams(commentCntLayoutLP);

            holder.commentCnt[i] = (TextView) view.findViewById(commentCntId[i]);

            holder.favorite[i] = (ImageView) view.findViewById(favoriteDayId[i]);
            holder.month[i] = (TextView) view.findViewById(postMonthId[i]);
            holder.day[i] = (TextView) view.findViewById(postDayId[i]);

            holder.postDayLayout[i] = (RelativeLayout) view.findViewById(postDayLayoutId[i]);

            // Visibility is set once, when the view is created, not in bindView; because the kbn
            // never changes, it holds for every reuse of the view.
            switch (mThumbnailDisplayKbn) {
                case CALENDAR:
                    holder.postDayLayout[i].setVisibility(View.VISIBLE);
                    holder.favorite[i].setVisibility(View.GONE);
                    break;
                case FAVORITE:
                    holder.postDayLayout[i].setVisibility(View.GONE);
                    holder.favorite[i].setVisibility(View.VISIBLE);
                    break;
                // Any other kbn hides both the date area and the favorite icon.
                default:
                    holder.postDayLayout[i].setVisibility(View.GONE);
                    holder.favorite[i].setVisibility(View.GONE);
                    break;
            }
        }
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(SnapRow item, final int position, View view) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Walks the row's own entries. The row array must not be longer than COLUMN, since each
        // index addresses one of the holder's cells.
        for (int i = 0; i < item.getRow().length; i++) {
            final Snap snap = item.getRow()[i];
            if (snap != null) {
                holder.layout[i].setVisibility(View.VISIBLE);

                // Cancels a load still pending from the cell's previous snap. An empty URL is then
                // passed as null, so only the placeholder is shown.
                Picasso.with(mContext).cancelRequest(holder.image[i]);
                Picasso
                        .with(mContext)
                        .load(
                                (TextUtils.isEmpty(snap.getSnap_thum_url())) ? null
                                        : snap.getSnap_thum_url())
                        .placeholder(Tool.getPlaceholder()).into(holder.image[i]);

                // Listeners are set again on every bind so they capture this cell's snap; position
                // is only passed to the log.
                holder.image[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnProfileSnapItemClickListener != null) {
                            PureeUtil.log(ProfileThumbnailAdapter.class, "onClickSnap",
                                          position);
                            mOnProfileSnapItemClickListener.onClickSnap(snap);
                        }
                    }
                });

                holder.pushCnt[i].setText(snap.getPushCntStr());
                holder.commentCnt[i].setText(snap.getCommentCountStr());

                // getPostDate is read as the month at index 0 and the day at index 1.
                holder.month[i].setText(snap.getPostDate()[0]);
                holder.day[i].setText(snap.getPostDate()[1]);

                // The favorite state is shown only by the icon's background color, chosen from two
                // color resources.
                if (snap.is_favorite()) {
                    holder.favorite[i].setBackgroundColor(mContext.getResources().getColor(
                            R.color.dummy1));
                } else {
                    holder.favorite[i].setBackgroundColor(mContext.getResources().getColor(
                            R.color.dummy2));
                }
                holder.favorite[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnProfileSnapItemClickListener != null) {
                            // The action is chosen when the icon is tapped, from the snap's
                            // current flag: a set favorite is deleted and an unset one is created.
                            if (snap.is_favorite()) {
                                PureeUtil.log(ProfileThumbnailAdapter.class, "deleteFavorite",
                                              position);
                                mOnProfileSnapItemClickListener.deleteFavorite(snap.getSnapseq(),
                                        new Favorite.Callback() {

                                            @Override
                                            public void favoriteFinish(boolean isSuccess) {
                                                if (isSuccess) {
                                                    // On success, every Snap in mSnaps with the same
                                                    // snapseq is marked, and notifyDataSetChanged runs
                                                    // once for each match. A failure, or the empty error
                                                    // method, leaves the flag and the color as they
                                                    // were.
                                                    for (Snap entity : mSnaps) {
                                                        if (snap.getSnapseq() == entity
                                                                .getSnapseq()) {
                                                            entity.setIs_favorite(false);
                                                            notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void error(SnpException e) {

                                            }
                                        });

                            } else {
                                PureeUtil.log(ProfileThumbnailAdapter.class, "createFavorite",
                                              position);
                                mOnProfileSnapItemClickListener.createFavorite(snap.getSnapseq(),
                                        new Favorite.Callback() {
                                            @Override
                                            public void favoriteFinish(boolean isSuccess) {

                                                if (isSuccess) {
                                                    for (Snap entity : mSnaps) {
                                                        if (snap.getSnapseq() == entity
                                                                .getSnapseq()) {
                                                            // Same as the delete case, but the flag is set to
                                                            // true so the icon switches to the favorite color.
                                                            entity.setIs_favorite(true);
                                                            notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void error(SnpException e) {

                                            }
                                        });
                            }
                        }
                    }
                });

            } else {//snapが存在しない場合
                // INVISIBLE rather than GONE keeps the empty cell's space, so the other cells stay
                // in their columns.
                holder.layout[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Snapクリック時のリスナーを設定
     */
    public void setOnProfileSnapItemClickListener(
            OnProfileSnapItemClickListener onProfileSnapItemClickListener) {
        this.mOnProfileSnapItemClickListener = onProfileSnapItemClickListener;
    }

    /**
     * Snap1個追加
     */
    public void add(Snap snap) {
        // Every row is rebuilt from the whole list rather than appended, which keeps the base
        // adapter's rows in step with mSnaps.
        clear();
        mSnaps.add(snap);
        add(Tool.parseThumbData(mSnaps));
        notifyDataSetChanged();
    }

    /**
     * Snapまとめて追加
     */
    public void addAll(List<Snap> snaps) {
        clear();
        // Appends to the snaps already held rather than replacing them; only clearData empties
        // mSnaps.
        mSnaps.addAll(snaps);
        add(Tool.parseThumbData(mSnaps));
        notifyDataSetChanged();

    }

    /**
     * Snap削除
     */
    public void removeSnap(long snapseq) {
        // Only the first snap with this snapseq is removed. If none matches, the rows are still
        // rebuilt and come out unchanged.
        for (int i = 0, l = mSnaps.size(); i < l; i++) {
            if (snapseq == mSnaps.get(i).getSnapseq()) {
                mSnaps.remove(i);
                break;
            }
        }
        clear();
        add(Tool.parseThumbData(mSnaps));
        notifyDataSetChanged();
    }

    /**
     * Snap更新
     */
    public void updateSnap(Snap snap) {

        // Only the first match is updated, in place, and no rows are rebuilt. notifyDataSetChanged
        // redraws the existing rows even when no snapseq matched.
        for (int i = 0, l = mSnaps.size(); i < l; i++) {
            if (snap.getSnapseq() == mSnaps.get(i).getSnapseq()) {
                update(mSnaps.get(i), snap);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 一部のみ更新
     */
    private void update(Snap snap, Snap latestSnap) {

        // Copies only the follow, push, want, favorite, comment, category, channel, title, hashtag
        // and private fields. Other fields, such as the thumbnail URL and the post date, keep
        // their old values.
        snap.setIs_follow(latestSnap.is_follow());
        // feeling update
        snap.setPush_cnt(latestSnap.getPush_cnt());
        // The feeling id is copied from the latest snap.
        snap.setPushself_feeling_id(latestSnap.getPushself_feeling_id());
        // want update
        snap.setWant_cnt(latestSnap.getWant_cnt());
        snap.setIs_want(latestSnap.is_want());
        // favorite update
        snap.setIs_favorite(latestSnap.is_favorite());
        // コメントを変更
        snap.setComment_cnt(latestSnap.getComment_cnt());
        snap.setComments(latestSnap.getComments());
        // カテゴリを変更
        snap.setBusiness_categories(latestSnap.getBusiness_categories());
        // チャンネルを変更
        snap.setChannels(latestSnap.getChannels());
        snap.setTitle(latestSnap.getTitle());
        // Hashtags are set from the string form returned by getHashtagsStr.
        snap.setHashtags(latestSnap.getHashtagsStr());
        snap.setPrivate_kbn(latestSnap.getPrivate_kbn());
    }

    /**
     * 写真をクリアする
     */
    public void clearData() {
        // Empties the base adapter's rows and starts mSnaps as a new empty list. It does not call
        // notifyDataSetChanged itself.
        clear();
        if (mSnaps != null) {
            mSnaps = null;
        }
        mSnaps = new ArrayList<>();
    }
}
