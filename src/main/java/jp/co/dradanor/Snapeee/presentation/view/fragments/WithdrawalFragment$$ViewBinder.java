/*
 * Binds WithdrawalFragment's layout, mail field and submit button once BaseFragment$$ViewBinder
 * has bound the inherited fields. unbind clears the superclass fields first, then these three.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the withdrawal views after the superclass bindings; fragment_withdrawal must contain all
 * three ids.
 */
public class WithdrawalFragment$$ViewBinder<T extends WithdrawalFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws an exception naming the field when the id is missing, and castView fails
    // when the view does not fit the field's type (LinearLayout, EditText, Button).
    view = finder.findRequiredView(source, R.id.withdrawal_layout, "field 'withdrawalLayout'");
    target.withdrawalLayout = finder.castView(view, R.id.withdrawal_layout, "field 'withdrawalLayout'");
    view = finder.findRequiredView(source, R.id.withdrawal_email, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.withdrawal_email, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.withdrawal_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.withdrawal_submit, "field 'submitButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.withdrawalLayout = null;
    target.emailText = null;
    target.submitButton = null;
  }
}
