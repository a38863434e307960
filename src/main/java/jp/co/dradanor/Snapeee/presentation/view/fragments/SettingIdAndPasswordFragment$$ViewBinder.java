/*
 * Connects the id-and-password settings fragment's layout views to its fields by resource id, and
 * releases them again. bind lets the base binder fill inherited fields first, then looks up each
 * of the five views in source and casts it to the field's type. unbind clears the base fields and
 * then nulls these five, so the fragment no longer holds the destroyed view tree.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SettingIdAndPasswordFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.fragments.SettingIdAndPasswordFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout, so a layout that drops one of these ids breaks binding at runtime instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.setting_area, "field 'settingArea'");
    target.settingArea = finder.castView(view, R.id.setting_area, "field 'settingArea'");
    view = finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.setting_userid_text, "field 'userId'");
    target.userId = finder.castView(view, R.id.setting_userid_text, "field 'userId'");
    view = finder.findRequiredView(source, R.id.setting_password_text, "field 'passwordText'");
    target.passwordText = finder.castView(view, R.id.setting_password_text, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.setting_confirm_password_text, "field 'passwordConfirmText'");
    target.passwordConfirmText = finder.castView(view, R.id.setting_confirm_password_text, "field 'passwordConfirmText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.settingArea = null;
    target.toolbar = null;
    target.userId = null;
    target.passwordText = null;
    target.passwordConfirmText = null;
  }
}
