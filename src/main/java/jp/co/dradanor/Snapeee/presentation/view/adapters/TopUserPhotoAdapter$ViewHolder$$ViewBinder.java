/*
 * Binds the seven views of a TopUserPhotoAdapter.ViewHolder from its row through ButterKnife's
 * Finder, and clears them again. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same seven fields back to null. The
 * ViewHolder constructor's ButterKnife.bind call reaches this class, so the ids and field names
 * here must stay in step with the @Bind annotations there.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.dradanor.Snapeee.R;

public class TopUserPhotoAdapter$ViewHolder$$ViewBinder<T extends TopUserPhotoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the inflated row lacks this
    // id, so every id below must exist in the row layout. castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.top_user_thumbnail_image, "field 'userPhotoThumbnailPhotoImage'");
    target.userPhotoThumbnailPhotoImage = finder.castView(view, R.id.top_user_thumbnail_image, "field 'userPhotoThumbnailPhotoImage'");
    view = finder.findRequiredView(source, R.id.top_user_favorite_icon, "field 'userPhotoFavoriteIcon'");
    target.userPhotoFavoriteIcon = finder.castView(view, R.id.top_user_favorite_icon, "field 'userPhotoFavoriteIcon'");
    view = finder.findRequiredView(source, R.id.top_user_photo_area, "field 'topUserPhotoArea'");
    target.topUserPhotoArea = finder.castView(view, R.id.top_user_photo_area, "field 'topUserPhotoArea'");
    view = finder.findRequiredView(source, R.id.top_user_photo_like_count, "field 'topUserPhotoLikeCount'");
    target.topUserPhotoLikeCount = finder.castView(view, R.id.top_user_photo_like_count, "field 'topUserPhotoLikeCount'");
    view = finder.findRequiredView(source, R.id.top_user_photo_comment_count, "field 'topUserPhotoCommentCount'");
    target.topUserPhotoCommentCount = finder.castView(view, R.id.top_user_photo_comment_count, "field 'topUserPhotoCommentCount'");
    view = finder.findRequiredView(source, R.id.top_user_month, "field 'userMonth'");
    target.userMonth = finder.castView(view, R.id.top_user_month, "field 'userMonth'");
    view = finder.findRequiredView(source, R.id.top_user_day, "field 'userDay'");
    target.userDay = finder.castView(view, R.id.top_user_day, "field 'userDay'");
  }

  /**
   * After this the holder's view fields are null, so the holder must be bound again before
   * onBindViewHolder touches them.
   */
  @Override public void unbind(T target) {
    target.userPhotoThumbnailPhotoImage = null;
    target.userPhotoFavoriteIcon = null;
    target.topUserPhotoArea = null;
    target.topUserPhotoLikeCount = null;
    target.topUserPhotoCommentCount = null;
    target.userMonth = null;
    target.userDay = null;
  }
}
