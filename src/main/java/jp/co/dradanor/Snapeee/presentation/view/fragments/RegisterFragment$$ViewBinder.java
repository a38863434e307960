/*
 * Binds the registration screen's views into a RegisterFragment and releases them again. bind
 * first lets the BaseFragment binder attach the inherited views, then looks up each layout id in
 * the source and casts it to the field's type. unbind clears the inherited bindings and then nulls
 * every field set here, so bind must run before unbind for the same target.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

@SuppressWarnings("ALL")
public class RegisterFragment$$ViewBinder<T extends RegisterFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is missing, so
        // every id listed here must exist in the inflated layout. castView then casts the found
        // view to the field's declared type.
        view = finder.findRequiredView(source, R.id.regist_area, "field 'registArea'");
        target.registArea = finder.castView(view, R.id.regist_area, "field 'registArea'");
        view = finder.findRequiredView(source, R.id.regist_toolBar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.regist_toolBar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.signup_icon_area, "field 'iconArea'");
        target.iconArea = finder.castView(view, R.id.signup_icon_area, "field 'iconArea'");
        view = finder.findRequiredView(source, R.id.regist_user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.regist_user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.regist_name_text, "field 'userName'");
        target.userName = finder.castView(view, R.id.regist_name_text, "field 'userName'");
        view = finder.findRequiredView(source, R.id.regist_button, "field 'registerButton'");
        target.registerButton = finder.castView(view, R.id.regist_button, "field 'registerButton'");
        view = finder.findRequiredView(source, R.id.regist_login_text, "field 'loginText'");
        target.loginText = finder.castView(view, R.id.regist_login_text, "field 'loginText'");
        view = finder.findRequiredView(source, R.id.regist_forget_password_button, "field 'forgetPasswordButton'");
        target.forgetPasswordButton = finder.castView(view, R.id.regist_forget_password_button, "field 'forgetPasswordButton'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields keeps the target from holding views after unbinding.
        target.registArea = null;
        target.toolbar = null;
        target.iconArea = null;
        target.userIcon = null;
        target.userName = null;
        target.registerButton = null;
        target.loginText = null;
        target.forgetPasswordButton = null;
    }
}
