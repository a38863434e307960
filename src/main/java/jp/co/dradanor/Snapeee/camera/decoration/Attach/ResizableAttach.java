/*
 * Draws a bitmap or text decoration on a canvas, centred on mPoint with a scale, a rotation and an
 * optional left-right flip, and handles the touches that move, resize and rotate it. Call one of
 * the setAttach methods first. It stores the source, creates mPoint, reads the image size into
 * itemWidth and itemHeight, and builds mMatrix. Each draw decodes the bitmap again, rebuilds
 * mMatrix, paints the item, and, when the item is active, paints its frame and buttons. The hit
 * tests map touch points through mMatrix or its inverse. changeScaleAndRotateByPoint rewrites
 * mRotate and mScale, and the next draw uses them.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.Serializable;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.deco.MatrixSerializable;
import jp.co.dradanor.Snapeee.domain.model.deco.PointFSerializable;
import jp.co.dradanor.Snapeee.util.BitmapUtil;

/**
 * リサイズ可能な形式の装飾のベースクラス
 */
public class ResizableAttach extends PackageAttach implements Serializable {

	private static final long serialVersionUID = 2703526993803608531L;
	/**
	 * Maps item-local pixels (0..itemWidth, 0..itemHeight) to canvas coordinates; setMatrix
	 * rebuilds it, and drawResizer and the hit tests read it.
	 */
	private MatrixSerializable mMatrix = new MatrixSerializable();
	public static final int MAX_WIDTH = 100;
	public static final int MAX_HEIGHT = 100;
	protected PointFSerializable mPoint;
	protected boolean isWord = false;
	protected int mWordColor;
	protected String mWordFontPath;
	protected String mWordText;
	/**
	 * Offset from the touch point to the centre, recorded by isClicked so that setPos keeps the
	 * grabbed spot under the finger.
	 */
	private float moveBaseX = 0, moveBaseY = 0;

	public float mScale = 0.8f;
	public float mRotate = 0f;
	public boolean mMirrored = false;

	protected int itemWidth = 0;
	protected int itemHeight = 0;
	protected float mIconSize = 0;
	/**
	 * Set when the last drag snapped to a right angle; drawResizer then draws the frame opaque
	 * instead of translucent.
	 */
	private boolean isSupportRote = false;
	/**
	 * When true, mPoint marks the top-left of the scaled item, and setMatrix and calcResizerMatrix
	 * shift by half the scaled size.
	 */
	protected boolean useLeftTopPoint = false;

	public ResizableAttach(final Resources res, final float scale, final float rot) {
		super(res);
		mScale = scale;
		mRotate = rot;
		mIconSize = res.getDimension(R.dimen.stamp_icon_size); // アイコンのサイズ取得
	}

	public ResizableAttach(final Resources res, final float scale, final boolean mirrored) {
		super(res);
		mScale = scale;
		mMirrored = mirrored;
		mIconSize = res.getDimension(R.dimen.stamp_icon_size); // アイコンのサイズ取得
	}

	protected void setSize(final String filePath) {
		final BitmapFactory.Options bfOptions = new BitmapFactory.Options();
		bfOptions.inJustDecodeBounds = true;
		bfOptions.inDither = false;
		BitmapFactory.decodeFile(filePath, bfOptions);
		itemWidth = bfOptions.outWidth;
		itemHeight = bfOptions.outHeight;
	}

	protected void setSize(final int resId) {
		final BitmapFactory.Options bfOptions = new BitmapFactory.Options();
		bfOptions.inJustDecodeBounds = true;
		bfOptions.inDither = false;
		bfOptions.inDensity = bfOptions.inTargetDensity;
		BitmapFactory.decodeResource(mResources, resId, bfOptions);
		itemWidth = bfOptions.outWidth;
		itemHeight = bfOptions.outHeight;
	}

