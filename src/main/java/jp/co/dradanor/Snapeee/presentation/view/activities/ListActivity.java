/*
 * Hosts one fragment under a toolbar. The fragment is passed through a static field, not through
 * the intent. open and openForResult store the fragment, put the title in the intent as an extra,
 * and start the activity. onCreate then reads the title, adds the stored fragment into
 * fragment_content, and sets up the toolbar, and onDestroy clears the static field. A hosted
 * fragment that asks for permissions registers an OnPermissionCallback, and the activity passes
 * its permission results on to it.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.AppLog;

public class ListActivity extends BaseActivity {

    private static final String TAG = ListActivity.class.getSimpleName();
    private static final String SAVE_TITLE = "save_title";
    private String mTitle;

    /**
     * The activity forwards onRequestPermissionsResult only to the one callback last set through
     * setmPermissionCallback.
     */
    public interface OnPermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Shared by every instance: the last open call wins, and onDestroy resets it to null. A
     * re-created activity (a turn of the device, a restarted process) gets its fragment back from
     * the fragment manager instead; with neither, onCreate finishes at once.
     */
    protected static Fragment mFragment = null;
    private OnPermissionCallback mPermissionCallback;

    @Bind(R.id.toolBar)
    Toolbar toolbar;

    /**
     * Uses the photo string resource as the default title.
     */
    public static void open(Context context, Fragment frament) {
        open(context, frament, context.getString(R.string.photo));
    }

    public static void open(Context context, Fragment frament ,String title) {
        mFragment = frament;

        final Intent intent = new Intent(context, ListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ListActivity.SAVE_TITLE,title);
        context.startActivity(intent);
    }

    public static void openForResult(Fragment callFragment, Fragment newFragment, int requestCode, String title) {
        mFragment = newFragment;

        // The intent is built from the application context but started through the calling
        // fragment, so the result returns to that fragment's onActivityResult with requestCode.
        final Intent intent = new Intent(callFragment.getActivity().getApplicationContext(), ListActivity.class);
        intent.putExtra(ListActivity.SAVE_TITLE,title);
        callFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppLog.d(TAG, "*******onCreate********");
        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        mTitle = getIntent().getStringExtra(ListActivity.SAVE_TITLE);
        // Must run before setToolbar at the end of onCreate, which dereferences the bound toolbar
        // field.
        super.injectViews();
        // With no pending fragment and none restored from saved state there is nothing to show, so
        // the activity closes.
        if (mFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_content, mFragment);
            fragmentTransaction.commit();
        } else if (savedInstanceState == null) {
            finish();
        }

        setToolbar();
    }


    @Override
    protected void onResume() {
        super.onResume();

        AppLog.d(TAG, "*********onResume**********");
    }


    @Override
    protected void onPause() {
        super.onPause();

        AppLog.d(TAG, "*********onPause**********");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the static reference once this screen is destroyed, so a later launch that did not
        // go through open finishes in onCreate.
        mFragment = null;
        AppLog.d(TAG, "*********onDestroy**********");
        // Releases the bound toolbar view, pairing with the binding done in onCreate.
        ButterKnife.unbind(this);
    }

    private void setToolbar(){
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.btn_return_white));
        toolbar.setTitle(mTitle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextAppearance(this, R.style.ToolbarStyle);
        // The back arrow closes the activity, the same as the system back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Lets the hosted fragment add menu items. Each call inflates into the toolbar's existing menu
     * and replaces any earlier item click listener.
     */
    public void setToolbarMenu(@MenuRes int menuId,Toolbar.OnMenuItemClickListener menuClick){
        toolbar.inflateMenu(menuId);
        toolbar.setOnMenuItemClickListener(menuClick);
    }

    public void setmPermissionCallback(OnPermissionCallback callback){
        mPermissionCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results on unchanged, so a callback must be set before any permission request
        // whose result arrives here.
        mPermissionCallback.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
