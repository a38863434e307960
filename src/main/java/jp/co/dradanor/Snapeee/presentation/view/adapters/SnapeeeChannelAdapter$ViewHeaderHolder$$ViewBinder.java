/*
 * Binds the channel header holder's webView field to the required view with id channel_header_web
 * through the ButterKnife finder, so a missing view fails the bind, and unbind clears that field
 * again.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapeeeChannelAdapter$ViewHeaderHolder$$ViewBinder<T extends SnapeeeChannelAdapter.ViewHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channel_header_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.channel_header_web, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
