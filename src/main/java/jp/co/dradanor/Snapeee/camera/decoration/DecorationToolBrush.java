/*
 * Freehand brush tool: a touch on empty canvas starts a BrushAttach stroke that stays inactive
 * while the finger draws. On touch-up the stroke's lines are recalculated and it becomes active.
 * While a stroke is active, its handles delete it or scale and rotate it, a touch inside moves it,
 * and a touch elsewhere commits it and starts another. Redraws restore the owner's saved canvas
 * with loadPrevCanvas and then draw on top.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

import android.graphics.PointF;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.camera.decoration.Attach.BrushAttach;

public class DecorationToolBrush extends DecorationTool {
	public BrushAttach mBrushAtt;

	public ArrayList<Integer> mBrushResIds = null;
	public ArrayList<String> mBrushFilePaths = null;
	public float mBrushScale = 1.0f;

	/**
	 * True from newItem until the next touch-up, so the release that ends a fresh stroke is never
	 * taken as a tap on an existing stroke.
	 */
	protected boolean mIsNew = false;

	private PointF mPoint = null;

	protected boolean mChangeScaleMode = false;


	public float mBrushX, mBrushY;

	public DecorationToolBrush(DecorationView owner) {
		super(owner);
		mDecorateType = DECORATETYPE_BRUSH;
	}

	public void setBrushScale(float scale) {
		mBrushScale = scale;
		if (mBrushAtt != null) {
			mBrushAtt.setBrushScale(scale);
			mOwner.loadPrevCanvas();
			mOwner.drawItem();
		}
	}

	/**
	 * Only the list that matches isDownload is replaced, and the other keeps its old value;
	 * newItem picks a list by mIsDownloadItem.
	 */
	public void create(boolean isDownload, ArrayList<Integer> resid,
			ArrayList<String> path) {
		if (isDownload) {
			mIsDownloadItem = true;
			mBrushFilePaths = path;
		} else {
			mIsDownloadItem = false;
			mBrushResIds = resid;
		}
		if (mCurrentAtt != null) {
			mCurrentAtt.setIsActive(false);
		}
		if (mBrushAtt != null) {
			mBrushAtt.setIsActive(false);
		}
		mOwner.drawAllItems();

		mCurrentAtt = null;

		mBrushAtt = null;
	}

	@Override
	public void inactivate() {
		if (mCurrentAtt != null) {
			mCurrentAtt.setIsActive(false);
		}
		if (mBrushAtt != null) {
			mBrushAtt.setIsActive(false);
		}
	}

	@Override
	public void newItem(PointF pointBuff) {
		mIsNew = true;

		mBrushAtt = new BrushAttach(mOwner.getResources(), 1.0f, mBrushScale);
		if (mIsDownloadItem)
			mBrushAtt.setAttachDownloadData(mBrushFilePaths);
		else
			mBrushAtt.setAttachDefaultData(mBrushResIds);
		mBrushAtt.setIsActive(false);
		mOwner.addAttach(mBrushAtt);
	}

	@Override
	public boolean isValid() {
		return ((mBrushResIds != null) || (mBrushFilePaths != null));
	}

	public boolean isNewItemRequired(PointF pointBuff) {
		return ((mBrushAtt == null)
				|| (!mBrushAtt.isActive()) || (!mBrushAtt
				.isClicked(pointBuff)));
	}

	@Override
	public void onTouchDown(float x, float y) {
		mPoint = new PointF(x, y);
		if (mBrushAtt == null) {
			createAndDrawNewItem(mPoint);
		} else {
			if (mBrushAtt.isActive()) {
				if (mBrushAtt.hitTestTrushIcon(mPoint)) {
					mBrushAtt = null;
					mOwner.undo();
				} else if (mBrushAtt.hitTestResizeIcon(mPoint)) {
					mChangeScaleMode = true;
					mBrushAtt.changeScaleAndRotateByPoint(mPoint);
					mOwner.loadPrevCanvas();
					mOwner.drawItem();
				} else if (mBrushAtt.isClicked(mPoint)) {
					mBrushAtt.setPos(mPoint);
					mOwner.drawItem();
				} else {
					createAndDrawNewItem(mPoint);
				}
			} else {
				createAndDrawNewItem(mPoint);
			}
		}
	}

	protected void createAndDrawNewItem(PointF pointBuff) {
		mBrushX = pointBuff.x;
		mBrushY = pointBuff.y;
		if (mBrushAtt != null) {
			mBrushAtt.setIsActive(false);
			mOwner.loadPrevCanvas();
			mOwner.drawItem();
		}

		// The snapshot is saved after the previous stroke is redrawn as inactive and before the
		// new one is added, so later loadPrevCanvas calls restore the canvas as it was before this
		// stroke.
		mOwner.savePrevCanvas();

		newItem(pointBuff);
		mBrushAtt.add(pointBuff);
		mOwner.drawItem();
	};

	/**
	 * Does nothing when onTouchDown has left mBrushAtt unset.
	 */
	@Override
	public void onTouchMove(float x, float y) {
		if (mBrushAtt == null)
			return;
		PointF p = new PointF(x, y);
		if (mChangeScaleMode) {
			mBrushAtt.changeScaleAndRotateByPoint(p);
			mOwner.loadPrevCanvas();
			mOwner.drawItem();
		} else if (mBrushAtt.isActive()) {
			mBrushAtt.setPos(p);
			mOwner.loadPrevCanvas();
			mOwner.drawItem();
		} else {
			// A point is added only after the finger moves at least the touch tolerance on either
			// axis; with tolerance 4 and last point (10,10), a move to (12,13) is skipped, while
			// (15,11) is added and becomes the new anchor.
			float dx = Math.abs(x - mBrushX);
			float dy = Math.abs(y - mBrushY);
			if (dx >= mBrushAtt.getTouchTolerance()
					|| dy >= mBrushAtt.getTouchTolerance()) {
				mBrushAtt.add(p);
				mBrushX = x;
				mBrushY = y;
				mOwner.drawItem();
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y, long downTime) {
		mChangeScaleMode = false;
		if (mBrushAtt == null) {
			mIsNew = false;
			return;
		}
		if (!mBrushAtt.isActive()) // 線が作成途中だった場合中止させる
		{
			mBrushAtt.recalcLines();
			mBrushAtt.setIsActive(true);
		}
		mOwner.loadPrevCanvas();
		mOwner.drawItem();
		PointF p2 = new PointF(x, y);
		if (!mIsNew) {
			if (!isNewItemRequired(p2)) {
				// A quick release (downTime below 100) on the active stroke, in a gesture that did
				// not create it, moves the stroke back to the touch-down point and commits it:
				// deactivated, redrawn and snapshotted.
				if (downTime < 100) {
					mBrushAtt.setPos(mPoint);
					inactivate();
					mOwner.drawAllItems();
					mOwner.savePrevCanvas();
				}
			}
		}

		mIsNew = false;
	}

	@Override
	public void pauseTool() {
		clearAttatch();
		super.pauseTool();
	}

	@Override
	public void clearAttatch() {
		if (mBrushAtt != null) {
			mBrushAtt.setIsActive(false);
			mBrushAtt = null;
		}
	}
}
