/*
 * Base for the decoration tools: a view drives each tool through touch-down, move and up calls.
 * Subclasses override those hooks and also newItem, isValid and inactivate, which do nothing here.
 * This constructor sets the type to NONE, and each subclass overwrites it after calling super.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

import android.graphics.PointF;

import jp.co.dradanor.Snapeee.camera.decoration.Attach.Attach;

public class DecorationTool {
	public static final int DECORATETYPE_STAMP = 0;
	public static final int DECORATETYPE_BRUSH = 1;
	public static final int DECORATETYPE_FRAME = 2;
	public static final int DECORATETYPE_FUKIDASHI = 3;
	public static final int DECORATETYPE_WORD = 4;
    public static final int DECORATETYPE_WORD_BRUSH = 5;
	public static final int DECORATETYPE_FILTER = 128;
	public static final int DECORATETYPE_NONE = -1;

	public int mDecorateType = DECORATETYPE_STAMP;

	DecorationView mOwner = null;

	public boolean mIsDownloadItem = false;

	public boolean mChengeAttFlg = false;

	public DecorationTool(DecorationView view) {
		mOwner = view;
		mDecorateType = DECORATETYPE_NONE;
	}

	public void newItem(PointF pointBuff) {
	};

	public boolean isValid() {
		return false;
	};

	public void inactivate() {
	};

	public void pauseTool() {
		clearAttatch();
	}

	public boolean isFrame() {
		return (mDecorateType == DECORATETYPE_FRAME);
	}

    public Attach mCurrentAtt = null;

	public void onTouchDown(float x, float y) {
	};

	public void onTouchMove(float x, float y) {
	}

	public void onTouchUp(float x, float y, long downTime) {
	}

	/**
	 * Deactivates the selected attachment before dropping it; pauseTool reaches this method by
	 * dynamic dispatch, so a subclass override takes its place.
	 */
	public void clearAttatch(){
		if(mCurrentAtt != null){
			mCurrentAtt.setIsActive(false);
			mCurrentAtt = null;
		}
	}
	;

}
