/*
 * Binds the web view and close icon of WebPopupDialogFragment. It implements
 * ButterKnife.ViewBinder directly because the fragment extends DialogFragment, not BaseFragment,
 * so there are no superclass fields to bind first.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the popup's web view and close button; dialog_web_popup must contain both ids.
 */
public class WebPopupDialogFragment$$ViewBinder<T extends WebPopupDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_popup_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_popup_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.popup_close, "field 'closeView'");
    target.closeView = finder.castView(view, R.id.popup_close, "field 'closeView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the dialog's views.
    target.webView = null;
    target.closeView = null;
  }
}
