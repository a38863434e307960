/*
 * Wires a ShopeeeWebFragment's webView, pointText and toolbar fields to views in its layout after
 * the BaseFragment binder has bound its own fields, and clears the same three fields on unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class ShopeeeWebFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.fragments.ShopeeeWebFragment> extends jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView gets the field description so that a missing id is reported against that
    // field; castView then stores the view in the field.
    view = finder.findRequiredView(source, R.id.shopeee_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.shopeee_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.shopeee_point, "field 'pointText'");
    target.pointText = finder.castView(view, R.id.shopeee_point, "field 'pointText'");
    view = finder.findRequiredView(source, R.id.shopeee_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.shopeee_toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Once these are null, a late callback that touches them would fail, which is why the fragment
    // null-checks webView and pointText.
    target.webView = null;
    target.pointText = null;
    target.toolbar = null;
  }
}