	@Override
	public void draw(final Canvas c, final Paint p) {
		Bitmap item = null;

		// Text stamps are rendered again on every draw, downloaded stamps are decoded from
		// mFilePath, and all others come from resource mResId.
		if (isWord) {
			item = createWordStamp();
		} else if (mIsDownload) {
			item = BitmapFactory.decodeFile(mFilePath);
		} else {
			final BitmapFactory.Options bfOptions = new BitmapFactory.Options();
			bfOptions.inJustDecodeBounds = true;
			bfOptions.inDither = false;
			BitmapFactory.decodeResource(mResources, mResId, bfOptions);
			bfOptions.inJustDecodeBounds = false;
			bfOptions.inDither = false;
			bfOptions.inDensity = bfOptions.inTargetDensity;
			item = BitmapFactory.decodeResource(mResources, mResId, bfOptions);
		}
		// Rebuilt on each draw so that changes to mPoint, mScale or mRotate since the last draw
		// take effect.
		setMatrix();

		final Matrix m = new Matrix();

		// x' = itemWidth - x flips the item inside its own bounds before mMatrix places it, so the
		// position is unchanged; with itemWidth 200, x 50 becomes 150.
		if (mMirrored) {
			// 左右反転のためのMatrixを作成
			float[] mirrorY = {
					-1, 0, itemWidth,
					0, 1, 0,
					0, 0, 1,
			};
			final Matrix matrixMirrorY = new Matrix();
			matrixMirrorY.setValues(mirrorY);

			m.postConcat(matrixMirrorY);
		}
		m.postConcat(mMatrix);

		// If decoding fails, neither the item nor its frame is drawn; the bitmap is recycled
		// because it is decoded fresh each call.
		if (item != null) {
			p.setAntiAlias(true);
			c.drawBitmap(item, m, p);
			item.recycle();
			drawResizer(c, p);
		}
	}

	/**
	 * 編集用のボタンを描いていきます
	 *
	 * @param c canvas
	 * @param p paint
	 */
	protected void drawResizerButtonIcon(final Canvas c, final Paint p) {
		drawTrashbox(c, p);
		drawArrowButton(c, p);
		drawMirrorButton(c, p);
	}

	/**
	 * 左右反転用のアイコンを作成します
	 *
	 * @param c canvas
	 * @param p paint
	 */
	protected void drawMirrorButton(final Canvas c, final Paint p) {
		return;
	}

	/**
	 * 拡大・縮小・回転を行うための矢印アイコンを作成します
	 *
	 * @param c canvas
	 * @param p paint
	 */
	protected void drawArrowButton(final Canvas c, final Paint p) {
		// Placed at the item's bottom-right corner, matching hitTestResizeIcon.
		final Bitmap bitmap = BitmapFactory.decodeResource(mResources, R.drawable.arrange_btn_sizeadjust);
		final Matrix m = calcResizerMatrix(itemWidth, itemHeight, bitmap.getWidth(), bitmap.getHeight());
		p.setFilterBitmap(true);
		c.drawBitmap(BitmapUtil.resize(bitmap, 90, 90), m, p);
		bitmap.recycle();
	}

	/**
	 * 削除アイコン作成
	 *
	 * @param c canvas
	 * @param p paint
	 */
	protected void drawTrashbox(final Canvas c, final Paint p) {
		// Placed at the item's top-left corner, matching hitTestTrushIcon.
		final Bitmap bitmap = BitmapFactory.decodeResource(mResources, R.drawable.arrange_btn_clear);
		final Matrix m = calcResizerMatrix(0, 0, bitmap.getWidth(), bitmap.getHeight());
		p.setFilterBitmap(true);
		c.drawBitmap(BitmapUtil.resize(bitmap, 90, 90), m, p);
		bitmap.recycle();
	}

	/**
	 * 枠線を描いていきます
	 * 枠線の大きさ、回転、位置はスタンプやその他装飾の大きさによって異なるため、matrixで計算して算出しています。
	 *
	 * @param c canvas
	 * @param p paint
	 */
	public void drawResizer(final Canvas c, final Paint p) {
		if (isActive()) {
			// The first four pairs are the local corners (top-left, bottom-left, top-right,
			// bottom-right); once mapped, they give the four frame edges even when the item is
			// rotated.
			final float[] point = { 0, 0, 0, itemHeight, itemWidth, 0, itemWidth, itemHeight, 0, itemHeight / 2 };
			mMatrix.mapPoints(point);
			final Paint p1 = new Paint();
			p1.setStyle(Paint.Style.STROKE);
			p1.setStrokeWidth(4);
			if (isSupportRote) {
				p1.setColor(0xFFFFFFFF);
			} else {
				p1.setColor(0x70FFFFFF);
			}

			c.drawLine(point[0], point[1], point[2], point[3], p1);
			c.drawLine(point[4], point[5], point[6], point[7], p1);
			c.drawLine(point[0], point[1], point[4], point[5], p1);
			c.drawLine(point[2], point[3], point[6], point[7], p1);

			drawResizerButtonIcon(c, p);
		}
	}

