/*
 * Copies view references from an inflated thumbnail cell into the fields of a ThumbnailViewHolder,
 * and clears them again. bind looks up each view by its resource id in the source, casts it to the
 * field's type and assigns it. unbind sets the same twelve fields back to null. The two methods
 * must stay in step: a field added to one belongs in the other as well, with the same id.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class AbstractSnapAdapter$ThumbnailViewHolder$$ViewBinder<T extends AbstractSnapAdapter.ThumbnailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the source lacks one of these ids, or the view found has a type
   * the field cannot hold, the finder fails and the quoted field description appears in the error.
   * Binding then stops part way, and fields assigned before that point are already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each lookup; only the value returned by castView is kept in
    // the holder.
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_image, "field 'thumImageView'");
    target.thumImageView = finder.castView(view, R.id.thumbnail_timeline_image, "field 'thumImageView'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_push_layout, "field 'pushLayout'");
    target.pushLayout = finder.castView(view, R.id.thumbnail_timeline_push_layout, "field 'pushLayout'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_comment_count_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.thumbnail_timeline_comment_count_layout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_push_count, "field 'pushCountTextView'");
    target.pushCountTextView = finder.castView(view, R.id.thumbnail_timeline_push_count, "field 'pushCountTextView'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_comment_count, "field 'commentCountTextView'");
    target.commentCountTextView = finder.castView(view, R.id.thumbnail_timeline_comment_count, "field 'commentCountTextView'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_post_date_area, "field 'postDateArea'");
    target.postDateArea = finder.castView(view, R.id.thumbnail_timeline_post_date_area, "field 'postDateArea'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_month, "field 'monthText'");
    target.monthText = finder.castView(view, R.id.thumbnail_timeline_month, "field 'monthText'");
    view = finder.findRequiredView(source, R.id.thumbnail_timeline_day, "field 'dayText'");
    target.dayText = finder.castView(view, R.id.thumbnail_timeline_day, "field 'dayText'");
    view = finder.findRequiredView(source, R.id.thumbnail_action_button, "field 'actionButton'");
    target.actionButton = finder.castView(view, R.id.thumbnail_action_button, "field 'actionButton'");
    view = finder.findRequiredView(source, R.id.thumbnail_left_top, "field 'leftTopArea'");
    target.leftTopArea = finder.castView(view, R.id.thumbnail_left_top, "field 'leftTopArea'");
    view = finder.findRequiredView(source, R.id.thumbnail_left_top_image, "field 'leftTopImage'");
    target.leftTopImage = finder.castView(view, R.id.thumbnail_left_top_image, "field 'leftTopImage'");
    view = finder.findRequiredView(source, R.id.thumbnail_left_top_text, "field 'leftTopText'");
    target.leftTopText = finder.castView(view, R.id.thumbnail_left_top_text, "field 'leftTopText'");
  }

  /**
   * Dropping the references means the holder keeps no hold on the cell's views once it is unbound,
   * and any field read before bind runs again sees null.
   */
  @Override public void unbind(T target) {
    target.thumImageView = null;
    target.pushLayout = null;
    target.commentLayout = null;
    target.pushCountTextView = null;
    target.commentCountTextView = null;
    target.postDateArea = null;
    target.monthText = null;
    target.dayText = null;
    target.actionButton = null;
    target.leftTopArea = null;
    target.leftTopImage = null;
    target.leftTopText = null;
  }
}
