/*
 * Base for screen fragments that drive the AppActionbar of their AppActivity host. On attach and
 * detach, the fragment registers with and unregisters from the activity. onCreate sets the bar
 * logo through setTitle(). onCreateMenu asks the subclass's setMenu() hook for a menu id before
 * applying it, and the Home action returns to HostActivity.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.dradanor.Snapeee.camera.AppActivity;
import jp.co.dradanor.Snapeee.camera.view.AppActionbar;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.util.App;

public abstract class AppFragment extends Fragment implements AppActionbar.OnActionbarListener
{
	/**
	 * Menu resource id for the action bar. It is 0 by default, and 999 is a marker, set by
	 * setMainMenu, that selects the default main menu.
	 */
	private int menuResId = 0;
	
	protected abstract String getScreenName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(!App.IS_INITED){
			// App state is initialised lazily, by the first fragment to build a view, using that
			// fragment's activity.
			App.init(getActivity());
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	/**
     * タイトルをSetする
     */
    protected void setTitle()
    {
    	if(getActionBar() != null){
    		getActionBar().setLogo();
    	}
    }
	
    protected final void setTitle(int titleResId)
    {
    	if(getActionBar() != null){
    		getActionBar().setTitle(titleResId);
    	}
    }
    protected final void setTitle(String title)
    {
    	if(getActionBar() != null){
    		getActionBar().setTitle(title);
    	}
    }
	/**
	 * ActionBarを取得する
	 */
    protected AppActionbar getActionBar(){
		// Assumes the host activity is an AppActivity; any other host makes this cast throw.
		return ((AppActivity)getActivity()).getSupportActionBar();
	}
    
    /**
     * オプションメニューを作る
     */
    @Override
    public void onCreateMenu(){
    	// setMenu() runs first so a subclass override can set menuResId; the base version resets
    	// it to 0. For example, an override that calls setMainMenu() leaves 999, and the default
    	// menu is applied.
    	setMenu();
    	if(getActionBar() != null){
    		 // MainMenuとそのほかでわける
    		if(menuResId == 999){
    			getActionBar().setDefaultMenu();
    		}else{
    			getActionBar().setMenu(menuResId);
    		}
    	}
    }
    
    /**
     * メニューリソースIDをセットする
     */
    protected void setMenu(){
    	setMenu(0);
    }
    protected void setMenu(int _menuResId){
    	menuResId = _menuResId;
    }
    protected void setMainMenu(){
    	menuResId = 999;
    }

    /**
     * Homeボタン押下時の処理
     */
    @Override
	public void onClickHome(){
    	Intent i = new Intent(getContext(), HostActivity.class);
	    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing HostActivity and
	    // reuses that instance rather than creating a new one.
	    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    startActivity(i);
    }

    /**
     * headerにある次へ押下時の処理
     */
    @Override
	public void onClickHeaderNext(){
    }
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
    public void onAttach(Activity activity) {
        // Only AppActivity hosts keep a fragment list; other hosts are skipped.
        if (activity instanceof AppActivity) {
        	((AppActivity)activity).addFragment(this);
        }
		super.onAttach(activity);
	}
	
	@Override
    public void onDetach() {
		// Unregisters from the same activity it joined in onAttach, while it is still attached.
		Activity activity = getActivity(); 
        if (activity instanceof AppActivity) {
        	((AppActivity)activity).removeFragment(this);
        }
		super.onDetach();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public Context getContext()
	{
		// Returns the application context, or null once the fragment has no activity.
		return (getActivity() != null) ? getActivity().getApplicationContext() : null;
	}
	
	/**
	 * Activityからのキーイベント
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		// The base version reports no key as handled; subclasses override this to act on key
		// events.
		return false;
	}
}
