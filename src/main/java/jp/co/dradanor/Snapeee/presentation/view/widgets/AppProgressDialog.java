/*
 * Static factories build a ProgressDialog that shows a message, either the default loading string
 * or a given string resource. Both return a plain android ProgressDialog rather than an instance
 * of this class. On API 14 and later they use the Holo light dialog theme and a transparent window
 * background.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import jp.co.dradanor.Snapeee.R;

public class AppProgressDialog extends ProgressDialog {

    public AppProgressDialog(Context context) {
        // Only passes the context to ProgressDialog; the factories below do not call this
        // constructor.
        super(context);
    }

    /**
     * プログレスダイアログインスタンス取得
     */
    public static ProgressDialog instance(Activity activity) {
        ProgressDialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
               dialog  = new ProgressDialog(activity,
                    android.R.style.Theme_Holo_Light_Dialog);
            // ColorDrawable(0) is fully transparent, so only the themed dialog panel is drawn,
            // with no window background behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
             dialog = new ProgressDialog(activity);
        }

        // The message comes from the activity's resources and is set before the dialog is
        // returned, so the caller only needs to call show().
        dialog.setMessage(activity.getString(R.string.loading));
        return dialog;
    }

    /**
     * プログレスダイアログインスタンス取得
     * 
     * @param resId
     *            リソースID
     */
    public static ProgressDialog instance(Activity activity, int resId) {
        ProgressDialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog  = new ProgressDialog(activity,
                    android.R.style.Theme_Holo_Light_Dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
            dialog = new ProgressDialog(activity);
        }

        // resId must name a string resource; getString throws Resources.NotFoundException for an
        // id it cannot find.
        dialog.setMessage(activity.getString(resId));
        return dialog;
    }
}
