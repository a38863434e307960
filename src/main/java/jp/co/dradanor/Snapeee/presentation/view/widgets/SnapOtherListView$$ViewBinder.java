/*
 * Binds the seven TextViews of a SnapOtherListView to its fields and clears them on unbind. bind
 * looks each view up by resource id in the source, casts it to the field's type and assigns it.
 * Every lookup is required, so the source must contain all seven ids, including the share item
 * that SnapOtherListView may later hide.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapOtherListView$$ViewBinder<T extends SnapOtherListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.snap_title_edit, "field 'mTitleEdit'");
    target.mTitleEdit = finder.castView(view, R.id.snap_title_edit, "field 'mTitleEdit'");
    view = finder.findRequiredView(source, R.id.snap_hashtag_edit, "field 'mHashtagEdit'");
    target.mHashtagEdit = finder.castView(view, R.id.snap_hashtag_edit, "field 'mHashtagEdit'");
    view = finder.findRequiredView(source, R.id.snap_privacy_edit, "field 'mPrivacyEdit'");
    target.mPrivacyEdit = finder.castView(view, R.id.snap_privacy_edit, "field 'mPrivacyEdit'");
    view = finder.findRequiredView(source, R.id.snap_save, "field 'mSnapSave'");
    target.mSnapSave = finder.castView(view, R.id.snap_save, "field 'mSnapSave'");
    view = finder.findRequiredView(source, R.id.snap_share, "field 'mSnapShare'");
    target.mSnapShare = finder.castView(view, R.id.snap_share, "field 'mSnapShare'");
    view = finder.findRequiredView(source, R.id.snap_delete, "field 'mDeleteSnap'");
    target.mDeleteSnap = finder.castView(view, R.id.snap_delete, "field 'mDeleteSnap'");
    view = finder.findRequiredView(source, R.id.snap_other_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.snap_other_cancel, "field 'mCancel'");
  }

  /**
   * Nulls the same seven fields that bind assigned, so the target keeps no references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitleEdit = null;
    target.mHashtagEdit = null;
    target.mPrivacyEdit = null;
    target.mSnapSave = null;
    target.mSnapShare = null;
    target.mDeleteSnap = null;
    target.mCancel = null;
  }
}
