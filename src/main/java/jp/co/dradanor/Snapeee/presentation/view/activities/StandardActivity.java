/*
 * Static entry points that hand the fragment over through the inherited static field and start
 * this activity, passing the title as an extra.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import jp.co.dradanor.Snapeee.R;

/**
 * The same screen as ListActivity (one fragment under a toolbar with a back arrow and a title),
 * started under its own name. Only the open methods differ: they start StandardActivity, so a
 * fragment can cast its host to StandardActivity (UserProfileFragment does, for its toolbar menu).
 * The layout, the fragment hand-off through the static mFragment and setToolbarMenu all come from
 * ListActivity.
 */
public class StandardActivity extends ListActivity {

    /**
     * The title extra. ListActivity.onCreate reads the title under this key, so both must stay the
     * same.
     */
    private static final String SAVE_TITLE = "save_title";

    /**
     * Uses the photo string resource as the title, as ListActivity.open does.
     */
    public static void open(Context context, Fragment fragment) {
        open(context, fragment, context.getString(R.string.photo));
    }

    public static void open(Context context, Fragment fragment, String title) {
        // The fragment goes through a static field, not the intent, so it must be set before
        // startActivity. Two opens in quick succession share that one field, and the later
        // fragment is the one stored.
        mFragment = fragment;

        final Intent intent = new Intent(context, StandardActivity.class);
        // NEW_TASK is set because the caller's context may be a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SAVE_TITLE, title);
        context.startActivity(intent);
    }
}
