/*
 * Runs account withdrawal for an email address. withdraw shows a progress dialog and calls the
 * Withdraw interactor. Its callback dismisses the dialog and then either tells the view that a
 * mail was sent or reports an error. setView and initialize must come first, because the callback
 * uses the view and the dialog is built on the stored Activity.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Withdraw;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.WithdrawalView;

public class WithdrawalPresenter extends BasePresenter implements Presenter<WithdrawalView> {

	private final Context context;
	private final Withdraw withdraw;

	private WithdrawalView withdrawView;
	private Activity activity;

	@Inject
	public WithdrawalPresenter(@Named("fragment_context") Context context, Withdraw withdraw) {
		this.context = context;
		this.withdraw = withdraw;
	}

	public void initialize(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void resume() {

	}


	@Override
	public void pause() {
	}

	@Override
	public void destroy() {

	}

	@Override
	public void setView(WithdrawalView view) {
		this.withdrawView = view;
	}

	public void withdraw(String email) {
		final ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("process...");
		dialog.show();

		withdraw.execute(email, new Withdraw.Callback() {
			@Override
			public void onSendMail(boolean isSuccess) {
				dialog.dismiss();
				// A false result gets only the generic error string, while an exception goes
				// through the shared errorHandle path. The dialog is dismissed first in both
				// cases.
				if (isSuccess) {
					withdrawView.sendEmail();
				} else {
					withdrawView.showError(context.getResources().getString(R.string.error));
				}
			}

			@Override
			public void error(SnpException e) {
				dialog.dismiss();
				errorHandle(context, e, withdrawView);
			}
		});
	}

}
