/*
 * Abstract base for a serializable decoration item drawn onto a canvas. It holds an integer index
 * and an active flag that starts true, while subclasses supply the item name and the drawing.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.Serializable;

public abstract class Attach implements Serializable {
	public static final float MSCALE_DEF = 0.8f;

	private static final long serialVersionUID = -2038622401412704147L;

	private int mIndex;

	protected boolean mIsActive = true;

	public int getIndex() {
		return mIndex;
	}
	public void setIndex(int index) {
		mIndex = index;
	}
	public void setIsActive(boolean msActive){
		mIsActive = msActive;
	}
	public boolean isActive(){
		return mIsActive;
	}


	public abstract String getItemName();
	public abstract void draw(Canvas c, Paint p);
}
