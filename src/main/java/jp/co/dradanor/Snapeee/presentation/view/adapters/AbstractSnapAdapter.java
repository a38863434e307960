/*
 * Binds a list of snaps into RecyclerView rows in two shapes: a full timeline card filled by
 * setTimelineData and a grid thumbnail filled by setThumbnailData. Taps on like, want, favorite
 * and follow change the snap model and the buttons first, then pass the request to an
 * OnTimelineEventListener or OnThumbnailEventListener. Most of those requests carry a callback
 * that undoes the change on failure and rebinds the row on success. Navigation, tag taps, the
 * owner's menu dialogs and the violation report go to the timeline listener in the same way. The
 * snap list mSnap is the shared state: add, updateSnap, removeSnap, addComment and deleteComment
 * change it and notify RecyclerView, and setEmptyView makes an empty list show a single no-data
 * row.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.BusinessCategory;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.listener.ResultListener;
import jp.co.dradanor.Snapeee.presentation.view.widgets.PrivacyChangeView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.SnapOtherListView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.SnapSnsShareView;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.LinkUtil;
import jp.co.dradanor.Snapeee.util.SnapUtil;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * Subclasses supply getScreenId, plus the view-holder creation and binding methods that
 * RecyclerView.Adapter requires; the protected setTimelineData and setThumbnailData are the
 * binders those subclasses call. Every bind resets the views and listeners it touches, because
 * RecyclerView reuses holders across different snaps.
 */