	/**
	 * Centres a w×h icon on local point (x, y) of the scaled item, then rotates it about mPoint;
	 * the icon itself is not scaled. For example, with mPoint (300,400), an item of 200x100,
	 * mScale 1, a 60x60 icon and (0,0), the translation is (170,320), so the icon centre falls on
	 * the item's corner (200,350).
	 */
	protected Matrix calcResizerMatrix(final float x, final float y, final float w, final float h) {
		final Matrix m = new Matrix();
		final float f = mIconSize / w / mScale;
		final float f1 = mIconSize / w / mScale;
		m.postTranslate(
				x * mScale - w / 2 + mPoint.x - itemWidth * mScale / 2,
				y * mScale - h / 2 + mPoint.y - itemHeight * mScale / 2);

		m.postRotate(mRotate, mPoint.x, mPoint.y);
		if (useLeftTopPoint) {
			m.postTranslate(mScale * itemWidth / 2, mScale * itemHeight / 2);
		}
		return m;
	}

	/**
	 * Centres the item on mPoint, then scales and rotates it about mPoint. For example, with
	 * mPoint (300,400), a 200x100 item and scale 0.5, local (0,0) maps to (250,375) and local
	 * (200,100) maps to (350,425). The halves use integer division, so an odd width drops half a
	 * pixel.
	 */
	protected void setMatrix() {
		mMatrix.setTranslate(mPoint.x - itemWidth / 2, mPoint.y - itemHeight / 2);
		mMatrix.postScale(mScale, mScale, mPoint.x, mPoint.y);
		mMatrix.postRotate(mRotate, mPoint.x, mPoint.y);
		// This shift comes after the rotation, so it runs along the screen axes.
		if (useLeftTopPoint == true) {
			mMatrix.postTranslate(mScale * itemWidth / 2, mScale * itemHeight / 2);
		}
	}

	/**
	 * Relies on isClicked having set the offsets; without that call, the centre jumps to the touch
	 * point.
	 */
	public void setPos(final PointF point) {
		mPoint.x = point.x + moveBaseX;
		mPoint.y = point.y + moveBaseY;
	}

	/**
	 * 左右反転のメソッドです
	 *
	 * @return 反転状態を返します
	 */
	public boolean toggleMirrored() {
		mMirrored = !mMirrored;
		return mMirrored;
	}

	/**
	 * スタンプを選択した時に呼ばれるメソッドです
	 *
	 * @param p タッチされた時の座標です
	 * @return 対象のスタンプの範囲内であればtrue
	 */
	public boolean isClicked(final PointF p) {
		// mPoint is null until a setAttach method runs.
		if (mPoint == null) {
			return false;
		} else {
			// The offsets are recorded even when the hit test then fails.
			moveBaseX = mPoint.x - p.x;
			moveBaseY = mPoint.y - p.y;
		}
		return hittest(p);
	}

	/**
	 * Maps the touch into local coordinates and accepts a box enlarged by half an icon. The margin
	 * is divided by mScale so that it stays the same on screen; with mIconSize 60 and mScale 0.5,
	 * it is 60 local pixels.
	 */
	private boolean hittest(final PointF p) {
		final float[] point = { p.x, p.y };
		final Matrix inverse = new Matrix();
		mMatrix.invert(inverse);
		inverse.mapPoints(point);
		int halfSize = (int) (mIconSize / 2 / mScale);
		return (point[0] < -halfSize || itemWidth + halfSize < point[0] || point[1] < -halfSize
				|| itemHeight + halfSize < point[1]) ? false : true;
	}

