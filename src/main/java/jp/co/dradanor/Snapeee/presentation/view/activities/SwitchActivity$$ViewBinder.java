/*
 * Looks up three required views by id, in the order app bar, toolbar, content container, and casts
 * each to its field's type. unbind sets all three fields to null so the activity no longer holds
 * them.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the app bar, the toolbar and the fragment container of SwitchActivity. It fails if the
 * layout lacks one of them.
 */
public class SwitchActivity$$ViewBinder<T extends SwitchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first missing view stops the binding with an error, which leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_content, "field 'content'");
    target.content = finder.castView(view, R.id.fragment_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.toolbar = null;
    target.content = null;
  }
}
