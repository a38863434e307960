/*
 * Binds the four views of a TopUserRankingAdapter.ViewHolder. bind finds each required id in
 * source, casts the view to the field's type and assigns it, and unbind nulls the same fields. The
 * ViewHolder constructor's ButterKnife.bind reaches this class, so the ids and field names must
 * stay in step with its @Bind annotations.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.dradanor.Snapeee.R;

public class TopUserRankingAdapter$ViewHolder$$ViewBinder<T extends TopUserRankingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field.
    view = finder.findRequiredView(source, R.id.top_user_ranking_area, "field 'mRankingArea'");
    target.mRankingArea = finder.castView(view, R.id.top_user_ranking_area, "field 'mRankingArea'");
    view = finder.findRequiredView(source, R.id.top_user_ranking_user_icon, "field 'mTopUserRankingUserIcon'");
    target.mTopUserRankingUserIcon = finder.castView(view, R.id.top_user_ranking_user_icon, "field 'mTopUserRankingUserIcon'");
    view = finder.findRequiredView(source, R.id.top_user_ranking_follow_action, "field 'mTopUserRankingFollowAction'");
    target.mTopUserRankingFollowAction = finder.castView(view, R.id.top_user_ranking_follow_action, "field 'mTopUserRankingFollowAction'");
    view = finder.findRequiredView(source, R.id.top_user_ranking_user_name, "field 'mTopUserRankingUserName'");
    target.mTopUserRankingUserName = finder.castView(view, R.id.top_user_ranking_user_name, "field 'mTopUserRankingUserName'");
  }

  @Override public void unbind(T target) {
    target.mRankingArea = null;
    target.mTopUserRankingUserIcon = null;
    target.mTopUserRankingFollowAction = null;
    target.mTopUserRankingUserName = null;
  }
}
