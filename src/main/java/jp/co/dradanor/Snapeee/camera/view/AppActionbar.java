/*
 * Wraps the header views of an AppActivity layout. The constructor looks the views up by id, and
 * the setters switch the home area between a back arrow, a logo image, or an icon-and-text title,
 * and fill up to three right-hand menu buttons. Menu buttons start unclickable and become
 * clickable, with this object as their click listener, only once an image is set. setMenu hides
 * both sub-menus, so setSubMenu1 and setSubMenu2 have to be called after it, as setDefaultMenu
 * does.
 */
package jp.co.dradanor.Snapeee.camera.view;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.AppActivity;
import jp.co.dradanor.Snapeee.util.Tool;

public class AppActionbar implements View.OnClickListener {

	/**
	 * Holds the application context, which is used here for resources and dp conversion.
	 */
	Context mContext;
	AppActivity mActivity;

    public interface OnActionbarListener {

        void onCreateMenu();
        void onClickHome();
        void onClickHeaderNext();

		boolean dispatchKeyEvent(KeyEvent event);
    }

    // Header
    LinearLayout mHeaderContent;
    RelativeLayout mHome;
    ImageView mBackArrow;
    ImageView mHomeIcon;
    TextView mHomeText;
    ImageView mMenu1;
    ImageView mMenu2;
    ImageView mMenu3;


    /**
     * Views missing from the layout come back null. The constructor guards against that, but most
     * setters use the views directly and expect them to be present.
     */
    public AppActionbar(AppActivity activity) {
    	mContext = activity.getApplicationContext();
    	mActivity = activity;

        mHeaderContent = (LinearLayout)activity.findViewById(R.id.actionbar_content);
        mHome = (RelativeLayout)activity.findViewById(R.id.actionbar_home);
        mBackArrow = (ImageView)activity.findViewById(R.id.actionbar_backArrow);
        mHomeIcon = (ImageView)activity.findViewById(R.id.actionbar_homeIcon);
        mHomeText = (TextView)activity.findViewById(R.id.actionbar_homeText);
        mMenu1 = (ImageView)activity.findViewById(R.id.actionbar_menu1);
        mMenu2 = (ImageView)activity.findViewById(R.id.actionbar_menu2);
        mMenu3 = (ImageView)activity.findViewById(R.id.actionbar_menu3);


        if( mHome != null ) {
            mHome.setOnClickListener(this);
        }
        if( mMenu1 != null ) {
            mMenu1.setClickable(false);
        }
        if( mMenu2 != null ) {
            mMenu2.setClickable(false);
        }
        if( mMenu3 != null ) {
            mMenu3.setClickable(false);
        }
    }

    /**
     * On API 14 and later this returns without doing anything. On older versions colorId must name
     * a bitmap drawable, because it is cast to BitmapDrawable and tiled in both directions across
     * the header.
     */
    public void setBackground(int colorId){
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
            // 4.0以降なら
            return;
        }
        if( mHeaderContent != null  ) {
            BitmapDrawable bg = (BitmapDrawable)mContext.getResources().getDrawable(colorId);
            bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            mHeaderContent.setBackgroundDrawable(bg);
        }
    }

    /**
     * Hiding the arrow also removes the home area's click listener, so taps reach this object only
     * while the arrow shows.
     */
    public void showBackArrow(boolean isShow){
        mBackArrow.setVisibility(isShow?View.VISIBLE:View.GONE);
        mHome.setOnClickListener(isShow?this:null);
    }
    public void setLogo(){
        setHomeImage(R.drawable.header_logo);
    }
    public void setHomeClickable(boolean isClickable){
        if( mHome != null ) {
            mHome.setClickable(isClickable);
        }
    }
    /**
     * Shows the image in place of the title text.
     */
    public void setHomeImage(int resId){
        mHomeIcon.setVisibility(View.VISIBLE);
        mHomeIcon.setImageResource(resId);
        mHomeText.setVisibility(View.GONE);
    }
    public void setTitle(int textId){
        setTitle(0, textId);
    }
    /**
     * An iconId of 0 hides the icon and leaves the text alone; setTitle(textId) passes 0 here.
     */
    public void setTitle(int iconId, int textId){
        if( iconId != 0 ) {
            mHomeIcon.setVisibility(View.VISIBLE);
            mHomeIcon.setImageResource(iconId);
        } else {
            mHomeIcon.setVisibility(View.GONE);
        }

        mHomeText.setVisibility(View.VISIBLE);
        mHomeText.setText(textId);
    }
    public void setTitle(String text){
        setTitle(0, text);
    }
    public void setTitle(int iconId, String text){
        if( iconId != 0 ) {
            mHomeIcon.setVisibility(View.VISIBLE);
            mHomeIcon.setImageResource(iconId);
        } else {
            mHomeIcon.setVisibility(View.GONE);
        }

        mHomeText.setVisibility(View.VISIBLE);
        mHomeText.setText(text);
    }
    public void setDefaultMenu(){
    	setMenu(R.drawable.header_btn_camera,true);
        setSubMenu1(R.drawable.header_btn_setting);
    }
    /**
     * Only the check and post icons get the strong style; every other resource is shown plain.
     */
    public void setMenu(int resId ) {
        if( resId == R.drawable.header_btn_check || resId == R.drawable.header_btn_post) {
            setMenu(resId, true);
        } else {
            setMenu(resId, false ) ;
        }
    }
    /**
     * A resId of 0 changes nothing. Otherwise the id is stored as the view tag and both sub-menus
     * are emptied and hidden. The strong style adds a background and padding of
     * Tool.dp2px(mContext, 8.0F) on every side. Calling with isStrong false leaves any background
     * and padding from an earlier strong call in place.
     */
    public void setMenu(int resId, boolean isStrong) {
        if( resId != 0 ) {
            mMenu1.setImageResource(resId);
            mMenu1.setTag(resId);
            mMenu1.setClickable(true);
            mMenu1.setOnClickListener(this);
            if( isStrong) {
                mMenu1.setBackgroundResource(R.drawable.header_menu_strong_bg);
                int padding = Tool.dp2px(mContext, 8.0F);
                mMenu1.setPadding(padding, padding, padding, padding );
            }
            if( mMenu2 != null ) {
                mMenu2.setImageDrawable(null);
                mMenu2.setOnClickListener(null);
                mMenu2.setVisibility(View.GONE);
            }
            if( mMenu3 != null ) {
                mMenu3.setImageDrawable(null);
                mMenu3.setOnClickListener(null);
                mMenu3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the second button visible and clickable; call it after setMenu, which hides this
     * button.
     */
    public void setSubMenu1(int resId) {
        mMenu2.setVisibility(View.VISIBLE);
        mMenu2.setImageResource(resId);
        mMenu2.setTag(resId);
        mMenu2.setClickable(true);
        mMenu2.setOnClickListener(this);
    }
    /**
     * Makes the third button visible and clickable; call it after setMenu, which hides this
     * button.
     */
    public void setSubMenu2(int resId) {
        mMenu3.setVisibility(View.VISIBLE);
        mMenu3.setImageResource(resId);
        mMenu3.setTag(resId);
        mMenu3.setClickable(true);
        mMenu3.setOnClickListener(this);
    }
    /**
     * Shows or hides the whole header container, including the home area and the menus.
     */
    public void show() {
        mHeaderContent.setVisibility(View.VISIBLE);
    }
    public void hide() {
        mHeaderContent.setVisibility(View.GONE);
    }

	@Override
	public void onClick(View v) {

	}

}
