/*
 * Binds the five views of a PostTrendListAdapter.ViewHolder by resource id, and clears them again.
 * bind looks up each view in source through the ButterKnife finder, which throws when a required
 * id is not found, and puts the message quoting the field into the exception. It then casts that
 * view into the matching holder field. unbind sets the same five fields to null so the holder
 * stops holding on to the row's views.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class PostTrendListAdapter$ViewHolder$$ViewBinder<T extends PostTrendListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, so each castView must come right after its own
    // findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.post_trend_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.post_trend_title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.post_trend_tittle_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.post_trend_tittle_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.post_trend_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.post_trend_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.post_trend_icon, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.post_trend_icon, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.post_trend_channel_name, "field 'channelNameText'");
    target.channelNameText = finder.castView(view, R.id.post_trend_channel_name, "field 'channelNameText'");
  }

  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.titleText = null;
    target.dataLayout = null;
    target.iconImage = null;
    target.channelNameText = null;
  }
}