	/**
	 * タッチした点がゴミ箱アイコンかどうかの判定をします
	 *
	 * @param p タッチした座標です
	 * @return 対象のアイコン範囲内であればtrue
	 */
	public boolean hitTestTrushIcon(final PointF p) {
		// Tests a mIconSize square, aligned to the screen axes, around the mapped top-left corner,
		// whatever the rotation.
		final float[] point = { 0, 0 };
		mMatrix.mapPoints(point);
		int halfSize = (int) (mIconSize / 2);
		return ((point[0] - halfSize <= p.x && p.x <= (point[0]) + halfSize)
				&& (point[1] - halfSize <= p.y && p.y <= point[1] + halfSize));
	}

	/**
	 * タッチした点が拡大・縮小・回転アイコンかどうかの判定をします
	 *
	 * @param p タッチした座標です
	 * @return 対象のアイコン範囲内であればtrue
	 */
	public boolean hitTestResizeIcon(final PointF p) {
		// Same test as for the trash icon, around the mapped bottom-right corner.
		final float[] point = { itemWidth, itemHeight };
		mMatrix.mapPoints(point);
		int halfSize = (int) (mIconSize / 2);
		return ((point[0] - halfSize <= p.x && p.x <= (point[0]) + halfSize)
				&& (point[1] - halfSize <= p.y && p.y <= point[1] + halfSize));
	}

	/**
	 * タッチされた点を基準に、拡大縮小・回転を行います
	 *
	 * @param point タッチ点からの位置
	 * @return フラグ
	 */
	public boolean changeScaleAndRotateByPoint(final PointF point) {
		// X軸からな角度を求める
		final PointF p = new PointF();
		// Vector from the item centre to the touch.
		p.x = point.x - mPoint.x;
		p.y = point.y - mPoint.y;

		final double length = Math.sqrt(p.x * p.x + p.y * p.y);
		// Rejected so that atan never divides by zero; the rotation and scale stay as they were.
		if (p.x == 0) {
			return false;
		}
		// 90度ごとのところは吸着させたいので、±5度以内の誤差は吸着させます
		// 角度を度に直す
		float r = (float) (180 * Math.atan(p.y / p.x) / Math.PI + ((p.x < 0) ? 180 : 0) - 180
				* Math.atan((double) itemHeight / (double) itemWidth) / Math.PI);
		// The angle is atan of the vector, plus 180 when it points left, minus the item's diagonal
		// angle, so dragging along the bottom-right diagonal gives 0. For a square item, a touch
		// at (+50,+50) gives 45-45=0, and one at (-50,+50) gives -45+180-45=90. Results within 5
		// degrees of -90, 0, 90 or 180 snap to that angle.
		if (-5 <= r && r <= 5) {
			isSupportRote = true;
			r = 0;
		} else if (85 <= r && r <= 95) {
			isSupportRote = true;
			r = 90;
		} else if (175 <= r && r <= 185) {
			isSupportRote = true;
			r = 180;
		} else if (-95 <= r && r <= -85) {
			isSupportRote = true;
			r = -90;
		} else {
			isSupportRote = false;
		}
		mRotate = r;

		// スタンプの対角線を求める
		final float s = (float) (2 * length / Math.sqrt(((double) (itemWidth * itemWidth + itemHeight * itemHeight))));
		// Scale is distance over half the diagonal, since an unscaled corner sits half a diagonal
		// from the centre. For a 200x100 item, a drag 223.6 away gives 2. Below 0.2 the scale is
		// kept, but the rotation has already changed and true is still returned.
		if (s < 0.2f) {
			// 縮小しすぎるのもあれなので
			return true;
		} else {
			mScale = s;
		}
		return true;
	}

	/**
	 * ダウンロードスタンプデータ設定
	 *
	 * @param filePath
	 * @param point
	 */
	public void setAttachData(final String filePath, final PointF point) {
		// Here point becomes the centre.
		setAttachDownloadData(filePath);
		mPoint = new PointFSerializable(point);
		useLeftTopPoint = false;
		setSize(filePath);
		setMatrix();
	}

	/**
	 * リソーススタンプデータ設定
	 *
	 * @param resId
	 * @param point
	 */
	public void setAttachData(final int resId, final PointF point) {
		setAttachDefaultData(resId);
		mPoint = new PointFSerializable(point);
		useLeftTopPoint = false;
		setSize(resId);
		setMatrix();
	}

