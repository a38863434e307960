/*
 * Binds the filter fragment's view fields to views looked up by resource id in the given source,
 * after the base binder has bound its own fields, and clears the same fields again on unbind.
 * Every lookup goes through findRequiredView, so a layout lacking one of these ids fails during
 * binding instead of leaving a null field.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder;

public class FilterArrangeFragment$$ViewBinder<T extends FilterArrangeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are in place before this subclass adds
    // its own.
    super.bind(finder, target, source);

    View view;
    // The single view local is reused for each lookup, and each find is followed by castView to
    // the declared type of the target field. The quoted field name is used only in the finder's
    // error text.
    view = finder.findRequiredView(source, R.id.filter_openBtn, "field 'mDispBtn'");
    target.mDispBtn = finder.castView(view, R.id.filter_openBtn, "field 'mDispBtn'");
    view = finder.findRequiredView(source, R.id.filter_closeBtn, "field 'mCloseBtn'");
    target.mCloseBtn = finder.castView(view, R.id.filter_closeBtn, "field 'mCloseBtn'");
    view = finder.findRequiredView(source, R.id.filter_colorSettingLayout, "field 'mColorSettingLayout'");
    target.mColorSettingLayout = finder.castView(view, R.id.filter_colorSettingLayout, "field 'mColorSettingLayout'");
    view = finder.findRequiredView(source, R.id.filter_cancelBtn, "field 'mCancelBtn'");
    target.mCancelBtn = finder.castView(view, R.id.filter_cancelBtn, "field 'mCancelBtn'");
    view = finder.findRequiredView(source, R.id.filter_seek_brightness, "field 'mBrightBar'");
    target.mBrightBar = finder.castView(view, R.id.filter_seek_brightness, "field 'mBrightBar'");
    view = finder.findRequiredView(source, R.id.filter_seek_saturation, "field 'mSaturationBar'");
    target.mSaturationBar = finder.castView(view, R.id.filter_seek_saturation, "field 'mSaturationBar'");
    view = finder.findRequiredView(source, R.id.filter_seek_contrast, "field 'mContrastBar'");
    target.mContrastBar = finder.castView(view, R.id.filter_seek_contrast, "field 'mContrastBar'");
    view = finder.findRequiredView(source, R.id.filter_seek_sharp, "field 'mSharpBar'");
    target.mSharpBar = finder.castView(view, R.id.filter_seek_sharp, "field 'mSharpBar'");
    view = finder.findRequiredView(source, R.id.filter_normal, "field 'mThumbNormal'");
    target.mThumbNormal = finder.castView(view, R.id.filter_normal, "field 'mThumbNormal'");
  }

  @Override public void unbind(T target) {
    // Unbinding clears the base fields first and then exactly the nine fields bound above, so the
    // fragment keeps no reference to the old view tree.
    super.unbind(target);

    target.mDispBtn = null;
    target.mCloseBtn = null;
    target.mColorSettingLayout = null;
    target.mCancelBtn = null;
    target.mBrightBar = null;
    target.mSaturationBar = null;
    target.mContrastBar = null;
    target.mSharpBar = null;
    target.mThumbNormal = null;
  }
}
