/*
 * Copies views from the fragment's inflated layout into its annotated fields, and clears them
 * again on unbind. bind lets the BaseFragment binder fill the inherited fields first. It then
 * looks up each id and casts the view to the field's type. unbind mirrors this: it calls the
 * parent, then nulls each field. bind must run before the fragment reads any of these fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * automatically generated source file
 */
public class SettingChangePasswordFragment$$ViewBinder<T extends SettingChangePasswordFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;

        // findRequiredView throws when the id is absent, and castView throws when the view has
        // another type; the quoted text names the field in either message.
        view = (View) finder.findRequiredView(source, R.id.setting_area, "field 'settingArea'");

        target.settingArea = (LinearLayout) finder.castView(view, R.id.setting_area, "field 'settingArea'");
        view = (View) finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");

        target.toolbar = (Toolbar) finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.setting_old_password_text, "field 'oldPassword'");

        target.oldPassword = (AppCompatEditText) finder.castView(view, R.id.setting_old_password_text, "field 'oldPassword'");
        view = (View) finder.findRequiredView(source, R.id.setting_new_password_text, "field 'newPassword'");

        target.newPassword = (AppCompatEditText) finder.castView(view, R.id.setting_new_password_text, "field 'newPassword'");
        view = (View) finder.findRequiredView(source, R.id.setting_new_password_confirm_text, "field 'confirmPassword'");

        target.confirmPassword = (AppCompatEditText) finder.castView(view, R.id.setting_new_password_confirm_text, "field 'confirmPassword'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling drops the fragment's references to the views so they are not kept reachable
        // through it after unbinding.
        target.settingArea = null;
        target.toolbar = null;

        target.oldPassword = null;
        target.newPassword = null;
        target.confirmPassword = null;
    }
}
