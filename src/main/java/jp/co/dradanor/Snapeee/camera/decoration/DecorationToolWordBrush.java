/*
 * Brush tool variant with decorate type 5. On touch down it loads the word text, colour and font
 * from static fields shared by every instance into the brush attach, then adds the first point and
 * registers the attach with the owner; the other handlers defer to the parent.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

import android.graphics.PointF;

public class DecorationToolWordBrush extends DecorationToolBrush {
	public static String mWordStr;
	public static int    mWordColor;
	public static String mWordFont;

	public DecorationToolWordBrush(DecorationView owner) {
		super(owner);
		this.mDecorateType = 5;
	}

	@Override
	public boolean isValid() {
		return super.isValid();
	}

	@Override
	public void onTouchDown(float x, float y) {
		mBrushAtt.setAttachData(mWordStr, mWordColor, mWordFont);
		mBrushAtt.add(new PointF(x,y));
		mOwner.addAttach(mBrushAtt);
		mBrushX = x;
		mBrushY = y;
	}

	@Override
	public void onTouchMove(float x, float y){
		super.onTouchMove(x, y);
	}

	@Override
	public void onTouchUp(float x,float y,long currentTime) {
		super.onTouchUp(x, y, currentTime);
	}

}
