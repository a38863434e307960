/*
 * Binds the five TextViews of a PrivacyChangeView to its fields by resource id and clears them on
 * unbind. Each id must exist in the source, or findRequiredView reports the missing field by name.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class PrivacyChangeView$$ViewBinder<T extends PrivacyChangeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privacy_public, "field 'mPublic'");
    target.mPublic = finder.castView(view, R.id.privacy_public, "field 'mPublic'");
    view = finder.findRequiredView(source, R.id.privacy_follower, "field 'mFollower'");
    target.mFollower = finder.castView(view, R.id.privacy_follower, "field 'mFollower'");
    view = finder.findRequiredView(source, R.id.privacy_friend, "field 'mFriend'");
    target.mFriend = finder.castView(view, R.id.privacy_friend, "field 'mFriend'");
    view = finder.findRequiredView(source, R.id.privacy_private, "field 'mPrivate'");
    target.mPrivate = finder.castView(view, R.id.privacy_private, "field 'mPrivate'");
    view = finder.findRequiredView(source, R.id.privacy_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.privacy_cancel, "field 'mCancel'");
  }

  /**
   * Nulls the same five fields that bind assigned, so the target no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mPublic = null;
    target.mFollower = null;
    target.mFriend = null;
    target.mPrivate = null;
    target.mCancel = null;
  }
}
