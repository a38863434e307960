/*
 * Shows one fragment full screen without a toolbar. open and openForResult store the fragment in
 * the shared static field and start the activity. onCreate adds the stored fragment into
 * main_fragment_content, and onDestroy clears the field again.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import jp.co.dradanor.Snapeee.R;

/**
 * Same static-fragment hand-off as ListActivity, but with no toolbar. A null fragment finishes the
 * activity, unless the fragment manager restored one from saved state.
 */
public class NoHeaderActivity extends BaseActivity {


    /**
     * Shared by all instances; the most recent open or openForResult call sets it.
     */
    protected static Fragment mFragment = null;

    public static void open(Context context, Fragment frament) {
        mFragment = frament;

        final Intent intent = new Intent(context, NoHeaderActivity.class);
        // Lets the activity start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openForResult(Fragment callFragment, Fragment newFragment, int requestCode) {
        mFragment = newFragment;

        // The result comes back to the calling fragment's onActivityResult with requestCode.
        final Intent intent = new Intent(callFragment.getActivity().getApplicationContext(), NoHeaderActivity.class);
        callFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_header);

        if (mFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.main_fragment_content, mFragment);
            fragmentTransaction.commit();
        } else if (savedInstanceState == null) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the static reference, so a later launch that did not go through open finishes
        // in onCreate.
        mFragment = null;

    }

}
