/*
 * Drives a RecyclerView profile screen: position 0 is always a user header, followed by one row
 * per Snap from the list held by the base adapter, or by a single no-data row once the list is
 * empty and has been marked empty. The caller supplies header data through setHeaderData and the
 * empty state through setEmptyView, and each asks for the affected position to be rebound; until
 * setHeaderData runs, the header binds nothing. The profile display type fixed in the constructor
 * (own or other user; general, business or official account) decides which header controls appear,
 * while the thumbnail-or-timeline choice fixes the item layout. Header clicks are logged and
 * forwarded to the optional OnProfileHeaderEventListener, and followHeaderUpdate feeds follow
 * changes back into the header.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.presentation.view.widgets.FollowButton;
import jp.co.dradanor.Snapeee.presentation.view.widgets.FontFitTextView;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ProfileDisplayType;
import jp.co.dradanor.Snapeee.util.Constant.ProfileTab;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.GlassFilterImage;
import jp.co.dradanor.Snapeee.util.LinkUtil;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class ProfileAdapter extends AbstractSnapAdapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_NO_DATA = 2;
    public static final int TYPE_NO_DATA_MYSELF = 3;

    /**
     * Used to inflate the header and no-data rows, to start Picasso loads and to read drawables
     * and strings.
     */
    private Context mContext;

    /**
     * view holder
     */
    private ViewHeaderHolder mHeaderHolder;

    /**
     * UserProfile
     */
    private UserProfile mUserProfile;

    /**
     * お気に入り画面表示のタブかどうか
     */
    private boolean mIsFavorite = false;

    /**
     * サムネイル or タイムライン
     */
    private ThumbnailDisplayKbn mDisplayKbn;

    /**
     * プロフィール表示区分
     */
    private ProfileDisplayType mProfileDisplayType;

    /**
     * Tab whose icon is drawn as selected on every header bind; it is set only in the constructor,
     * so each rebind of the header repaints from it and overrides an earlier direct changeTab
     * call.
     */
    private ProfileTab mProfileTab;

    /**
     * Receiver for every header click; while it is null each click handler does nothing, not even
     * logging.
     */
    private OnProfileHeaderEventListener headerEventListener;

    /**
     * Set by setEmptyView and never reset here; it only takes effect together with an empty snap
     * list, turning position 1 into a no-data row.
     */
    protected boolean isEmpty = false;

    /**
     * コンストラクタ
     *
     * @param context             context
     * @param displayKbn          ThumbnailDisplayKbn
     * @param profileDisplayType  ProfileDisplayType
     * @param profileTab          ProfileTab
     * @param isFavorite          お気に入り画面のタブかどうか
     */
    public ProfileAdapter(Context context, List<Snap> snap,
                          ThumbnailDisplayKbn displayKbn,
                          ProfileDisplayType profileDisplayType,
                          ProfileTab profileTab,
                          boolean isFavorite) {
        // The snap list read later as mSnap and the mLayoutInflater used for item rows both come
        // from the base adapter.
        super(context, snap);
        mContext = context;
        mDisplayKbn = displayKbn;
        mProfileDisplayType = profileDisplayType;
        mProfileTab = profileTab;
        mIsFavorite = isFavorite;
    }

    /**
     * Inflates one layout per view type without attaching it to parent, as RecyclerView expects.
     * The header holder is also kept in mHeaderHolder, which changeTab checks before repainting
     * icons. Item rows get the timeline or the thumbnail layout from mDisplayKbn, which never
     * changes after construction, so all item holders of one adapter share a layout and the bind
     * step can rely on the matching holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View viewRoot;
        if (viewType == TYPE_HEADER) {
            viewRoot = LayoutInflater.from(mContext).inflate(R.layout.profile_mypage, parent, false);
            mHeaderHolder = new ViewHeaderHolder(viewRoot);
            holder = mHeaderHolder;
        } else if (viewType == TYPE_ITEM) {
            if (mDisplayKbn == ThumbnailDisplayKbn.TIMELINE) {
                viewRoot = mLayoutInflater.inflate(R.layout.adapter_timeline, parent, false);
                holder = new TimelineViewHolder(viewRoot);
            } else {
                viewRoot = mLayoutInflater.inflate(R.layout.adapter_thumbnail_timeline, parent, false);
                holder = new ThumbnailViewHolder(viewRoot);
            }
        } else if (viewType == TYPE_NO_DATA) {
            viewRoot = LayoutInflater.from(mContext).inflate(R.layout.no_data, parent, false);
            holder = new ViewNoDataHolder(viewRoot);
        } else if (viewType == TYPE_NO_DATA_MYSELF) {
            viewRoot = LayoutInflater.from(mContext).inflate(R.layout.no_data_myself, parent, false);
            holder = new ViewNoDataMyselfHolder(viewRoot);
        } else {
            // Reached for any code other than the four TYPE constants.
            throw new RuntimeException("there is no viewType: " + viewType);
        }

        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type: a header is filled from
     * mUserProfile, a plain no-data holder needs nothing, the own-profile no-data holder chooses
     * its message, and any other holder is treated as a snap row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // プロフィール画像をセット
        if (holder instanceof ViewHeaderHolder) {
            // Header data arrives later through setHeaderData, which rebinds position 0; until
            // then the header keeps the defaults of its inflated layout.
            if (mUserProfile == null) {
                return;
            }
            final ViewHeaderHolder headerHolder = (ViewHeaderHolder) holder;
            renderHeaderImage(mUserProfile, headerHolder);

            // Cancelling first keeps a slower load started for an earlier binding of this
            // ImageView from replacing the new icon. An empty URL is passed as null because
            // Picasso rejects an empty path but accepts null, in which case it only shows the
            // placeholder.
            Picasso.with(mContext).cancelRequest(headerHolder.mProfileIcon);
            Picasso.with(mContext)
                    .load(TextUtils.isEmpty(mUserProfile.getUser_image_url()) ? null : mUserProfile.getUser_image_url())
                    .transform(new CutCircleImage())
                    .placeholder(R.drawable.signup_user_icon)
                    .into(headerHolder.mProfileIcon);
            // The icon gets a click handler only when the profile's userseq equals
            // HostUser.USERSEQ.
            if (HostUser.USERSEQ == mUserProfile.getUserseq()) {
                headerHolder.mProfileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerEventListener != null) {
                            PureeUtil.log(TAG, "onClickUserIcon");
                            headerEventListener.onClickUserIcon();
                        }
                    }
                });
            }

            // ユーザー名
            String userName = mUserProfile.getUser_nm();
            headerHolder.mUserName.setText(userName);

            // General accounts show no badge; any other official kind shows the drawable that
            // Tool.getOfficialBatch picks from the profile's official kind value.
            if (mUserProfile.getOfficialKbn() == OfficialKbn.GENERAL) {
                headerHolder.mOfficialIcon.setVisibility(View.GONE);
            } else {
                headerHolder.mOfficialIcon.setVisibility(View.VISIBLE);
                headerHolder.mOfficialIcon.setImageDrawable(mContext.getResources().getDrawable(Tool.getOfficialBatch(mUserProfile.getUser_official_kbn())));
            }

            // renderUserId must run before the country block below, which reads the user id text
            // to decide whether a separator is needed.
            renderUserId(mUserProfile, headerHolder);
            renderEditProfileButton(headerHolder);
            renderFollowButton(mUserProfile, headerHolder);

            // The country is written only when present. With a user id shown as "@abc" and the
            // country "Japan", the country field reads " / Japan" after it; with no user id text
            // the country stands alone.
            if (mUserProfile.getLive_in_country() != null) {
                if (!TextUtils.isEmpty(mUserProfile.getLive_in_country().getCountry_name())) {
                    if (TextUtils.isEmpty(headerHolder.mUserId.getText().toString())) {
                        // ユーザID非表示時
                        headerHolder.mCountry.setText(mUserProfile.getLive_in_country().getCountry_name());
                    } else {
                        // ユーザID表示時、スラッシュ付き
                        headerHolder.mCountry.setText(" / " + mUserProfile.getLive_in_country().getCountry_name());
                    }
                }
            }
            // いいね合計
            headerHolder.mTotalLikeCount.setText(String.valueOf(mUserProfile.getTotal_pushed_count()));
            // フォロワー
            headerHolder.mFollowerCount.setText(String.valueOf(mUserProfile.getFollower_cnt()));
            // Each count row hands the profile's userseq to the listener, so the receiver knows
            // whose followers, follows or posts to open.
            headerHolder.mFollowerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerEventListener != null) {
                        PureeUtil.log(TAG, "onClickFollower");
                        headerEventListener.onClickFollower(mUserProfile.getUserseq());
                    }
                }
            });
            // フォロー
            headerHolder.mFollowCount.setText(String.valueOf(mUserProfile.getFollow_cnt()));
            headerHolder.mFollowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerEventListener != null) {
                        PureeUtil.log(TAG, "onClickFollow");
                        headerEventListener.onClickFollow(mUserProfile.getUserseq());
                    }
                }
            });
            // 投稿
            headerHolder.mPostCount.setText(String.valueOf(mUserProfile.getSnap_cnt()));
            headerHolder.mPostLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerEventListener != null) {
                        PureeUtil.log(TAG, "onClickUserSnap");
                        headerEventListener.onClickUserSnap(mUserProfile.getUserseq());
                    }
                }
            });

            // A rank of 0 means not ranked. With both ranks 0 the whole ranking block is hidden;
            // otherwise each part shows only if its own rank is above 0. For example, snapeee rank
            // 0 and contest rank 3 show only the contest part, with the text "3".
            if (mUserProfile.getSnapeee_rank() == 0 && mUserProfile.getContest_rank() == 0) {
                headerHolder.mRankingLayout.setVisibility(View.GONE);
            } else {
                headerHolder.mRankingLayout.setVisibility(View.VISIBLE);
                // スナップイー・トータルランキング
                if (mUserProfile.getSnapeee_rank() > 0) {
                    headerHolder.mTotalRankingLayput.setVisibility(View.VISIBLE);
                    headerHolder.mSnapeeeRanking.setText(mContext.getResources().getString(R.string.snapeee_rank));
                    // rank_label is a format string that receives the rank number.
                    headerHolder.mSnapeeeRankingText.setText(mContext.getResources().getString(R.string.rank_label, mUserProfile.getSnapeee_rank()));
                    // This handler is attached to the outer ranking layout rather than to the
                    // total ranking part.
                    headerHolder.mRankingLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headerEventListener != null) {
                                PureeUtil.log(TAG, "onClickSnapeeeTotalRanking");
                                headerEventListener.onClickSnapeeeTotalRanking();
                            }
                        }
                    });
                } else {
                    headerHolder.mTotalRankingLayput.setVisibility(View.GONE);
                }

                // チャンネルコンテスト・ランキング
                if (mUserProfile.getContest_rank() > 0) {
                    headerHolder.mContestRankingLayout.setVisibility(View.VISIBLE);
                    headerHolder.mContestTitle.setText(mUserProfile.getContest_name());
                    headerHolder.mContestText.setText(String.valueOf(mUserProfile.getContest_rank()));
                    headerHolder.mContestRankingLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headerEventListener != null) {
                                PureeUtil.log(TAG, "onClickChannelContest");
                                headerEventListener.onClickChannelContest(mUserProfile.getContest_tagseq(), mUserProfile.getContest_name());
                            }
                        }
                    });
                } else {
                    headerHolder.mContestRankingLayout.setVisibility(View.GONE);
                }
            }

            // メモ
            String memo = mUserProfile.getMemo();
            if (TextUtils.isEmpty(memo)) {
                headerHolder.mMemo.setVisibility(View.GONE);
            } else {
                headerHolder.mMemo.setVisibility(View.VISIBLE);
                // Memos up to the PROFILE_MEMO length are shown whole with links added; longer
                // ones go to Tool.setReadMoreText, using that same length as the cut-off.
                if (memo.length() <= Validate.PROFILE_MEMO.getValue()) {
                    headerHolder.mMemo.setText(memo);
                    LinkUtil.addLinks(mContext, headerHolder.mMemo, memo);
                } else {
                    Tool.setReadMoreText(mContext, headerHolder.mMemo, memo, Validate.PROFILE_MEMO.getValue());
                }
            }

            if (TextUtils.isEmpty(mUserProfile.getWeb_url1()) && (TextUtils.isEmpty(mUserProfile.getWeb_url2()))) {
                headerHolder.mProfileUrlArea.setVisibility(View.INVISIBLE);
            } else {
                headerHolder.mProfileUrlArea.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mUserProfile.getWeb_url1())) {
                    headerHolder.mUrl1Area.setVisibility(View.INVISIBLE);
                } else {
                    headerHolder.mUrl1Area.setVisibility(View.VISIBLE);
                    // replace removes these strings wherever they occur, not only at the start.
                    String url1 = mUserProfile.getWeb_url1().replace("http://", "").replace("https://", "");
                    headerHolder.mHeaderUrl1.setText(url1);
                    headerHolder.mUrl1Area.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headerEventListener != null) {
                                PureeUtil.log(TAG, "onClickUrl1");
                                headerEventListener.onClickUrl(mUserProfile.getWeb_url1());
                            }
                        }
                    });
                }
                if (TextUtils.isEmpty(mUserProfile.getWeb_url2())) {
                    headerHolder.mUrl2Area.setVisibility(View.INVISIBLE);
                } else {
                    headerHolder.mUrl2Area.setVisibility(View.VISIBLE);
                    String url2 = mUserProfile.getWeb_url2().replace("http://", "").replace("https://", "");
                    headerHolder.mHeaderUrl2.setText(url2);
                    headerHolder.mUrl2Area.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headerEventListener != null) {
                                PureeUtil.log(TAG, "onClickUrl2");
                                headerEventListener.onClickUrl(mUserProfile.getWeb_url2());
                            }
                        }
                    });
                }
            }
            // サムネイル一覧
            headerHolder.mThumbSnapTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerEventListener != null) {
                        PureeUtil.log(TAG, "onClickTab#THUMB");
                        // Tabs only report the request; the selected icon changes on a later
                        // header bind from mProfileTab or on a direct changeTab call.
                        headerEventListener.onClickTab(ProfileTab.THUMB);
                    }
                }
            });
            // タイムライン
            headerHolder.mTimeleineSnapTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerEventListener != null) {
                        PureeUtil.log(TAG, "onClickTab#TIMELINE");
                        headerEventListener.onClickTab(ProfileTab.TIMELINE);
                    }
                }
            });

            // Favorite tab visibility depends on the display type; changeTab then paints the icons
            // for mProfileTab.
            renderFavoriteTag(mUserProfile, headerHolder);
            changeTab(mProfileTab, headerHolder);

        } else if (!(holder instanceof ViewNoDataHolder)) {
            // Own-profile empty row: mIsFavorite, fixed at construction, picks the favorites
            // message or the snap message and hides the other one.
            if (holder instanceof ViewNoDataMyselfHolder) {
                // 自分のプロフィールの場合
                ViewNoDataMyselfHolder noDataHolder = (ViewNoDataMyselfHolder) holder;
                if (mIsFavorite) {
                    // お気に入りタブの表示の場合
                    noDataHolder.mNoDataSnap.setVisibility(View.GONE);
                    noDataHolder.mNoDataFavorite.setVisibility(View.VISIBLE);
                } else {
                    // スナップタブの表示の場合
                    noDataHolder.mNoDataSnap.setVisibility(View.VISIBLE);
                    noDataHolder.mNoDataFavorite.setVisibility(View.GONE);
                }

            } else {
                // getItem subtracts 1 for the header, so position 1 reads mSnap index 0.
                Snap snap = getItem(position);
                // サムネイル一覧かタイムラインか
                if (mDisplayKbn == ThumbnailDisplayKbn.TIMELINE) {
                    // setTimelineData and setThumbnailData come from the base adapter; this branch
                    // matches the layout chosen in onCreateViewHolder from the same mDisplayKbn.
                    setTimelineData(holder, snap, position);

                } else {
                    // サムネイル
                    setThumbnailData(holder, snap, mDisplayKbn, position);
                }
            }
        }
    }

    /**
     * headerImage
     *
     * @param userProfile userProfile
     * @param headerHolder headerHolder
     */
    private void renderHeaderImage(UserProfile userProfile, ViewHeaderHolder headerHolder) {
        // url stays null and serves only as the fallback for an empty address, so Picasso shows
        // just the placeholder.
        String url = null;
        // Business and official profiles show their home image unchanged; general profiles, and
        // any type not listed, show the user's own image through the GlassFilterImage transform.
        switch (mProfileDisplayType) {
            case BUSINESS_MYSELF:
            case BUSINESS_OTHERS:
            case OFFICIAL_MYSELF:
            case OFFICIAL_OTHERS:
                Picasso.with(mContext).cancelRequest(headerHolder.mHeaderImage);
                Picasso.with(mContext)
                        .load(!TextUtils.isEmpty(userProfile.getUser_home_url()) ? userProfile.getUser_home_url() : url)
                        .placeholder(Tool.getPlaceholder())
                        .into(headerHolder.mHeaderImage);

                // Only an official account viewing its own profile can tap the header image.
                if (mProfileDisplayType == ProfileDisplayType.OFFICIAL_MYSELF) {
                    headerHolder.mHeaderImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headerEventListener != null) {
                                PureeUtil.log(TAG, "onClickUserHeader");
                                headerEventListener.onClickUserHeader();
                            }
                        }
                    });
                }
                break;
            case GENERAL_MYSELF:
            case GENERAL_OTHERS:
            default:
                Picasso.with(mContext).cancelRequest(headerHolder.mHeaderImage);
                Picasso.with(mContext)
                        .load(!TextUtils.isEmpty(userProfile.getUser_image_url()) ? userProfile.getUser_image_url() : url)
                        .transform(new GlassFilterImage(mContext))
                        .placeholder(Tool.getPlaceholder())
                        .into(headerHolder.mHeaderImage);
                break;
        }
    }

    /**
     * userId
     *
     * @param userProfile userProfile
     * @param headerHolder headerHolder
     */
    private void renderUserId(UserProfile userProfile, ViewHeaderHolder headerHolder) {
        // userId
        switch (mProfileDisplayType) {
            // Business profiles never show a user id. Other types show "@" plus the id, so "abc"
            // becomes "@abc", and hide the field when the id is empty.
            case BUSINESS_MYSELF:
            case BUSINESS_OTHERS:
                headerHolder.mUserId.setVisibility(View.GONE);
                break;
            default:
                if (TextUtils.isEmpty(userProfile.getUser_id())) {
                    headerHolder.mUserId.setVisibility(View.GONE);
                } else {
                    headerHolder.mUserId.setVisibility(View.VISIBLE);
                    headerHolder.mUserId.setText("@" + userProfile.getUser_id());
                }
                break;
        }
    }

    /**
     * editProfileButton
     *
     * @param headerHolder headerHolder
     */
    private void renderEditProfileButton(ViewHeaderHolder headerHolder) {
        // 編集ボタン
        switch (mProfileDisplayType) {
            // The edit and settings buttons appear together, only on one's own profile of any
            // account kind.
            case BUSINESS_MYSELF:
            case OFFICIAL_MYSELF:
            case GENERAL_MYSELF:
                headerHolder.mEditProfileButton.setVisibility(View.VISIBLE);
                headerHolder.mEditProfileButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerEventListener != null) {
                            PureeUtil.log(TAG, "onClickEditProfile");
                            headerEventListener.onClickEditProfile();
                        }
                    }
                });
                // 設定ボタン
                headerHolder.mUserSettingButton.setVisibility(View.VISIBLE);
                headerHolder.mUserSettingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerEventListener != null) {
                            PureeUtil.log(TAG, "onClickUserSetting");
                            headerEventListener.onClickUserSetting();
                        }
                    }
                });
                break;
            default:
                headerHolder.mEditProfileButton.setVisibility(View.GONE);
                headerHolder.mUserSettingButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * followButton
     *
     * @param userProfile userProfile
     * @param headerHolder headerHolder
     */
    private void renderFollowButton(UserProfile userProfile, ViewHeaderHolder headerHolder) {
        // フォローボタン
        switch (mProfileDisplayType) {
            // The follow button appears only when viewing another user. Its look comes from
            // isFollow() at bind time, while the click reads is_follow() at tap time to choose
            // between deleteFollow and createFollow. followHeaderUpdate sets the flag through
            // setIs_follow and rebinds position 0 to refresh the button.
            case BUSINESS_OTHERS:
            case OFFICIAL_OTHERS:
            case GENERAL_OTHERS:
                headerHolder.mFollowButton.setVisibility(View.VISIBLE);
                setFollowButtonLayout(userProfile.isFollow(), headerHolder);
                headerHolder.mFollowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerEventListener != null) {
                            if (userProfile.is_follow()) {
                                PureeUtil.log(TAG, "deleteFollow");
                                headerEventListener.deleteFollow(userProfile.getUserseq(), ScreenId.PROFILE);
                            } else {
                                PureeUtil.log(TAG, "createFollow");
                                headerEventListener.createFollow(userProfile.getUserseq(), ScreenId.PROFILE);
                            }
                        }
                    }
                });
                break;
            default:
                headerHolder.mFollowButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * favTag
     *
     * @param userProfile userProfile
     * @param headerHolder headerHolder
     */
    private void renderFavoriteTag(UserProfile userProfile, ViewHeaderHolder headerHolder) {
        // お気に入りタブ
        switch (mProfileDisplayType) {
            // The favorites tab is offered only for own general and own official profiles;
            // BUSINESS_MYSELF falls to the default branch and hides it.
            case OFFICIAL_MYSELF:
            case GENERAL_MYSELF:
                headerHolder.mFavoriteSnapTab.setVisibility(View.VISIBLE);
                headerHolder.mFavoriteSnapTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerEventListener != null) {
                            PureeUtil.log(TAG, "onClickTab");
                            headerEventListener.onClickTab(ProfileTab.FAVORITE);
                        }
                    }
                });
                break;
            default:
                headerHolder.mFavoriteSnapTab.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * followHeaderUpdate
     *
     * @param targetUserseq follow or unfollowするuserSeq
     * @param isFollow true:follow false:unfollow
     */
    public void followHeaderUpdate(long targetUserseq, boolean isFollow) {

        // The base class update runs first for the snap rows, and the header is touched only when
        // its user is the target. Call this only after setHeaderData, because mUserProfile is read
        // here.
        super.updateFollowInfo(targetUserseq, isFollow);
        if (mUserProfile.getUserseq() == targetUserseq) {
            // headerが対象の場合
            if (isFollow) {
                mUserProfile.setIs_follow(true);
            } else {
                mUserProfile.setIs_follow(false);
            }
            // Position 0 is always the header, so this rebinds it and redraws the follow button
            // from the updated flag.
            notifyItemChanged(0);
        }
    }

    /**
     * フォローボタンのレイアウト設定
     *
     * @param isFollow isFollow
     */
    private void setFollowButtonLayout(boolean isFollow, ViewHeaderHolder holder) {
        holder.mFollowButton.setLayout(isFollow);
    }

    /**
     * タブ画面更新
     *
     * @param tab ProfileTab
     */
    public void changeTab(ProfileTab tab, ViewHeaderHolder holder) {

        // Acts only once a header holder has been created, but paints the holder passed in.
        // Exactly one of the three icons gets its "on" drawable, and an unlisted tab leaves the
        // icons as they are.
        if (mHeaderHolder != null) {
            switch (tab) {
                case THUMB:
                    holder.mThumbSnapIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_grid_on_icon));
                    holder.mTimelineIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_timeline_off_icon));
                    holder.mFavIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_favorite_off_icon));
                    break;
                case TIMELINE:
                    holder.mThumbSnapIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_grid_off_icon));
                    holder.mTimelineIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_timeline_on_icon));
                    holder.mFavIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_favorite_off_icon));
                    break;
                case FAVORITE:
                    holder.mThumbSnapIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_grid_off_icon));
                    holder.mTimelineIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_timeline_off_icon));
                    holder.mFavIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_favorite_on_icon));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header, and for an empty list marked empty one more for
        // the no-data row. For example, 5 snaps give 6 rows, 0 snaps not yet marked empty give 1,
        // and 0 snaps marked empty give 2.
        return mSnap.size() == 0 && isEmpty ? 1 + 1 : mSnap.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 1 becomes a no-data row only under the same condition that makes getItemCount
        // return 2; the three own-profile types get the holder carrying the snap and favorite
        // messages.
        if (isHeader(position)) {
            return TYPE_HEADER;

        } else if (position == 1 && mSnap.size() == 0 && isEmpty &&
                (mProfileDisplayType == ProfileDisplayType.GENERAL_MYSELF
                || mProfileDisplayType == ProfileDisplayType.BUSINESS_MYSELF
                || mProfileDisplayType == ProfileDisplayType.OFFICIAL_MYSELF)) {
            return TYPE_NO_DATA_MYSELF;

        } else if (position == 1 && mSnap.size() == 0 && isEmpty) {
                return TYPE_NO_DATA;

        } else {
            return TYPE_ITEM;
        }
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    private Snap getItem(int position) {
        // Converts an adapter position to a list index by removing the header row; valid only for
        // item positions 1 to mSnap.size().
        return mSnap.get(position - 1);
    }

    /**
     * headerData設定
     *
     * @param userProfile userProfile
     */
    public void setHeaderData(UserProfile userProfile) {
        // Rebinding position 0 runs the header part of onBindViewHolder with the new profile.
        mUserProfile = userProfile;
        notifyItemChanged(0);
    }

    /**
     * データ0件表示に切り替える
     */
    @Override
    public void setEmptyView() {
        // isEmpty feeds getItemCount and getItemViewType, turning row 1 into a no-data row while
        // the list is empty.
        notifyItemChanged(1);
        isEmpty = true;
    }

    public void setOnProfileHeaderEventListener(OnProfileHeaderEventListener ml) {
        // Replaces any previous listener; passing null silences every header click.
        headerEventListener = ml;
    }

    @Override
    ScreenId getScreenId() {
        // Fixed screen id for this adapter; the follow button also passes ScreenId.PROFILE
        // directly.
        return ScreenId.PROFILE;
    }

    /**
     * ViewHeaderHolder
     */
    static class ViewHeaderHolder extends RecyclerView.ViewHolder {

        @Nullable @Bind(R.id.profile_header_lauout)
        LinearLayout mHeaderLauout;

        @Nullable @Bind(R.id.profile_header_image)
        ImageView mHeaderImage;

        @Nullable @Bind(R.id.profile_icon)
        ImageView mProfileIcon;

        @Nullable @Bind(R.id.profile_header_total_push)
        TextView mTotalLikeCount;

        @Nullable @Bind(R.id.profile_user_name)
        FontFitTextView mUserName;

        @Nullable @Bind(R.id.profile_official_icon)
        ImageView mOfficialIcon;

        @Nullable @Bind(R.id.profile_user_id)
        TextView mUserId;

        @Nullable @Bind(R.id.profile_country)
        TextView mCountry;

        @Nullable @Bind(R.id.profile_follow_button)
        FollowButton mFollowButton;

        @Nullable @Bind(R.id.profile_profile_button)
        Button mEditProfileButton;

        @Nullable @Bind(R.id.profile_user_setting_button)
        ImageView mUserSettingButton;

        @Nullable @Bind(R.id.profile_ranking_layout)
        LinearLayout mRankingLayout;

        @Nullable @Bind(R.id.profile_total_ranking_layout)
        LinearLayout mTotalRankingLayput;

        @Nullable @Bind(R.id.profile_ranking_title)
        TextView mSnapeeeRanking;

        @Nullable @Bind(R.id.profile_ranking_text)
        TextView mSnapeeeRankingText;

        @Nullable @Bind(R.id.profile_contest_ranking_layout)
        LinearLayout mContestRankingLayout;

        @Nullable @Bind(R.id.profile_contest_title)
        TextView mContestTitle;

        @Nullable @Bind(R.id.profile_contest_text)
        TextView mContestText;

        @Nullable @Bind(R.id.profile_follower_count)
        TextView mFollowerCount;

        @Nullable @Bind(R.id.profile_follow_count)
        TextView mFollowCount;

        @Nullable @Bind(R.id.profile_post_count)
        TextView mPostCount;

        @Nullable @Bind(R.id.profile_memo)
        TextView mMemo;

        @Nullable @Bind(R.id.profile_follower_layout)
        LinearLayout mFollowerLayout;

        @Nullable @Bind(R.id.profile_follow_layout)
        LinearLayout mFollowLayout;

        @Nullable @Bind(R.id.profile_post_layout)
        LinearLayout mPostLayout;

        @Nullable @Bind(R.id.profile_url_area)
        LinearLayout mProfileUrlArea;

        @Nullable @Bind(R.id.profile_header_url1_area)
        LinearLayout mUrl1Area;

        @Nullable @Bind(R.id.profile_header_url1)
        TextView mHeaderUrl1;

        @Nullable @Bind(R.id.profile_header_url2_area)
        LinearLayout mUrl2Area;

        @Nullable @Bind(R.id.profile_header_url2)
        TextView mHeaderUrl2;

        @Nullable @Bind(R.id.profile_thumb_snap_tab)
        LinearLayout mThumbSnapTab;

        @Nullable @Bind(R.id.profile_timeline_tab)
        LinearLayout mTimeleineSnapTab;

        @Nullable @Bind(R.id.profile_fav_tab)
        LinearLayout mFavoriteSnapTab;

        @Nullable @Bind(R.id.profile_thumb_snap_icon)
        ImageView mThumbSnapIcon;

        @Nullable @Bind(R.id.profile_timeline_icon)
        ImageView mTimelineIcon;

        @Nullable @Bind(R.id.profile_fav_icon)
        ImageView mFavIcon;

        public ViewHeaderHolder(View view) {
            super(view);
            // Fills the annotated fields from view through the matching ViewBinder; this must run
            // before any field is read.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * スナップ一覧が０件の場合のView Holder
     */
    static class ViewNoDataMyselfHolder extends RecyclerView.ViewHolder {

        /**
         * Required bindings: the no_data_myself layout must contain both ids, or constructing the
         * holder fails.
         */
        @Bind(R.id.no_data_myself_snap_area)
        LinearLayout mNoDataSnap;
        @Bind(R.id.no_data_myself_favorite_area)
        LinearLayout mNoDataFavorite;

        public ViewNoDataMyselfHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for header taps. The follow calls receive the target's userseq and
     * ScreenId.PROFILE, the count rows receive the profile's userseq, and onClickTab receives
     * THUMB, TIMELINE or FAVORITE.
     */
    public interface OnProfileHeaderEventListener {
        void onClickUserHeader();
        void onClickUserIcon();
        void onClickEditProfile();
        void onClickUserSetting();
        void deleteFollow(long targetUserSeq, ScreenId screenId);
        void createFollow(long targetUserSeq, ScreenId screenId);
        void onClickSnapeeeTotalRanking();
        void onClickChannelContest(long contestTagseq, String contestName);
        void onClickFollower(long userseq);
        void onClickFollow(long userseq);
        void onClickUserSnap(long userseq);
        void onClickUrl(String url);
        void onClickTab(ProfileTab tab);
    }
}
