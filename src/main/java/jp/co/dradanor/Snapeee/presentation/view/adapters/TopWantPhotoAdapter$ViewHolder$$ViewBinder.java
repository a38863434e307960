/*
 * Wires each field of a TopWantPhotoAdapter.ViewHolder to its view in the item layout through
 * ButterKnife, and clears those references again. bind looks up each id under source, casts the
 * view to the field's type and assigns it. unbind nulls the same six fields so the holder no
 * longer holds the views.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class TopWantPhotoAdapter$ViewHolder$$ViewBinder<T extends TopWantPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and the quoted field name goes
    // into that failure message; castView reports a wrong view type against the same name.
    view = finder.findRequiredView(source, R.id.want_area, "field 'wantArea'");
    target.wantArea = finder.castView(view, R.id.want_area, "field 'wantArea'");
    view = finder.findRequiredView(source, R.id.want_thumbnail_image, "field 'popularThumbnailPhotoImage'");
    target.popularThumbnailPhotoImage = finder.castView(view, R.id.want_thumbnail_image, "field 'popularThumbnailPhotoImage'");
    view = finder.findRequiredView(source, R.id.want_favorite_icon, "field 'popularWantIcon'");
    target.popularWantIcon = finder.castView(view, R.id.want_favorite_icon, "field 'popularWantIcon'");
    view = finder.findRequiredView(source, R.id.want_user_info_area, "field 'mPopularUserInfoArea'");
    target.mPopularUserInfoArea = finder.castView(view, R.id.want_user_info_area, "field 'mPopularUserInfoArea'");
    view = finder.findRequiredView(source, R.id.want_thumbnail_user_icon, "field 'popularThumbnailUserIcon'");
    target.popularThumbnailUserIcon = finder.castView(view, R.id.want_thumbnail_user_icon, "field 'popularThumbnailUserIcon'");
    view = finder.findRequiredView(source, R.id.want_thumbnail_user_name, "field 'popularThumbnailUserName'");
    target.popularThumbnailUserName = finder.castView(view, R.id.want_thumbnail_user_name, "field 'popularThumbnailUserName'");
  }

  /**
   * Must clear the same fields bind sets; a field left out would keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.wantArea = null;
    target.popularThumbnailPhotoImage = null;
    target.popularWantIcon = null;
    target.mPopularUserInfoArea = null;
    target.popularThumbnailUserIcon = null;
    target.popularThumbnailUserName = null;
  }
}
