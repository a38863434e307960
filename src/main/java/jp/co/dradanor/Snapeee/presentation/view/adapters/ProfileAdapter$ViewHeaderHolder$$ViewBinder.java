/*
 * Connects a profile header holder to the views of its inflated layout and later releases them.
 * bind looks up each view id inside the source view through the ButterKnife finder, casts the view
 * to the type of the matching holder field and stores it there; unbind sets the same fields back
 * to null. Every lookup is optional, so a layout that lacks an id leaves that field null instead
 * of failing, and code that reads these fields has to cope with that. The two methods must stay in
 * step: a field added to bind without a matching null in unbind keeps its view referenced after
 * unbinding.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * The type parameter lets this binder fill the header holder or any subclass of it; ButterKnife
 * locates the binder by the holder's class name when ButterKnife.bind runs in the holder
 * constructor.
 */
public class ProfileAdapter$ViewHeaderHolder$$ViewBinder<T extends ProfileAdapter.ViewHeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind, and the finder resolves each id inside it.
   * The local view variable is reused for every lookup, so each lookup line and the cast line
   * after it must name the same id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is absent, which is why the description argument
    // can be null: no missing-view error is ever raised here.
    view = finder.findOptionalView(source, R.id.profile_header_lauout, null);
    // castView lets a null view through and, for a view of the wrong class, fails with an error
    // that quotes the field text given here, pointing at the field whose declared type does not
    // match the layout.
    target.mHeaderLauout = finder.castView(view, R.id.profile_header_lauout, "field 'mHeaderLauout'");
    view = finder.findOptionalView(source, R.id.profile_header_image, null);
    target.mHeaderImage = finder.castView(view, R.id.profile_header_image, "field 'mHeaderImage'");
    view = finder.findOptionalView(source, R.id.profile_icon, null);
    target.mProfileIcon = finder.castView(view, R.id.profile_icon, "field 'mProfileIcon'");
    view = finder.findOptionalView(source, R.id.profile_header_total_push, null);
    // The total like count field is filled from the profile_header_total_push id, so the field
    // name and the layout id differ; renaming either side means changing this pair of lines.
    target.mTotalLikeCount = finder.castView(view, R.id.profile_header_total_push, "field 'mTotalLikeCount'");
    view = finder.findOptionalView(source, R.id.profile_user_name, null);
    target.mUserName = finder.castView(view, R.id.profile_user_name, "field 'mUserName'");
    view = finder.findOptionalView(source, R.id.profile_official_icon, null);
    target.mOfficialIcon = finder.castView(view, R.id.profile_official_icon, "field 'mOfficialIcon'");
    view = finder.findOptionalView(source, R.id.profile_user_id, null);
    target.mUserId = finder.castView(view, R.id.profile_user_id, "field 'mUserId'");
    view = finder.findOptionalView(source, R.id.profile_country, null);
    target.mCountry = finder.castView(view, R.id.profile_country, "field 'mCountry'");
    view = finder.findOptionalView(source, R.id.profile_follow_button, null);
    target.mFollowButton = finder.castView(view, R.id.profile_follow_button, "field 'mFollowButton'");
    view = finder.findOptionalView(source, R.id.profile_profile_button, null);
    target.mEditProfileButton = finder.castView(view, R.id.profile_profile_button, "field 'mEditProfileButton'");
    view = finder.findOptionalView(source, R.id.profile_user_setting_button, null);
    target.mUserSettingButton = finder.castView(view, R.id.profile_user_setting_button, "field 'mUserSettingButton'");
    view = finder.findOptionalView(source, R.id.profile_ranking_layout, null);
    target.mRankingLayout = finder.castView(view, R.id.profile_ranking_layout, "field 'mRankingLayout'");
    view = finder.findOptionalView(source, R.id.profile_total_ranking_layout, null);
    target.mTotalRankingLayput = finder.castView(view, R.id.profile_total_ranking_layout, "field 'mTotalRankingLayput'");
    view = finder.findOptionalView(source, R.id.profile_ranking_title, null);
    target.mSnapeeeRanking = finder.castView(view, R.id.profile_ranking_title, "field 'mSnapeeeRanking'");
    view = finder.findOptionalView(source, R.id.profile_ranking_text, null);
    target.mSnapeeeRankingText = finder.castView(view, R.id.profile_ranking_text, "field 'mSnapeeeRankingText'");
    view = finder.findOptionalView(source, R.id.profile_contest_ranking_layout, null);
    target.mContestRankingLayout = finder.castView(view, R.id.profile_contest_ranking_layout, "field 'mContestRankingLayout'");
    view = finder.findOptionalView(source, R.id.profile_contest_title, null);
    target.mContestTitle = finder.castView(view, R.id.profile_contest_title, "field 'mContestTitle'");
    view = finder.findOptionalView(source, R.id.profile_contest_text, null);
    target.mContestText = finder.castView(view, R.id.profile_contest_text, "field 'mContestText'");
    view = finder.findOptionalView(source, R.id.profile_follower_count, null);
    target.mFollowerCount = finder.castView(view, R.id.profile_follower_count, "field 'mFollowerCount'");
    view = finder.findOptionalView(source, R.id.profile_follow_count, null);
    target.mFollowCount = finder.castView(view, R.id.profile_follow_count, "field 'mFollowCount'");
    view = finder.findOptionalView(source, R.id.profile_post_count, null);
    target.mPostCount = finder.castView(view, R.id.profile_post_count, "field 'mPostCount'");
    view = finder.findOptionalView(source, R.id.profile_memo, null);
    target.mMemo = finder.castView(view, R.id.profile_memo, "field 'mMemo'");
    view = finder.findOptionalView(source, R.id.profile_follower_layout, null);
    target.mFollowerLayout = finder.castView(view, R.id.profile_follower_layout, "field 'mFollowerLayout'");
    view = finder.findOptionalView(source, R.id.profile_follow_layout, null);
    target.mFollowLayout = finder.castView(view, R.id.profile_follow_layout, "field 'mFollowLayout'");
    view = finder.findOptionalView(source, R.id.profile_post_layout, null);
    target.mPostLayout = finder.castView(view, R.id.profile_post_layout, "field 'mPostLayout'");
    view = finder.findOptionalView(source, R.id.profile_url_area, null);
    target.mProfileUrlArea = finder.castView(view, R.id.profile_url_area, "field 'mProfileUrlArea'");
    view = finder.findOptionalView(source, R.id.profile_header_url1_area, null);
    target.mUrl1Area = finder.castView(view, R.id.profile_header_url1_area, "field 'mUrl1Area'");
    view = finder.findOptionalView(source, R.id.profile_header_url1, null);
    target.mHeaderUrl1 = finder.castView(view, R.id.profile_header_url1, "field 'mHeaderUrl1'");
    view = finder.findOptionalView(source, R.id.profile_header_url2_area, null);
    target.mUrl2Area = finder.castView(view, R.id.profile_header_url2_area, "field 'mUrl2Area'");
    view = finder.findOptionalView(source, R.id.profile_header_url2, null);
    target.mHeaderUrl2 = finder.castView(view, R.id.profile_header_url2, "field 'mHeaderUrl2'");
    view = finder.findOptionalView(source, R.id.profile_thumb_snap_tab, null);
    // The three tab layouts and their three icon views are bound separately, because clicks go to
    // the tab layouts while the selected state is drawn on the icons.
    target.mThumbSnapTab = finder.castView(view, R.id.profile_thumb_snap_tab, "field 'mThumbSnapTab'");
    view = finder.findOptionalView(source, R.id.profile_timeline_tab, null);
    target.mTimeleineSnapTab = finder.castView(view, R.id.profile_timeline_tab, "field 'mTimeleineSnapTab'");
    view = finder.findOptionalView(source, R.id.profile_fav_tab, null);
    target.mFavoriteSnapTab = finder.castView(view, R.id.profile_fav_tab, "field 'mFavoriteSnapTab'");
    view = finder.findOptionalView(source, R.id.profile_thumb_snap_icon, null);
    target.mThumbSnapIcon = finder.castView(view, R.id.profile_thumb_snap_icon, "field 'mThumbSnapIcon'");
    view = finder.findOptionalView(source, R.id.profile_timeline_icon, null);
    target.mTimelineIcon = finder.castView(view, R.id.profile_timeline_icon, "field 'mTimelineIcon'");
    view = finder.findOptionalView(source, R.id.profile_fav_icon, null);
    target.mFavIcon = finder.castView(view, R.id.profile_fav_icon, "field 'mFavIcon'");
  }

  /**
   * Clears every reference that bind stored, so a discarded holder does not keep the inflated
   * views reachable; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mHeaderLauout = null;
    target.mHeaderImage = null;
    target.mProfileIcon = null;
    target.mTotalLikeCount = null;
    target.mUserName = null;
    target.mOfficialIcon = null;
    target.mUserId = null;
    target.mCountry = null;
    target.mFollowButton = null;
    target.mEditProfileButton = null;
    target.mUserSettingButton = null;
    target.mRankingLayout = null;
    target.mTotalRankingLayput = null;
    target.mSnapeeeRanking = null;
    target.mSnapeeeRankingText = null;
    target.mContestRankingLayout = null;
    target.mContestTitle = null;
    target.mContestText = null;
    target.mFollowerCount = null;
    target.mFollowCount = null;
    target.mPostCount = null;
    target.mMemo = null;
    target.mFollowerLayout = null;
    target.mFollowLayout = null;
    target.mPostLayout = null;
    target.mProfileUrlArea = null;
    target.mUrl1Area = null;
    target.mHeaderUrl1 = null;
    target.mUrl2Area = null;
    target.mHeaderUrl2 = null;
    target.mThumbSnapTab = null;
    target.mTimeleineSnapTab = null;
    target.mFavoriteSnapTab = null;
    target.mThumbSnapIcon = null;
    target.mTimelineIcon = null;
    target.mFavIcon = null;
  }
}
