/*
 * Base for app dialogs that are handed to the NotificationObserver singleton instead of being
 * shown at once. show(manager, tag) only stores the FragmentManager and registers the fragment
 * with the observer; the real DialogFragment show happens later, when the observer calls
 * showNotification. Subclasses pick style and size in onCreate through the protected setters: the
 * style is read in onCreateDialog, and the size is applied in onActivityCreated. On dismissal the
 * observer is told first, then a one-shot dismiss listener runs.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import jp.co.dradanor.Snapeee.camera.utility.NotificationObserver;
import jp.co.dradanor.Snapeee.util.App;

public abstract class AppDialogFragment extends DialogFragment implements NotificationObserver.OnNotificationListener {
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Theme resource passed to AppOriginalDialog; it must be set before onCreateDialog reads it.
     */
    private int mDialogStyle = 0;
    /**
     * Width and height applied in onActivityCreated. They default to the App window dimensions, so
     * a dialog fills the window unless a subclass changes them.
     */
    private int mDialogWidth = App.WINDOW_WIDTH;
    private int mDialogHeight = App.WINDOW_HEIGTH;
    private FragmentManager mFragmentManager;

    protected abstract String getScreenName();

    protected void setDialogStyle(int dialogStyleResId) {
        mDialogStyle = dialogStyleResId;
    }

    protected void setDialogWidth(int dialogWidth) {
        mDialogWidth = dialogWidth;
    }

    protected void setDialogHeight(int dialogHeight) {
        mDialogHeight = dialogHeight;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // 画面サイズの設定
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Size is applied here, after the dialog exists, because onCreateDialog only chooses the
        // theme.
        lp.width = mDialogWidth;
        lp.height = mDialogHeight;
        dialog.getWindow().setAttributes(lp);

        // API 14未満は処理対象外
        if (Build.VERSION.SDK_INT >= 14) {
            // 画面外をタップしても消せないようにする
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppOriginalDialog dialog = new AppOriginalDialog(getActivity(), mDialogStyle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Context getContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : null;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The observer is notified before the caller's listener runs. The listener is then
        // cleared, so it fires once per setOnDismissListener call.
        NotificationObserver.getInstance().OnDismissNotification();
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
            mDismissListener = null;
        }
        super.onDismiss(dialog);
    }

    public void onBackPressed() {
        if (isCancelable()) {
            // Cancelling also dismisses the dialog, which leads to onDismiss.
            getDialog().cancel();
        }
    }

    class AppOriginalDialog extends Dialog {
        public AppOriginalDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void onBackPressed() {
            // Routes the back key through the fragment, so isCancelable() decides whether the
            // dialog closes.
            AppDialogFragment.this.onBackPressed();
        }

    }

    // 表示はNotificationObserver経由で行う
    @Override
    public void show(FragmentManager manager, String tag) {
        // Nothing is displayed here and the tag is dropped; the fragment is handed to the observer
        // and appears only when showNotification is called.
        mFragmentManager = manager;
        NotificationObserver.getInstance().addNotification(this);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return 0;
    }

    @Override
    public void showNotification() throws IllegalStateException {
        // Does nothing if show(manager, tag) was never called, since no manager is stored.
        if (mFragmentManager != null) {
            super.show(mFragmentManager, null);
        }
    }
}
