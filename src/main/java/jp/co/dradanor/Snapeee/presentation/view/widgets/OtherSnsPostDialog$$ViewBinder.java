/*
 * Wires the four views of an OtherSnsPostDialog to its fields and clears them again. bind looks
 * each view up by resource id in the given source, casts it to the field's type and assigns it;
 * unbind nulls the same four fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class OtherSnsPostDialog$$ViewBinder<T extends OtherSnsPostDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView reports a missing id as an error naming the field
   * given in the last argument, so the source must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.other_sns_post_sina_checkbox, "field 'mPostSina'");
    target.mPostSina = finder.castView(view, R.id.other_sns_post_sina_checkbox, "field 'mPostSina'");
    view = finder.findRequiredView(source, R.id.other_sns_post_ameba_checkbox, "field 'mPostAmeba'");
    target.mPostAmeba = finder.castView(view, R.id.other_sns_post_ameba_checkbox, "field 'mPostAmeba'");
    view = finder.findRequiredView(source, R.id.other_sns_post_mixi_checkbox, "field 'mPostMixi'");
    target.mPostMixi = finder.castView(view, R.id.other_sns_post_mixi_checkbox, "field 'mPostMixi'");
    view = finder.findRequiredView(source, R.id.other_sns_post_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.other_sns_post_submit, "field 'mSubmit'");
  }

  @Override public void unbind(T target) {
    target.mPostSina = null;
    target.mPostAmeba = null;
    target.mPostMixi = null;
    target.mSubmit = null;
  }
}
