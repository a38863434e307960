/*
 * Finds the toolbar, content layout and edit text of SnapTitleEditFragment by resource id and
 * assigns them to its fields after the BaseFragment binder runs, and clears them again on unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapTitleEditFragment$$ViewBinder<T extends SnapTitleEditFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required view that is missing from the layout raises an error naming the quoted field,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.snap_edit_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.snap_edit_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.snap_edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.snap_edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.snap_edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.snap_edit_text, "field 'editText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind, the fragment holds no references to views from the destroyed layout.
    target.toolbar = null;
    target.editContent = null;
    target.editText = null;
  }
}