	/**
	 * テンプレート用のスタンプをダウンロードを使用して読み込みます
	 *
	 * @param filePath PNGファイルフルパス
	 * @param point Item座標
	 */
	public void setAttachTemplateData(final String filePath, final PointF point) {
		setAttachDownloadData(filePath);
		setSize(filePath);
		// Turns the given top-left into the centre using the current mScale, and writes the change
		// into the caller's PointF.
		point.x += mScale * itemWidth / 2;
		point.y += mScale * itemHeight / 2;
		mPoint = new PointFSerializable(point);
		useLeftTopPoint = false;
		setMatrix();
	}

	/**
	 * テンプレート用のスタンプをリソースを使用して読み込みます
	 *
	 * @param resId リソースID
	 * @param point Item座標
	 */
	public void setAttachTemplateData(final int resId, final PointF point) {
		setAttachDefaultData(resId);
		setSize(resId);
		point.x += mScale * itemWidth / 2;
		point.y += mScale * itemHeight / 2;
		mPoint = new PointFSerializable(point);
		useLeftTopPoint = false;
		setMatrix();
	}

	/**
	 * 中心点ではなく左上基準でAttachを生成する。
	 *
	 * @param resId
	 * @param point
	 */
	public void setAttachDataByLeftTopPoint(final int resId, final PointF point) {
		setAttachDefaultData(resId);
		mPoint = new PointFSerializable(point);
		// Here point is taken as the top-left corner.
		useLeftTopPoint = true;
		setSize(resId);
		setMatrix();
	}

	/**
	 * 文字スタンプデータ設定
	 *
	 * @param text 表示文字列
	 * @param color 文字色
	 * @param fontPath フォントファイルパス
	 * @param point Item座標
	 */
	public void setAttachData(final String text, final int color, final String fontPath, final PointF point) {
		// No size or matrix is set here; createWordStamp sets itemWidth, itemHeight and mMatrix on
		// the first draw, so until then they keep earlier values.
		isWord = true;
		mWordText = text;
		mWordColor = color;
		mWordFontPath = fontPath;
		final int nameStart = fontPath.lastIndexOf("/");
		final int exIndex = fontPath.lastIndexOf(".");
		// Keeps the file name without its directory or extension, so "/a/b/Round.ttf" gives
		// "font_Round"; a path with no "." makes substring throw.
		mFilePath = "font_" + fontPath.substring(nameStart + 1, exIndex);
		mPoint = new PointFSerializable(point);
	}

	/**
	 * 文字スタンプ画像作成
	 *
	 * @return 文字スタンプ画像
	 */
	private Bitmap createWordStamp() {
		// Sizes the bitmap from the widest line's bounds, using that line's height for every line,
		// plus 15 px padding, all times 2.5. For a widest line of 100x40 and two lines, the bitmap
		// is 287x237. itemWidth and itemHeight then take the bitmap size.
		final Typeface tf = Typeface.createFromFile(mWordFontPath);

		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(mWordColor);
		paint.setTextSize(50);
		paint.setAntiAlias(true);
		paint.setTypeface(tf);

		// 文字列のサイズ取得
		Rect rectText = new Rect();
		final String[] commentInLines = mWordText.split("\r\n|\n|\r");
		for (int j = 0; j < commentInLines.length; j++) {
			Rect rectTextTemp = new Rect();
			paint.getTextBounds(commentInLines[j], 0, commentInLines[j].length(), rectTextTemp);
			if (rectText == null || rectText.width() < rectTextTemp.width()) {
				rectText = rectTextTemp;
			}
		}

		int bmp_width = (int) ((rectText.width() + 15) * 2.5);
		int bmp_height = (int) ((rectText.height() * commentInLines.length + 15) * 2.5);

		// 文字列で使用される画像を生成
		Bitmap bmp = Bitmap.createBitmap(bmp_width,
				bmp_height,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		c.scale(2.5f, 2.5f);
		int heightPos = rectText.height();
		for (int j = 0; j < commentInLines.length; j++) {
			// Baselines step down by that one measured line height.
			c.drawText(commentInLines[j], 0, heightPos, paint);
			heightPos += rectText.height();
		}
		itemWidth = bmp.getWidth();
		itemHeight = bmp.getHeight();
		setMatrix();

		return bmp;
	}

}
