/*
 * Binds SplashFragment's login and register buttons through the Finder, after
 * BaseFragment$$ViewBinder has bound the inherited fields; unbind clears them again in the same
 * layered order.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the chooser's two buttons after the superclass bindings.
 */
public class SplashFragment$$ViewBinder<T extends SplashFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.splash_login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.splash_login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.splash_register_button, "field 'registerButton'");
    target.registerButton = finder.castView(view, R.id.splash_register_button, "field 'registerButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.loginButton = null;
    target.registerButton = null;
  }
}
