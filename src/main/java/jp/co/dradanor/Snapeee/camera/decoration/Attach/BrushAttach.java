/*
 * Records a brush stroke as a list of fixed-size squares, one per touched point, and draws a
 * bitmap stamp in each square, cycling through a list of images taken from files or resources.
 * While the item is active, or after recalcLines, squares are drawn as offsets from mPoint through
 * the inherited scale and rotation, plus the resizer. Otherwise they are drawn at absolute
 * positions, and the union of the squares sets the item size and its centre mPoint. updateScale
 * must run, through one of the setters, before add, or every square has zero size.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.dradanor.Snapeee.domain.model.deco.PointFSerializable;
import jp.co.dradanor.Snapeee.domain.model.deco.RectFSerializable;

public class BrushAttach extends ResizableAttach implements Serializable {
	private static final long serialVersionUID = 1975881200707728546L;

	private static final int MAX_WIDTH = 100;
	private static final int MAX_HEIGHT = 100;

	/**
	 * Squares hold canvas coordinates until recalcLines runs; after that they hold offsets from
	 * mPoint.
	 */
	private ArrayList<RectFSerializable> mLine;

	private float mHalfWidth;
	private float mHalfHeight;
	private float mTouchTolerance;
	private boolean mDrawAfterRecalculatedLines = false;

	private ArrayList<String> mFilePaths;
	private ArrayList<Integer> mResIds;

	public float mBrushScale = 1.0f;

	public BrushAttach(Resources res, float scale, float brushscale) {
		super(res, scale, 0);
		mLine = new ArrayList<RectFSerializable>();
		mBrushScale = brushscale;
	}

	public void setBrushScale(float scale) {
		mBrushScale = scale;
	}

	/**
	 * The first path also fills the inherited mFilePath, and the whole list is cycled while
	 * drawing; an empty list throws from get(0).
	 */
	public void setAttachDownloadData(ArrayList<String> filePath) {
		mIsDownload = true;
		mFilePath = filePath.get(0);
		mFilePaths = filePath;
		updateScale();
	}

	public void setAttachDefaultData(ArrayList<Integer> resId) {
		mIsDownload = false;
		mResId = resId.get(0);
		mResIds = resId;
		updateScale();
	}

	public void setAttachData(String text, int color, String fontPath) {
		isWord = true;
		mWordText = text;
		mWordColor = color;
		mWordFontPath = fontPath;
		updateScale();
	}

	/**
	 * The fixed half sizes give an 80 by 80 square for each point whatever the image data;
	 * tolerance stays 0 until this runs.
	 */
	public void updateScale() {
		mHalfWidth 	= 40.0f;
		mHalfHeight = 40.0f;
		mTouchTolerance = 88.0f;
	}
	public BrushAttach add(PointF p) {
		// Example: point (100,50) with half sizes 40 becomes the square (60,10,140,90).
		mLine.add(new RectFSerializable(p.x-mHalfWidth, p.y-mHalfHeight, p.x+mHalfWidth, p.y+mHalfHeight));
		return this;
	}

	/**
	 * The bitmap is first scaled to stamp size, then moved to its offset from mPoint, then scaled
	 * and rotated about mPoint, so the whole stroke turns as one item.
	 */
	protected Matrix calcDotMatrix(RectF r, Bitmap bm) {
		Matrix m = new Matrix();
		setMatrixScale(m,bm);
        m.postTranslate(mPoint.x + r.left, mPoint.y + r.top);
        m.postScale(mScale, mScale, mPoint.x, mPoint.y);
        m.postRotate(mRotate, mPoint.x, mPoint.y);
		return m;
	}

	private void setMatrixScale(Matrix m , Bitmap bm) {
		// Example: a 200 px wide bitmap with brush scale 1 gives 1*0.8*100/200 = 0.4, so the stamp
		// is 80 px wide and fills its square.
		m.setScale((mBrushScale * MSCALE_DEF *MAX_WIDTH) /bm.getWidth(),
				(mBrushScale * MSCALE_DEF *MAX_HEIGHT) /bm.getHeight(), 0, 0);
	}


	@Override
	public void draw(Canvas c, Paint p) {
		if(isActive()) {
			drawAfterRecalculatedLines(c, p);
			drawResizer(c, p);
		} else if (mDrawAfterRecalculatedLines) {
			drawAfterRecalculatedLines(c, p);
		} else {
			RectF r = new RectF();
			int size = mLine.size();
			// Word mode draws nothing here, so r stays empty, size becomes 0 and mPoint becomes
			// (0,0).
			if(isWord) {
				;

			} else {
				/* 1個目の画像(ブラシの先端)の上に画像(ブラシの本体)を重ねる */
				Matrix m = new Matrix();
				if(mIsDownload){
					// At least one point is needed, since get(0) is read before the loop; r starts
					// from the first square so the union covers only stroke squares.
					int i = 0, j = 0;
					Bitmap bm = BitmapFactory.decodeFile(mFilePaths.get(j));
					r.set(mLine.get(i));
					drawSingleBitmap(c, p, m, mLine.get(i), bm);
					bm.recycle();
					// j wraps around the image list: with three images the squares use images
					// 0,1,2,0,1 and so on.
					if(j < mFilePaths.size()-1)
						j++;
					else
						j = 0;
			        for(i=1; i<size; i++) {
						bm = BitmapFactory.decodeFile(mFilePaths.get(j));
						r.union(mLine.get(i));
						drawSingleBitmap(c, p, m, mLine.get(i), bm);
						bm.recycle();
						if(j < mFilePaths.size()-1)
							j++;
						else
							j = 0;
			        }
		        } else {
					int i = 0, j = 0;
					Bitmap bm = BitmapFactory.decodeResource(mResources, mResIds.get(j));
					r.set(mLine.get(i));
					drawSingleBitmap(c, p, m, mLine.get(i), bm);
					bm.recycle();
					if(j < mResIds.size() - 1)
						j++;
					else
						j = 0;
					for(i=1; i<size; i++) {
						bm = BitmapFactory.decodeResource(mResources, mResIds.get(j));
						r.union(mLine.get(i));
						drawSingleBitmap(c, p, m, mLine.get(i), bm);
						bm.recycle();
						if(j < mResIds.size() - 1)
							j++;
						else
							j = 0;
			        }
				}
			}
			// Example: squares (60,10,140,90) and (100,10,180,90) give width 120, height 80 and
			// centre (120,50).
			itemWidth = (int)r.width();
			itemHeight = (int)r.height();
			mPoint = new PointFSerializable((r.left+r.right)/2, (r.top+r.bottom)/2);
		}
	}


	/**
	 * The shared matrix can be reused because setScale replaces its whole contents before the
	 * translate.
	 */
	private void drawSingleBitmap(Canvas c, Paint p, Matrix m,RectF r, Bitmap bm) {
		setMatrixScale(m,bm);
		m.postTranslate(r.left, r.top);
		c.drawBitmap(bm, m, p);
	}

	protected void drawAfterRecalculatedLines(Canvas c, Paint p) {
		setMatrix();
		int size = mLine.size();
		/*count用*/
		int j = 0;
		if (mIsDownload) {
			for(int i=0; i<size; i++) {
				Bitmap bm = BitmapFactory.decodeFile(mFilePaths.get(j));
				Matrix m = calcDotMatrix(mLine.get(i), bm);
				c.drawBitmap(bm, m, p);
				bm.recycle();
				if(j < mFilePaths.size()-1)
					j++;
				else
					j = 0;
			}
		} else {
			for(int i=0; i<size; i++) {
				Bitmap bm = BitmapFactory.decodeResource(mResources, mResIds.get(j));
				Matrix m = calcDotMatrix(mLine.get(i), bm);
				c.drawBitmap(bm, m, p);
				bm.recycle();
				if(j < mResIds.size() - 1)
					j++;
				else
					j = 0;
			}
		}
	}

	/**
	 * Each call subtracts mPoint again, so squares are offsets from the centre only after a single
	 * call that follows the absolute draw that set mPoint.
	 */
	public void recalcLines() {
		int size = mLine.size();
		for(int i=0; i<size; i++) {
			mLine.get(i).offset(- mPoint.x, - mPoint.y);
		}
		mDrawAfterRecalculatedLines = true;
	}

	@Override
	protected void drawResizerButtonIcon(Canvas c, Paint p) {
		drawTrashbox(c, p);
		drawArrowButton(c, p);
	}

	public float getTouchTolerance() {
		return mTouchTolerance;
	}



}