public abstract class AbstractSnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = AbstractSnapAdapter.class.getSimpleName();
    /**
     * getItemViewType here returns only TYPE_NO_DATA or the superclass default of 0, which equals
     * TYPE_ITEM. The other ids are for subclasses that override it, for example to add a header
     * row.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_NO_DATA = 3;

    /**
     * Both listeners start out null and are set through the setters. Many click handlers read the
     * field when the tap happens and do nothing while it is null, so a listener set after binding
     * still receives those taps.
     */
    protected OnTimelineEventListener onTimelineEventListener;
    protected OnThumbnailEventListener onThumbnailEventListener;

    /**
     * Holds the same list object the constructor received, so add, removeSnap and the comment
     * methods change the caller's list too. Once clear has run, the adapter uses its own new list
     * instead.
     */
    protected List<Snap> mSnap;

    protected LayoutInflater mLayoutInflater;

    protected Context mContext;

    /**
     * Only the three-argument constructor sets this. With the two-argument constructor it stays
     * null.
     */
    protected FragmentManager mFragmentManager;

    /**
     * Once setEmptyView sets this flag, getItemCount reports one row while mSnap is empty, and
     * getItemViewType marks that row TYPE_NO_DATA. Nothing in this class resets the flag.
     */
    protected boolean mIsEmpty = false;

    protected static class TimelineViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeline_user_icon)
        ImageView userIcon;
        @Bind(R.id.timeline_official_icon)
        ImageView officialUserIcon;
        @Bind(R.id.timeline_snap_user_name)
        TextView snapUserName;
        @Bind(R.id.timeline_snap_time_text)
        TextView snapTimeText;
        @Bind(R.id.timeline_follow_button)
        ImageView followButton;
        @Bind(R.id.timeline_like_button)
        ImageView likeButton;
        @Bind(R.id.timeline_want_button)
        ImageView wantButton;
        @Bind(R.id.timeline_like_text)
        TextView likeText;
        @Bind(R.id.timeline_want_text)
        TextView wantText;
        @Bind(R.id.timeline_snap_private_icon)
        ImageView snapPrivateIcon;
        @Bind(R.id.timeline_snap_photo)
        ImageView snapPhoto;
        @Bind(R.id.timeline_snap_user_layout)
        RelativeLayout snapUserLayout;
        @Bind(R.id.timeline_snap_user_image_layout)
        RelativeLayout snapUserImageLayout;
        @Bind(R.id.timeline_snap_title)
        TextView snapTitle;
        @Bind(R.id.timeline_other_button)
        ImageView otherButton;
        @Bind(R.id.timeline_comment_button)
        ImageView commentButton;
        @Bind(R.id.timeline_favorite_button)
        ImageView favoriteButton;
        @Bind(R.id.timeline_favorite_text)
        TextView favoriteText;
        @Bind(R.id.timeline_text_like_count)
        TextView likeCount;
        @Bind(R.id.timeline_text_want_count)
        TextView wantCount;
        @Bind(R.id.timeline_like_count_area)
        LinearLayout likeCountArea;
        @Bind(R.id.timeline_want_count_area)
        LinearLayout wantCountArea;
        @Bind(R.id.timeline_snap_engage_layout)
        LinearLayout engageLayout;
        @Bind(R.id.timeline_snap_comment_list_layout)
        LinearLayout snapCommentListLayout;
        @Bind(R.id.timeline_text_comment_count)
        TextView commentCount;
        @Bind(R.id.timeline_comment_list)
        LinearLayout commentList;
        @Bind(R.id.timeline_snap_tag_layout)
        LinearLayout snapTagLayout;
        @Bind(R.id.timeline_snap_tag_list)
        LinearLayout snapTagList;
        @Bind(R.id.timeline_snap_comment_area)
        LinearLayout snapCommentArea;
        @Bind(R.id.timeline_business_layout)
        LinearLayout businessLayout;
        @Bind(R.id.timeline_business_item_name)
        TextView businessItemName;
        @Bind(R.id.timeline_business_item_price)
        TextView businessPrice;

        public TimelineViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen in the constructor, because setTimelineData reads these fields
            // straight away without checking them for null.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of one grid thumbnail. setThumbnailData shows or hides the corner rank area,
     * the date area and the small action button according to the display kind.
     */
    protected static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.thumbnail_timeline_image)
        ImageView thumImageView;
        @Bind(R.id.thumbnail_timeline_push_count)
        TextView pushCountTextView;
        @Bind(R.id.thumbnail_timeline_comment_count)
        TextView commentCountTextView;
        @Bind(R.id.thumbnail_timeline_post_date_area)
        RelativeLayout postDateArea;
        @Bind(R.id.thumbnail_timeline_month)
        TextView monthText;
        @Bind(R.id.thumbnail_timeline_day)
        TextView dayText;
        @Bind(R.id.thumbnail_timeline_push_layout)
        LinearLayout pushLayout;
        @Bind(R.id.thumbnail_timeline_comment_count_layout)
        LinearLayout commentLayout;
        @Bind(R.id.thumbnail_action_button)
        ImageView actionButton;
        @Bind(R.id.thumbnail_left_top)
        RelativeLayout leftTopArea;
        @Bind(R.id.thumbnail_left_top_image)
        ImageView leftTopImage;
        @Bind(R.id.thumbnail_left_top_text)
        TextView leftTopText;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no fields; it only wraps whatever view the subclass inflates for the TYPE_NO_DATA row.
     */
    protected static class ViewNoDataHolder extends RecyclerView.ViewHolder {
        public ViewNoDataHolder(View view) {
            super(view);
        }
    }

    /**
     * mLayoutInflater comes from the given context, so inflation uses that context's theme.
     */
    protected AbstractSnapAdapter(Context context, FragmentManager fragmentManager, List<Snap> snap) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mSnap = snap;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Same as the constructor above, except that mFragmentManager is left null.
     */
    protected AbstractSnapAdapter(Context context, List<Snap> snap) {
        mContext = context;
        mSnap = snap;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * This tag id is passed with timeline like and want requests, with thumbnail want requests and
     * with onClickSnap. The default of 0 applies unless a subclass tied to one tag overrides it.
     */
    protected long getTagseq() {
        return 0;
    }

    /**
     * Tells the listener which screen a request came from. The method is package-private and
     * abstract, so only a subclass in this package can implement it.
     */
    abstract ScreenId getScreenId();

    /**
     * The cast throws ClassCastException unless the holder is a TimelineViewHolder. The method
     * sets visibility, text and listeners on every part of the card, in order, so that a reused
     * holder shows none of the previous snap's state. The method-local click handlers capture
     * snap, holder and position as they are at bind time.
     */
    protected void setTimelineData(final RecyclerView.ViewHolder v, final Snap snap, final int position) {
        final TimelineViewHolder holder = (TimelineViewHolder) v;
        // ユーザープロフィールを見る遷移
        holder.snapUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log("TAG", "snapUserLayout", position);
                onTimelineEventListener.onClickUserInfo(
                        snap.getUserseq(), snap.getOfficialKbn());
            }
        });

        // The icon, badge and name helpers each set visibility explicitly for both outcomes. That
        // way a reused row never keeps the badge or icon of the snap it showed before.
        renderUserIcon(holder.userIcon, snap);

        renderOfficialIcon(holder.officialUserIcon, snap);

        renderUserName(holder.snapUserName, snap);

        // Snapの出力時間
        holder.snapTimeText.setText(snap.getElapsed_sec());

        // Snap公開区分
        renderPrivateKbn(holder.snapPrivateIcon, snap.getPrivate_kbn());

        // follow,Like,Wantの初期表示
        if (HostUser.USERSEQ == snap.getUserseq()) {
            // This is the host user's own snap. Follow, like and want are made unclickable, and
            // like and want get their disabled look. Follow is hidden with INVISIBLE, which keeps
            // its space in the row, unlike GONE.
            holder.followButton.setClickable(false);
            holder.likeButton.setClickable(false);
            holder.wantButton.setClickable(false);

            likeButtonDisalbed(holder.likeButton, holder.likeText);
            wantButtonDislabled(holder.wantButton, holder.wantText);

            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            // This is another user's snap. Clickability and visibility are restored because the
            // holder may last have shown one of the host's snaps; the favorite button is also made
            // clickable here.
            holder.followButton.setClickable(true);
            holder.likeButton.setClickable(true);
            holder.wantButton.setClickable(true);
            holder.favoriteButton.setClickable(true);
            holder.followButton.setVisibility(View.VISIBLE);

            // The follow icon is drawn from snap.isFollow(). The click handler, however, decides
            // between follow and unfollow with snap.is_follow().
            if (snap.isFollow()) {
                followButtonOn(holder.followButton);
            } else {
                followButtonOff(holder.followButton);
            }

            // follow click
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "followAction", position);
                    followAction(snap, holder);
                }
            });
            // The like and want icons start from the snap's flags. The click listeners that change
            // them are attached only in this branch.
            if (snap.is_like()) {
                likeButtonOn(holder.likeButton, holder.likeText);
            } else {
                likeButtonOff(holder.likeButton, holder.likeText);
            }
            if (snap.is_want()) {
                wantButtonOn(holder.wantButton, holder.wantText);
            } else {
                wantButtonOff(holder.wantButton, holder.wantText);
            }
            // like click
            holder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "likeAction", position);
                    likeAction(snap, holder, position);
                }
            });
            // want click
            holder.wantButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "wantAction", position);
                    wantAction(snap, holder, position);
                }
            });
        }

        // comment click
        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comment taps are ignored while no timeline listener is set. Otherwise the snap
                // and this screen's id are passed on so the listener can open the comment screen.
                if (!isTimelineEventListenerNull()) {
                    PureeUtil.log(TAG, "onClickCommentButton", position);
                    onTimelineEventListener.onClickCommentButton(snap, getScreenId());
                }
            }
        });

        // favorite
        if (snap.is_favorite()) {
            // Favorite is drawn and wired for every snap, the host's own included, unlike follow,
            // like and want.
            favoriteButtonOn(holder.favoriteButton, holder.favoriteText);
        } else {
            favoriteButtonOff(holder.favoriteButton, holder.favoriteText);
        }
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "favoriteAction", position);
                favoriteAction(snap, holder, position);
            }
        });

        // Snap image
        renderPhoto(holder.snapPhoto, snap);

        // The business block is shown only for a business user's snap that is not a business test.
        // Even then, renderBusinessLayout may hide it again. Example: a non-COMPANY snap with item
        // name "Bag" passes this check, but renderBusinessLayout sets the block to GONE.
        if (!snap.is_business_user() || snap.is_business_test()) {
            isVisibleLayout(holder.businessLayout, false);
        } else {
            isVisibleLayout(holder.businessLayout, true);
            // renderBusinessLayout may set the title to GONE, but renderSnapTitle runs after it
            // and sets the title's visibility again from the title text. So a non-empty title
            // always ends up visible.
            renderBusinessLayout(holder, snap);
        }
        // Snap title
        renderSnapTitle(holder.snapTitle, snap.getTitle());

        // Tapping the like count sends only the snap id, so the listener can list the users who
        // liked it.
        holder.likeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isTimelineEventListenerNull()) {
                    PureeUtil.log(TAG, "onClickLikeCount", position);
                    onTimelineEventListener.onClickLikeCount(snap.getSnapseq());
                }
            }
        });

        // Tapping the want count sends only the snap id to the listener.
        holder.wantCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "onClickWantCount", position);
                onTimelineEventListener.onClickWantCount(snap.getSnapseq());
            }
        });

        // Draws the like and want counts from the snap. The like, want and favorite actions call
        // the same helper after each model change, so the counts update before the server answers.
        settingEngageArea(snap, holder);

        // Snaps with OfficialKbn.COMPANY get no overflow menu. For every other snap, otherAction
        // chooses the owner menu or the report menu when tapped.
        if (snap.getOfficialKbn() == OfficialKbn.COMPANY) {
            holder.otherButton.setVisibility(View.GONE);
        } else {
            holder.otherButton.setVisibility(View.VISIBLE);
            holder.otherButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "otherAction", position);
                    otherAction(snap);
                }
            });
        }

        // The comment list must be emptied here because settingCommentArea only appends comment
        // views. Without this, a reused row would pile up the previous snap's comments.
        holder.commentList.removeAllViews();
        settingCommentArea(snap, holder);

        // コメント詳細画面への遷移
        holder.commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTimelineEventListenerNull()) {
                    PureeUtil.log(TAG, "onClickCommentButton", position);
                    onTimelineEventListener.onClickCommentButton(snap, getScreenId());
                }
            }
        });

        // The tag rows are rebuilt from scratch on every bind. The tag area is shown when there is
        // at least one business category, at least one channel, or a non-empty hashtag string.
        // Categories, channels and hashtags are then added in that order, each group starting on a
        // new row.
        holder.snapTagList.removeAllViews();
        if ((snap.getBusiness_categories() != null && snap.getBusiness_categories().size() != 0)
                || (snap.getChannels() != null && snap.getChannels().size() != 0)
                || (!TextUtils.isEmpty(snap.getHashtagsStr()))) {
            isVisibleLayout(holder.snapTagLayout, true);
            if ((snap.getBusiness_categories() != null && snap.getBusiness_categories().size() > 0)) {
                renderBusinessCategory(holder.snapTagList, snap);
            }
        } else {
            isVisibleLayout(holder.snapTagLayout, false);
        }

        // Channels and hashtags are rendered whether or not the tag area was made visible. When
        // that area is GONE, the rows they add stay hidden.
        if ((snap.getChannels() != null && snap.getChannels().size() > 0)) {
            renderChannel(holder.snapTagList, snap);
        }
        renderHashTag(holder.snapTagList, snap);
    }

    /**
     * Calls the listener only when one is set, passing the user id and official kind through
     * unchanged.
     */
    private void onClickUserInfo(long userseq, OfficialKbn officialKbn) {
        if (!isTimelineEventListenerNull()) {
            onTimelineEventListener.onClickUserInfo(userseq, officialKbn);

        }
    }

    /**
     * Cancelling first keeps a slow load started for an earlier snap from landing in this reused
     * ImageView. An empty URL becomes null, which Picasso treats as no request, so only the
     * default user icon shows. A loaded image passes through CutCircleImage before it is shown.
     */
    private void renderUserIcon(ImageView imageView, Snap snap) {
        Picasso.with(mContext).cancelRequest(imageView);
        Picasso.with(mContext).load(
                TextUtils.isEmpty(snap.getUser_image_url())
                        ? null
                        : snap.getUser_image_url())
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(imageView);
    }

    /**
     * GENERAL users get no badge. Any other official kind shows the drawable that
     * Tool.getOfficialBatch picks for that kind.
     */
    private void renderOfficialIcon(ImageView imageView, Snap snap) {
        if ((snap.getUser_official_kbn() == OfficialKbn.GENERAL.getId())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(mContext.getResources()
                    .getDrawable(Tool.getOfficialBatch(snap.getUser_official_kbn())));
        }
    }

    private void renderUserName(TextView textView, Snap snap) {
        textView.setText(snap.getUser_nm());
    }

    /**
     * Snaps visible to everyone (ALL) show no badge. Any other private kind shows the drawable
     * from Tool.getSnapPrivateBatch.
     */
    private void renderPrivateKbn(ImageView imageView, int privateKbn) {
        if (SnapPrivateKbn.ALL.getId() == privateKbn) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(Tool.getSnapPrivateBatch(privateKbn));
        }
    }

    /**
     * The photo is sized before loading: full window width, with a height from SnapUtil.getHeight
     * for the snap's size kind. This reserves the final space, so the row does not change height
     * when the image arrives. The cast needs the photo's parent to be a LinearLayout.
     */
    private void renderPhoto(ImageView imageView, Snap snap) {
        int width = App.WINDOW_WIDTH;
        LinearLayout.LayoutParams snapPotoLp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        snapPotoLp.width = width;
        snapPotoLp.height = SnapUtil.getHeight(snap.getSize_kbn(), width);
        imageView.setLayoutParams(snapPotoLp);
        Picasso.with(mContext).cancelRequest(imageView);
        Picasso.with(mContext).load(
                TextUtils.isEmpty(snap.getSnap_url())
                        ? null
                        : snap.getSnap_url())
                .placeholder(Tool.getPlaceholder())
                .into(imageView);
    }

    /**
     * The block is shown when the snap is COMPANY or has no item name; a non-COMPANY snap with an
     * item name hides it. When it is shown, the snap title is also set to GONE here, although
     * setTimelineData sets the title again afterwards.
     */
    private void renderBusinessLayout(TimelineViewHolder holder, final Snap snap) {
        if ((snap.getOfficialKbn() == OfficialKbn.COMPANY) || TextUtils.isEmpty(snap.getItem_nm())) {
            holder.businessLayout.setVisibility(View.VISIBLE);
            holder.snapTitle.setVisibility(View.GONE);
            // With neither a name nor a link, the item line is hidden. With a link, it shows the
            // name, or the detail_infomation string when there is no name, in link color, and a
            // tap sends the URL to webLink. Without a link, it shows the plain name.
            if (TextUtils.isEmpty(snap.getItem_nm()) && TextUtils.isEmpty(snap.getLink_url())) {
                holder.businessItemName.setVisibility(View.GONE);
            } else {
                holder.businessItemName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(snap.getLink_url())) {
                    if (TextUtils.isEmpty(snap.getItem_nm())) {
                        holder.businessItemName.setText(mContext.getResources().getString(R.string.detail_infomation));
                    } else {
                        holder.businessItemName.setText(snap.getItem_nm());
                    }
                    holder.businessItemName.setTextColor(mContext.getResources().getColor(R.color.text_link));
                    holder.businessItemName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PureeUtil.log(TAG, "businessItemName");
                            if (onTimelineEventListener != null) {
                                onTimelineEventListener.webLink(snap.getLink_url());
                            }
                        }
                    });
                } else {
                    holder.businessItemName.setText(snap.getItem_nm());
                    holder.businessItemName.setTextColor(mContext.getResources().getColor(R.color.default_text));
                    // The listener is removed and clicks are turned off because a reused holder
                    // may still carry the link listener from an earlier snap.
                    holder.businessItemName.setOnClickListener(null);
                    holder.businessItemName.setClickable(false);
                }
            }

            // An empty price hides the price line, so no blank row is left behind.
            if (TextUtils.isEmpty(snap.getPrice())) {
                holder.businessPrice.setVisibility(View.GONE);
            } else {
                holder.businessPrice.setVisibility(View.VISIBLE);
                holder.businessPrice.setText(snap.getPrice());
            }
        } else {
            holder.businessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Titles no longer than TIMELINE_SNAP_TITLE_INIT_SIZE are shown whole, with links added by
     * LinkUtil. A title exactly that long still counts as short. Longer titles go to
     * Tool.setReadMoreText with the separate size. A null or empty title hides the view.
     */
    private void renderSnapTitle(TextView textView, String title) {
        if (!TextUtils.isEmpty(title) && title.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            if (title.length() <= Validate.TIMELINE_SNAP_TITLE_INIT_SIZE.getValue()) {
                textView.setText(title);
                LinkUtil.addLinks(mContext, textView, title);
            } else {
                Tool.setReadMoreText(mContext, textView, title, Validate.TIMELINE_SNAP_SEPARATE_SIZE.getValue());
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * When both counts are zero, the whole engage row is GONE. Otherwise each area is shown only
     * when its own count is non-zero. Example: push_cnt 3 and want_cnt 0 show the row with the
     * like text only.
     */
    private void settingEngageArea(Snap snap, TimelineViewHolder holder) {
        if (snap.getPush_cnt() == 0 && snap.getWant_cnt() == 0) {
            isVisibleLayout(holder.engageLayout, false);
        } else {
            isVisibleLayout(holder.engageLayout, true);

            if (snap.getPush_cnt() == 0) {
                isVisibleLayout(holder.likeCountArea, false);
            } else {
                isVisibleLayout(holder.likeCountArea, true);
                holder.likeCount.setText(snap.getPushText(mContext));
            }
            if (snap.getWant_cnt() == 0) {
                isVisibleLayout(holder.wantCountArea, false);
            } else {
                isVisibleLayout(holder.wantCountArea, true);
                // The getWant_cnt overload that takes a context returns the display text, not the
                // number.
                holder.wantCount.setText(snap.getWant_cnt(mContext));
            }
        }
    }

    /**
     * Builds one comment line as a FrameLayout, whose children stack at the top-left corner. The
     * first TextView shows the name, a full-width space and the comment, cut to two lines. The
     * second shows only the name, on a white background, drawn over the first and acting as the
     * tap target for the commenter's profile.
     */
    private View getCommentView(final Comment comment) {
        final FrameLayout commentView = new FrameLayout(mContext);
        final int padding = Tool.dp2px(mContext, 15);
        commentView.setPadding(0, padding, 0, 0);
        //comment
        TextView commentText = new TextView(mContext);
        commentText.setTextSize(14);
        commentText.setTextColor(mContext.getResources().getColor(
                R.color.tl_text_gray_lite));
        commentText.setMaxLines(2);
        commentText.setEllipsize(TextUtils.TruncateAt.END);
        commentText.setHorizontallyScrolling(true);
        // This second setTextColor call replaces the first, so the comment text uses default_text.
        commentText.setTextColor(mContext.getResources().getColor(R.color.default_text));
        // Newlines are removed so that the two-line limit applies to wrapped text, not to line
        // breaks the user typed.
        String commentTxt = comment.getComment().replaceAll("\n", "");
        commentText.setText(comment.getUser_nm() + "　" + commentTxt);
        commentView.addView(commentText);
        // ユーザー名
        TextView userName = new TextView(mContext);
        userName.setText(comment.getUser_nm());
        userName.setTextColor(mContext.getResources().getColorStateList(R.color.snap_engage_text_color));
        userName.setTextSize(15);
        userName.setBackgroundResource(R.color.white);
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTimelineEventListenerNull()) {
                    PureeUtil.log(TAG, "onClickCommentUserName");
                    onTimelineEventListener.onClickCommentUserName(comment.getUserseq(), comment.getOfficialKbn());
                }
            }
        });
        commentView.addView(userName, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return commentView;
    }

    /**
     * Lays channel tags out in a simple flow. Each tag's width is estimated as its text width plus
     * 40dp plus the icon size. When the running sum would pass rowLengthMax, the current row is
     * added to snapTagList and a new row starts at this tag's width. Example: with max 900 and
     * tags of 400, 400 and 300, the first row holds two tags and the second row starts at 300.
     */
    private void renderChannel(LinearLayout snapTagList, Snap snap) {
        LinearLayout rowLL = new LinearLayout(mContext);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        int iconSize = Tool.dp2px(mContext, 15);
        float rowLengthSum = 0;
        int tagPadding = Tool.dp2px(mContext, 12);
        int tagMargin = Tool.dp2px(mContext, 7);
        Tool.dp2px(mContext, 15);
        int tagHeight = Tool.dp2px(mContext, 24);
        // The usable row width is the window width minus the icon column and the icon-text spacing
        // dimensions, in pixels.
        float rowLengthMax = App.WINDOW_WIDTH
                - (mContext.getResources().getDimension(R.dimen.tl_icon_layout)
                + mContext.getResources().getDimension(R.dimen.list_icon_text_length));

        for (final Channel channel : snap.getChannels()) {
            LinearLayout channelLayout = new LinearLayout(mContext);
            // イベントアイコン
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.snap_label_trend);
            LinearLayout.LayoutParams imageViewLP = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageView.setLayoutParams(imageViewLP);
            channelLayout.addView(imageView);
            // text
            TextView textView = new TextView(mContext);
            textView.setText(" " + channel.getChannel_name());
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setSingleLine();
            channelLayout.addView(textView);
            channelLayout.setPadding(tagPadding, 0, tagPadding, 0);

            channelLayout.setBackgroundResource(R.drawable.tl_tags_event_bg);
            // The tap listener is attached only if a timeline listener exists at bind time. Tags
            // bound before setOnTimelineEventListener stay inert until the row is bound again.
            if (!isTimelineEventListenerNull()) {
                channelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(TAG, "channelLayout");
                        onTimelineEventListener.onClickChannelName(channel.getTagseq(), channel.getChannel_name());
                    }
                });
            }
            channelLayout.setGravity(Gravity.CENTER);
            float tagLength
                    = Tool.lengthOfWord(mContext, channel.getChannel_name())
                    + Tool.dp2px(mContext, 40)
                    + iconSize;
            // If the tag on an empty row is already wider than the maximum, the empty row is added
            // first and the tag goes on the next row.
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(mContext);
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLengthSum = tagLength;
            } else {
                rowLengthSum += tagLength;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, 0, tagMargin, tagMargin);
            rowLL.addView(channelLayout, lp);
        }
        // The last row is added after the loop, because the loop only adds rows when it overflows.
        snapTagList.addView(rowLL);
    }

    /**
     * Uses the same flow layout as renderChannel, but with a 5dp margin that includes a top
     * margin. A tap sends the category's group name and id together with the snap owner's userseq.
     */
    private void renderBusinessCategory(LinearLayout snapTagList, final Snap snap) {
        LinearLayout rowLL = new LinearLayout(mContext);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        int iconSize = Tool.dp2px(mContext, 15);
        float rowLengthSum = 0;
        int tagPadding = Tool.dp2px(mContext, 12);
        int tagMargin = Tool.dp2px(mContext, 5);
        int tagHeight = Tool.dp2px(mContext, 24);
        float rowLengthMax = App.WINDOW_WIDTH
                - (mContext.getResources().getDimension(R.dimen.tl_icon_layout)
                + mContext.getResources().getDimension(R.dimen.list_icon_text_length));

        for (final BusinessCategory businessCategory : snap.getBusiness_categories()) {
            String businessCategoryName = businessCategory.getItem_group_name();
            LinearLayout businessCategoryLayout = new LinearLayout(mContext);
            // アイコン
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.tl_icon_tag_business);
            LinearLayout.LayoutParams imageViewLP = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageView.setLayoutParams(imageViewLP);
            businessCategoryLayout.addView(imageView);
            // text
            TextView textView = new TextView(mContext);
            textView.setText(" " + businessCategoryName);
            textView.setTextColor(mContext.getResources().getColor(R.color.tl_tag_business_text));
            textView.setSingleLine();
            businessCategoryLayout.addView(textView);
            businessCategoryLayout.setPadding(tagPadding, 0, tagPadding, 0);
            businessCategoryLayout.setGravity(Gravity.CENTER);
            businessCategoryLayout.setBackgroundResource(R.drawable.tl_tags_business_bg);
            if (!isTimelineEventListenerNull()) {
                businessCategoryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(TAG, "onClickBusinessCategory");
                        onTimelineEventListener.onClickBusinessCategory(businessCategory.getItem_group_name(), businessCategory.getItem_group_id(), snap.getUserseq());
                    }
                });
            }
            float tagLength
                    = Tool.lengthOfWord(mContext, businessCategoryName)
                    + Tool.dp2px(mContext, 40)
                    + iconSize;
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(mContext);
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLengthSum = tagLength;
            } else {
                rowLengthSum += tagLength;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(businessCategoryLayout, lp);
        }
        snapTagList.addView(rowLL);
    }

    /**
     * Uses the same flow layout, with no icon, so each tag's width is its text plus 40dp. The loop
     * stops at the first empty hashtag, and every later tag is skipped. getHashtags() must not be
     * null. A final row is always added, even when it holds no tags.
     */
    public void renderHashTag(LinearLayout snapTagList, Snap snap){
        LinearLayout rowLL = new LinearLayout(mContext);
        rowLL.setGravity(Gravity.CENTER_VERTICAL);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);
        int tagPadding = Tool.dp2px(mContext, 12);
        int tagMargin = Tool.dp2px(mContext, 5);
        int tagHeight = Tool.dp2px(mContext, 24);
        float rowLengthSum = 0;
        float rowLengthMax = App.WINDOW_WIDTH
                - (mContext.getResources().getDimension(R.dimen.tl_icon_layout)
                + mContext.getResources().getDimension(R.dimen.list_icon_text_length));

        for (int i = 0; i < snap.getHashtags().size(); i++) {
            final String hashtag = snap.getHashtags().get(i);
            // This is a break, not a continue, so an empty entry ends the whole list.
            if (TextUtils.isEmpty(hashtag)) break;
            String tag = "#" + hashtag;
            TextView tagView = new TextView(mContext);
            tagView.setText(tag);
            tagView.setTextColor(mContext.getResources().getColor(R.color.tl_tag_hashtag_text));
            tagView.setSingleLine();
            tagView.setBackgroundResource(R.drawable.hashtag_layout);
            tagView.setPadding(tagPadding, 0, tagPadding, 0);
            tagView.setGravity(Gravity.CENTER);
            if (!isTimelineEventListenerNull()) {
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(TAG, "tagView");
                        onTimelineEventListener.onClickHashTag(hashtag);
                    }
                });
            }
            float tagLength
                    = Tool.lengthOfWord(mContext, tag)
                    + Tool.dp2px(mContext, 40);
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(mContext);
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLL.setGravity(Gravity.CENTER_VERTICAL);
                rowLengthSum = tagLength;
            } else {
                rowLengthSum += tagLength;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(tagView, lp);
        }
        snapTagList.addView(rowLL);
    }

    /**
     * The follow helpers change only the icon. Whether the snap is followed lives in the model and
     * is changed through updateFollowInfo.
     */
    private void followButtonOn(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_follow_now);
    }

    private void followButtonOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_do_follow);
    }

    /**
     * Each like, want and favorite helper sets the icon and the label color together so they
     * always match. The disabled variants are used only for the host's own snaps.
     */
    private void likeButtonOn(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_like_on);
        textView.setTextColor(mContext.getResources().getColor(R.color.like_on));
    }

    private void likeButtonOff(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_like_off);
        textView.setTextColor(mContext.getResources().getColor(R.color.like_off));
    }

    private void likeButtonDisalbed(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_like_disabled);
        textView.setTextColor(mContext.getResources().getColor(R.color.like_disabled));
    }

    private void wantButtonOn(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_want_on);
        textView.setTextColor(mContext.getResources().getColor(R.color.want_on));
    }

    private void wantButtonOff(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_want_off);
        textView.setTextColor(mContext.getResources().getColor(R.color.want_off));
    }

    private void wantButtonDislabled(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_want_disabled);
        textView.setTextColor(mContext.getResources().getColor(R.color.want_disabled));
    }

    private void favoriteButtonOn(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_favorite_on);
        textView.setTextColor(mContext.getResources().getColor(R.color.favorite_on));
    }

    private void favoriteButtonOff(ImageView imageView, TextView textView) {
        imageView.setImageResource(R.drawable.snap_favorite_off);
        textView.setTextColor(mContext.getResources().getColor(R.color.favorite_off));
    }

    /**
     * Hidden layouts use GONE, so they take no space and the card closes up around them.
     */
    private void isVisibleLayout(LinearLayout layout, boolean isVisible) {
        if (isVisible) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * A comment count of zero hides both comment areas. Above three, the count line becomes an
     * "all comments" link showing the count. Otherwise it shows the count string plus the comment
     * label. After that, at most the last three entries of the comment list are drawn. The count
     * and the list size are separate fields and can differ.
     */
    private void settingCommentArea(Snap snap, TimelineViewHolder holder) {
        if (snap.getComment_cnt() == 0) {
            isVisibleLayout(holder.snapCommentArea, false);
            isVisibleLayout(holder.snapCommentListLayout, false);
        } else {
            isVisibleLayout(holder.snapCommentArea, true);
            isVisibleLayout(holder.snapCommentListLayout, true);
            if (snap.getComment_cnt() > 3) {
                setTextManyComment(holder.commentCount, holder.commentList, snap);
            } else {
                setTextCommentCount(holder.commentCount, snap.getCommentCountStr());
            }
            createCommentView(holder.commentList, snap.getComments());
        }
    }

    private void setTextCommentCount(TextView commentCount, String text) {
        // The comment label from the resources is appended directly to the count string.
        commentCount.setText(text + mContext.getString(R.string.comment));
    }

    /**
     * Styles the count with the engage color states and formats the all-comments string with
     * comment_cnt. setTimelineData sets its own listener on the same view right after this runs,
     * and that listener replaces this one.
     */
    private void setTextManyComment(TextView commentCount, LinearLayout commentList, final Snap snap) {
        commentCount.setTextColor(mContext.getResources().getColorStateList(R.color.snap_engage_text_color));
        commentCount.setText(mContext.getResources().getString(R.string.snap_comment_All_Comment_Link, snap.getComment_cnt()));
        if (!isTimelineEventListenerNull()) {
            commentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "commentCount");
                    onTimelineEventListener.onClickCommentButton(snap, getScreenId());
                }
            });
        }
    }

    /**
     * Starts at size minus 3, never below 0, so only the newest three comments are drawn, oldest
     * first. Example: five comments start at index 2 and draw 2, 3 and 4; two comments draw 0 and
     * 1.
     */
    private void createCommentView(LinearLayout commentList, List<Comment> comments) {
        int start = (comments.size() < 3) ? 0 : comments.size() - 3;
        for (int i = start; i < comments.size(); i++) {
            View view = getCommentView(comments.get(i));
            commentList.addView(view);
        }
    }

    /**
     * There is no callback. Only the icon changes here, and the model's follow flag is left for
     * the caller to change through updateFollowInfo. An unfollow also makes the button unclickable
     * until the next bind, which sets it clickable again for other users' snaps.
     */
    private void followAction(final Snap snap, final TimelineViewHolder holder) {
        if (!isTimelineEventListenerNull()) {
            if (snap.is_follow()) {
                followButtonOff(holder.followButton);
                holder.followButton.setClickable(false);
                onTimelineEventListener.deleteFollow(snap.getUserseq(), getScreenId());
            } else {
                followButtonOn(holder.followButton);
                onTimelineEventListener.createFollow(snap.getUserseq(), getScreenId());
            }
        }
    }

    /**
     * A like is applied before the server answers: flag set, push_cnt plus 1, engage row redrawn,
     * button locked, push animation played. Then createLike is sent with getTagseq(). A failed
     * result or an error undoes the flag and the count and reports R.string.error through
     * actionError. Success rebinds the row from the model. Example: 4 likes show as 5 at once, and
     * return to 4 if the request fails.
     */
    private void likeAction(final Snap snap, final TimelineViewHolder holder, final int position) {
        if (!isTimelineEventListenerNull()) {
            if (!snap.is_like()) {
                if (!isTimelineEventListenerNull()) {
                    likeButtonOn(holder.likeButton, holder.likeText);
                    snap.setIs_like(true);
                    snap.setPush_cnt(snap.getPush_cnt() + 1);
                    settingEngageArea(snap, holder);
                    // Locking the button keeps a second tap from sending another request before
                    // this one ends. likeFinish unlocks it.
                    holder.likeButton.setClickable(false);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(Tool.pushAnimation(holder.likeButton));
                    animatorSet.start();
                    onTimelineEventListener.createLike(snap.getSnapseq(), getTagseq(), getScreenId(), new Like.Callback() {
                        @Override
                        public void likeFinish(Result result) {
                            holder.likeButton.setClickable(true);
                            boolean isSuccess = result.isResult();
                            if (!isSuccess) {
                                likeButtonOff(holder.likeButton, holder.likeText);
                                snap.setIs_like(false);
                                snap.setPush_cnt(snap.getPush_cnt() - 1);
                                settingEngageArea(snap, holder);
                                onTimelineEventListener.actionError(mContext.getResources()
                                        .getString(R.string.error));
                            } else {
                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void error(SnpException e) {
                            likeButtonOff(holder.likeButton, holder.likeText);
                            snap.setIs_like(false);
                            snap.setPush_cnt(snap.getPush_cnt() - 1);
                            settingEngageArea(snap, holder);
                            onTimelineEventListener.actionError(mContext.getResources()
                                    .getString(R.string.error));
                        }
                    });

                }
            } else {
                // An unlike is applied the same way. The count is lowered but kept at 0 or above,
                // then deleteLike is sent. Failure restores the like and adds 1 back.
                holder.likeButton.setEnabled(true);
                if (!isTimelineEventListenerNull()) {
                    likeButtonOff(holder.likeButton, holder.likeText);
                    snap.setIs_like(false);
                    int likeCount = snap.getPush_cnt() - 1;
                    if (likeCount < 0) {
                        likeCount = 0;
                    }
                    snap.setPush_cnt(likeCount);
                    settingEngageArea(snap, holder);
                    holder.likeButton.setClickable(false);
                    onTimelineEventListener.deleteLike(snap.getSnapseq(), getTagseq(), getScreenId(), new Like.Callback() {
                        @Override
                        public void likeFinish(Result result) {
                            holder.likeButton.setClickable(true);
                            if (!result.isResult()) {
                                likeButtonOn(holder.likeButton, holder.likeText);
                                snap.setIs_like(true);
                                snap.setPush_cnt(snap.getPush_cnt() + 1);
                                settingEngageArea(snap, holder);
                                onTimelineEventListener.actionError(mContext.getResources()
                                        .getString(R.string.error));
                            } else {
                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void error(SnpException e) {
                            likeButtonOn(holder.likeButton, holder.likeText);
                            snap.setIs_like(true);
                            snap.setPush_cnt(snap.getPush_cnt() + 1);
                            settingEngageArea(snap, holder);
                            onTimelineEventListener.actionError(mContext.getResources()
                                    .getString(R.string.error));
                        }
                    });
                }
            }
        }
    }

    /**
     * Want works like like. Removing a want lowers want_cnt without going below 0 and sends
     * deleteWant. Adding one raises the count, plays the animation and sends createWant. Each
     * callback undoes the change on failure and rebinds the row on success.
     */
    private void wantAction(final Snap snap, final TimelineViewHolder holder, final int position) {
        if (!isTimelineEventListenerNull()) {
            if (snap.is_want()) {
                wantButtonOff(holder.wantButton, holder.wantText);
                snap.setIs_want(false);
                int wantCount = snap.getWant_cnt() - 1;
                if (wantCount <= 0) {
                    wantCount = 0;
                }
                snap.setWant_cnt(wantCount);
                settingEngageArea(snap, holder);
                // Locked until wantFinish runs, so repeated taps cannot send overlapping want
                // requests.
                holder.wantButton.setClickable(false);
                onTimelineEventListener.deleteWant(snap.getSnapseq(), getTagseq(), getScreenId(), new Want.Callback() {
                    @Override
                    public void wantFinish(boolean isSuccess) {
                        holder.wantButton.setClickable(true);
                        if (!isSuccess) {
                            wantButtonOn(holder.wantButton, holder.wantText);
                            snap.setIs_want(true);
                            snap.setWant_cnt(snap.getWant_cnt() + 1);
                            settingEngageArea(snap, holder);
                            onTimelineEventListener.actionError(mContext.getResources()
                                    .getString(R.string.error));
                        } else {
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        wantButtonOn(holder.wantButton, holder.wantText);
                        snap.setIs_want(true);
                        snap.setWant_cnt(snap.getWant_cnt() + 1);
                        settingEngageArea(snap, holder);
                        onTimelineEventListener.actionError(mContext.getResources()
                                .getString(R.string.error));
                    }
                });
            } else {
                wantButtonOn(holder.wantButton, holder.wantText);
                snap.setIs_want(true);
                snap.setWant_cnt(snap.getWant_cnt() + 1);
                settingEngageArea(snap, holder);
                holder.wantButton.setClickable(false);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(Tool.pushAnimation(holder.wantButton));
                animatorSet.start();
                onTimelineEventListener.createWant(snap.getSnapseq(), getTagseq(), getScreenId(), new Want.Callback() {
                    @Override
                    public void wantFinish(boolean isSuccess) {
                        holder.wantButton.setClickable(true);
                        if (!isSuccess) {
                            wantButtonOff(holder.wantButton, holder.wantText);
                            snap.setIs_want(false);
                            snap.setWant_cnt(snap.getWant_cnt() - 1);
                            settingEngageArea(snap, holder);
                            onTimelineEventListener.actionError(mContext.getResources()
                                    .getString(R.string.error));
                        } else {
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        wantButtonOff(holder.wantButton, holder.wantText);
                        snap.setIs_want(false);
                        snap.setWant_cnt(snap.getWant_cnt() - 1);
                        settingEngageArea(snap, holder);
                        onTimelineEventListener.actionError(mContext.getResources()
                                .getString(R.string.error));
                    }
                });
            }
        }
    }

    /**
     * Favorite changes only the flag and the icon, with no count. The button is locked until
     * favoriteFinish, and a failure switches the flag and the icon back.
     */
    private void favoriteAction(final Snap snap, final TimelineViewHolder holder, final int position) {
        if (!isTimelineEventListenerNull()) {
            if (snap.is_favorite()) {
                favoriteButtonOff(holder.favoriteButton, holder.favoriteText);
                snap.setIs_favorite(false);
                holder.favoriteButton.setClickable(false);
                onTimelineEventListener.deleteFavorite(snap.getSnapseq(), getScreenId(), new Favorite.Callback() {
                    @Override
                    public void favoriteFinish(boolean isSuccess) {
                        holder.favoriteButton.setClickable(true);
                        if (!isSuccess) {
                            favoriteButtonOn(holder.favoriteButton, holder.favoriteText);
                            snap.setIs_favorite(true);
                            onTimelineEventListener.actionError(mContext.getResources()
                                    .getString(R.string.error));
                        } else {
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        favoriteButtonOn(holder.favoriteButton, holder.favoriteText);
                        snap.setIs_favorite(true);
                        onTimelineEventListener.actionError(mContext.getResources()
                                .getString(R.string.error));
                    }
                });
            } else {
                favoriteButtonOn(holder.favoriteButton, holder.favoriteText);
                snap.setIs_favorite(true);
                holder.favoriteButton.setClickable(false);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(Tool.pushAnimation(holder.favoriteButton));
                animatorSet.start();
                onTimelineEventListener.createFavorite(snap.getSnapseq(), getScreenId(), new Favorite.Callback() {
                    @Override
                    public void favoriteFinish(boolean isSuccess) {
                        holder.favoriteButton.setClickable(true);
                        if (!isSuccess) {
                            favoriteButtonOff(holder.favoriteButton, holder.favoriteText);
                            snap.setIs_favorite(false);
                            onTimelineEventListener.actionError(mContext.getResources()
                                    .getString(R.string.error));
                        } else {
                            notifyItemChanged(position);

                        }
                    }



                    @Override
                    public void error(SnpException e) {
                        favoriteButtonOff(holder.favoriteButton, holder.favoriteText);
                        snap.setIs_favorite(false);
                        onTimelineEventListener.actionError(mContext.getResources()
                                .getString(R.string.error));
                    }
                });
            }
        }
    }

    /**
     * Owners get the SnapOtherListView menu in a dialog. Everyone else gets a one-item list that
     * leads to a violation report. In the code shown here, only onClickCancel closes the owner's
     * menu dialog.
     */
    private void otherAction(final Snap snap) {
        if (Long.valueOf(HostUser.USERSEQ) == snap.getUserseq()) {
            // AlertDialog
            final SnapOtherListView view = new SnapOtherListView(mContext, snap);
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setView(view);
            final AlertDialog alertDialog = dialog.show();
            view.setListener(new SnapOtherListView.SnapOtherMyselfListener() {
                @Override
                public void onClickTitleEdit(Snap snap) {
                    // Editing the title and the hashtags only hands the snap id and the current
                    // values to the listener. The listener is expected to bring the new values
                    // back through updateSnap.
                    onTimelineEventListener.editSnapTitle(snap.getSnapseq(), snap.getTitle());
                }

                @Override
                public void onClickHashtagEdit(Snap snap) {
                    onTimelineEventListener.editHashTag(snap.getSnapseq(), snap.getHashtags());
                }

                // Opens a second dialog with the privacy choices. Choosing one sends the new kind,
                // and only a successful result shows a confirmation with an OK button that just
                // closes it. Cancel closes this privacy dialog, which is the local alertDialog
                // here, not the menu.
                @Override
                public void onClickPrivacy(final Snap snap) {
                    final PrivacyChangeView privacyChangeView = new PrivacyChangeView(mContext);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(R.string.private_setting);
                    builder.setView(privacyChangeView);
                    final AlertDialog alertDialog = builder.show();
                    privacyChangeView.setChangePrivacyListener(new PrivacyChangeView.OnChangePrivacyListener() {
                        @Override
                        public void changePrivacy(SnapPrivateKbn privateKbn) {
                            onTimelineEventListener.chanegePrivateKbn(snap.getSnapseq(),
                                    privateKbn, new ResultListener() {
                                        @Override
                                        public void result(boolean isSuccess) {
                                            if (isSuccess) {
                                                new AlertDialog.Builder(mContext)
                                                        .setMessage(R.string.changed_privacy_setting)
                                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .show();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {
                            alertDialog.cancel();
                        }
                    });
                }

                @Override
                public void onClickSnapSave(Snap snap) {
                    // Only the full-size snap URL is passed on; the listener does the saving.
                    onTimelineEventListener.saveSnap(snap.getSnap_url());
                }

                // The share dialog's handle is not kept. Each SNS tap sends the whole snap and the
                // chosen SNS id to the listener.
                @Override
                public void onClickSnapShare(final Snap snap) {
                    final SnapSnsShareView view = new SnapSnsShareView(mContext, snap);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(R.string.share);
                    builder.setView(view);
                    builder.show();
                    view.setOnSnsShareListener(new SnapSnsShareView.OnSnsShareListener() {
                        @Override
                        public void onClickShare(SnsId snsId) {
                            onTimelineEventListener.snsShare(snap, snsId);
                        }
                    });
                }

                // Deletion needs a yes/no confirmation. Yes only sends the snap id; removing the
                // row from the list is left to removeSnap.
                @Override
                public void onClickDeleteSnap(final Snap snap) {
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.check)
                            .setMessage(R.string.snap_delete)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onTimelineEventListener.deleteSnap(snap.getSnapseq());
                                }
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }

                @Override
                public void onClickCancel() {
                    alertDialog.dismiss();
                }
            });
        } else {
            // The list has a single item, so the index of the tapped item is never checked. The
            // report dialog inflates dialog_violate_report, and on OK its violate_reason text is
            // sent as entered, including an empty reason.
            final String[] menu = {mContext.getResources().getString(R.string.violate)};
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setItems(menu,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_violate_report, null);
                            builder.setView(view);
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EditText text = (EditText) view.findViewById(R.id.violate_reason);
                                    if (!isTimelineEventListenerNull()) {
                                        onTimelineEventListener.violationReport(snap.getSnapseq(), text.getText().toString(), new ViolateReport.Callback() {
                                            @Override
                                            public void onFinish(boolean isSuccess) {
                                                // Report failures go to actionError as the literal
                                                // "Error", not as the R.string.error resource that
                                                // the other actions use.
                                                if (!isSuccess) {
                                                    if (!isTimelineEventListenerNull()) {
                                                        onTimelineEventListener.actionError("Error");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void error(SnpException e) {
                                                onTimelineEventListener.actionError("Error");

                                            }
                                        });
                                    }
                                }
                            });
                            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        }
                    }).show();
        }
    }

    /**
     * The cast throws unless the holder is a ThumbnailViewHolder. The thumbnail loads the same way
     * as the timeline photo, with cancel, a null URL for an empty one, and a placeholder. A tap
     * sends the snap, the screen id and the tag id to onClickSnap.
     */
    protected void setThumbnailData(final RecyclerView.ViewHolder v, final Snap snap, ThumbnailDisplayKbn displayKbn, final int position) {
        final ThumbnailViewHolder holder = (ThumbnailViewHolder) v;
        Picasso.with(mContext).cancelRequest(holder.thumImageView);
        Picasso.with(mContext).load(TextUtils.isEmpty(snap.getSnap_thum_url()) ? null : snap.getSnap_thum_url())
                .placeholder(Tool.getPlaceholder())
                .into(holder.thumImageView);
        holder.thumImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isThunbnailEventListenerNull()) {
                    PureeUtil.log(TAG, "thumImageView", position);
                    onThumbnailEventListener.onClickSnap(snap, getScreenId(), getTagseq());
                }
            }
        });
        holder.pushCountTextView.setText(snap.getPushCntStr());
        holder.commentCountTextView.setText(snap.getCommentCountStr());

        // The push and comment boxes are each half the thumbnail width minus 10dp. Example: a 300
        // px thumbnail at 3x density gives 150 minus 30, which is 120 px. Both boxes share one
        // params object, so they always get the same width.
        int w = (holder.thumImageView.getWidth() / 2) - Tool.dp2px(mContext, 10);
        final LinearLayout.LayoutParams params
                = (LinearLayout.LayoutParams) holder.pushLayout.getLayoutParams();
        params.width = w;
        holder.pushLayout.setLayoutParams(params);
        holder.commentLayout.setLayoutParams(params);
        // Only the date area is reset before the switch. The action button and the corner rank
        // area keep whatever a case last set on this holder, unless the current case sets them.
        holder.postDateArea.setVisibility(View.GONE);
        switch (displayKbn) {
            case NORMAL :
                holder.actionButton.setVisibility(View.GONE);
                break;
            case CALENDAR :
                holder.postDateArea.setVisibility(View.VISIBLE);
                holder.monthText.setVisibility(View.VISIBLE);
                holder.dayText.setVisibility(View.VISIBLE);
                // getPostDate() returns an array with the month text at index 0 and the day text
                // at index 1.
                holder.monthText.setText(snap.getPostDate()[0]);
                holder.dayText.setText(snap.getPostDate()[1]);
                break;
            // The position argument is shown directly as the rank, so the caller's numbering
            // decides whether the first item reads 1. Positions 1 to 3 get the medal icons and
            // every other position gets the generic icon. The 7 in the padding is in raw pixels.
            case RANKING_LIKE :
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.leftTopArea.setVisibility(View.VISIBLE);
                holder.leftTopText.setText(String.valueOf(position));
                holder.leftTopText.setTextSize(12);
                holder.leftTopText.setPadding(0, 7, 0, 0);
                // 順位アイコン
                if (position == 1) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_1st_icon));
                } else if (position == 2) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_2nd_icon));
                } else if (position == 3) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_3rd_icon));
                } else {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_other_icon));
                }
                likeThumbnail(snap, holder, position);
                break;
            case RANKING_WANT :
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.leftTopArea.setVisibility(View.VISIBLE);
                holder.leftTopText.setText(String.valueOf(position));
                holder.leftTopText.setTextSize(12);
                holder.leftTopText.setPadding(0, 7, 0, 0);
                // 順位アイコン
                if (position == 1) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_1st_icon));
                } else if (position == 2) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_2nd_icon));
                } else if (position == 3) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_3rd_icon));
                } else {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_other_icon));
                }
                // The host's own snaps get no want button. The break skips attaching the listener.
                if (HostUser.USERSEQ == snap.getUserseq()) {
                    holder.actionButton.setVisibility(View.GONE);
                    break;
                }
                holder.actionButton.setVisibility(View.VISIBLE);
                if (snap.is_want()) {
                    holder.actionButton.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.btn_want_on_small));
                } else {
                    holder.actionButton.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.btn_want_off_small));
                }
                // Unlike the timeline, the thumbnail want is not applied early: the flag, the
                // count and the icon change only after a successful result. A failure just shows a
                // Toast. When a want is removed, the count stops at 0.
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isThunbnailEventListenerNull()) {
                            if (snap.is_want()) {
                                PureeUtil.log(TAG, "deleteWant", position);
                                onThumbnailEventListener.deleteWant(snap.getSnapseq(), getTagseq(), getScreenId(), new Want.Callback() {
                                    @Override
                                    public void wantFinish(boolean isSuccess) {
                                        holder.actionButton.setClickable(true);
                                        if (isSuccess) {
                                            snap.setIs_want(false);
                                            snap.setWant_cnt(((snap.getWant_cnt() - 1) > -1) ? snap.getWant_cnt() - 1 : 0);
                                            holder.actionButton.setImageDrawable(mContext.getResources()
                                                    .getDrawable(R.drawable.btn_want_off_small));
                                            notifyItemChanged(position);
                                        } else {
                                            Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void error(SnpException e) {
                                        Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                PureeUtil.log(TAG, "createWant", position);
                                onThumbnailEventListener.createWant(snap.getSnapseq(), getTagseq(), getScreenId(), new Want.Callback() {
                                    @Override
                                    public void wantFinish(boolean isSuccess) {
                                        holder.actionButton.setClickable(true);
                                        if (isSuccess) {
                                            snap.setIs_want(true);
                                            snap.setWant_cnt(snap.getWant_cnt() + 1);
                                            holder.actionButton.setImageDrawable(mContext.getResources()
                                                    .getDrawable(R.drawable.btn_want_on_small));
                                            notifyItemChanged(position);
                                        } else {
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
                    }
                });
                break;
            // A plain ranking shows only the rank badge and does not touch the action button.
            case RANKING :
                holder.leftTopArea.setVisibility(View.VISIBLE);
                holder.leftTopText.setText(String.valueOf(position));
                holder.leftTopText.setTextSize(12);
                holder.leftTopText.setPadding(0, 7, 0, 0);
                // 順位アイコン
                if (position == 1) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_1st_icon));
                } else if (position == 2) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_2nd_icon));
                } else if (position == 3) {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_3rd_icon));
                } else {
                    holder.leftTopImage.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.photo_ranking_other_icon));
                }
                break;
            case LIKE :
                likeThumbnail(snap, holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * The thumbnail like is applied before the answer: onLike or offLike changes the model and the
     * icon and rebinds the row straight away. A failure or an error calls the opposite helper and
     * shows a Toast. These requests use the listener methods without a tag id.
     */
    private void likeThumbnail(final Snap snap, final ThumbnailViewHolder holder, final int position) {
        if (HostUser.USERSEQ == snap.getUserseq()) {
            holder.actionButton.setVisibility(View.GONE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            if (snap.is_like()) {
                holder.actionButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_on_small));
            } else {
                holder.actionButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_off_small));
            }
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "likeThumbnail", position);
                    if (!isThunbnailEventListenerNull()) {
                        if (snap.is_like()) {
                            offLike(snap, holder, position);
                            onThumbnailEventListener.deleteLike(snap.getSnapseq(), getScreenId(), new Like.Callback() {
                                @Override
                                public void likeFinish(Result result) {
                                    holder.actionButton.setClickable(true);
                                    if (!result.isResult()) {
                                        onLike(snap, holder, position);
                                        Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void error(SnpException e) {
                                    onLike(snap, holder, position);
                                    Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            onLike(snap, holder, position);
                            onThumbnailEventListener.createLike(snap.getSnapseq(), getScreenId(), new Like.Callback() {
                                @Override
                                public void likeFinish(Result result) {
                                    holder.actionButton.setClickable(true);
                                    if (!result.isResult()) {
                                        offLike(snap, holder, position);
                                        Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void error(SnpException e) {
                                    offLike(snap, holder, position);
                                    Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the timeline listener. Handlers that read the field when tapped use the new
     * listener at once. Tag views attach a listener only if one was set when they were built.
     */
    public void setOnTimelineEventListener(OnTimelineEventListener onTimelineEventListener) {
        this.onTimelineEventListener = onTimelineEventListener;
    }

    public void setOnThumbnailEventListener(OnThumbnailEventListener onThumbnailEventListener) {
        this.onThumbnailEventListener = onThumbnailEventListener;
    }

    /**
     * Receives every timeline request and navigation event from the cards. For like, want and
     * favorite, the adapter keeps the button locked until the callback's finish method runs, so
     * the implementation must call back for the button to work again.
     */
    public interface OnTimelineEventListener {
        void webLink(String url);

        void onClickBusinessCategory(String businessCategory, int itemGroupId, long userseq);

        void onClickUserInfo(long userseq, OfficialKbn officialKbn);

        void deleteFollow(long userseq, ScreenId screenId);

        void actionError(String str);

        void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback);

        void deleteLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback);

        void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback);

        void deleteWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback);

        void createFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback);

        void onClickLikeCount(long snapseq);

        void onClickWantCount(long snapseq);

        void onClickOtherButton(long snapseq);

        void onClickCommentUserName(long userseq, OfficialKbn officialKbn);

        void onClickCommentText(long snapseq);

        void onClickCommentButton(Snap snap, ScreenId screenId);

        void deleteFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback);

        void createFollow(long userseq, ScreenId screenId);

        void createLike(long snapseq, ScreenId screenId, Like.Callback callback);

        void createLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback);

        void createWant(long snapseq, ScreenId screenId, Want.Callback callback);

        void createWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback);

        void violationReport(long snapseq, String reason, ViolateReport.Callback callback);

        void editSnapTitle(long snapseq, String title);

        void deleteSnap(long snapseq);

        void editHashTag(long snapseq, List<String> hashTags);

        void snsShare(Snap snap, SnsId snsId);

        void onClickHashTag(String hashTag);

        void onClickChannelName(long tagseq, String channe);

        void chanegePrivateKbn(long snapseq, SnapPrivateKbn privateKbn, ResultListener listener);

        void saveSnap(String url);
    }

    /**
     * Receives the thumbnail grid's requests. The adapter uses the like methods without a tag id
     * and the want methods with getTagseq().
     */
    public interface OnThumbnailEventListener {
        void actionError(String str);

        void deleteLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback);

        void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback);

        void deleteWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback);

        void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback);

        void createWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback);

        void createWant(long snapseq, ScreenId screenId, Want.Callback callback);

        void createLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback);

        void createLike(long snapseq, ScreenId screenId, Like.Callback callback);

        void onClickSnap(Snap snap, ScreenId screenId, long tagseq);
    }

    private boolean isTimelineEventListenerNull() {
        return (onTimelineEventListener == null);
    }

    private boolean isThunbnailEventListenerNull() {
        return (onThumbnailEventListener == null);
    }

    /**
     * Marks the snap liked, adds 1 to push_cnt and switches to the on icon. notifyItemChanged then
     * makes RecyclerView bind this row again from the updated model.
     */
    private void onLike(Snap snap, ThumbnailViewHolder holder, int position) {
        snap.setIs_like(true);
        snap.setPush_cnt(snap.getPush_cnt() + 1);
        holder.actionButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_on_small));
        notifyItemChanged(position);
    }

    private void offLike(Snap snap, ThumbnailViewHolder holder, int position) {
        snap.setIs_like(false);
        // Lowers the count but never below 0. Example: a push_cnt of 0 stays 0, and 5 becomes 4.
        snap.setPush_cnt(((snap.getPush_cnt() - 1) > -1) ? snap.getPush_cnt() - 1 : 0);
        holder.actionButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_like_off_small));
        notifyItemChanged(position);
    }

    /**
     * Appends to the shared list and redraws every row. The list given to the constructor must
     * support addAll, so a fixed-size list would throw here.
     */
    public void add(List<Snap> snaps) {
        mSnap.addAll(snaps);
        notifyDataSetChanged();
    }

    /**
     * Only the single row of an empty, flagged adapter is TYPE_NO_DATA. Every other row gets the
     * superclass default of 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (mSnap.size() == 0 && mIsEmpty) {
            return TYPE_NO_DATA;
        }
        return super.getItemViewType(position);
    }

    /**
     * Sets the follow flag on every loaded snap by that user, because each of their snaps draws
     * its own follow button. Example: a user with three snaps in the list gets all three changed.
     * The whole list is then redrawn.
     */
    public void updateFollowInfo(long userseq, boolean f) {
        int size = mSnap.size();
        for (int i = 0; i < size; i++) {
            final Snap snap = mSnap.get(i);
            long userseq2 = snap.getUserseq();
            if (userseq == userseq2) {
                snap.setIs_follow(f);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the new state into the first snap with the same snapseq and redraws the whole list,
     * even when nothing matched. The loop runs up to getItemCount() but stops when mSnap runs out.
     * That stop matters for the no-data row, where getItemCount() is 1 while mSnap is empty.
     */
    public void updateSnap(Snap latestSnap) {
        long snapseq = latestSnap.getSnapseq();
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            if (mSnap.size() <= i) {
                break;
            }
            final Snap snap = mSnap.get(i);
            long snapseq2 = snap.getSnapseq();
            if (snapseq == snapseq2) {
                update(snap, latestSnap);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first snap with a matching snapseq and notifies the row that showed it: its
     * index past the rows a subclass shows above the snaps (a header).
     */
    public void removeSnap(long snapseq) {
        int size = mSnap.size();
        for (int i = 0; i < size; i++) {
            final Snap snap = mSnap.get(i);
            if(snapseq == snap.getSnapseq()) {
                int count = getItemCount();
                // With no header rows, count equals size and pos equals i. Example: when the only
                // snap is removed with mIsEmpty set, the count stays at 1 and pos is 0. The row is
                // then changed, not removed, so that it redraws as the no-data view.
                int pos = count - size + i;
                mSnap.remove(i);
                if (getItemCount() == count) {
                    notifyItemChanged(pos);
                } else {
                    notifyItemRemoved(pos);
                }
                break;
            }
        }
    }

    /**
     * Copies the fields that likes, wants, favorites, follows, comments, tags, title edits and
     * privacy changes affect. The image URLs, user fields and size kind are left as they were.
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
        // setHashtags takes the hashtag string form, not the list.
        snap.setHashtags(latestSnap.getHashtagsStr());
        snap.setPrivate_kbn(latestSnap.getPrivate_kbn());
    }

    /**
     * Replaces the list with a new empty one, so the caller's original list is no longer changed
     * by this adapter. mIsEmpty is not touched, so after setEmptyView the no-data row appears.
     */
    public void clear() {
        mSnap = null;
        mSnap = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addComment(Comment comment) {
        int size = mSnap.size();
        int pos = 0;
        for (int i = 0; i < size; i++) {
            final Snap snap = mSnap.get(i);
            if(comment.getSnapseq() == snap.getSnapseq()) {
                // getComments() must return a mutable list. Because only the last three comments
                // are drawn, the new comment appears at the bottom of the card when the row
                // rebinds.
                snap.getComments().add(comment);
                snap.setComment_cnt(snap.getComment_cnt()+1);
                pos = getItemCount() - size + i;
                break;
            }
        }
        // pos is the row that shows the snap, past any header; it stays 0 when no snap matches the
        // comment's snapseq.
        notifyItemChanged(pos);
    }

    /**
     * Removes the first comment with a matching commentseq and lowers the count only when one was
     * found. The snap's row is refreshed even when no comment matched. If no snap matches, pos
     * stays 0.
     */
    public void deleteComment(Comment comment) {
        int size = mSnap.size();
        int pos = 0;
        for (int i = 0; i < size; i++) {
            final Snap snap = mSnap.get(i);
            if(comment.getSnapseq() == snap.getSnapseq()) {
                List<Comment> commentList = snap.getComments();
                for(int m=0; m<commentList.size(); m++) {
                    if(comment.getCommentseq() == commentList.get(m).getCommentseq()) {
                        commentList.remove(m);
                        snap.setComments(commentList);
                        snap.setComment_cnt(snap.getComment_cnt()-1);
                        break;
                    }
                }
                pos = getItemCount() - size + i;
                break;
            }
        }
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
            // Example: an empty list with setEmptyView already called gives 1. An empty list
            // without the flag gives 0. Ten snaps give 10.
            return ((mSnap.size() == 0) && mIsEmpty) ? 1 : mSnap.size();
    }

    /**
     * From now on, an empty mSnap is counted as one TYPE_NO_DATA row. Row 0 is notified so that
     * row is drawn.
     */
    public void setEmptyView() {
        mIsEmpty = true;
        notifyItemChanged(0);
    }
}
