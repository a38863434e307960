/*
 * Copies views out of an inflated fragment layout into the matching fields of a TopFragment, and
 * clears those fields again on teardown. bind first lets the parent BaseFragment binder do its
 * part. Then, for each id, it asks the ButterKnife Finder for a required view in the source and
 * either casts it to the field's declared type or, for the plain View tap targets, stores it
 * unchanged. unbind mirrors this: it calls the parent first and then sets each of the same fields
 * to null. bind must therefore run before the fragment reads any of these fields, and unbind after
 * it stops using them.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class TopFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment> extends jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not present under source, and castView fails when the
   * found view is not of the field's declared type. The quoted field string is what those failures
   * report, so it should stay in step with the field name on TopFragment. Since every lookup is
   * required, one missing id stops binding of every later field in this method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so whatever it binds is in place before the fields declared on
    // TopFragment are assigned.
    super.bind(finder, target, source);

    // Reused for every lookup; each pair of statements below finds one id and then assigns the
    // result to one field.
    View view;
    // The cast target comes from the field's declared type on TopFragment, here FrameLayout and
    // below SwipeRefreshLayout, LinearLayout, RecyclerView or TextView, so changing a field's type
    // changes what the layout must supply at that id.
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.progress_container, "field 'progress'");
    target.progress = finder.castView(view, jp.co.dradanor.Snapeee.R.id.progress_container, "field 'progress'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, jp.co.dradanor.Snapeee.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_specials_layout, "field 'specialsLayout'");
    target.specialsLayout = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_specials_layout, "field 'specialsLayout'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_specials, "field 'topSpecials'");
    target.topSpecials = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_specials, "field 'topSpecials'");
    // The indicator field is a custom widget type, so this cast succeeds only when the layout
    // places that widget at pager_indicator.
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.pager_indicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, jp.co.dradanor.Snapeee.R.id.pager_indicator, "field 'pagerIndicator'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_famous_photos_area, "field 'topFamousPhotosArea'");
    target.topFamousPhotosArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_famous_photos_area, "field 'topFamousPhotosArea'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_famous_photos, "field 'topFamousPhotos'");
    target.topFamousPhotos = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_famous_photos, "field 'topFamousPhotos'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_snap_ranking_more, "field 'snapRanking'");
    target.snapRanking = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_snap_ranking_more, "field 'snapRanking'");
    // The tap targets are declared as plain View, so the found view is stored directly with no
    // cast; the same holds for the other _tap ids below.
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_snap_ranking_more_tap, "field 'topSnapRankingMore'");
    target.topSnapRankingMore = view;
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_topic_area, "field 'topTopicArea'");
    target.topTopicArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_topic_area, "field 'topTopicArea'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_topic_text, "field 'topTopicText'");
    target.topTopicText = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_topic_text, "field 'topTopicText'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_topic_next, "field 'topTopicNext'");
    target.topTopicNext = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_topic_next, "field 'topTopicNext'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_topic_more_tap, "field 'topTopicMoreTap'");
    target.topTopicMoreTap = view;
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_user_ranking_area, "field 'topUserRankingArea'");
    target.topUserRankingArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_user_ranking_area, "field 'topUserRankingArea'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_user_ranking, "field 'topUserRanking'");
    target.topUserRanking = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_user_ranking, "field 'topUserRanking'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_user_ranking_more, "field 'userRankingMore'");
    target.userRankingMore = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_user_ranking_more, "field 'userRankingMore'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_user_ranking_more_tap, "field 'topUserRankingMoreTap'");
    target.topUserRankingMoreTap = view;
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_recommend_infomations_area, "field 'topRecommendInfomationsArea'");
    target.topRecommendInfomationsArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_recommend_infomations_area, "field 'topRecommendInfomationsArea'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_recommend_infomations, "field 'topRecommendInfomations'");
    target.topRecommendInfomations = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_recommend_infomations, "field 'topRecommendInfomations'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_want_photos_area, "field 'topWantPhotosArea'");
    target.topWantPhotosArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_want_photos_area, "field 'topWantPhotosArea'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_want_photos, "field 'topWantPhotos'");
    target.topWantPhotos = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_want_photos, "field 'topWantPhotos'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_want_ranking_more, "field 'wantRanking'");
    target.wantRanking = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_want_ranking_more, "field 'wantRanking'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_want_ranking_more_tap, "field 'topWantRankingMoreTap'");
    target.topWantRankingMoreTap = view;
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_recommend_channels_area, "field 'topRecommendChannelsArea'");
    target.topRecommendChannelsArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_recommend_channels_area, "field 'topRecommendChannelsArea'");
    // No lookup in this method is optional, so a layout must contain every one of these ids even
    // for a section the screen later hides.
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_recommend_channels, "field 'topRecommendChannels'");
    target.topRecommendChannels = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_recommend_channels, "field 'topRecommendChannels'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_user_photos_area, "field 'topUserPhotosArea'");
    target.topUserPhotosArea = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_user_photos_area, "field 'topUserPhotosArea'");
    view = finder.findRequiredView(source, jp.co.dradanor.Snapeee.R.id.top_user_photos, "field 'topUserPhotos'");
    target.topUserPhotos = finder.castView(view, jp.co.dradanor.Snapeee.R.id.top_user_photos, "field 'topUserPhotos'");
  }

  /**
   * Nulls every field that bind set, after the parent has cleared its own, so the fragment keeps
   * no references to views of a torn-down layout; this list has to match the one in bind, or a
   * view stays reachable after teardown.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.progress = null;
    target.swipeRefreshLayout = null;
    target.specialsLayout = null;
    target.topSpecials = null;
    target.pagerIndicator = null;
    target.topFamousPhotosArea = null;
    target.topFamousPhotos = null;
    target.snapRanking = null;
    target.topSnapRankingMore = null;
    target.topTopicArea = null;
    target.topTopicText = null;
    target.topTopicNext = null;
    target.topTopicMoreTap = null;
    target.topUserRankingArea = null;
    target.topUserRanking = null;
    target.userRankingMore = null;
    target.topUserRankingMoreTap = null;
    target.topRecommendInfomationsArea = null;
    target.topRecommendInfomations = null;
    target.topWantPhotosArea = null;
    target.topWantPhotos = null;
    target.wantRanking = null;
    target.topWantRankingMoreTap = null;
    target.topRecommendChannelsArea = null;
    target.topRecommendChannels = null;
    target.topUserPhotosArea = null;
    target.topUserPhotos = null;
  }
}
