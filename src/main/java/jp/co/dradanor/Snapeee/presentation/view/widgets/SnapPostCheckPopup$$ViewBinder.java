/*
 * Connects SnapPostCheckPopup's five view fields to the views with matching ids in the dialog
 * content, and clears them again on unbind. bind runs when the popup calls ButterKnife.bind after
 * setting its content view. Every lookup is required, so a layout lacking any of these ids makes
 * the bind fail instead of leaving a null field.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapPostCheckPopup$$ViewBinder<T extends SnapPostCheckPopup> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id, then casts it to the field's declared type; the quoted
   * field name only labels the error when either step fails.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_check_text, "field 'mCheckText'");
    target.mCheckText = finder.castView(view, R.id.post_check_text, "field 'mCheckText'");
    view = finder.findRequiredView(source, R.id.post_check_caution, "field 'mCheckCaution'");
    target.mCheckCaution = finder.castView(view, R.id.post_check_caution, "field 'mCheckCaution'");
    view = finder.findRequiredView(source, R.id.post_check_sns_layout, "field 'mSnsLayout'");
    target.mSnsLayout = finder.castView(view, R.id.post_check_sns_layout, "field 'mSnsLayout'");
    view = finder.findRequiredView(source, R.id.post_check_cancel_button, "field 'mCancelButton'");
    target.mCancelButton = finder.castView(view, R.id.post_check_cancel_button, "field 'mCancelButton'");
    view = finder.findRequiredView(source, R.id.post_check_id_button, "field 'mOkButton'");
    target.mOkButton = finder.castView(view, R.id.post_check_id_button, "field 'mOkButton'");
  }

  @Override public void unbind(T target) {
    target.mCheckText = null;
    target.mCheckCaution = null;
    target.mSnsLayout = null;
    target.mCancelButton = null;
    target.mOkButton = null;
  }
}
