/*
 * Fills a TopRecommendChannelAdapter.ViewHolder by looking up the channel tile and its name label
 * in the item view and casting each into its field; unbind clears both fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class TopRecommendChannelAdapter$ViewHolder$$ViewBinder<T extends TopRecommendChannelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so a missing id makes the Finder fail, and the quoted field name
   * shows which one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_recommend_channel_area, "field 'mTopRecommendChannelArea'");
    target.mTopRecommendChannelArea = finder.castView(view, R.id.top_recommend_channel_area, "field 'mTopRecommendChannelArea'");
    view = finder.findRequiredView(source, R.id.top_recommend_channel_text, "field 'mChannelName'");
    target.mChannelName = finder.castView(view, R.id.top_recommend_channel_text, "field 'mChannelName'");
  }

  @Override public void unbind(T target) {
    target.mTopRecommendChannelArea = null;
    target.mChannelName = null;
  }
}
