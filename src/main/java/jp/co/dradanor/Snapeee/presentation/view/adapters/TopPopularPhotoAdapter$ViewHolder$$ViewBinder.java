/*
 * Wires a TopPopularPhotoAdapter.ViewHolder to its row layout. bind looks up six views by id in
 * the source through the ButterKnife Finder and casts each into its holder field. unbind sets the
 * same six fields back to null so the holder no longer refers to the views.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class TopPopularPhotoAdapter$ViewHolder$$ViewBinder<T extends TopPopularPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids makes the Finder throw, and
   * the quoted field description names the missing one; castView reports a view of the wrong type
   * the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.popular_layout, "field 'mPopularLayout'");
    target.mPopularLayout = finder.castView(view, R.id.popular_layout, "field 'mPopularLayout'");
    view = finder.findRequiredView(source, R.id.popular_thumbnail_image, "field 'popularThumbnailPhotoImage'");
    target.popularThumbnailPhotoImage = finder.castView(view, R.id.popular_thumbnail_image, "field 'popularThumbnailPhotoImage'");
    view = finder.findRequiredView(source, R.id.popular_like_icon, "field 'popularLikeIcon'");
    target.popularLikeIcon = finder.castView(view, R.id.popular_like_icon, "field 'popularLikeIcon'");
    view = finder.findRequiredView(source, R.id.popular_user_info_area, "field 'mPopularUserInfoArea'");
    target.mPopularUserInfoArea = finder.castView(view, R.id.popular_user_info_area, "field 'mPopularUserInfoArea'");
    view = finder.findRequiredView(source, R.id.popular_thumbnail_user_icon, "field 'popularThumbnailUserIcon'");
    target.popularThumbnailUserIcon = finder.castView(view, R.id.popular_thumbnail_user_icon, "field 'popularThumbnailUserIcon'");
    view = finder.findRequiredView(source, R.id.popular_thumbnail_user_name, "field 'popularThumbnailUserName'");
    target.popularThumbnailUserName = finder.castView(view, R.id.popular_thumbnail_user_name, "field 'popularThumbnailUserName'");
  }

  /**
   * Clears the same six fields that bind filled, letting the holder release the views.
   */
  @Override public void unbind(T target) {
    target.mPopularLayout = null;
    target.popularThumbnailPhotoImage = null;
    target.popularLikeIcon = null;
    target.mPopularUserInfoArea = null;
    target.popularThumbnailUserIcon = null;
    target.popularThumbnailUserName = null;
  }
}
