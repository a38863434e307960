/*
 * Stamp tool that places one ResizableAttach at a time, taken from a bundled drawable or a
 * downloaded file. create puts a selected stamp at the view centre. On touch-down, mode flags
 * decide what later moves and the release will do, and touch-up clears every flag so each gesture
 * starts fresh.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

import android.graphics.PointF;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import jp.co.dradanor.Snapeee.camera.decoration.Attach.ResizableAttach;

public class DecorationToolStamp extends DecorationTool {

	public int mStampResId = 0;

	public String mStampSDFilePath = null;

	protected boolean mIsNew = false;

	public boolean mChangeItem = false;

	/**
	 * Set on touch-down when the touch lands on the current stamp while it is unselected, so the
	 * following short tap places a new stamp instead of clearing the selection.
	 */
	private boolean mNewItem = false;

	protected boolean mChangeTrashMode = false;

	protected boolean mChangeScaleMode = false;

	protected boolean mChangeMirrorMode = false;

	public DecorationToolStamp(DecorationView view) {
		super(view);
		mDecorateType = DECORATETYPE_STAMP;
	}

	public void create(boolean isDownload, @DrawableRes int resid, @Nullable String path) {

		mIsDownloadItem = isDownload;
		if (isDownload) {
			mStampSDFilePath = path;
		} else {
			mStampResId = resid;
		}
		// A stamp from create always starts at scale 0.8 and unmirrored, whereas newItem copies
		// the previous stamp's scale and mirroring.
		float scale = 0.8f;
		boolean mirror = false;

		if (mCurrentAtt != null) {
			inactivate();
		}

		mOwner.drawAllItems();
		mCurrentAtt = new ResizableAttach(mOwner.getResources(), scale, mirror);
		float x = (mOwner.getWidth() / 2);
		float y = (mOwner.getHeight() / 2);
		PointF pt = mOwner.calcPointOnViewCoodination(x, y);
		if (isDownload) {
			((ResizableAttach) mCurrentAtt).setAttachData(mStampSDFilePath, pt);
		} else {
			((ResizableAttach) mCurrentAtt).setAttachData(mStampResId, pt);
		}
		((ResizableAttach) mCurrentAtt).setIsActive(true);
		mOwner.addAttach(mCurrentAtt);
		mOwner.savePrevCanvas();
		mOwner.drawItem();
	}

	@Override
	public void inactivate() {
		if (mCurrentAtt != null) {
			mCurrentAtt.setIsActive(false);
		}
	}

	public boolean isNewItemRequired(PointF pt) {
		return ((mCurrentAtt == null)
				|| (!mCurrentAtt.isActive())
				|| (!((ResizableAttach) mCurrentAtt).isClicked(pt)));
	}

	@Override
	public void newItem(PointF pt) {
		mIsNew = true;
		if (mCurrentAtt == null) {
			mCurrentAtt = new ResizableAttach(mOwner.getResources(), 0.8f, false);
		} else {
			inactivate();
			mOwner.drawAllItems();
			// Copying scale and mirroring makes each stamp placed by a tap match the size and
			// orientation of the last one.
			mCurrentAtt = new ResizableAttach(mOwner.getResources(),
					((ResizableAttach) mCurrentAtt).mScale, ((ResizableAttach) mCurrentAtt).mMirrored);
		}
		mChengeAttFlg = false;
		if (mIsDownloadItem)
			((ResizableAttach) mCurrentAtt).setAttachData(mStampSDFilePath, pt);
		else
			((ResizableAttach) mCurrentAtt).setAttachData(mStampResId, pt);
		mCurrentAtt.setIsActive(true);
		mOwner.addAttach(mCurrentAtt);
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void onTouchDown(float x, float y) {
		PointF pt = new PointF(x, y);
		// Handles are hit-tested only on a selected stamp: the trash handle removes the stamp
		// through the owner and clears the reference, and the resize handle starts the mode that
		// onTouchMove continues.
		if ((mCurrentAtt != null) && (mCurrentAtt.isActive())
				&& ((ResizableAttach) mCurrentAtt).hitTestTrushIcon(pt)) {
			mChangeTrashMode = true;
			mOwner.trashItem(mCurrentAtt);
			clearAttatch();
		} else if ((mCurrentAtt != null) && (mCurrentAtt.isActive())
				&& ((ResizableAttach) mCurrentAtt).hitTestResizeIcon(pt)) {
			mChangeScaleMode = true;
			((ResizableAttach) mCurrentAtt).changeScaleAndRotateByPoint(pt);
			mOwner.loadPrevCanvas();
			mOwner.drawItem(mCurrentAtt);
		} else if (mCurrentAtt != null) {
			if (!mCurrentAtt.isActive() && !mChangeItem) {
				if (mCurrentAtt instanceof ResizableAttach) {
					if (((ResizableAttach) mCurrentAtt).isClicked(pt)) {
						mNewItem = true;
					}
				}
			}
			mOwner.loadPrevCanvas();
			mOwner.drawItem(mCurrentAtt);

		}
	}

	@Override
	public void onTouchMove(float x, float y) {
		// In scale mode each move rescales and rotates the stamp toward the finger; otherwise any
		// current stamp follows the finger, selected or not.
		if (mChangeScaleMode) {
			PointF pt = new PointF(x, y);
			((ResizableAttach) mCurrentAtt).changeScaleAndRotateByPoint(pt);
			mOwner.loadPrevCanvas();
			mOwner.drawItem(mCurrentAtt);
		} else if (mCurrentAtt != null) {
			((ResizableAttach) mCurrentAtt).setPos(new PointF(x, y));
			mOwner.loadPrevCanvas();
			mOwner.drawItem(mCurrentAtt);
		}
	}

	@Override
	public void onTouchUp(float x, float y, long downTime) {
		// a short tap deselects the current item, or places a new one
		if ((!mChangeTrashMode) && (!mChangeScaleMode) && (!mChangeMirrorMode)
				&& (downTime < 100)) {
			// Example: a short tap with a selected stamp and no flags clears mCurrentAtt in both
			// this tool and the owner, while a tap with no current stamp calls newItem at (x, y).
			if ((mCurrentAtt != null) && (!mNewItem)) {
				mCurrentAtt.setIsActive(false);
				mCurrentAtt = null;
				mOwner.drawAllItems();
				mOwner.mCurrentAtt = null;
			} else {
				newItem(new PointF(x, y));
				mOwner.drawAllItems();
				mOwner.drawItem(mCurrentAtt);
			}
		}
		mIsNew = false;
		mChangeItem = false;
		mNewItem = false;
		mChangeTrashMode = false;
		mChangeScaleMode = false;
		mChangeMirrorMode = false;
	}
}
