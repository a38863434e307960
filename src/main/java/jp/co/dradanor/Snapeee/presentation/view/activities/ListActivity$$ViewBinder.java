/*
 * Connects a ListActivity to its toolbar through ButterKnife. bind looks up the view with id
 * toolBar in the given source, casts it, and stores it in the target's toolbar field; unbind sets
 * that field back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class ListActivity$$ViewBinder<T extends ListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
