/*
 * Connects the Facebook login activity to its layout. bind looks up the view by id and casts it
 * into the field, and unbind clears the field so the activity no longer holds the view.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the webview field of FacebookLoginActivity to R.id.sns_web. It fails if the layout lacks that
 * view.
 */
public class FacebookLoginActivity$$ViewBinder<T extends FacebookLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.sns_web, "field 'webview'");
    target.webview = finder.castView(view, R.id.sns_web, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
