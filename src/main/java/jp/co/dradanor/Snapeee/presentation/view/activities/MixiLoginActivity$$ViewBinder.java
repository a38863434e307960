/*
 * Connects a MixiLoginActivity to its web view through ButterKnife. bind finds the view with id
 * sns_web in the source and stores it in the target's webView field; unbind clears that field.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class MixiLoginActivity$$ViewBinder<T extends MixiLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sns_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.sns_web, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
