package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import jp.co.dradanor.Snapeee.R;

public class ShopeeeActivity extends BaseActivity {

    /**
     * The fragment is passed through this static field, not through the Intent, so only one
     * pending fragment exists at a time; a re-created activity gets its fragment back from the
     * fragment manager.
     */
    protected static Fragment mFragment = null;

    private onBackKeyListener mOnBackKeyListener;

    /**
     * 指定フラグメントを表示する画面へ遷移
     */
    public static void open(Context context, Fragment frament) {
        mFragment = frament;
        Intent intent = new Intent(context, ShopeeeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets open() be called with a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openForResult(Fragment callFragment, Fragment fragment, int requestCode) {
        mFragment = fragment;
        Intent intent = new Intent(callFragment.getActivity().getApplicationContext(), ShopeeeActivity.class);
        callFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the window is first shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_header);
        // With no fragment waiting and none restored from saved state (a turn of the device or a
        // restarted process restores it), the activity closes itself.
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
        // Clearing the static field keeps a later open() from reusing an old fragment.
        mFragment = null;
    }

    @Override
    public void onBackPressed() {
        // Back press and permission results are handled only by the listener; if
        // setOnBackKeyListener was never called, these calls throw NullPointerException.
        mOnBackKeyListener.onClickBackKey();
    }

    public void setOnBackKeyListener(onBackKeyListener onBackKeyListener) {
        mOnBackKeyListener = onBackKeyListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mOnBackKeyListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface onBackKeyListener {
        public void onClickBackKey();
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

}
