/*
 * Text variant of the stamp tool: it reuses the stamp touch handling but builds each
 * ResizableAttach from a string, a font and a colour resource id resolved through the owner's
 * resources.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

import android.graphics.PointF;
import android.text.TextUtils;

import jp.co.dradanor.Snapeee.camera.decoration.Attach.ResizableAttach;

public class DecorationToolWord extends DecorationToolStamp {

	public String mWordStr = null;
	public String mWordFont = null;
	public int mWordColor = 0;

	public DecorationToolWord(DecorationView ownerView) {
		super(ownerView);
		mDecorateType = DECORATETYPE_WORD;
	}

	public boolean create(String str, String font, int color) {
		mWordStr = str;
		mWordFont = font;
		mWordColor = color;
		float scale = 0.8f;
		boolean mirror = false;

		// The new text item takes the selected item's scale and mirroring. The old item is
		// deselected even when the text turns out empty and false is returned.
		if (mCurrentAtt != null) {
			scale = ((ResizableAttach) mCurrentAtt).mScale;
			mirror = ((ResizableAttach) mCurrentAtt).mMirrored;
			mCurrentAtt.setIsActive(false);
		}

		mOwner.drawAllItems();
		if(TextUtils.isEmpty(str)== true){
			return false;
		}
		mCurrentAtt = new ResizableAttach(mOwner.getResources(), scale, mirror);
		float x = (mOwner.getWidth() / 2);
		float y = (mOwner.getHeight() / 2);
		PointF pt = mOwner.calcPointOnViewCoodination(x, y);
		((ResizableAttach) mCurrentAtt).setAttachData(mWordStr, mOwner.getResources().getColor(mWordColor), mWordFont, pt);
		mCurrentAtt.setIsActive(true);
		mOwner.addAttach(mCurrentAtt);
		mOwner.savePrevCanvas();
		mOwner.drawItem();
		return true;
	}
	@Override
	public boolean isValid() {
		return !TextUtils.isEmpty(mWordStr);
	}

	@Override
	public void newItem(PointF pt) {
		mIsNew = true;
		if (mCurrentAtt == null) {
			mCurrentAtt = new ResizableAttach(mOwner.getResources(), 0.8f, false);
		} else {
			mCurrentAtt.setIsActive(false);
			mOwner.drawAllItems();
			mCurrentAtt = new ResizableAttach(mOwner.getResources(),
					((ResizableAttach) mCurrentAtt).mScale, ((ResizableAttach) mCurrentAtt).mMirrored);
		}
		((ResizableAttach) mCurrentAtt).setAttachData(mWordStr, mOwner.getResources().getColor(mWordColor), mWordFont, pt);
		mCurrentAtt.setIsActive(true);
		mOwner.addAttach(mCurrentAtt);
	}
}
