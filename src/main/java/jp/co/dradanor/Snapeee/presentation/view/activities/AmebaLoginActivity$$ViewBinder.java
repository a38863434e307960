/*
 * Sets the webview field of an AmebaLoginActivity to the view with id R.id.sns_web found in the
 * source; findRequiredView fails when that view is absent. unbind sets the field back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class AmebaLoginActivity$$ViewBinder<T extends AmebaLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sns_web, "field 'webview'");
    target.webview = finder.castView(view, R.id.sns_web, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
