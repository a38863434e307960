/*
 * A ButterKnife binder for CategoryHeaderView. bind finds the two header areas and the two
 * RecyclerViews by id and assigns them to the view's fields. unbind sets the same four fields back
 * to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class CategoryHeaderView$$ViewBinder<T extends CategoryHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing; castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.category_recommend_channels_area, "field 'mRecommendChannelsArea'");
    target.mRecommendChannelsArea = finder.castView(view, R.id.category_recommend_channels_area, "field 'mRecommendChannelsArea'");
    view = finder.findRequiredView(source, R.id.category_recommend_channels, "field 'mReccomendChannels'");
    target.mReccomendChannels = finder.castView(view, R.id.category_recommend_channels, "field 'mReccomendChannels'");
    view = finder.findRequiredView(source, R.id.category_pikeup_user_area, "field 'mPikeupUserArea'");
    target.mPikeupUserArea = finder.castView(view, R.id.category_pikeup_user_area, "field 'mPikeupUserArea'");
    view = finder.findRequiredView(source, R.id.category_pikeup_user, "field 'mPickupUser'");
    target.mPickupUser = finder.castView(view, R.id.category_pikeup_user, "field 'mPickupUser'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the header's references to the inflated views.
    target.mRecommendChannelsArea = null;
    target.mReccomendChannels = null;
    target.mPikeupUserArea = null;
    target.mPickupUser = null;
  }
}
