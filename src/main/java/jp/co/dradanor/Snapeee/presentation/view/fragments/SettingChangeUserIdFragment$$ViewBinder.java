/*
 * Binds the user-id form's views into the fragment's fields after the BaseFragment binder fills
 * its own. unbind reverses this by calling the parent, then nulling the four fields. The field
 * linearLayout receives the setting_area view.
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
public class SettingChangeUserIdFragment$$ViewBinder<T extends SettingChangeUserIdFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;

        // A missing id, or a view of another type in castView, raises an exception whose message
        // names the field from this text.
        view = (View) finder.findRequiredView(source, R.id.setting_area, "field 'linearLayout'");

        target.linearLayout = (LinearLayout) finder.castView(view, R.id.setting_area, "field 'linearLayout'");
        view = (View) finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");

        target.toolbar = (Toolbar) finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.setting_userid_text, "field 'userId'");

        target.userId = (AppCompatEditText) finder.castView(view, R.id.setting_userid_text, "field 'userId'");
        view = (View) finder.findRequiredView(source, R.id.setting_password_text, "field 'password'");

        target.password = (AppCompatEditText) finder.castView(view, R.id.setting_password_text, "field 'password'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // After this, the fragment sees null in these fields until bind runs again.
        target.linearLayout = null;
        target.toolbar = null;

        target.userId = null;
        target.password = null;
    }
}
