/*
 * Builds and shows the dialog in onCreate and ties its dismissal to finish, so pressing OK or
 * otherwise dismissing the dialog ends the activity.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import jp.co.dradanor.Snapeee.R;

/**
 * Started by InitializePresenter when the daily initialization reports the user as invalid. It has
 * no screen of its own: it shows one dialog telling the user the account is invalid, and closes
 * when the dialog goes away.
 */
public class InvaliduserDialogActivity extends BaseActivity {

    private AlertDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The framework dialog is used because this activity may run under a plain dialog or
        // translucent theme, which the support AlertDialog does not accept.
        mDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.invalid_user_title)
                .setMessage(R.string.invalid_user_message)
                .setPositiveButton(R.string.ok, null)
                .create();
        // The OK button's null listener still closes the dialog, and the dismissal reaches this
        // listener.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity, e.g. on rotation.
        if (mDialog != null) {
            // Detached before dismiss, so tearing down the dialog here does not call finish from
            // within onDestroy.
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroy();
    }
}
