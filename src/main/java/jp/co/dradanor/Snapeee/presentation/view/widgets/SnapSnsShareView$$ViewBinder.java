/*
 * Connects SnapSnsShareView's LINE and Instagram text views to their ids in the inflated layout
 * and clears both on unbind; a missing id makes bind fail rather than leave a field null.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapSnsShareView$$ViewBinder<T extends SnapSnsShareView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sns_share_line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.sns_share_line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.sns_share_instagram, "field 'mInstagram'");
    target.mInstagram = finder.castView(view, R.id.sns_share_instagram, "field 'mInstagram'");
  }

  @Override public void unbind(T target) {
    target.mLine = null;
    target.mInstagram = null;
  }
}
