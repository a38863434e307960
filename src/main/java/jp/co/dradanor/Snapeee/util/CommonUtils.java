/*
 * Hides the soft keyboard through the activity's InputMethodManager, using the window token of the
 * given EditText.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small view helpers.
 */
public class CommonUtils {

    /**
     * Closes the soft keyboard that is open for editText.
     */
    public static void hideSoftkeybord(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 put no condition on how the keyboard was opened.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
