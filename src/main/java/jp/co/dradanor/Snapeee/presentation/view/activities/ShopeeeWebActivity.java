/*
 * Activity that handles view clicks; its click handler and the static open, openItem,
 * openItemGroup and openAll entry points, which take a context and a calling-screen string, have
 * empty bodies and do nothing when called.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.view.View;

public class ShopeeeWebActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }


    public static void open(Context context, String callScreen) {
    }

    public static void openItem(Context context, String itemseq, String callScreen) {
    }

    public static void openItemGroup(Context context, String itemGroupId, String callScreen) {
    }


    public static void openAll(Context context, String callScreen) {
    }

}
