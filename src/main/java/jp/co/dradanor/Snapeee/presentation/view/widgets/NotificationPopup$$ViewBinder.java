/*
 * Fills NotificationPopup's three bound fields from a view and clears them again on unbind. Each
 * view is looked up as optional, so a layout without one of these ids leaves that field null
 * instead of failing. castView casts the found view to the field's type and uses the field name in
 * its error text.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class NotificationPopup$$ViewBinder<T extends NotificationPopup> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findOptionalView(source, R.id.popup_parent_view, null);
      target.mParentView = finder.castView(view, R.id.popup_parent_view, "field 'mParentView'");
      view = finder.findOptionalView(source, R.id.popup_title, null);
      target.mTitle = finder.castView(view, R.id.popup_title, "field 'mTitle'");
      view = finder.findOptionalView(source, R.id.popup_content, null);
      target.mContent = finder.castView(view, R.id.popup_content, "field 'mContent'");
    }

    @Override public void unbind(T target) {
      target.mParentView = null;
      target.mTitle = null;
      target.mContent = null;
    }
  }
