/*
 * Fills the two view fields of a RecommendInfomationAdapter.ViewHolder from the layout under
 * source, and clears them in unbind. Each view is looked up as required, so a missing id fails at
 * bind time, and then cast to the field's type. unbind nulls both fields so the holder drops the
 * views.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class RecommendInfomationAdapter$ViewHolder$$ViewBinder<T extends RecommendInfomationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_recommend_area, "field 'mRecommendArea'");
    target.mRecommendArea = finder.castView(view, R.id.top_recommend_area, "field 'mRecommendArea'");
    view = finder.findRequiredView(source, R.id.top_recommend_infomation_image, "field 'mTopRecommendInfomationImage'");
    target.mTopRecommendInfomationImage = finder.castView(view, R.id.top_recommend_infomation_image, "field 'mTopRecommendInfomationImage'");
  }

  @Override public void unbind(T target) {
    target.mRecommendArea = null;
    target.mTopRecommendInfomationImage = null;
  }
}
