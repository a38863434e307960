package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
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

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerTimelineComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.BusinessCategory;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapParcelable;
import jp.co.dradanor.Snapeee.presentation.presenter.SingleSnapPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SingleSnapView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.PrivacyChangeView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.SnapOtherListView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.SnapSnsShareView;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.LinkUtil;
import jp.co.dradanor.Snapeee.util.SnapUtil;
import jp.co.dradanor.Snapeee.util.SnsShareTask;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * Implements SingleSnapView over the widgets bound by its ViewBinder; the view fields are
 * package-private so that binder can assign them, and they are null before bind and after unbind.
 */
public class SingleSnapFragment extends BaseFragment implements SingleSnapView {

    /**
     * Argument keys shared by the newInstance overloads and onCreate; a value written under one
     * key must be read back under the same string.
     */
    private static final String BUNDLE_KEY_SNAP = "snap_info";
    private static final String BUNDLE_KEY_SNAPSEQ = "snapseq";
    private static final String BUNDLE_KEY_SCREEN_ID = "screen_id";
    private static final String BUNDLE_KEY_TAGSEQ = "tagseq";

    private static final String TAG = SingleSnapFragment.class.getSimpleName();

    /**
     * Set by initInject during onAttach, so it is usable from onCreate onward; every listener and
     * lifecycle hook below forwards to this one instance.
     */
    @Inject SingleSnapPresenter singleSnapPresenter;

    /** 画面名 */
    private ScreenId screenId;
    /**
     * Created lazily by showProgress on first use and reused after that; onDestroy drops the
     * reference.
     */
    private ProgressDialog progressDialog;

    /** SnapParcelable */
    private SnapParcelable snapParcelable;
    /** スナップシーク */
    private long snapseq;
    /** tagseq*/
    private long tagseq;

    @Bind(R.id.single_snap_content)
    FrameLayout singleSnapContent;
    @Bind(R.id.single_snap_scroll)
    NestedScrollView scroll;
    @Bind(R.id.snap_content)
    LinearLayout snapContent;
    @Bind(R.id.timeline_snap_user_layout)
    RelativeLayout snapUserLayout;
    @Bind(R.id.timeline_snap_user_image_layout)
    RelativeLayout snapUserImageLayout;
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

    /** 公開範囲アイコン */
    @Bind(R.id.timeline_snap_private_icon)
    ImageView snapPrivateIcon;

    @Bind(R.id.timeline_snap_photo)
    ImageView snapPhoto;

    /** 仕事情報レイアウト */
    @Bind(R.id.timeline_business_layout)
    LinearLayout businessLayout;
    /** 商品名 */
    @Bind(R.id.timeline_business_item_name)
    TextView businessItemName;
    /** 価格 */
    @Bind(R.id.timeline_business_item_price)
    TextView businessPrice;

    /** スナップタイトル */
    @Bind(R.id.timeline_snap_title)
    TextView snapTitle;

    /** いいね */
    @Bind(R.id.timeline_like_button)
    ImageView likeButton;
    @Bind(R.id.timeline_like_text)
    TextView likeText;

    /** コメントボタン  */
    @Bind(R.id.timeline_comment_button)
    ImageView commentButton;

    /** ほしい */
    @Bind(R.id.timeline_want_button)
    ImageView wantButton;
    @Bind(R.id.timeline_want_text)
    TextView wantText;

    @Bind(R.id.timeline_favorite_button)
    ImageView favoriteButton;
    @Bind(R.id.timeline_favorite_text)
    TextView favoriteText;

    @Bind(R.id.timeline_other_button)
    ImageView otherButton;

    /**
     * Inline loading container toggled by showLoading, separate from the modal ProgressDialog used
     * by showProgress.
     */
    @Bind(R.id.progress_container)
    FrameLayout progres;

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

    /** コメント数 Layout */
    @Bind(R.id.timeline_snap_comment_list_layout)
    LinearLayout snapCommentListLayout;

    /** コメントリスト */
    @Bind(R.id.timeline_comment_list)
    LinearLayout commentList;

    /** ハッシュタグレイアウト */
    @Bind(R.id.timeline_snap_tag_layout)
    LinearLayout snapTagLayout;

    /** ハッシュタグリスト */
    @Bind(R.id.timeline_snap_tag_list)
    LinearLayout snapTagList;

    /** Like のエンゲージ数 */
    @Bind(R.id.timeline_like_count_area)
    LinearLayout likeCountArea;
    /** ほしい のエンゲージ数 */
    @Bind(R.id.timeline_want_count_area)
    LinearLayout wantCountArea;

