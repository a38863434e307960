/*
 * Base for background tasks that show a spinner dialog on a BaseActivity while they run.
 * onPreExecute builds the dialog into the activity's mProgress field, or cancels the task right
 * away if the activity is finishing. Cancelling the dialog also cancels the task. doInBackground
 * runs the subclass's doInBackgroundTask and, if the task was cancelled meanwhile, routes the
 * result to onCancelTaskResult. onPostExecute closes the dialog, passes the result to onTaskResult
 * and drops the activity reference. mMessageId and mShowProgress are read when execution starts,
 * so set them before executing the task.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;

public abstract class ProgressAsyncTask<Result> extends AppAsyncTask<Void, Void, Result> {
    public int mMessageId = R.string.loading;
    public boolean mCancelable = true;
    public boolean mShowProgress = true;
    private BaseActivity mActivity;

    /**
     * ProgressAsyncTask constructor.
     *
     * @param activity
     */
    public ProgressAsyncTask(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // When the activity is finishing, the task is cancelled and no dialog is created.
        if (mActivity.isFinishing()) {
            cancel(true);
        } else {
            if (mShowProgress) {
                // The dialog is stored on the activity, so all tasks on one activity share a
                // single mProgress slot. A second task started before the first one finishes
                // replaces the reference.
                mActivity.mProgress = new ProgressDialog(mActivity,
                        android.R.style.Theme_Holo_Light_Dialog);
                mActivity.mProgress.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mActivity.mProgress.setMessage(mActivity.getString(mMessageId));
                mActivity.mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mActivity.mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog cancels the task with mayInterruptIfRunning true.
                        // Touches outside the dialog are set below not to cancel it.
                        ProgressAsyncTask.this.cancel(true);
                    }
                });
                mActivity.mProgress.setCanceledOnTouchOutside(false);
                mActivity.mProgress.show();
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Result doInBackground(Void... params) {
        // The subclass work always runs to completion, because isCancelled is checked only
        // afterwards. A cancelled result goes to onCancelTaskResult on the same thread as
        // doInBackgroundTask and is then replaced by null.
        Result result = doInBackgroundTask();
        if (isCancelled()) {
            onCancelTaskResult(result);
            result = null;
            // Once mActivity is cleared here, dismissDialog does nothing, so this class no longer
            // dismisses the dialog after a cancellation.
            mActivity = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        dismissDialog();
        onTaskResult(result);
        mActivity = null;
    }

    /**
     * Does nothing once mActivity is cleared, when mProgress is null, or when mShowProgress is
     * false. Otherwise it dismisses the dialog and empties the activity's mProgress slot.
     */
    public void dismissDialog() {
        if (mActivity != null) {
            if (mActivity.mProgress != null) {
                if (mShowProgress) {
                    mActivity.mProgress.dismiss();
                    mActivity.mProgress = null;
                }
            }
        }
    }

    protected abstract Result doInBackgroundTask();

    protected abstract void onTaskResult(Result result);

    protected abstract void onCancelTaskResult(Result result);
}
