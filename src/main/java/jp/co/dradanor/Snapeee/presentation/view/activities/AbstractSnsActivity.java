/*
 * Base screen for SNS login flows, where subclasses finish through one of three helpers that set
 * the activity result and close the screen. Success returns the caller's Intent with RESULT_OK.
 * Failure and cancel both return RESULT_CANCELED with an Intent that holds only getSnsId().getId()
 * under SNS_ID. The receiving screen therefore cannot tell failure from cancel by result code or
 * extras.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public abstract class AbstractSnsActivity extends FragmentActivity {

    /**
     * Extra keys for the result Intent; of these, only SNS_ID is written in this class.
     */
    public static final String SNS_ID = "sns_id";
    public static final String UID = "uid";
    public static final String TOKEN = "token";
    public static final String TOKEN_SECRET = "token_secret";
    public static final String SCREEN_NAME = "screen_name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void loginSuccessed(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    protected void loginFailed() {
        Intent intent = new Intent();
        intent.putExtra(SNS_ID, getSnsId().getId());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    protected void loginCancel() {
        Intent intent = new Intent();
        intent.putExtra(SNS_ID, getSnsId().getId());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    protected abstract SnsId getSnsId();
}
