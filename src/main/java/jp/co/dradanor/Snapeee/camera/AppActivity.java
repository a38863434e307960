package jp.co.dradanor.Snapeee.camera;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.camera.view.AppActionbar;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;

public abstract class AppActivity extends BaseActivity {
	public static final String PRE_APP_LAST_OPENTIME = "pre_app_lastOpenTime";

	/**
	 * アクションバー
	 */
	private AppActionbar mActionbar;

	public ProgressDialog mProgress;

	/**
	 * Whether fragments may change the action bar menu.
	 */
	protected boolean mAllowChangeMenuFromFragment = true;

	protected List<AppActionbar.OnActionbarListener> mFragments = new ArrayList<AppActionbar.OnActionbarListener>();

	/**
	 * Whether the activity is currently shown (between onResume and onPause).
	 */
	private boolean mIsShow = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		mActionbar = new AppActionbar(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		mActionbar = new AppActionbar(this);
	}

	/**
	 * Gets the app action bar.
	 * 
	 * @return the app action bar
	 */
	public AppActionbar getSupportActionBar() {
		return mActionbar;
	}

	/**
	 * Be called when a fragment is replaced or added to a view
	 * 
	 * @param fragment
	 */
	public void addFragment(AppActionbar.OnActionbarListener fragment) {
		// When fragments may not change the menu, the fragment is neither given the menu nor
		// tracked, so home, menu and key events never reach it.
		if (mAllowChangeMenuFromFragment) {
			fragment.onCreateMenu();
			mFragments.add(fragment);
		}
	}

	/**
	 * Be called when a fragment back to previous
	 * 
	 * @param fragment
	 */
	public void removeFragment(AppActionbar.OnActionbarListener fragment) {
		if (mAllowChangeMenuFromFragment && mFragments != null) {
			for (int i = 0; i < mFragments.size(); i++) {
				// Matched by identity, not equals; only the first occurrence is removed.
				if (mFragments.get(i) == fragment) {
					mFragments.remove(i);
					// After removal the new top fragment rebuilds the menu; if the list is empty
					// the menu is left as the removed fragment set it.
					if (mFragments.size() > 0) {
						mFragments.get(mFragments.size() - 1).onCreateMenu();
					}
					break;
				}
			}
		}
	}

	/**
	 * On click home.
	 */
	public void onClickHome() {
		// ActionBar handle.
		if (mFragments != null && mFragments.size() > 0)
			mFragments.get(mFragments.size() - 1).onClickHome();
	}

	/**
	 * On click menu; forwarded to the top fragment.
	 */
	public void onClickMenu(final int resId) {
		// ActionBar handle.
		if (mFragments != null && mFragments.size() > 0)
			mFragments.get(mFragments.size() - 1).onClickHeaderNext();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		// Only key-down events go to the top fragment; key-up and repeats always fall through to
		// the activity.
		if (event.getAction() == KeyEvent.ACTION_DOWN && mFragments != null && mFragments.size() > 0) {
			result = mFragments.get(mFragments.size() - 1).dispatchKeyEvent(event);
		}
		if (result) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);// pass the key event on to fragment (OR activity)
		}
	}

	/**
	 * Show notice.
	 */
	public void showNotice(Fragment fragNotice) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIsShow = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsShow = false;
		// Any progress dialog is cancelled on pause so it does not outlive the visible window.
		if (mProgress != null) {
			mProgress.cancel();
			mProgress = null;
		}
	}

	public boolean isShow() {
		return mIsShow;
	}

	@Override
	protected void onDestroy() {
		// The list becomes null after destroy, which is why the handlers above check it for null.
		if (mFragments != null) {
			mFragments.clear();
			mFragments = null;
		}
		mProgress = null;

		super.onDestroy();
	}
}
