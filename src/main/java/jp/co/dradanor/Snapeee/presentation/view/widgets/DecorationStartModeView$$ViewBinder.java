/*
 * A ButterKnife binder for DecorationStartModeView. bind assigns the camera and gallery layouts
 * found by id to the view's fields, and unbind sets them back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class DecorationStartModeView$$ViewBinder<T extends DecorationStartModeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent; castView
    // converts the view to LinearLayout.
    view = finder.findRequiredView(source, R.id.take_picture_layout, "field 'mPictureLayout'");
    target.mPictureLayout = finder.castView(view, R.id.take_picture_layout, "field 'mPictureLayout'");
    view = finder.findRequiredView(source, R.id.select_gallery_layout, "field 'mGalleryLayout'");
    target.mGalleryLayout = finder.castView(view, R.id.select_gallery_layout, "field 'mGalleryLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mPictureLayout = null;
    target.mGalleryLayout = null;
  }
}
