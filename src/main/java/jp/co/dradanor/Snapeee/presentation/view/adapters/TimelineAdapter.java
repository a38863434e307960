/*
 * Fills the rows of a timeline list with Snap data and turns taps on them into calls on an
 * OnItemEventListener. newView inflates a row and stores a ViewHolder as the view's tag. bindView
 * reads the holder back and renders the user header, the photo, the business block, the title, the
 * like and want counts, the last comments and the tag rows, then attaches click listeners. Like,
 * want, favorite and follow taps change the Snap and the buttons at once and then call the
 * listener; like, want and favorite undo their change when the callback reports failure. Listener
 * calls sit behind a null check made either at tap time or at bind time. The public update methods
 * change the held snaps and call notifyDataSetChanged.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.BusinessCategory;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.widgets.FontFitTextView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.ItemDialog;
import jp.co.dradanor.Snapeee.presentation.view.widgets.MainDialog;
import jp.co.dradanor.Snapeee.presentation.view.widgets.TextViewMultilineEllipse;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.LinkUtil;
import jp.co.dradanor.Snapeee.util.SnapUtil;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * Items are Snap objects held by BindableAdapter. bindView sets each view's state explicitly for
 * the current snap and clears the comment and tag containers first, because a row view may still
 * hold another snap's content.
 */
public class TimelineAdapter extends BindableAdapter<Snap> {
    private static final String TAG = TimelineAdapter.class.getSimpleName();

    /**
     * Used for Picasso, resources, strings and every view built in code here; the dialogs in
     * otherAction use it or getContext().
     */
    private Context mContext;
    /**
     * Host for the ItemDialog and MainDialog instances that otherAction shows.
     */
    private FragmentManager mFragmentManager;

    /**
     * Caches the row's child views so bindView does not look them up on every bind. ButterKnife
     * fills these fields through the matching ViewBinder, which is why they keep package access.
     */
    static class ViewHolder {
        @Bind(R.id.timeline_snap_user_layout)
        RelativeLayout snapUserLayout;
        @Bind(R.id.timeline_snap_user_image_layout)
        RelativeLayout snapUserImageLayout;
        @Bind(R.id.timeline_user_icon)
        ImageView userIcon;
        @Bind(R.id.timeline_official_icon)
        ImageView officialUserIcon;
        @Bind(R.id.timeline_snap_user_name)
        FontFitTextView snapUserName;
        @Bind(R.id.timeline_snap_time_text)
        TextView snapTimeText;
        @Bind(R.id.timeline_follow_button)
        ImageView followButton;
        @Bind(R.id.timeline_snap_private_icon)
        ImageView snapPrivateIcon;
        @Bind(R.id.timeline_snap_photo)
        ImageView snapPhoto;

        @Bind(R.id.timeline_business_layout)
        LinearLayout businessLayout;
        @Bind(R.id.timeline_business_item_name)
        TextView businessItemName;
        @Bind(R.id.timeline_business_item_price)
        TextView businessPrice;
        @Bind(R.id.timeline_snap_title)
        TextView snapTitle;

        @Bind(R.id.timeline_like_button)
        ImageView likeButton;
        @Bind(R.id.timeline_comment_button)
        ImageView commentButton;
        @Bind(R.id.timeline_want_button)
        ImageView wantButton;
        @Bind(R.id.timeline_favorite_button)
        ImageView favoriteButton;
        @Bind(R.id.timeline_other_button)
        ImageView otherButton;

        @Bind(R.id.timeline_snap_engage_layout)
        LinearLayout engageLayout;
        @Bind(R.id.timeline_text_like_count)
        TextView likeCount;
        @Bind(R.id.timeline_text_want_count)
        TextView wantCount;

        @Bind(R.id.timeline_snap_comment_area)
        LinearLayout snapCommentArea;
        @Bind(R.id.timeline_text_comment_count)
        TextView commentCount;
        @Bind(R.id.timeline_snap_comment_list_layout)
        LinearLayout snapCommentListLayout;
        @Bind(R.id.timeline_comment_list)
        LinearLayout commentList;

        @Bind(R.id.timeline_snap_tag_layout)
        LinearLayout snapTagLayout;
        @Bind(R.id.timeline_snap_tag_list)
        LinearLayout snapTagList;
        @Bind(R.id.timeline_like_count_area)
        LinearLayout likeCountArea;
        @Bind(R.id.timeline_want_count_area)
        LinearLayout wantCountArea;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single receiver for all user actions; it stays null until setOnItemEventListener is called.
     */
    private OnItemEventListener onItemEventListener;

    /**
     * Callbacks the host implements. The create and delete methods for like, want and favorite
     * take a callback so the adapter can roll back its optimistic change. The other methods
     * receive only ids, URLs or the Snap and return nothing to the adapter.
     */
    public interface OnItemEventListener {
        void editSnapTitle(long snapseq);
        void editHashTag(long snapseq);
        void chanegePrivateKbn(long snapseq, int privateKbn);
        void saveSnap(String saveUrl);
        void deleteSnap(long snapseq);

        void violationReport(long snapseq);

        void onClickUserInfo(long userseq, OfficialKbn official_kbn);
        void onClickBusinessCategory(int businessCategoryId);
        void onClickChannelName(long channelSeq, String channelName);
        void onClickHashTag(String hashTag);
        void onClickSnap(String snapUrl);
        void onClickLikeCount(long snapseq);
        void onClickWantCount(long snapseq);
        void onClickCommentText(long snapseq);
        void onClickCommentUserName(long userseq, OfficialKbn official_kbn);

        void createFollow(long followUserSeq, ScreenId screenId);
        void deleteFollow(long followUserSeq, ScreenId screenId);
        void createLike(long snapseq, Like.Callback callback);
        void deleteLike(long snapseq, Like.Callback callback);
        void createWant(long snapseq, Want.Callback callback);
        void deleteWant(long snapseq, Want.Callback callback);
        void createFavorite(long snapseq, Favorite.Callback callback);
        void deleteFavorite(long snapseq, Favorite.Callback callback);

