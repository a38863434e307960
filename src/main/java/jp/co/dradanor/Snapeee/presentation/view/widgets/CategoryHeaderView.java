/*
 * A header view with two horizontal lists: recommended channels and picked-up users. The
 * constructor inflates the header layout, binds its views, and gives each RecyclerView a
 * horizontal LinearLayoutManager and an adapter that starts empty, with this view registered as
 * the adapter's item listener. Data arrives later through addRecommendContents and
 * addPickupUserData. Item events from both adapters go to one OnClickEventListener, and they are
 * dropped while no listener is set.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.presentation.view.adapters.RecommendContentsAdapter;
import jp.co.dradanor.Snapeee.presentation.view.adapters.TopUserRankingAdapter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class CategoryHeaderView extends FrameLayout implements TopUserRankingAdapter.OnItemEventListener, RecommendContentsAdapter
        .OnItemEventListener {

    /** 注目のコーディネーターヘッダー */
    @Bind(R.id.category_pikeup_user_area)
    LinearLayout mPikeupUserArea;
    /** 注目のコーディネーター */
    @Bind(R.id.category_pikeup_user)
    RecyclerView mPickupUser;
    @Bind(R.id.category_recommend_channels_area)
    LinearLayout mRecommendChannelsArea;
    /** おすすめチャンネル */
    @Bind(R.id.category_recommend_channels)
    RecyclerView mReccomendChannels;

    /**
     * Starts with an empty list; channels are added only through addRecommendContents.
     */
    private RecommendContentsAdapter mRecommendContentsAdapter;
    /** LayoutManager */
    private RecyclerView.LayoutManager mRecommendsLayoutManager;

    /**
     * Starts with an empty list; users are added only through addPickupUserData.
     */
    private TopUserRankingAdapter mPickupUserAdapter;
    /** LayoutManager */
    private RecyclerView.LayoutManager mPickupUserLayoutManager;
    /** OnClickEvnetListener */
    private OnClickEventListener mOnClickEventListener;

    public CategoryHeaderView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root size attributes are ignored; the view is
        // added at the end with explicit MATCH_PARENT parameters.
        View view = inflater.inflate(R.layout.fragment_category_header, null,
                false);
        // Bound to the inflated view before it is attached, because the RecyclerView fields are
        // used straight away below.
        ButterKnife.bind(this, view);

        //注目のおすすめチャンネル
        mRecommendsLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        mReccomendChannels.setLayoutManager(mRecommendsLayoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, so adding items
        // does not force the list to be measured again.
        mReccomendChannels.setHasFixedSize(true);
        mRecommendContentsAdapter = new RecommendContentsAdapter(context,
                new ArrayList<Channel>());
        // Registering this view means channel taps come back through onClickChannel and are passed
        // on to the outer listener.
        mRecommendContentsAdapter.setOnItemEventListener(this);
        mReccomendChannels.setAdapter(mRecommendContentsAdapter);
        //注目のコーディネーター
        mPickupUserLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        mPickupUser.setLayoutManager(mPickupUserLayoutManager);
        mPickupUser.setHasFixedSize(true);
        mPickupUserAdapter = new TopUserRankingAdapter(
                new ArrayList<UserProfile>(), context);
        // This view receives the user adapter's profile and follow events and passes them on
        // through the matching methods below.
        mPickupUserAdapter.setOnItemEventListener(this);
        mPickupUser.setAdapter(mPickupUserAdapter);
        // The inflated tree is attached only after both lists are set up, filling this
        // FrameLayout.
        this.addView(view, new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
    }

    /**
     * 注目のコーディネーターを設定
     */
    public void addPickupUserData(List<UserProfile> users) {
        // Hands the list to the adapter's add with false as its second argument; how items are
        // merged is decided inside TopUserRankingAdapter.
        mPickupUserAdapter.add(users, false);
    }

    /**
     * おすすめチャンネルを設定
     */
    public void addRecommendContents(List<Channel> channels) {
        // The channel list goes straight to the adapter, which decides how it is merged with the
        // current items.
        mRecommendContentsAdapter.add(channels);
    }

    @Override
    public void onClickUserInfo(UserProfile userProfile) {
        // Forwarding happens only while a listener is set; without one the tap is ignored.
        if (mOnClickEventListener != null) {
            mOnClickEventListener.onClickUserInfo(userProfile);
        }
    }

    @Override
    public void createFollow(long targetUserseq, ScreenId screenId) {
        // The user seq and screen id are passed on unchanged, so the outer listener decides which
        // screen the follow is counted against.
        if (mOnClickEventListener != null) {
            mOnClickEventListener.createFollow(targetUserseq, screenId);
        }
    }

    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        // Mirrors createFollow: the event is passed on unchanged, or dropped when no listener is
        // set.
        if (mOnClickEventListener != null) {
            mOnClickEventListener.deleteFollow(targetUserseq, screenId);
        }
    }

    /** OnClickEventListener */
    public interface OnClickEventListener {

        /**
         * おすすめチャンネルのタップ時の処理
         */
        void onClickChannel(Channel channel);

        /**
         * ユーザープロフィールタップ時の処理
         */
        void onClickUserInfo(UserProfile userProfile);

        /**
         * フォローを付ける
         *
         * @param targetUserseq
         *         フォロー対象ユーザーseq
         */
        void createFollow(long targetUserseq, ScreenId screeId);

        /**
         * フォローを外す
         *
         * @param targetUserseq
         *         フォロー対象ユーザーseq
         */
        void deleteFollow(long targetUserseq, ScreenId screeId);
    }

    /**
     * OnClickEvnetListenerを設定
     */
    public void setOnClickEventListener(OnClickEventListener listener) {
        // Holds a single listener; a later call replaces it, and null stops all forwarding.
        mOnClickEventListener = listener;
    }

    @Override
    public void onClickChannel(Channel channel) {
        // Channel taps from the recommended-channels adapter follow the same null-checked
        // forwarding as the user events.
        if (mOnClickEventListener != null) {
            mOnClickEventListener.onClickChannel(channel);
        }
    }
}