    /**
     * Builds the fragment for a snap already in memory; no snapseq or tagseq is stored, so
     * onCreate reads both as 0.
     */
    public static SingleSnapFragment newInstance(SnapParcelable snap, ScreenId screenId) {
        SingleSnapFragment fragment = new SingleSnapFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_SNAP, snap);
        args.putInt(BUNDLE_KEY_SCREEN_ID, screenId.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument snap overload, but it also stores tagseq, which onCreate reads back
     * and the like and want clicks pass to the presenter.
     */
    public static SingleSnapFragment newInstance(SnapParcelable snap, ScreenId screenId, long tagseq) {
        SingleSnapFragment fragment = new SingleSnapFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_SNAP, snap);
        args.putInt(BUNDLE_KEY_SCREEN_ID, screenId.getId());
        args.putLong(BUNDLE_KEY_TAGSEQ, tagseq);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment from a snap id alone; with no parcelable stored, onCreate leaves
     * snapParcelable null and the presenter gets only snapseq.
     */
    public static SingleSnapFragment newInstance(long snapseq, ScreenId screenId) {
        SingleSnapFragment fragment = new SingleSnapFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_KEY_SNAPSEQ, snapseq);
        args.putInt(BUNDLE_KEY_SCREEN_ID, screenId.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection happens here, after super.onAttach has attached the host, because initInject needs
     * getActivity() to reach SnapeeeApplication; every later callback relies on
     * singleSnapPresenter being set by this point.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInject();
    }

    /**
     * Reads all four arguments back. Bundle lookups give null for a missing parcelable and 0 for a
     * missing long, so the overload that created the fragment decides which of snapParcelable,
     * snapseq and tagseq carry real values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        snapParcelable = getArguments().getParcelable(BUNDLE_KEY_SNAP);
        snapseq = getArguments().getLong(BUNDLE_KEY_SNAPSEQ);
        // The int id stored by newInstance is turned back into a ScreenId here; getScreenName and
        // the click handlers use it, and onDestroy clears it.
        screenId = ScreenId.valueOfId(getArguments().getInt(BUNDLE_KEY_SCREEN_ID));
        tagseq = getArguments().getLong(BUNDLE_KEY_TAGSEQ);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_single_snap, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The bound fields are dereferenced straight after this call, so by this point the binder
        // must already have filled them.
        super.onViewCreated(view, savedInstanceState);
        // Adds 30dp of bottom padding below the snap content.
        snapContent.setPadding(0, 0, 0, Tool.dp2px(getContext(), 30));
        snapUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snap is read from the presenter when the tap happens, not when the listener
                // is set, so the profile opened is for whatever snap the presenter holds at that
                // moment.
                mNavigator.profile(getContext(), singleSnapPresenter.getSnap().getUserseq(), singleSnapPresenter.getSnap().getOfficialKbn());
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether to follow or unfollow is left to the presenter, which receives the
                // screen id; setClickableFollowButton can stop taps from reaching this listener.
                singleSnapPresenter.onClickFollowButton(screenId);
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push animation is decided from the snap's flag as it stood before the
                // click, so it plays only when turning the state on.
                if (!singleSnapPresenter.getSnap().is_like()) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(Tool.pushAnimation(likeButton));
                    animatorSet.start();
                }
                // tagseq is 0 unless the three-argument newInstance was used.
                singleSnapPresenter.onClickLikeButton(screenId, tagseq);
            }
        });
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button, the comment count and the comment list all open the same
                // comment list screen for the presenter's current snap.
                mNavigator.commentList(getContext(), singleSnapPresenter.getSnap(), screenId);
            }
        });

        wantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The want button follows the same pattern as like: the animation plays only when
                // the snap is not yet wanted.
                if (!singleSnapPresenter.getSnap().is_want()) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(Tool.pushAnimation(wantButton));
                    animatorSet.start();
                }
                singleSnapPresenter.onWantClickButton(screenId, tagseq);
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorite button follows the same pattern: the animation plays only when the
                // snap is not yet a favorite.
                if (!singleSnapPresenter.getSnap().is_favorite()) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(Tool.pushAnimation(favoriteButton));
                    animatorSet.start();
                }
                // Unlike like and want, favorite passes only the screen id.
                singleSnapPresenter.onFavoriteButton(screenId);
            }
        });
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What this opens is up to the presenter; otherMySnapAction and otherSnapAction
                // are the two menus this view provides for it.
                singleSnapPresenter.onOtherButton();
            }
        });

        likeCountArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like and want lists are opened by snap id only.
                mNavigator.likeList(getContext(), singleSnapPresenter.getSnap().getSnapseq());
            }
        });
        wantCountArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigator.wantList(getContext(), singleSnapPresenter.getSnap().getSnapseq());
            }
        });
        // setTextManyComment later replaces this listener with one that uses its own snap argument
        // instead of reading the presenter's snap.
        commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigator.commentList(getContext(), singleSnapPresenter.getSnap(), screenId);
            }
        });
        commentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigator.commentList(getContext(), singleSnapPresenter.getSnap(), screenId);
            }
        });
        // Order matters: initialize receives whichever of snapParcelable or snapseq onCreate
        // filled, setView then gives the presenter this fragment as its view, and only after that
        // is displayData asked to show the data, so the render callbacks have a view to reach.
        singleSnapPresenter.initialize(snapParcelable, snapseq, getActivity());
        singleSnapPresenter.setView(this);
        singleSnapPresenter.displayData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle hook forwards to the matching presenter method after the base call.
        this.singleSnapPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.singleSnapPresenter.pause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told about view teardown here and about final teardown in onDestroy,
        // which also releases the progress dialog and the screen id.
        this.singleSnapPresenter.destroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.singleSnapPresenter.destroy();
        this.progressDialog = null;
        screenId = null;
    }

    /**
     * Nothing is shown for recommended snaps on this screen.
     */
    @Override
    public void renderRecommendSnap() {
    }

    /**
     * true shows the progress_container overlay; false removes it from layout with GONE.
     */
    @Override
    public void showLoading(boolean sh) {
        if (sh) {
            progres.setVisibility(View.VISIBLE);
        } else {
            progres.setVisibility(View.GONE);
        }
    }

    @Override
    public void retry() {
        // The retry page is hidden first, so the scroll content is visible again before
        // displayData fills it.
        showRetryPage(false, null);
        singleSnapPresenter.displayData();
    }

    @Override
    public void showError(String s) {
        // Errors appear as a short Snackbar anchored on the root content FrameLayout.
        Tool.snackbarMake(getContext(), singleSnapContent, s, Snackbar.LENGTH_SHORT);
    }

    /**
     * Returns the host Activity rather than the base Context, so every getContext() call in this
     * class yields an Activity and returns null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return this.getActivity();
    }

    @Override
    public void renderUsericon(Snap snapModel) {
        Context context = getContext();
        // Any load still running into userIcon is cancelled first, so it cannot overwrite the
        // image requested below.
        Picasso.with(context).cancelRequest(userIcon);
        // An empty URL becomes null because Picasso rejects an empty path but treats null as no
        // request and just shows the placeholder; a loaded image passes through CutCircleImage
        // before display.
        Picasso.with(context).load(TextUtils.isEmpty(snapModel.getUser_image_url()) ? null : snapModel.getUser_image_url())
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(userIcon);
    }

    @Override
    public void renderOfficialIcon(OfficialKbn officialKbn) {
        // GENERAL accounts get no badge; any other kind shows the image that Tool.getOfficialBatch
        // returns for its id.
        if (officialKbn == OfficialKbn.GENERAL) {
            officialUserIcon.setVisibility(View.GONE);
        } else {
            officialUserIcon.setVisibility(View.VISIBLE);
            officialUserIcon.setImageResource(Tool.getOfficialBatch(officialKbn.getId()));
        }
    }

    @Override
    public void renderUserName(Snap snapModel) {
        snapUserName.setText(snapModel.getUser_nm());
    }

    @Override
    public void renderElapsedSec(String elapsedSec) {
        snapTimeText.setText(elapsedSec);
    }

    @Override
    public void renderPrivateKbn(int privateKbn) {
        // A snap visible to all hides the badge; any other level shows the icon that
        // Tool.getSnapPrivateBatch returns for that level.
        if (SnapPrivateKbn.ALL.getId() == privateKbn) {
            snapPrivateIcon.setVisibility(View.GONE);
        } else {
            snapPrivateIcon.setVisibility(View.VISIBLE);
            snapPrivateIcon.setImageResource(Tool.getSnapPrivateBatch(privateKbn));
        }
    }

    @Override
    public void renderPhoto(Snap snap) {
        // The photo spans App.WINDOW_WIDTH, and its height comes from SnapUtil.getHeight for the
        // snap's size class at that width, so the box is sized before the image arrives.
        int width = App.WINDOW_WIDTH;
        Context context = getContext();

        // The cast requires snapPhoto's parent to be a LinearLayout; moving the view into another
        // container type would throw here.
        LinearLayout.LayoutParams snapPotoLp = (LinearLayout.LayoutParams) (snapPhoto.getLayoutParams());
        snapPotoLp.width = width;
        snapPotoLp.height = (int) (SnapUtil.getHeight(snap.getSize_kbn(), width));
        snapPhoto.setLayoutParams(snapPotoLp);

        // Same cancel-then-load pattern as the user icon, with the same empty-to-null rule for the
        // URL.
        Picasso.with(context).cancelRequest(snapPhoto);
        Picasso
                .with(context)
                .load(TextUtils.isEmpty(snap.getSnap_url()) ? null : snap.getSnap_url())
                .placeholder(Tool.getPlaceholder())
                .into(snapPhoto);
    }

    /**
     * Chooses between the business block and the other-actions button. The business block appears
     * when the poster is COMPANY or the item name is empty. Otherwise, meaning a snap that is not
     * from a company and has an item name, the block is hidden and otherButton is shown.
     */
    @Override
    public void renderBusinessLayout(final Snap snap) {

        if (snap.getOfficialKbn() == OfficialKbn.COMPANY || TextUtils.isEmpty(snap.getItem_nm())) {

            businessLayout.setVisibility(View.VISIBLE);
            // The title is hidden in this branch, but renderSnapTitle sets the title's visibility
            // again, so whichever of the two runs last decides it.
            snapTitle.setVisibility(View.GONE);

            // The item line shows when there is a name or a link. With no name and a link, it
            // shows the detail_infomation label in link colour and opens the link on tap. With a
            // name and no link, it shows the plain name with no click action. With neither, the
            // line is hidden.
            if (!TextUtils.isEmpty(snap.getItem_nm()) ||
                    !TextUtils.isEmpty(snap.getLink_url())) {
                businessItemName.setVisibility(View.VISIBLE);
                businessItemName.setText(snap.getItem_nm());

                // link_url may be null even when item_nm is present. An empty item name
                // with a link falls back to the detail_infomation label.
                if (!TextUtils.isEmpty(snap.getLink_url())) {

                    if (TextUtils.isEmpty(snap.getItem_nm())) {
                        businessItemName.setText(getContext().getResources().getString(R.string.detail_infomation));
                    }
                    businessItemName.setTextColor(getContext().getResources().getColor(R.color.text_link));

                    businessItemName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mNavigator.web(getContext(), snap.getLink_url());
                        }
                    });
                }
            } else {
                businessItemName.setVisibility(View.GONE);
            }