        void onClickCommentButton(Snap snap);
        void onClickOtherButton(long snapseq);

        void actionError(String message);
    }

    public TimelineAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.mContext = context;
        mFragmentManager = fragmentManager;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // attachToRoot is false because the list adds the returned row to the container itself.
        View view = inflater.inflate(R.layout.adapter_timeline, container, false);
        ViewHolder holder = new ViewHolder(view);
        // The holder rides on the view's tag. bindView casts it back, so every view passed to
        // bindView must come from newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final Snap snap, int position, final View view) {
        final ViewHolder holder = (ViewHolder)view.getTag();

        renderUserIcon(holder.userIcon, snap);
        renderOfficialIcon(holder.officialUserIcon, snap);
        renderUserName(holder.snapUserName, snap);
        holder.snapTimeText.setText(snap.getElapsed_sec());
        renderPrivateKbn(holder.snapPrivateIcon, snap.getPrivate_kbn());

        // Own-snap case, when the snap's userseq equals HostUser.USERSEQ. Like, want and favorite
        // are drawn in their on state and made unclickable, so taps on them do nothing. The
        // favorite icon is redrawn from is_favorite further down regardless.
        if (Long.valueOf(HostUser.USERSEQ) == snap.getUserseq()) {
            holder.followButton.setClickable(false);
            holder.likeButton.setClickable(false);
            holder.wantButton.setClickable(false);
            holder.favoriteButton.setClickable(false);

            likeButtonOn(holder.likeButton);
            wantButtonOn(holder.wantButton);
            favoriteButtonOn(holder.favoriteButton);
        }
        else {
            // Clickability is restored explicitly because this row view may have shown an own snap
            // before.
            holder.followButton.setClickable(true);
            holder.likeButton.setClickable(true);
            holder.wantButton.setClickable(true);
            holder.favoriteButton.setClickable(true);

            // The icon reflects the stored follow flag; followAction flips it when tapped.
            if (snap.isFollow()) {
                followButtonOn(holder.followButton);
            }
            else {
                followButtonOff(holder.followButton);
            }
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "followAction");
                    followAction(snap, holder);
                }
            });

            // Any nonzero pushself_feeling_id counts as liked, and 0 as not liked; likeAction uses
            // the same test.
            if (snap.getPushself_feeling_id() == 0) {
                likeButtonOff(holder.likeButton);
            }
            else {
                likeButtonOn(holder.likeButton);
            }
            if (snap.is_want()) {
                wantButtonOn(holder.wantButton);
            }
            else {
                wantButtonOff(holder.wantButton);
            }
            // These listeners capture this snap and holder. They are replaced on every bind of
            // another user's snap, so a reused row acts on the snap it currently shows.
            holder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "likeAction");
                    likeAction(snap, holder);
                }
            });
            holder.wantButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "wantAction");
                    wantAction(snap, holder);
                }
            });
            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "favoriteAction");
                    favoriteAction(snap, holder);
                }
            });
        }
        // Set outside the owner check, so the comment button works on the user's own snaps too.
        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickCommentButton");
                    onItemEventListener.onClickCommentButton(snap);
                }
            }
        });
        // Runs after both branches, so the favorite icon always follows is_favorite, also
        // replacing the on state drawn above for the owner.
        if (snap.is_favorite()) {
            favoriteButtonOn(holder.favoriteButton);
        }
        else {
            favoriteButtonOff(holder.favoriteButton);
        }

        renderPhoto(holder.snapPhoto, snap);

        // The business block is only for business users whose is_business_test is false.
        // renderBusinessLayout checks this again and also needs a non-empty item name.
        if (snap.is_business_user() && (!snap.is_business_test())) {
            // not business test
            isVisibleLayout(holder.businessLayout, true);
            renderBusinessLayout(holder, snap);
        }
        else {
            isVisibleLayout(holder.businessLayout, false);
        }
        // Runs after renderBusinessLayout, so a non-empty title makes snapTitle visible again even
        // when the business block has just hidden it.
        renderSnapTitle(holder.snapTitle, snap.getTitle());

        // Count taps pass only the snapseq to the listener, unlike the comment taps that pass the
        // whole Snap.
        holder.likeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickLikeCount");
                    onItemEventListener.onClickLikeCount(snap.getSnapseq());
                }
            }
        });
        holder.wantCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickWantCount");
                    onItemEventListener.onClickWantCount(snap.getSnapseq());
                }
            }
        });
        // Decides which count areas show; likeAction and wantAction run it again after each
        // optimistic change or rollback.
        settingEngageArea(snap, holder);

        holder.otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "otherAction");
                otherAction(snap);
            }
        });

        // Comment rows are built fresh on each bind. Clearing first removes the rows and the extra
        // view from setTextManyComment left by the last bind; without it they would pile up.
        holder.commentList.removeAllViews();
        settingCommentArea(snap, holder);
        // Set after settingCommentArea, so this listener replaces the one setTextManyComment may
        // attach; both call onClickCommentButton with this snap.
        holder.commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickCommentButton");
                    onItemEventListener.onClickCommentButton(snap);
                }
            }
        });

        // Tag rows are rebuilt from scratch for the same reason as the comment list.
        holder.snapTagList.removeAllViews();
        // The tag area is hidden only when categories and channels are each null or empty and the
        // hashtag string is empty. Otherwise each non-empty source appends its own rows, in the
        // order categories, channels, hashtags. Each renderer starts a new row, so tags of
        // different kinds never share a row.
        if ((snap.getBusiness_categories() == null || (snap.getBusiness_categories() != null && snap.getBusiness_categories().size() == 0))
                && (snap.getChannels() == null || (snap.getChannels() != null && snap.getChannels().size() == 0))
                && TextUtils.isEmpty(snap.getHashtagsStr())) {
            isVisibleLayout(holder.snapTagLayout, false);
        }
        else {
            isVisibleLayout(holder.snapTagLayout, true);
            if (snap.getBusiness_categories() != null && snap.getBusiness_categories().size() > 0) {
                renderBusinessCategory(holder.snapTagList, snap);
            }
            if (snap.getChannels() != null && snap.getChannels().size() > 0) {
                renderChannel(holder.snapTagList, snap);
            }
            if (!TextUtils.isEmpty(snap.getHashtagsStr())) {
                renderHashTag(holder.snapTagList, snap);
            }
        }
    }

    /**
     * Can be set before or after rows are bound. Channel, category, hashtag and many-comment
     * listeners are only attached when it was already set at bind time.
     */
    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    ////////////////////////////////////
    /// rendering 関連のメソッド群
    /////////////////////////////////////

    private void onClickUserInfo(long userseq, OfficialKbn official_kbn) {
        // Shared by the user name tap; the icon tap makes the same call inline.
        if (!isListenerNull()) {
            onItemEventListener.onClickUserInfo(userseq, official_kbn);
        }
    }

    private void renderUserIcon(ImageView imageView, final Snap snap) {
        // Cancels any load still pending for this reused view, so a late image for another snap
        // cannot land in it.
        Picasso.with(mContext).cancelRequest(imageView);
        // An empty URL is passed as null, because Picasso rejects an empty path but shows just the
        // placeholder for null. CutCircleImage is applied as a transform to the loaded image.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(snap.getUser_image_url()) ? null : snap.getUser_image_url())
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickUserInfo");
                    onItemEventListener.onClickUserInfo(snap.getUserseq(), snap.getOfficialKbn());
                }
            }
        });
    }

    private void renderOfficialIcon(ImageView imageView, Snap snap) {
        // GENERAL users get no badge; any other kbn id shows the drawable Tool.getOfficialBatch
        // returns for it.
        if (snap.getUser_official_kbn() == OfficialKbn.GENERAL.getId()) {
            imageView.setVisibility(View.GONE);
        }
        else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(Tool.getOfficialBatch(snap.getUser_official_kbn()));
        }
    }

    private void renderUserName(FontFitTextView textView, final Snap snap) {
        textView.setText(snap.getUser_nm());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "renderUserName#onClickUserInfo");
                onClickUserInfo(snap.getUserseq(), snap.getOfficialKbn());
            }
        });
    }

    private void renderPrivateKbn(ImageView imageView, int private_kbn) {
        // ALL hides the icon; any other private_kbn shows the drawable Tool.getSnapPrivateBatch
        // returns for it.
        if (SnapPrivateKbn.ALL.getId() == private_kbn) {
            imageView.setVisibility(View.GONE);
        }
        else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(Tool.getSnapPrivateBatch(private_kbn));
        }
    }

    private void renderPhoto(ImageView imageView, final Snap snap) {
        // The photo spans App.WINDOW_WIDTH, and its height comes from SnapUtil.getHeight for the
        // snap's size_kbn. The size is set before loading, so the row already has its final size
        // while the placeholder shows. The cast requires the photo's parent in the layout to be a
        // LinearLayout.
        int width = App.WINDOW_WIDTH;
        LinearLayout.LayoutParams snapPotoLp =
                (LinearLayout.LayoutParams)imageView.getLayoutParams();
        snapPotoLp.width = width;
        snapPotoLp.height = SnapUtil.getHeight(snap.getSize_kbn(), width);
        imageView.setLayoutParams(snapPotoLp);

        // Same cancel-then-load order and null-for-empty rule as renderUserIcon, here with the
        // placeholder from Tool.getPlaceholder.
        Picasso.with(mContext).cancelRequest(imageView);
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(snap.getSnap_url()) ? null : snap.getSnap_url())
                .placeholder(Tool.getPlaceholder())
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickSnap");
                    onItemEventListener.onClickSnap(snap.getSnap_url());
                }
            }
        });
    }

    private void renderBusinessLayout(ViewHolder holder, Snap snap) {
        // length() is called on getItem_nm() here and on getLink_url() below, so both must be
        // non-null when this runs. With an empty item name the block is set GONE even though
        // bindView has just made it visible.
        if (snap.is_business_user() && (!snap.is_business_test()) && snap.getItem_nm().length() > 0) {
            // business layout VISIBLE
            holder.businessLayout.setVisibility(View.VISIBLE);

            // HIDE snap_title (if it exists)
            holder.snapTitle.setVisibility(View.GONE);

            // set Item content
            holder.businessItemName.setText(snap.getItem_nm());
            // Linkify scans the item name text for any link type only when a link URL exists; the
            // URL itself is not put on the view.
            if (snap.getLink_url().length() > 0) {
                Linkify.addLinks(holder.businessItemName, Linkify.ALL);
            }

            // The price is shown as String.valueOf(getPrice()), with no currency or grouping
            // format.
            holder.businessPrice.setText(String.valueOf(snap.getPrice()));
        }
        else {
            // business layout INVISIBLE
            holder.businessLayout.setVisibility(View.GONE);
        }
    }

    private void renderSnapTitle(TextView textView, String title) {
        if (TextUtils.isEmpty(title) || title.length() <= 0) {
            // snap_title INVISIBLE
            textView.setVisibility(View.GONE);
        }
        else {
            // snap_title VISIBLE
            textView.setVisibility(View.VISIBLE);

            // Titles up to TIMELINE_SNAP_TITLE_INIT_SIZE characters are shown whole, with links
            // added by LinkUtil. Longer titles go to Tool.setReadMoreText together with
            // TIMELINE_SNAP_SEPARATE_SIZE.
            if (title.length() <= Validate.TIMELINE_SNAP_TITLE_INIT_SIZE.getValue()) {
                textView.setText(title);
                LinkUtil.addLinks(mContext, textView, title);
            }
            else {
                Tool.setReadMoreText(mContext, textView, title, Validate.TIMELINE_SNAP_SEPARATE_SIZE.getValue());
            }
        }
    }

    private void settingEngageArea(Snap snap, ViewHolder holder) {
        // Example: push_cnt 0 and want_cnt 3 show the engage layout, set likeCountArea GONE and
        // fill wantCount from getWant_cnt(mContext). Each area is set both ways, so running this
        // again after an action also hides an area whose count has dropped to 0.
        if (snap.getPush_cnt() == 0 && snap.getWant_cnt() == 0) {
            // engageArea INVISIBLE
            isVisibleLayout(holder.engageLayout, false);
        }
        else {
            // engageArea VISIBLE
            isVisibleLayout(holder.engageLayout, true);

            if (snap.getPush_cnt() == 0) {
                isVisibleLayout(holder.likeCountArea, false);
            }
            else {
                isVisibleLayout(holder.likeCountArea, true);
                holder.likeCount.setText(snap.getPushText(mContext));
            }

            if (snap.getWant_cnt() == 0) {
                isVisibleLayout(holder.wantCountArea, false);
            }
            else {
                isVisibleLayout(holder.wantCountArea, true);
                holder.wantCount.setText(snap.getWant_cnt(mContext));
            }
        }
    }

    /**
     * Builds one comment row with line breaks removed from the comment text and at most two lines.
     * The text view is added to the frame first, and the clickable user name view is laid over
     * it.
     */
    private View getCommentView(final Comment comment) {
        FrameLayout commentView = new FrameLayout(mContext);
        // 5 dp of top padding, converted to pixels, separates consecutive comment rows.
        int padding = Tool.dp2px(mContext, 5);
        commentView.setPadding(0, padding, 0, 0);

        // comment text
        TextViewMultilineEllipse commentTextView = new TextViewMultilineEllipse(mContext);
        commentTextView.setTextSize(15);
        commentTextView.setTextColor(mContext.getResources().getColor(R.color.tl_text_gray_lite));
        commentTextView.setMaxLines(2);
        // getComment() must be non-null. Removing newlines keeps the two-line limit from being
        // used up by blank lines.
        String commentText = comment.getComment().replaceAll("\n", "");
        // Both views use text size 15, so the name view drawn on top covers the name at the start
        // of this gray text; the ideographic space separates the name from the comment.
        commentTextView.setText(comment.getUser_nm() + "　" + commentText);

        // add textview the user
        TextView userNameView = new TextView(mContext);
        userNameView.setText(comment.getUser_nm());
        userNameView.setTextColor(mContext.getResources().getColorStateList(R.color.text_link));
        userNameView.setTextSize(15);
        // The white background hides the gray copy of the name underneath, so only the
        // link-colored name shows.
        userNameView.setBackgroundResource(R.color.white);
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isListenerNull()) {
                    PureeUtil.log(TAG, "onClickCommentUserName");
                    onItemEventListener.onClickCommentUserName(comment.getUserseq(), comment.getOfficialKbn());
                }
            }
        });

        // Order matters: FrameLayout draws later children on top, so the name view must be added
        // after the text view to sit over it and receive taps.
        commentView.addView(commentTextView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commentView.addView(userNameView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return commentView;
    }

    /**
     * Lays channel chips left to right in horizontal rows and starts a new row when the estimated
     * width would pass rowLengthMax. A chip's width is estimated as Tool.lengthOfWord of the name
     * plus 40 dp plus the icon size. Full rows are added to snapTagList when they overflow, and
     * the last row is added once after the loop, so no chips are dropped.
     */
    private void renderChannel(LinearLayout snapTagList, Snap snap) {
        LinearLayout rowLL = new LinearLayout(mContext);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        int iconSize = Tool.dp2px(mContext, 15);
        float rowLengthSum = 0;
        int tagPadding = Tool.dp2px(mContext, 12);
        int tagMargin = Tool.dp2px(mContext, 5);
        int tagHeight = Tool.dp2px(mContext, 24);

        // The window width minus two dimension resources. For example, a 1080 px window with
        // dimensions of 150 and 90 px gives 840 px.
        float rowLengthMax =  App.WINDOW_WIDTH - (mContext
                .getResources().getDimension(R.dimen.tl_icon_layout)
                + mContext.getResources().getDimension(R.dimen.list_icon_text_length));

        List<Channel> channels = snap.getChannels();
        // The list is non-null and non-empty here because bindView checks it before calling.
        for (final Channel channel : channels) {
            // create channel Layout
            final LinearLayout channelLayout = new LinearLayout(mContext);

            // set channel Icon
            ImageView iconView = new ImageView(mContext);
            iconView.setImageResource(R.drawable.tl_icon_tag_event);
            LinearLayout.LayoutParams iconViewLP =
                    new LinearLayout.LayoutParams(iconSize, iconSize);
            iconView.setLayoutParams(iconViewLP);
            channelLayout.addView(iconView);

            // set channel Name
            TextView textView = new TextView(mContext);
            textView.setText(" " + channel.getChannel_name());
            textView.setSingleLine();
            channelLayout.addView(textView);

            channelLayout.setPadding(tagPadding, 0, tagPadding, 0);
            channelLayout.setBackgroundResource(R.drawable.tl_tags_event_bg);
            // Checked once at bind time, so chips built while no listener was set stay unclickable
            // until the row is bound again.
            if (!isListenerNull()) {
                channelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(TAG, "onClickChannelName");
                        onItemEventListener.onClickChannelName(channel.getTagseq(),
                                channel.getChannel_name());
                    }
                });
            }

            channelLayout.setGravity(Gravity.CENTER);

            float tagLength = Tool.lengthOfWord(mContext, channel.getChannel_name()) + Tool.dp2px(mContext, 40) + iconSize;
            // Example with rowLengthMax 840 and three chips of 300: the sum goes 300, then 600,
            // then 900 > 840, so the current row is added and the third chip opens a new row at
            // 300. If the very first chip alone passes the limit, the still-empty row is added
            // before the new one starts.
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(mContext);
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                // The chip being placed becomes the first width counted in the new row.
                rowLengthSum = tagLength;
            }
            else {
                rowLengthSum += tagLength;
            }
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            // No left margin: each chip has a 5 dp gap on its right, top and bottom.
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(channelLayout, lp);
        }
        snapTagList.addView(rowLL);
    }

    /**
     * Same row wrapping as renderChannel, with the business icon, text color and background; a tap
     * passes the category's item group id.
     */
    private void renderBusinessCategory(LinearLayout snapTagList, Snap snap) {
        LinearLayout rowLL = new LinearLayout(mContext);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        int iconSize = Tool.dp2px(mContext, 15);
        float rowLengthSum = 0;
        int tagPadding = Tool.dp2px(mContext, 12);
        int tagMargin = Tool.dp2px(mContext, 5);
        int tagHeight = Tool.dp2px(mContext, 24);

        float rowLengthMax =  App.WINDOW_WIDTH - (mContext
                .getResources().getDimension(R.dimen.tl_icon_layout)
                + mContext.getResources().getDimension(R.dimen.list_icon_text_length));

        List<BusinessCategory> list = snap.getBusiness_categories();
        // Non-null and non-empty here because bindView checks it before calling.
        for (final BusinessCategory category : list) {
            String categoryName = category.getItem_group_name();

            // create categoryLayout
            LinearLayout categoryLayout = new LinearLayout(mContext);

            // set categoryIcon
            ImageView iconView = new ImageView(mContext);
            iconView.setImageResource(R.drawable.tl_icon_tag_business);
            LinearLayout.LayoutParams iconViewLP =
                    new LinearLayout.LayoutParams(iconSize, iconSize);
            iconView.setLayoutParams(iconViewLP);
            categoryLayout.addView(iconView);

            // set categoryName
            TextView textView = new TextView(mContext);
            textView.setText(" " + categoryName);
            textView.setTextColor(mContext.getResources().getColor(R.color.tl_tag_business_text));
            textView.setSingleLine();
            categoryLayout.addView(textView);

            categoryLayout.setPadding(tagPadding, 0, tagPadding, 0);
            categoryLayout.setGravity(Gravity.CENTER);

            categoryLayout.setBackgroundResource(R.drawable.tl_tags_business_bg);
            // Same bind-time listener check as the channel chips.
            if (!isListenerNull()) {
                categoryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(TAG, "onClickBusinessCategory");
                        onItemEventListener.onClickBusinessCategory(category.getItem_group_id());
                    }
                });
            }

            float tagLength = Tool.lengthOfWord(mContext, categoryName) + Tool.dp2px(mContext, 40) + iconSize;
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(mContext);
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLengthSum = tagLength;
            }
            else {
                rowLengthSum += tagLength;
            }
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(categoryLayout, lp);
        }
        snapTagList.addView(rowLL);
    }

    /**
     * Hashtag chips are plain text views with '#' in front and no icon, so the width estimate
     * leaves out iconSize: lengthOfWord of the prefixed tag plus 40 dp. Every row, including each
     * one started on a wrap, uses CENTER_VERTICAL gravity.
     */
    public void renderHashTag(LinearLayout snapTagList, Snap snap) {
        LinearLayout rowLL = new LinearLayout(mContext);
        rowLL.setGravity(Gravity.CENTER_VERTICAL);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        int tagPadding = Tool.dp2px(mContext, 12);
        int tagMargin = Tool.dp2px(mContext, 5);
        int tagHeight = Tool.dp2px(mContext, 24);
        float rowLengthSum = 0;

        float rowLengthMax =  App.WINDOW_WIDTH - (mContext
                .getResources().getDimension(R.dimen.tl_icon_layout)
                + mContext.getResources().getDimension(R.dimen.list_icon_text_length));

        String tag;
        for (int i = 0; i < snap.getHashtags().size(); i++) {
            // The cast requires the list elements to be Strings. The listener receives the raw tag
            // without '#'.
            final String hashtag = (String) snap.getHashtags().get(i);
            tag = ("#" + hashtag);
            TextView tagView = new TextView(mContext);
            tagView.setText(tag);
            tagView.setTextColor(mContext.getResources().getColor(R.color.tl_tag_hashtag_text));
            tagView.setSingleLine();
            tagView.setBackgroundResource(R.drawable.tl_tags_hashtag_bg);
            tagView.setPadding(tagPadding, 0, tagPadding, 0);
            tagView.setGravity(Gravity.CENTER);

            if (!isListenerNull()) {
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(TAG, "onClickHashTag");
                        onItemEventListener.onClickHashTag(hashtag);
                    }
                });
            }

            float tagLength = Tool.lengthOfWord(mContext, tag) + Tool.dp2px(mContext, 40);
            // Same wrap rule as renderChannel: overflow adds the current row and starts a new one
            // counting this tag's width.
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);

                rowLL = new LinearLayout(mContext);
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLL.setGravity(Gravity.CENTER_VERTICAL);
                rowLengthSum = tagLength;
            }
            else {
                rowLengthSum += tagLength;
            }
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(tagView, lp);
        }
        snapTagList.addView(rowLL);
    }

    /**
     * The on and off helpers only swap the drawable; callers handle clickability and the Snap's
     * state.
     */
    private void followButtonOn(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_follow_now);
    }

    private void followButtonOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_do_follow);
    }

    private void likeButtonOn(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_like_on);
    }

    private void likeButtonOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_like_off);
    }

    private void wantButtonOn(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_want_on);
    }

    private void wantButtonOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_want_off);
    }

    private void favoriteButtonOn(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_favorite_on);
    }

    private void favoriteButtonOff(ImageView imageView) {
        imageView.setImageResource(R.drawable.snap_favorite_off);
    }

    /**
     * GONE rather than INVISIBLE, so hidden blocks take no space in the row.
     */
    private void isVisibleLayout(LinearLayout layout, boolean flg) {
        if (flg) {
            layout.setVisibility(View.VISIBLE);
        }
        else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * At a comment count of 0 both comment layouts are hidden. Above 3 the count line becomes
     * link-styled text; from 1 to 3 it shows the count followed by the comment word.
     * createCommentView then adds at most the last three comments.
     */
    private void settingCommentArea(Snap snap, ViewHolder holder) {
        if (snap.getComment_cnt() == 0) {
            isVisibleLayout(holder.snapCommentArea, false);
            isVisibleLayout(holder.snapCommentListLayout, false);
        }
        else {
            isVisibleLayout(holder.snapCommentArea, true);
            isVisibleLayout(holder.snapCommentListLayout, true);
            // Example: comment_cnt 5 takes the many-comment path, while 3 takes the plain count
            // text.
            if (snap.getComment_cnt() > 3) {
                setTextManyComment(holder.commentCount, holder.commentList, snap);
            }
            else {
                setTextCommentCount(holder.commentCount, snap.getCommentCountStr());
            }
            createCommentView(holder.commentList, snap.getComments());
        }
    }

    private void setTextCommentCount(TextView commentCount, String commentCountStr) {
        // Joins the count string from the Snap with the R.string.comment text.
        commentCount.setText(commentCountStr + mContext.getString(R.string.comment));
    }

    /**
     * The second parameter receives holder.commentList from settingCommentArea, the container
     * bindView clears, so the view added here is removed on the next bind. The count text replaces
     * {{commentCnt}} in the string resource with getCommentCountStr().
     */
    private void setTextManyComment(TextView commentCount, LinearLayout snapCommentListLayout, final Snap snap) {
        commentCount.setTextColor(mContext.getResources()
                .getColorStateList(R.color.text_link));
        commentCount.setText(
                mContext.getString(R.string.snap_comment_All_Comment_Link)
                        .replace("{{commentCnt}}", snap.getCommentCountStr()));
        if (!isListenerNull()) {
            commentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(TAG, "setTextManyComment#onClickCommentButton");
                    onItemEventListener.onClickCommentButton(snap);
                }
            });
        }

        // Added before createCommentView appends the comment rows, so it sits above them. It has
        // link color, 5 dp vertical padding and the snap as its tag.
        TextView commentAllShow = new TextView(mContext);
        commentAllShow.setTextSize(15);
        commentAllShow.setTextColor(mContext.getResources()
                .getColorStateList(R.color.text_link));
        int padding = Tool.dp2px(mContext, 5);
        commentAllShow.setPadding(0, padding, 0, padding);
        commentAllShow.setTag(snap);
        snapCommentListLayout.addView(commentAllShow);
    }

    private void createCommentView(LinearLayout commentList, List<Comment> comments) {
        // Shows only the last three comments: 5 comments give start 2 and rows for indices 2, 3
        // and 4, while 2 comments give start 0 and both rows. The list must be non-null; an empty
        // list adds nothing.
        int start = (comments.size() < 3) ? 0 : (comments.size() - 3);
        for (int i = start; i < comments.size(); i++) {
            View commentView = getCommentView(comments.get(i));
            commentList.addView(commentView);
        }
    }

    /**
     * Toggles on is_follow. Unfollowing draws the off icon, disables the button and calls
     * deleteFollow; following draws the on icon and calls createFollow. No callback is passed and
     * the Snap is not changed here, so the stored flag changes only through updateFollowInfo or
     * updateSnap, and bindView makes the button clickable again on the next bind.
     */
    private void followAction(final Snap snap, final ViewHolder holder) {
        if (!isListenerNull()) {
            if (snap.is_follow()) {
                // follow button change
                followButtonOff(holder.followButton);
                holder.followButton.setClickable(false);
                onItemEventListener.deleteFollow(snap.getUserseq(), ScreenId.TIMELINE);
            }
            else {
                // follow button change
                followButtonOn(holder.followButton);
                onItemEventListener.createFollow(snap.getUserseq(), ScreenId.TIMELINE);
            }
        }
    }

    /**
     * Optimistic like toggle. The icon, pushself_feeling_id and push_cnt change and the engage
     * area is redrawn before the listener call. The button stays unclickable while the request
     * runs, so a second tap cannot start an overlapping one. likeFinish makes the button clickable
     * again; error() rolls back the same three changes but leaves the button disabled until
     * bindView sets it again. Both failure paths report R.string.error through actionError.
     */
    private void likeAction(final Snap snap, final ViewHolder holder) {
        if (!isListenerNull()) {
            if (snap.getPushself_feeling_id() == 0) {
                // push like button
                likeButtonOn(holder.likeButton);
                // Any nonzero value marks the like; the code only tests pushself_feeling_id
                // against 0.
                snap.setPushself_feeling_id(10);
                // Example: push_cnt 4 becomes 5 and the like count area shows; a failure brings it
                // back to 4.
                snap.setPush_cnt(snap.getPush_cnt() + 1);
                // update the engage area
                settingEngageArea(snap, holder);
                // disable the likeButton
                holder.likeButton.setClickable(false);
                onItemEventListener.createLike(snap.getSnapseq(), new Like.Callback() {
                    @Override
                    public void likeFinish(Result result) {
                        // enable the likeButton
                        holder.likeButton.setClickable(true);
                        // A false isResult counts as failure even though the request came back,
                        // and triggers the same rollback as error().
                        boolean isSuccess = result.isResult();
                        if (!isSuccess) {
                            // error
                            likeButtonOff(holder.likeButton);
                            snap.setPushself_feeling_id(0);
                            snap.setPush_cnt(snap.getPush_cnt() - 1);
                            settingEngageArea(snap, holder);
                            onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        // error
                        likeButtonOff(holder.likeButton);
                        snap.setPushself_feeling_id(0);
                        snap.setPush_cnt(snap.getPush_cnt() - 1);
                        settingEngageArea(snap, holder);
                        onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                    }
                });
            }
            else {
                if (!isListenerNull()) {
                    // remove push like
                    likeButtonOff(holder.likeButton);
                    // Undo of a like: the id returns to 0 and the count drops by one; failure
                    // restores the id to 10 and adds the count back.
                    snap.setPushself_feeling_id(0);
                    snap.setPush_cnt(snap.getPush_cnt() - 1);
                    settingEngageArea(snap, holder);
                    holder.likeButton.setClickable(false);
                    onItemEventListener.deleteLike(snap.getSnapseq(), new Like.Callback() {
                        @Override
                        public void likeFinish(Result result) {
                            holder.likeButton.setClickable(true);
                            boolean isSuccess = result.isResult();
                            if (!isSuccess) {
                                // error
                                likeButtonOn(holder.likeButton);
                                snap.setPushself_feeling_id(10);
                                snap.setPush_cnt(snap.getPush_cnt() + 1);
                                settingEngageArea(snap, holder);
                                onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                            }
                        }

                        @Override
                        public void error(SnpException e) {
                            // error
                            likeButtonOn(holder.likeButton);
                            snap.setPushself_feeling_id(10);
                            snap.setPush_cnt(snap.getPush_cnt() + 1);
                            settingEngageArea(snap, holder);
                            onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                        }
                    });
                }
            }
        }
    }

    /**
     * Same optimistic pattern as likeAction on is_want and want_cnt. For example, want_cnt 1
     * dropping to 0 hides wantCountArea, and hides the whole engage layout if push_cnt is also 0.
     * wantFinish makes the button clickable again; error() rolls back but leaves it disabled.
     */
    private void wantAction(final Snap snap, final ViewHolder holder) {
        if (!isListenerNull()) {
            if (snap.is_want()) {
                // remove
                wantButtonOff(holder.wantButton);
                snap.setIs_want(false);
                snap.setWant_cnt(snap.getWant_cnt() - 1);
                settingEngageArea(snap, holder);
                holder.wantButton.setClickable(false);
                onItemEventListener.deleteWant(snap.getSnapseq(), new Want.Callback() {
                    @Override
                    public void wantFinish(boolean isSuccess) {
                        holder.wantButton.setClickable(true);
                        if (!isSuccess) {
                            // error
                            wantButtonOn(holder.wantButton);
                            snap.setIs_want(true);
                            snap.setWant_cnt(snap.getWant_cnt() + 1);
                            settingEngageArea(snap, holder);
                            onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        // error
                        wantButtonOn(holder.wantButton);
                        snap.setIs_want(true);
                        snap.setWant_cnt(snap.getWant_cnt() + 1);
                        settingEngageArea(snap, holder);
                        onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                    }
                });
            }
            else {
                // add
                wantButtonOn(holder.wantButton);
                snap.setIs_want(true);
                snap.setWant_cnt(snap.getWant_cnt() + 1);
                settingEngageArea(snap, holder);
                holder.wantButton.setClickable(false);
                onItemEventListener.createWant(snap.getSnapseq(), new Want.Callback() {
                    @Override
                    public void wantFinish(boolean isSuccess) {
                        holder.wantButton.setClickable(true);
                        if (!isSuccess) {
                            // error
                            wantButtonOff(holder.wantButton);
                            snap.setIs_want(false);
                            snap.setWant_cnt(snap.getWant_cnt() - 1);
                            settingEngageArea(snap, holder);
                            onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        // error
                        wantButtonOff(holder.wantButton);
                        snap.setIs_want(false);
                        snap.setWant_cnt(snap.getWant_cnt() - 1);
                        settingEngageArea(snap, holder);
                        onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                    }
                });
            }
        }
    }

    /**
     * Optimistic toggle of is_favorite only. With no count involved, the engage area is not
     * redrawn. favoriteFinish makes the button clickable again, and error() rolls back without
     * doing so.
     */
    private void favoriteAction(final Snap snap, final ViewHolder holder) {
        if (!isListenerNull()) {
            if (snap.is_favorite()) {
                // remove
                favoriteButtonOff(holder.favoriteButton);
                snap.setIs_favorite(false);
                holder.favoriteButton.setClickable(false);
                onItemEventListener.deleteFavorite(snap.getSnapseq(), new Favorite.Callback() {
                    @Override
                    public void favoriteFinish(boolean isSuccess) {
                        holder.favoriteButton.setClickable(true);
                        if (!isSuccess) {
                            // error
                            favoriteButtonOn(holder.favoriteButton);
                            snap.setIs_favorite(true);
                            onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        // error
                        favoriteButtonOn(holder.favoriteButton);
                        snap.setIs_favorite(true);
                        onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                    }
                });
            }
            else {
                // add
                favoriteButtonOn(holder.favoriteButton);
                snap.setIs_favorite(true);
                holder.favoriteButton.setClickable(false);
                onItemEventListener.createFavorite(snap.getSnapseq(), new Favorite.Callback() {
                    @Override
                    public void favoriteFinish(boolean isSuccess) {
                        holder.favoriteButton.setClickable(true);
                        if (!isSuccess) {
                            // error
                            favoriteButtonOff(holder.favoriteButton);
                            snap.setIs_favorite(false);
                            onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                        }
                    }

                    @Override
                    public void error(SnpException e) {
                        // error
                        favoriteButtonOff(holder.favoriteButton);
                        snap.setIs_favorite(false);
                        onItemEventListener.actionError(mContext.getResources().getString(R.string.error));
                    }
                });
            }
        }
    }

    /**
     * Own snaps get a five-item menu (title, tags, privacy, save, delete); other snaps get a
     * two-item menu. select is the position in the string array, so reordering an array means
     * changing the matching switch cases.
     */
    private void otherAction(final Snap snap) {
        if (Long.valueOf(HostUser.USERSEQ) == snap.getUserseq()) {
            ItemDialog myDialog = ItemDialog.create(
                    mContext, 0, new int[]{
                                    R.string.snap_title_edit,
                                    R.string.menu_edit_tag,
                                    R.string.menu_edit_privacy,
                                    R.string.menu_save,
                                    R.string.menu_delete});
            myDialog.setOnItemDialogListener(new ItemDialog.OnItemDialogListener() {
                @Override
                public void onClick(DialogInterface dialog, int select) {
                    // The listener is checked when an item is picked, not when the menu is shown.
                    if (!isListenerNull()) {
                        switch (select) {
                            case 0:
                                // title tag 編集
                                onItemEventListener.editSnapTitle(snap.getSnapseq());
                                break;
                            case 1:
                                // hash tag 編集
                                onItemEventListener.editHashTag(snap.getSnapseq());
                                break;
                            case 2:
                                // 公開範囲
                                int[] privacyIcon = {
                                        R.drawable.post_icon_public,
                                        R.drawable.post_icon_follower,
                                        R.drawable.post_icon_friend,
                                        R.drawable.post_icon_private};
                                // The four icons and four labels are paired by position and share
                                // one index with the switch below.
                                ItemDialog editPrivacyDialog =
                                        ItemDialog.create(
                                                getContext(),
                                                R.string.private_setting,
                                                privacyIcon,
                                                new int[]
                                                        {
                                                                R.string.private_setting_publish,
                                                                R.string.private_setting_follower,
                                                                R.string.private_setting_friends,
                                                                R.string.private_setting_private
                                                        });
                                editPrivacyDialog
                                        .setOnItemDialogListener(new ItemDialog.OnItemDialogListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int select) {
                                                // The chosen row index is passed straight on as the
                                                // new private kbn, so the row order must match the
                                                // kbn ids. Picking the current value sends nothing.
                                                if (select != snap.getPrivate_kbn()) {
                                                    onItemEventListener.chanegePrivateKbn(snap.getSnapseq(), select);
                                                }
                                            }
                                        });
                                // Shown with a null tag, unlike the other dialogs here, which use
                                // TAG.
                                editPrivacyDialog.show(mFragmentManager, null);
                                break;
                            case 3:
                                // download
                                onItemEventListener.saveSnap(snap.getSnap_url());
                                break;
                            case 4:
                                // delete
                                MainDialog deleteDialog = MainDialog.create(
                                        getContext(),
                                        R.string.check,
                                        R.string.snap_delete,
                                        R.string.yes,
                                        R.string.no);
                                deleteDialog.setOnDialogListener(new MainDialog.OnDialogListener() {
                                    @Override
                                    public void onClickDialogBtn(int value) {
                                        // Only a dialog value of 100 goes on to deleteSnap; any
                                        // other value leaves the snap in place.
                                        if (value == 100) {
                                            onItemEventListener.deleteSnap(snap.getSnapseq());
                                        }
                                    }
                                });
                                deleteDialog.show(mFragmentManager, TAG);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            myDialog.show(mFragmentManager, TAG);
        }
        else {
            // Menu for other users' snaps: position 1 reports a violation through the listener.
            ItemDialog myDialog = ItemDialog.create(
                    mContext, 0, new int[]{ R.string.share, R.string.violate });
            myDialog.setOnItemDialogListener(new ItemDialog.OnItemDialogListener() {
                @Override
                public void onClick(DialogInterface dialog, int select) {
                    if (!isListenerNull()) {
                        switch (select) {
                            case 0:
                                // share
                                break;
                            case 1:
                                onItemEventListener.violationReport(snap.getSnapseq());
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            myDialog.show(mFragmentManager, TAG);
        }
    }

    private void chengePrivacy(long snapseq, int private_kbn) {

    }


    ///////////////
    /// update method
    ///////////////

    /**
     * フォローの状態をユーザのスナップに対して反映します
     *
     * @param targetUserseq
     * @param isFollow
     */
    public void updateFollowInfo(long targetUserseq, boolean isFollow) {
        // There is no break: every held snap by that user gets the new follow flag, since the list
        // can hold several snaps from one user. notifyDataSetChanged then rebinds the rows and
        // redraws their follow buttons.
        int size = getCount();
        for (int i = 0; i < size; i++) {
            Snap snap = getItem(i);
            if (targetUserseq == snap.getUserseq()) {
                snap.setIs_follow(isFollow);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * スナップの情報を更新します
     *
     * @param latestSnap
     */
    public void updateSnap(Snap latestSnap) {
        int size = getCount();
        for (int i = 0; i < size; i++) {
            Snap snap = getItem(i);
            // Stops at the first snap with the same snapseq; notifyDataSetChanged runs even when
            // nothing matched.
            if (latestSnap.getSnapseq() == snap.getSnapseq()) {
                update(snap, latestSnap);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * スナップを削除します
     *
     * @param snapseq
     */
    public void removeSnap(long snapseq) {
        int size = getCount();
        for (int i = 0; i < size; i++) {
            Snap snap = getItem(i);
            // The break is needed because size was read before remove; continuing would step past
            // the end of the shortened list.
            if (snapseq == snap.getSnapseq()) {
                remove(snap);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the changeable fields of latestSnap into the held instance rather than replacing it,
     * so listeners and callbacks that captured this Snap see the new values. Hashtags are copied
     * through the string form getHashtagsStr. User name, photo URL and item fields are not copied.
     */
    private void update(Snap snap, Snap latestSnap) {
        // update follow
        snap.setIs_follow(latestSnap.is_follow());
        // push_cnt, pushself_feeling_id
        snap.setPush_cnt(latestSnap.getPush_cnt());
        snap.setPushself_feeling_id(latestSnap.getPushself_feeling_id());
        // wantPeople
        snap.setWant_cnt(latestSnap.getWant_cnt());
        snap.setIs_want(latestSnap.is_want());
        // favorite
        snap.setIs_favorite(latestSnap.is_favorite());
        // comment
        snap.setComment_cnt(latestSnap.getComment_cnt());
        snap.setComments(latestSnap.getComments());
        // tag
        snap.setBusiness_categories(latestSnap.getBusiness_categories());
        snap.setChannels(latestSnap.getChannels());
        snap.setTitle(latestSnap.getTitle());
        snap.setHashtags(latestSnap.getHashtagsStr());
        // private_kbn
        snap.setPrivate_kbn(latestSnap.getPrivate_kbn());
    }

    private boolean isListenerNull() {
        return (onItemEventListener == null) ? true : false;
    }

}
