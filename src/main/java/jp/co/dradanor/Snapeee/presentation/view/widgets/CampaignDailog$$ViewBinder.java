/*
 * A ButterKnife binder for CampaignDailog. bind looks up the five annotated views by id in the
 * given source and assigns them to the dialog's fields. unbind sets those fields back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class CampaignDailog$$ViewBinder<T extends CampaignDailog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing; castView
    // then casts the view to the field's type and names the same field if the cast fails.
    view = finder.findRequiredView(source, R.id.canpaign_layout, "field 'canpaignLayout'");
    target.canpaignLayout = finder.castView(view, R.id.canpaign_layout, "field 'canpaignLayout'");
    view = finder.findRequiredView(source, R.id.canpaign_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.canpaign_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.canpaign_cancel, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.canpaign_cancel, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.canpaign_positive, "field 'positiveView'");
    target.positiveView = finder.castView(view, R.id.canpaign_positive, "field 'positiveView'");
    view = finder.findRequiredView(source, R.id.popup_close, "field 'closeView'");
    target.closeView = finder.castView(view, R.id.popup_close, "field 'closeView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the dialog's references to its views once they are unbound.
    target.canpaignLayout = null;
    target.webView = null;
    target.cancelTextView = null;
    target.positiveView = null;
    target.closeView = null;
  }
}
