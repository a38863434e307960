/*
 * Wires the login screen's twelve view fields to views looked up by id, and nulls them all on
 * unbind. These run from the layout container and toolbar, through the two text inputs and two
 * buttons, to the six image views. Base fragment bindings are applied first in bind and released
 * first in unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each pair is a required lookup, which throws naming the field if the id is missing from the
    // source, followed by a cast to the field's declared type. For example, loginLayout is cast to
    // RelativeLayout and userIdText to EditText, so a view of the wrong type fails at the cast.
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.login_toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.login_toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.login_userid, "field 'userIdText'");
    target.userIdText = finder.castView(view, R.id.login_userid, "field 'userIdText'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'passwordText'");
    target.passwordText = finder.castView(view, R.id.login_password, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.login_forget_password_button, "field 'forgotPasswordButton'");
    target.forgotPasswordButton = finder.castView(view, R.id.login_forget_password_button, "field 'forgotPasswordButton'");
    view = finder.findRequiredView(source, R.id.login_facebook, "field 'facebook'");
    target.facebook = finder.castView(view, R.id.login_facebook, "field 'facebook'");
    view = finder.findRequiredView(source, R.id.login_twitter, "field 'twitter'");
    target.twitter = finder.castView(view, R.id.login_twitter, "field 'twitter'");
    // The lookups are independent of one another; each uses only its own id and description, so
    // their order carries no dependency.
    view = finder.findRequiredView(source, R.id.login_gree, "field 'gree'");
    target.gree = finder.castView(view, R.id.login_gree, "field 'gree'");
    view = finder.findRequiredView(source, R.id.login_mixi, "field 'mixi'");
    target.mixi = finder.castView(view, R.id.login_mixi, "field 'mixi'");
    view = finder.findRequiredView(source, R.id.login_weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.login_weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.login_qzone, "field 'qzone'");
    target.qzone = finder.castView(view, R.id.login_qzone, "field 'qzone'");
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the inflated views be collected once the fragment's view is
    // gone while the fragment instance lives on. Any access to these fields after this point sees
    // null.
    super.unbind(target);

    target.loginLayout = null;
    target.toolbar = null;
    target.userIdText = null;
    target.passwordText = null;
    target.loginButton = null;
    target.forgotPasswordButton = null;
    target.facebook = null;
    target.twitter = null;
    target.gree = null;
    target.mixi = null;
    target.weibo = null;
    target.qzone = null;
  }
}
