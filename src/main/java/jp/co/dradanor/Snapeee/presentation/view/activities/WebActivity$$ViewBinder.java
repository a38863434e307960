/*
 * Connects WebActivity's eight view fields to the inflated layout and releases them again. bind
 * looks each view up by its resource id through the Finder, casts it to the field's declared type
 * where needed and stores it on the target. unbind sets the same eight fields back to null, so the
 * fields hold views only between a bind and the following unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class WebActivity$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout lacking one of these ids fails at that lookup; the
   * string names the field for the resulting error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.web_tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview_main, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_main, "field 'webView'");
    view = finder.findRequiredView(source, R.id.webview_loading, "field 'loadingView'");
    // loadingView and nodataView are declared as plain View, so the found view is stored without a
    // cast.
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.webview_nodata, "field 'nodataView'");
    target.nodataView = view;
    view = finder.findRequiredView(source, R.id.webview_prev_button, "field 'prevBtn'");
    target.prevBtn = finder.castView(view, R.id.webview_prev_button, "field 'prevBtn'");
    view = finder.findRequiredView(source, R.id.webview_next_button, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.webview_next_button, "field 'nextBtn'");
    view = finder.findRequiredView(source, R.id.webview_reload_button, "field 'reloadBtn'");
    target.reloadBtn = finder.castView(view, R.id.webview_reload_button, "field 'reloadBtn'");
    view = finder.findRequiredView(source, R.id.webview_browser_button, "field 'browserBtn'");
    target.browserBtn = finder.castView(view, R.id.webview_browser_button, "field 'browserBtn'");
  }

  /**
   * Clearing the references lets the views be released after the activity is destroyed;
   * WebActivity's null checks on webView, loadingView and nodataView depend on this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
    target.loadingView = null;
    target.nodataView = null;
    target.prevBtn = null;
    target.nextBtn = null;
    target.reloadBtn = null;
    target.browserBtn = null;
  }
}
