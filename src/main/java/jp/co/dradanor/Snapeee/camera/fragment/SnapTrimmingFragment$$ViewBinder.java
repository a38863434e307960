/*
 * Copies the six trimming-screen views out of a layout source into the matching fields of a
 * SnapTrimmingFragment, on top of whatever the base binder binds. unbind clears those same fields
 * again, so the two methods must stay in step whenever a field is added.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder;

public class SnapTrimmingFragment$$ViewBinder<T extends SnapTrimmingFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to the field's declared type; the quoted field text
   * is what the finder reports if the id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the base fragment's fields are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.trimming_main, "field 'mTrimmingView'");
    target.mTrimmingView = finder.castView(view, R.id.trimming_main, "field 'mTrimmingView'");
    view = finder.findRequiredView(source, R.id.trimming_tallBtn, "field 'mTallBtn'");
    target.mTallBtn = finder.castView(view, R.id.trimming_tallBtn, "field 'mTallBtn'");
    view = finder.findRequiredView(source, R.id.trimming_squareBtn, "field 'mSquareBtn'");
    target.mSquareBtn = finder.castView(view, R.id.trimming_squareBtn, "field 'mSquareBtn'");
    view = finder.findRequiredView(source, R.id.trimming_wideBtn, "field 'mWideBtn'");
    target.mWideBtn = finder.castView(view, R.id.trimming_wideBtn, "field 'mWideBtn'");
    view = finder.findRequiredView(source, R.id.trimming_rotateBtn, "field 'mRotateBtn'");
    target.mRotateBtn = finder.castView(view, R.id.trimming_rotateBtn, "field 'mRotateBtn'");
    view = finder.findRequiredView(source, R.id.trimming_checkBtn, "field 'mCheckeBtn'");
    target.mCheckeBtn = finder.castView(view, R.id.trimming_checkBtn, "field 'mCheckeBtn'");
  }

  /**
   * Sets the six fields back to null after the parent unbinds, so the fragment stops holding views
   * from a destroyed layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTrimmingView = null;
    target.mTallBtn = null;
    target.mSquareBtn = null;
    target.mWideBtn = null;
    target.mRotateBtn = null;
    target.mCheckeBtn = null;
  }
}