            // The price is shown as given when it is non-empty and hidden otherwise.
            if (TextUtils.isEmpty(snap.getPrice())) {
                businessPrice.setVisibility(View.GONE);
            } else {
                businessPrice.setVisibility(View.VISIBLE);
                businessPrice.setText(snap.getPrice());
            }
            // otherButton is hidden whenever the business block is shown.
            otherButton.setVisibility(View.GONE);
        } else {
            businessLayout.setVisibility(View.GONE);
            otherButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderSnapTitle(String title) {
        Context context = getContext();
        snapTitle.setText(title);
        // A null or empty title hides the view; a non-empty one is shown and passed to
        // LinkUtil.addLinks along with the view.
        if (!TextUtils.isEmpty(title) && title.length() > 0) {
            snapTitle.setVisibility(View.VISIBLE);
            snapTitle.setText(title);
            LinkUtil.addLinks(context, snapTitle, title);
        } else {
            snapTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one comment row as a FrameLayout holding two stacked TextViews: the full line, then
     * the user name drawn over it at the top-left. The name view has a white background, so it
     * covers the name at the start of the line and makes that part a separate tap target that
     * opens the commenter's profile.
     */
    private View getCommentView(final Comment comment) {
        FrameLayout commentView = new FrameLayout(getContext());
        int padding = Tool.dp2px(getContext(), 15);
        commentView.setPadding(0, padding, 0, 0);
        TextView commentTextView = new TextView(getContext());
        commentTextView.setTextSize(14);
        commentTextView.setMaxLines(2);
        commentTextView.setEllipsize(TextUtils.TruncateAt.END);
        commentTextView.setHorizontallyScrolling(true);
        commentTextView.setTextColor(getContext().getResources().getColor(R.color.default_text));
        String commentText = comment.getComment().replaceAll("\n", "");
        commentTextView.setText(comment.getUser_nm() + "　" + commentText);
        commentView.addView(commentTextView);

        TextView userNameView = new TextView(getContext());
        userNameView.setText(comment.getUser_nm());
        userNameView.setTextColor(getResources().getColorStateList(R.color.snap_engage_text_color));
        userNameView.setTextSize(15);
        userNameView.setBackgroundResource(R.color.white);
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigator.profile(getContext(), comment.getUserseq(), comment.getOfficialKbn());
            }
        });
        commentView.addView(userNameView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return commentView;
    }

    /**
     * Lays out channel tags as chips in horizontal rows appended to snapTagList, starting a new
     * row when the next chip's estimated width would push the row past rowLengthMax. The last row
     * is appended after the loop whether or not it holds a chip, so an empty channel list still
     * adds one empty row. Rows add to whatever snapTagList already holds; only viewInitialize
     * clears it.
     */
    @Override
    public void renderChannel(final Snap snap) {
        /** 初回ループ時には必ず作成 */
        LinearLayout rowLL = new LinearLayout(getContext());
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        /** コンポーネントの初期化 */
        int iconSize = Tool.dp2px(getContext(), 15);
        float rowLengthSum = 0; // 横行の長さ
        int tagPadding = Tool.dp2px(getContext(), 12);
        int tagMargin = Tool.dp2px(getContext(), 5);
        int tagHeight = Tool.dp2px(getContext(), 24);
        // Usable row width is the window width minus two dimension resources.
        float rowLengthMax = App.WINDOW_WIDTH -
                (getContext().getResources().getDimension(R.dimen.tl_icon_layout) +
                getContext().getResources().getDimension(R.dimen.list_icon_text_length)); // 横行の最大値

        List<Channel> channels = snap.getChannels();
        for (final Channel channel : channels) {
            String channelName = channel.getChannel_name();

            LinearLayout channelLayout = new LinearLayout(getContext());
            ImageView iconView = new ImageView(getContext());
            iconView.setImageResource(R.drawable.snap_label_trend);
            LinearLayout.LayoutParams iconViewLP = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconView.setLayoutParams(iconViewLP);
            channelLayout.addView(iconView);

            TextView textView = new TextView(getContext());
            textView.setText(" " + channelName);
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setSingleLine();
            channelLayout.addView(textView);

            channelLayout.setPadding(tagPadding, 0, tagPadding, 0);
            channelLayout.setBackgroundResource(R.drawable.tl_tags_event_bg);
            channelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the channel uses the tagseq and name of the channel captured for
                    // this chip.
                    mNavigator.snapeeeChannel(getContext(), channel.getTagseq(), channel.getChannel_name());
                }
            });
            channelLayout.setGravity(Gravity.CENTER);

            // The chip width is estimated, not measured: text width from Tool.lengthOfWord plus
            // 40dp plus the icon size.
            float tagLength = Tool.lengthOfWord(getContext(), channelName) + Tool.dp2px(getContext(), 40) + iconSize;
            // Wrapping trace with rowLengthMax 600px and chips of 250px: the first chip gives 250
            // and the second 500. The third would make 750, so the current row goes into
            // snapTagList, a new row starts and the sum restarts at 250 for that chip. A first
            // chip wider than the maximum causes the still-empty starting row to be added before
            // it.
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(getContext());
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLengthSum = tagLength;
            } else {
                rowLengthSum += tagLength;
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(channelLayout, lp);
        }
        /** 最後のrowLLも追加 */
        snapTagList.addView(rowLL);
    }

    /**
     * Same row-wrapping layout as renderChannel, here for business categories with a business icon
     * and colours; the chips go into the same snapTagList after any rows already there.
     */
    @Override
    public void renderBusinessCategory(final Snap snap) {
        /** 初回ループ時には必ず作成 */
        LinearLayout rowLL = new LinearLayout(getContext());
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        /** コンポーネントの初期化 */
        int iconSize = Tool.dp2px(getContext(), 15);
        float rowLengthSum = 0; // 横行の長さ
        int tagPadding = Tool.dp2px(getContext(), 12);
        int tagMargin = Tool.dp2px(getContext(), 5);
        int tagHeight = Tool.dp2px(getContext(), 24);
        float rowLengthMax = App.WINDOW_WIDTH -
                (getContext().getResources().getDimension(R.dimen.tl_icon_layout) +
                getContext().getResources().getDimension(R.dimen.list_icon_text_length)); // 横行の最大値

        List<BusinessCategory> list = snap.getBusiness_categories();

        for (final BusinessCategory category : list) {
            String categoryName = category.getItem_group_name();

            LinearLayout categoryLayout = new LinearLayout(getContext());

            ImageView iconView = new ImageView(getContext());
            iconView.setImageResource(R.drawable.tl_icon_tag_business);
            LinearLayout.LayoutParams iconViewLP = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconView.setLayoutParams(iconViewLP);
            categoryLayout.addView(iconView);
            TextView textView = new TextView(getContext());
            textView.setText(" " + categoryName);
            textView.setTextColor(getResources().getColor(R.color.tl_tag_business_text));
            textView.setSingleLine();
            categoryLayout.addView(textView);

            categoryLayout.setPadding(tagPadding, 0, tagPadding, 0);
            categoryLayout.setGravity(Gravity.CENTER);
            categoryLayout.setBackgroundResource(R.drawable.tl_tags_business_bg);

            categoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the category name and id plus the snap owner's userseq.
                    mNavigator.businessCategory(getContext(), category.getItem_group_name(), category.getItem_group_id(), snap.getUserseq());
                }
            });

            // The width estimate matches renderChannel: text width plus 40dp plus icon size.
            float tagLength = Tool.lengthOfWord(getContext(), categoryName) +
                    Tool.dp2px(getContext(), 40) +
                    iconSize;
            if ((rowLengthSum + tagLength) > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(getContext());
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLengthSum = tagLength;
            } else {
                rowLengthSum += tagLength;
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(categoryLayout, lp);
        }

        /** 最後のrowLLも追加 */
        snapTagList.addView(rowLL);
    }

    /**
     * Same row-wrapping layout for hashtags, except that each chip is a single TextView with no
     * icon and each row is vertically centred.
     */
    @Override
    public void renderHashTag(Snap snap) {
        /** 初回ループ時には必ず作成 */
        LinearLayout rowLL = new LinearLayout(getContext());
        rowLL.setGravity(Gravity.CENTER_VERTICAL);
        rowLL.setOrientation(LinearLayout.HORIZONTAL);

        /** コンポーネントの初期化 */
        int tagPadding = Tool.dp2px(getContext(), 12);
        int tagMargin = Tool.dp2px(getContext(), 5);
        int tagHeight = Tool.dp2px(getContext(), 24);
        float rowLengthSum = 0; // 横行の長さ
        float rowLengthMax = App.WINDOW_WIDTH -
                (getContext().getResources().getDimension(R.dimen.tl_icon_layout) +
                getContext().getResources().getDimension(R.dimen.list_icon_text_length)); // 横行の最大値

        for (int j = 0; j < snap.getHashtags().size(); j++) {
            // The displayed text has a leading '#', while the navigator receives the bare hashtag.
            final String hashtag = snap.getHashtags().get(j);
            String tag = "#" + hashtag;
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextColor(getResources().getColor(R.color.tl_tag_hashtag_text));
            tagView.setSingleLine();
            tagView.setBackgroundResource(R.drawable.hashtag_layout);
            tagView.setPadding(tagPadding, 0, tagPadding, 0);
            tagView.setGravity(Gravity.CENTER);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNavigator.hashtag(getContext(), hashtag);
                }
            });

            // With no icon, the estimate is the width of the '#'-prefixed text plus 40dp only.
            float tagLength = Tool.lengthOfWord(getContext(), tag) + Tool.dp2px(getContext(), 40);
            if (rowLengthSum + tagLength > rowLengthMax) {
                snapTagList.addView(rowLL);
                rowLL = new LinearLayout(getContext());
                rowLL.setOrientation(LinearLayout.HORIZONTAL);
                rowLL.setGravity(Gravity.CENTER_VERTICAL);
                rowLengthSum = tagLength;
            } else {
                rowLengthSum += tagLength;
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
            lp.setMargins(0, tagMargin, tagMargin, tagMargin);
            rowLL.addView(tagView, lp);
        }

        /** 最後のrowLLも追加 */
        snapTagList.addView(rowLL);
    }

    @Override
    public void followButtonOn() {
        // Follow state is shown by swapping the image only; unlike like, want and favorite, no
        // label colour changes.
        followButton.setImageResource(R.drawable.snap_follow_now);
    }

    @Override
    public void followButtonOff() {
        followButton.setImageResource(R.drawable.snap_do_follow);
    }

    /**
     * Each like, want and favorite state method sets both the button image and the matching label
     * colour, so the two always change together.
     */
    @Override public void likeButtonOn() {
        likeButton.setImageResource(R.drawable.snap_like_on);
        likeText.setTextColor(getContext().getResources().getColor(R.color.like_on));
    }

    @Override public void likeButtonOff() {
        likeButton.setImageResource(R.drawable.snap_like_off);
        likeText.setTextColor(getContext().getResources().getColor(R.color.like_off));
    }

    @Override
    public void likeButtonDisalled() {
        likeButton.setImageResource(R.drawable.snap_like_disabled);
        likeText.setTextColor(getContext().getResources().getColor(R.color.like_disabled));
    }

    @Override public void wantButtonOn() {
        wantButton.setImageResource(R.drawable.snap_want_on);
        wantText.setTextColor(getContext().getResources().getColor(R.color.want_on));
    }

    @Override public void wantButtonOff() {
        wantButton.setImageResource(R.drawable.snap_want_off);
        wantText.setTextColor(getContext().getResources().getColor(R.color.want_off));
    }

    @Override
    public void wantButtonDisabled() {
        wantButton.setImageResource(R.drawable.snap_want_disabled);
        wantText.setTextColor(getContext().getResources().getColor(R.color.want_disabled));
    }

    @Override public void favoriteButtonOn() {
        favoriteButton.setImageResource(R.drawable.snap_favorite_on);
        favoriteText.setTextColor(getContext().getResources().getColor(R.color.favorite_on));
    }

    @Override public void favoriteButtonOff() {
        favoriteButton.setImageResource(R.drawable.snap_favorite_off);
        favoriteText.setTextColor(getContext().getResources().getColor(R.color.favorite_off));
    }

    @Override
    public void notificationPoint(int point) {
        // シングルスナップでは未使用
    }

    /**
     * These visibility setters use GONE for false, so hidden sections take no layout space;
     * isVisibleBusinessLayout can override what renderBusinessLayout chose.
     */
    @Override
    public void isVisibleBusinessLayout(boolean isVisible) {
        if (isVisible) {
            businessLayout.setVisibility(View.VISIBLE);
        } else {
            businessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleEngageLayout(boolean isVisible) {
        if (isVisible) {
            engageLayout.setVisibility(View.VISIBLE);
        } else {
            engageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleLlikeCountArea(boolean isVisible) {
        if (isVisible) {
            likeCountArea.setVisibility(View.VISIBLE);
        } else {
            likeCountArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleWantCountArea(boolean isVisible) {
        if (isVisible) {
            wantCountArea.setVisibility(View.VISIBLE);
        } else {
            wantCountArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isVisibleSnapTagArea(boolean isVisible) {
        if (isVisible) {
            snapTagLayout.setVisibility(View.VISIBLE);
        } else {
            snapTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTextLikeCount(String text) {
        this.likeCount.setText(text);
    }

    @Override
    public void setTextWantCount(String text) {
        this.wantCount.setText(text);
    }

    @Override public void isVisibleCommentArea(boolean isVisible) {
        if (isVisible) {
            snapCommentArea.setVisibility(View.VISIBLE);
        } else {
            snapCommentArea.setVisibility(View.GONE);
        }
    }

    @Override public void setTextCommentCount(String text) {
        // The R.string.comment text is appended directly after the count, with nothing in between.
        String s = text + getString(R.string.comment);
        this.commentCount.setText(s);
    }

    /**
     * Switches the count line to a link-style all-comments text formatted with
     * snap.getComment_cnt(), not the text argument. It also replaces the click listener from
     * onViewCreated with one bound to this snap.
     */
    @Override public void setTextManyComment(String text, final Snap snap) {
        this.commentCount.setTextColor(getResources().getColorStateList(R.color.snap_engage_text_color));
        commentCount.setText(getContext().getResources().getString(R.string.snap_comment_All_Comment_Link, snap.getComment_cnt()));
        commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigator.commentList(getContext(), snap, screenId);
            }
        });
    }

    @Override
    public void createCommentView(List<Comment> comments) {
        int start;
        // Only the last three comments are shown, in list order: with 5 comments start is 2, so
        // indices 2, 3 and 4 are added; with 2 comments start is 0 and both are added. Rows are
        // appended to commentList, which only viewInitialize empties.
        if (comments.size() < 3) {
            start = 0;
        } else {
            start = comments.size() - 3;
        }
        for (int i = start; i < comments.size(); i++) {
            View commentView = getCommentView((Comment) comments.get(i));
            commentList.addView(commentView);
        }
    }

    @Override
    public void setClickableFollowButton(boolean isClick) {
        // setClickable(false) stops taps from reaching the listener set in onViewCreated; a later
        // setOnClickListener on the same view would make it clickable again.
        followButton.setClickable(isClick);
    }

    @Override
    public void setClickableLikeButton(boolean isClick) {
        likeButton.setClickable(isClick);
    }

    @Override
    public void setClickableWantButton(boolean isClick) {
        wantButton.setClickable(isClick);
    }

    @Override
    public void setClickableFavorite(boolean isClick) {
        favoriteButton.setClickable(isClick);
    }

    /**
     * Menu for the user's own snap, shown as a SnapOtherListView inside an AlertDialog. The dialog
     * reference is kept so cancel can dismiss it; the other choices open further dialogs or
     * screens without dismissing this one.
     */
    @Override
    public void otherMySnapAction(final Snap snap) {
        final SnapOtherListView view = new SnapOtherListView(getContext(), snap);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setView(view);
        final AlertDialog alertDialog = dialog.show();
        view.setListener(new SnapOtherListView.SnapOtherMyselfListener() {

            /**
             * Snapタイトルの変更イベント
             *
             * @param snap
             */
            @Override
            public void onClickTitleEdit(Snap snap) {
                // Title and hashtag edits are separate screens, opened with the snap id and the
                // current values.
                mNavigator.editSnapTitle(getContext(), snap.getSnapseq(), snap.getTitle());
            }

            /**
             * Snapハッシュの変更イベント
             *
             * @param snap
             */
            @Override
            public void onClickHashtagEdit(Snap snap) {
                mNavigator.editHashtag(getContext(), snap.getSnapseq(), snap.getHashtags());
            }

            /**
             * Snap公開設定の変更イベント
             *
             * @param snap
             */
            @Override
            public void onClickPrivacy(Snap snap) {
                // Privacy is picked in a second dialog: choosing a level sends its id to the
                // presenter, and cancel closes only this inner dialog.
                final PrivacyChangeView view = new PrivacyChangeView(getContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.private_setting);
                builder.setView(view);
                final AlertDialog alertDialog = builder.show();
                view.setChangePrivacyListener(new PrivacyChangeView.OnChangePrivacyListener() {
                    @Override public void changePrivacy(SnapPrivateKbn p) {
                        singleSnapPresenter.chanegePrivateKbn(p.getId());
                    }

                    @Override
                    public void cancel() {
                        alertDialog.cancel();
                    }
                });
            }

            /**
             * Snap保存イベント
             *
             * @param snap
             */
            @Override
            public void onClickSnapSave(Snap snap) {
                // Saving is left to the presenter, which receives the Activity.
                singleSnapPresenter.saveSnap(getActivity());
            }

            /**
             * Snapシェアイベント
             *
             * @param snap
             */
            @Override
            public void onClickSnapShare(final Snap snap) {
                // Share dialog: each tap on a service builds a SnsShareTask for that service and
                // calls run() on it at once.
                final SnapSnsShareView view = new SnapSnsShareView(getContext(), snap);
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.share);
                builder.setView(view);

                builder.show();
                view.setOnSnsShareListener(new SnapSnsShareView.OnSnsShareListener() {
                    @Override
                    public void onClickShare(SnsId snsId) {
                        SnsShareTask task = new SnsShareTask(getActivity(), snap, mNavigator, snsId);
                        task.run();
                    }
                });
            }

            /**
             * Snap削除イベント
             *
             * @param snap
             */
            @Override
            public void onClickDeleteSnap(Snap snap) {
                // Deletion goes through a yes/no confirmation; only yes calls the presenter, and
                // the no handler does nothing beyond the dialog's own dismissal.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.check)
                        .setMessage(R.string.snap_delete)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                singleSnapPresenter.deleteSnap();
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }

            /**
             * キャンセルイベント
             */
            @Override
            public void onClickCancel() {
                // This is the only choice that dismisses the menu dialog.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The menu for someone else's snap has a single violation-report item, so the clicked index is
     * not checked. Choosing it opens a report dialog whose OK button reads the violate_reason
     * field and sends the snap id and that text, possibly empty, to the presenter; cancel does
     * nothing.
     */
    @Override
    public void otherSnapAction(final Snap snap) {
        final String[] menu = {getContext().getResources().getString(R.string.violate)};
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setItems(menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_violate_report, null);
                builder.setView(view);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditText text = (EditText) view.findViewById(R.id.violate_reason);
                        singleSnapPresenter.violationReport(snap.getSnapseq(), text.getText().toString());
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

    @Override
    public void viewInitialize() {
        // Both lists are cleared only when both fields are bound, so before bind or after unbind
        // the call does nothing. Tag rows and comment rows added by the render methods and
        // createCommentView build up until this runs.
        if (snapTagList != null && commentList != null) {
            snapTagList.removeAllViews();
            commentList.removeAllViews();
        }
    }

    @Override
    public void showRetryPage(boolean isShow, @Nullable String errorMessage) {
        // mRetryPageLayout and mErrorText are inherited fields. Showing the retry page hides the
        // scroll content and sets the message; hiding it restores the scroll.
        if (isShow) {
            mRetryPageLayout.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            mErrorText.setText(errorMessage);
        } else {
            mRetryPageLayout.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // One dialog serves the whole fragment: it is created with the progress_update message on
        // the first call and is only shown or dismissed after that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getContext().getResources().getString(R.string.progress_update));
        }
        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Closes the whole host Activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    protected String getScreenName() {
        // Falls back to the SNAP_DETAIL name when the screen id has an empty name; otherwise the
        // name comes from the mapping in getScreenName(ScreenId).
        return TextUtils.isEmpty(screenId.getScreenName()) ? ScreenId.SNAP_DETAIL.getScreenName() : getScreenName(screenId);
    }

    /**
     * Sends a Google Analytics event with category LIKE and action create, labelled with the
     * current screen name, through the static SnapeeeApplication.tracker, then logs the same
     * label.
     */
    @Override
    public void gasCreateLike() {
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("create")
                .setLabel(getScreenName())
                .build());
        AppLog.d(TAG, "gasCreateLike: " + getScreenName());
    }

    /**
     * Same as gasCreateLike, but with action delete.
     */
    @Override
    public void gasDeleteLike() {
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("LIKE")
                .setAction("delete")
                .setLabel(getScreenName())
                .build());
        AppLog.d(TAG, "gasDeleteLike: " + getScreenName());
    }

    /**
     * Want events use the category ほしい with action create or delete and otherwise match the like
     * events.
     */
    @Override
    public void gasCreateWant() {
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("create")
                .setLabel(getScreenName())
                .build());
        AppLog.d(TAG, "gasCreateWant: " + getScreenName());
    }

    @Override
    public void gasDeleteWant() {
        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ほしい")
                .setAction("delete")
                .setLabel(getScreenName())
                .build());
        AppLog.d(TAG, "gasDeleteWant: " + getScreenName());
    }

    /**
     * Maps the four trend and ranking detail ids to their single-snap counterparts, so
     * TREND_DETAIL reports under TREND_SINGLE's name; every other id reports its own name.
     */
    private String getScreenName(ScreenId screenId) {
        String screenName;
        switch (screenId) {
            case TREND_DETAIL:
                screenName = ScreenId.TREND_SINGLE.getScreenName();
                break;
            case USER_RANKING_DETAIL:
                screenName = ScreenId.USER_RANKING_SINGLE.getScreenName();
                break;
            case SNAP_RANKING_DETAIL:
                screenName = ScreenId.SNAP_RANKING_SINGLE.getScreenName();
                break;
            case WANT_RANING_DETAIL:
                screenName = ScreenId.WANT_RANING_SINGLE.getScreenName();
                break;
            default:
                screenName = screenId.getScreenName();
                break;
        }
        return screenName;
    }

    /**
     * Builds the timeline Dagger component from the application's component, a FragmentModule for
     * this fragment and new UserModule and SnapModule instances, then injects this instance, which
     * fills singleSnapPresenter.
     */
    private void initInject() {
        DaggerTimelineComponent
                .builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .snapModule(new SnapModule())
                .build()
                .inject(this);
    }

}
