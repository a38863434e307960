/*
 * A base dialog fragment that does not appear as soon as show(FragmentManager, tag) is called; it
 * stores the manager and registers itself with NotificationObserver, and it is displayed only when
 * showNotification runs. Subclasses choose a theme, width and height before the dialog is built.
 * The theme is read in onCreateDialog, and the size is written to the window in onActivityCreated.
 * Every dismissal first reports to NotificationObserver and then fires the optional dismiss
 * listener once. The back key is routed through an inner Dialog subclass to onBackPressed, so
 * subclasses can override how it is handled.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import jp.co.dradanor.Snapeee.presentation.view.Observers.NotificationObserver;
import jp.co.dradanor.Snapeee.util.App;

/**
 * <p>
 * 共通ダイアログベースクラス
 * </p>
 */
public class AppDialogFragment extends DialogFragment implements
        NotificationObserver.OnNotificationListener {
    /** ディスミスリスナー */
    private DialogInterface.OnDismissListener mDismissListener;
    /** テーマ */
    private int mDialogStyle = 0;
    /**
     * ダイアログの幅
     */
    private int mDialogWidth = App.WINDOW_WIDTH;

    /**
     * ダイアログの高さ
     */
    private int mDialogHeight = App.WINDOW_HEIGTH;
    /** FragmentManager */
    private FragmentManager mFragmentManager;

    /**
     * ダイアログスタイルをセットする
     * @param dialogStyleResId ダイアログスタイル
     */
    protected void setDialogStyle(int dialogStyleResId) {
        // Read only in onCreateDialog, so it must be set before the dialog is created; 0 makes the
        // Dialog constructor fall back to the default dialog theme.
        this.mDialogStyle = dialogStyleResId;
    }

    /**
     * ダイアログ幅をセットする
     * @param dialogWidth
     */
    protected void setDialogWidth(int dialogWidth) {
        // Applied in onActivityCreated, so a change made after that point does not resize a dialog
        // that is already showing.
        this.mDialogWidth = dialogWidth;
    }

    /**
     * ダイアログの高さをセットする
     * @param dialogHeight
     */
    protected void setDialogHeight(int dialogHeight) {
        this.mDialogHeight = dialogHeight;
    }
    /*
     * (非 Javadoc)
     *
     * @see android.support.v4.app.DialogFragment#onActivityCreated(android.os.
     * Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The stored size overwrites the window's layout attributes, and setAttributes is needed
        // to push the edited copy back to the window.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = mDialogWidth; // 幅
        lp.height = mDialogHeight; // 高さ
        dialog.getWindow().setAttributes(lp);

        // ダイアログ外がタッチされた時にダイアログを閉じるのを防ぎたい場合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.
     * Bundle)
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom Dialog class is used so that back presses are passed to the fragment's own
        // onBackPressed.
        Dialog dialog = new AppOriginalDialog(getActivity(), mDialogStyle);
        return dialog;
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, and null once the fragment is
        // detached from its activity.
        return (getActivity() != null) ? getActivity().getApplicationContext()
                : null;
    }

    /**
     * ディスミスリスナーをセットします
     * @param listener ディスミスリスナー
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.support.v4.app.DialogFragment#onDismiss(android.content.
     * DialogInterface)
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The observer is told on every dismissal, before the caller's listener runs.
        NotificationObserver.getInstance().OnDismissNotification();
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
            // Cleared after one call, so the listener fires at most once; set it again to hear
            // about the next dismissal.
            mDismissListener = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * オリジナルダイアログクラス(バックキー対応のため)
     *
     */
    class AppOriginalDialog extends Dialog {
        /**
         * コンストラクタ
         * @param context context
         * @param theme テーマ
         */
        public AppOriginalDialog(Context context, int theme) {
            super(context, theme);
        }

        /*
         * (非 Javadoc)
         *
         * @see android.app.Dialog#onBackPressed()
         */
        @Override
        public void onBackPressed() {
            AppDialogFragment.this.onBackPressed();
        };
    }

    /** バックキー対応(setCancelableメソッドを呼べばどうのようにも変更可) */
    public void onBackPressed() {
        if (isCancelable()) {
            // cancel() dismisses the dialog, so this path also ends in onDismiss.
            getDialog().cancel();
        }
    }


    /**
     * 表示をNotificationObserverに委ねる
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Nothing is displayed here and the tag is dropped; the fragment is only queued with the
        // observer until showNotification is called.
        mFragmentManager = manager;
        NotificationObserver.getInstance().addNotification(this);
    }

    /**
     * FragmentTransaction経由では表示しない
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Showing through a transaction is turned off: nothing is added and 0 is returned.
        return 0;
    }

    @Override
    public void showNotification() throws IllegalStateException {
        // This does nothing unless show(FragmentManager, tag) ran first; the real show uses a null
        // tag, so the fragment cannot be found later by tag. The fragment commit inside it throws
        // IllegalStateException if the activity state has already been saved.
        if (mFragmentManager != null) {
            super.show(mFragmentManager, null);
        }
    }
}
