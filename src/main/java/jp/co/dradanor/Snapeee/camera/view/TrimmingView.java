/*
 * Shows a source bitmap inside an ImageView and lets the user place a crop box on it, then renders
 * the boxed area into a new bitmap. The image is drawn through mDispMatrix into an offscreen ARGB
 * bitmap (the palette) sized from the window size minus the status bar and footer, and the inner
 * BoxTool paints the box, a thirds grid, a shaded surround and corner grips onto the same palette.
 * The field bounds is the image's area in palette coordinates and limits every box move and
 * resize. Touch points are shifted into palette coordinates before reaching BoxTool.
 * setOriginalImage must run first, since it creates the palette, the matrix and bounds that the
 * other methods read.
 */
package jp.co.dradanor.Snapeee.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.SnapUtil;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * スナップ画像トリミング画面
 */
public class TrimmingView extends ImageView {

	/**
	 * コンストラクタ
	 * @param context
	 */
	public TrimmingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);
	}
	public TrimmingView(Context context) {
		this(context, null);
	}
	public TrimmingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {
        setScaleType(ImageView.ScaleType.MATRIX);
        // The second call replaces the first, so FIT_CENTER is the scale type in effect.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	/**
	 * Built in a field initializer, which runs after the super constructor returns, so
	 * getContext() in the BoxTool constructor already has a value.
	 */
	private BoxTool	tool = new BoxTool();
	private Matrix	mDispMatrix = new Matrix();

	/** 画像情報 */
	private Bitmap originalImage;
	/**
	 * Uses palette coordinates; every assignment spans x from 0 to the palette width and leaves
	 * equal margins above and below.
	 */
	protected RectF bounds = new RectF();
	private Bitmap bitmapContainer;
	private Canvas canvasContainer;
	private Paint paint;

	/** スナップ画像の回転角度（度） */
	private int rotate;
	/** スナップ画像のトリミングサイズ（スナップの共通enumと数値を合わせる） */
	private int sizeKbn;

	/** タッチ座標系とViewの座標系のズレ分（Viewの左上） */
	protected float blankWidth = 0;
	protected float blankHeight = 0;

	/**
	 * 編集対象の画像をセットする
	 * @param image 画像
	 * @param sizeKbn スナップ画像のトリミングサイズ（スナップの共通enumと数値を合わせる）
	 */
	public void setOriginalImage(Bitmap image, int sizeKbn) {
		this.originalImage = image;
		this.sizeKbn = sizeKbn;
		// A new image starts unrotated; createBitmapPallete does nothing while a palette exists,
		// so the matrix and bounds are rebuilt only after recycleBitmapPallete has cleared it.
		rotate = 0;
		paint = new Paint();

		createBitmapPallete();
		redrawAll();
	}

	/**
	 * ビットマップパレットを生成
	 */
	private void createBitmapPallete() {
		if (bitmapContainer == null) {

			Point size = calcSize();
			bitmapContainer = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
			canvasContainer = new Canvas(bitmapContainer);

			float scale = calcScale(size);

			calcDispMatrix(size, scale);
			calcBounds(size, scale);

			setImageBitmap(bitmapContainer);
		}
	}

	/**
	 * ビットマップパレットを破棄
	 */
	public void recycleBitmapPallete() {
		canvasContainer = null;
		setImageDrawable(null);
		if (bitmapContainer != null) {
			bitmapContainer.recycle();
			bitmapContainer = null;
		}
	}

	/**
	 * 画像からビットマップパレットサイズに合わせたスケールを計算
	 * @param viewsize
	 * @return
	 */
	protected float calcScale(Point viewsize) {
		// ビットマップパレットに画像が埋まる（Fit Center）スケールを計算
		float scale;
		// Rotation is 0 or 180 modulo 360, so the image is fitted to the palette width: a
		// 1080x1600 palette and a 2160x3000 image give scale 0.5, drawn at 1080x1500.
		if ( (rotate / 90) % 2 == 0 ) {
			scale = (float)viewsize.x / (float)originalImage.getWidth();
		}
		else {
			// Turned 90 or 270 degrees. If the image is wider in proportion than the palette, the
			// else branch fits its height to the palette width: a 4000x3000 image in 1080x1600
			// gives 1080/3000 = 0.36, so it appears 1080 wide.
			float vaspect = (float)viewsize.y / (float)viewsize.x;
			float oaspect = (float)originalImage.getHeight() / (float)originalImage.getWidth();
			if (vaspect <= oaspect) {
				// For a tall image the original width is mapped onto x*x/y: 1080*1080/1600 = 729
				// px, so a 2000-wide image gets scale 729/2000 = 0.3645.
				float newh = ((float)viewsize.x * (float)viewsize.x) / (float)viewsize.y;
				scale = newh / (float)originalImage.getWidth();
			}
			else {
				scale = (float)viewsize.x / (float)originalImage.getHeight();
			}
		}
		return scale;
	}

	/**
	 * 画像からビットマップパレットへの変換Matrixを計算
	 * @param size
	 * @param scale
	 */
	protected void calcDispMatrix(Point size, float scale) {

		// ビットマップパレットに対する画像の配置座標を計算
		float canvasImageWidth = originalImage.getWidth() * scale;
		float canvasImageHeight = originalImage.getHeight() * scale;
		float translateX = (size.x - canvasImageWidth) / 2;
		float translateY = (size.y - canvasImageHeight) / 2;

		// 変換行列を更新
		mDispMatrix.reset();
		// Rotating about the image centre leaves that centre in place. After scaling, centring the
		// unrotated scaled size therefore also centres the rotated image in the palette.
		mDispMatrix.postRotate(rotate,	originalImage.getWidth() / 2, originalImage.getHeight() / 2);
		mDispMatrix.postScale(scale, scale, 0, 0);
		mDispMatrix.postTranslate(translateX, translateY);
	}

	/**
	 * タッチ座標用画像矩形を計算
	 * @param viewsize
	 * @param scale
	 */
	protected void calcBounds(Point viewsize, float scale) {

		// ビットマップパレットの画像矩形を計算
		float vaspect = (float)viewsize.y / (float)viewsize.x;
		float oaspect = (float)originalImage.getHeight() / (float)originalImage.getWidth();

		// Unrotated, a proportionally taller image (vaspect <= oaspect) overflows vertically, so
		// the whole palette is touchable; otherwise the bounds get equal top and bottom margins.
		// For example, 4000x3000 at scale 0.27 is 810 high in a 1600 palette, giving a margin of
		// 395.
		if ( ((rotate / 90) % 2) == 0 ) {
			if (vaspect <= oaspect) {
				bounds.set(0, 0, viewsize.x, viewsize.y);
			}
			else {
				float merginh = (float)(viewsize.y - (originalImage.getHeight() * scale)) / 2;
				bounds.set(0, merginh, viewsize.x, viewsize.y - merginh);
			}
		}
		else {
			if (vaspect <= oaspect) {
				float newh = ((float)viewsize.x * (float)viewsize.x) / (float)viewsize.y;
				float merginh = (float)(viewsize.y - newh) / 2;
				bounds.set(0, merginh, viewsize.x, viewsize.y - merginh);
			}
			else {
				// Turned a quarter, the displayed height is the original width times the scale.
				float merginh = (float)(viewsize.y - (originalImage.getWidth() * scale)) / 2;
				bounds.set(0, merginh, viewsize.x, viewsize.y - merginh);
			}
		}
	}

	/**
	 * ビットマップパレットサイズを計算
	 * @return
	 */
	protected Point calcSize() {
		// The int cast drops the fraction of the footer dimension.
		Point size = new Point(
				App.WINDOW_WIDTH,
				(int)(App.WINDOW_HEIGTH - App.STATUSBAR_HEIGHT - getResources().getDimension(R.dimen.main_footer_height)));
		return size;
	}

	/**
	 * スナップ画像のトリミングサイズを変更する
	 * @param sizeKbn
	 */
	public void changeBoxSize(int sizeKbn) {
		// redrawAll re-runs calcRect, so changing the size resets the box to its centred default.
		this.sizeKbn = sizeKbn;
		redrawAll();
	}

	/**
	 * トリミングされたビットマップを作成する
	 * @return
	 */
	public Bitmap createTrimmedBitmap() {

		// View上のトリミング矩形を、元画像データ上の座標系に変換
		RectF rectOnOrig = new RectF(tool.rect);
		Matrix matrixFromViewToOrig = new Matrix();
		mDispMatrix.invert(matrixFromViewToOrig);
		matrixFromViewToOrig.mapRect(rectOnOrig);

		// トリミング後のサイズから拡大率を求める
		Point trimmedsize = new Point(SnapUtil.getWidth(sizeKbn), SnapUtil.getHeight(sizeKbn));
		float scale;
		// After a quarter turn the source height lies along the output width, so the scale divides
		// by the mapped height instead.
		if ( ((rotate / 90) % 2) == 0 ) {
			scale = (float)trimmedsize.x / (float)rectOnOrig.width();
		}
		else {
			scale = (float)trimmedsize.x / (float)rectOnOrig.height();
		}
		Matrix matrixFromOrigToTrimmed = new Matrix();
		matrixFromOrigToTrimmed.reset();
		matrixFromOrigToTrimmed.postRotate(rotate, originalImage.getWidth() / 2, originalImage.getHeight() / 2);
		matrixFromOrigToTrimmed.postScale(scale, scale, originalImage.getWidth() / 2, originalImage.getHeight() / 2);
		// The rect is mapped through rotate and scale before the translation is added. That gives
		// its position in rotated, scaled space, which the next line moves to the output origin.
		matrixFromOrigToTrimmed.mapRect(rectOnOrig);
		matrixFromOrigToTrimmed.postTranslate(-rectOnOrig.left, -rectOnOrig.top);

		Bitmap resizeImage = Bitmap.createBitmap(trimmedsize.x, trimmedsize.y, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resizeImage);
		// Draws with the shared paint, which is only non-null after setOriginalImage.
		canvas.drawBitmap(originalImage, matrixFromOrigToTrimmed, paint);

		return resizeImage;
	}

	/**
	 * パレットにアイテムを描く
	 */
	private void drawItem() {
		// Unlike redrawAll this keeps the current box, so moves and resizes are drawn without
		// re-centring it.
		if (bitmapContainer != null) {
			drawOriginalImage();
			tool.draw();
			invalidate();
		}
	}

	/**
	 * 画像を回転する
	 */
	public void rotate() {
		// 画像を回転
		rotate = rotate + 90;
		// rotate grows by 90 on each call and is never wrapped; the matrix accepts any angle, and
		// (rotate / 90) % 2 still alternates between the two layouts.
		Point size = calcSize();
		float scale = calcScale(size);
		calcDispMatrix(size, scale);
		calcBounds(size, scale);

		// The box is recomputed for the new bounds, so a rotation discards the user's placement.
		redrawAll();
	}

	protected void redrawAll() {
        drawOriginalImage();
        tool.calcRect(sizeKbn);
        tool.draw();
        invalidate();
	}

	protected void drawOriginalImage() {
		// Ensures the palette exists. Erasing is needed because the box overlay was painted into
		// the same bitmap and would otherwise remain.
		createBitmapPallete();
		bitmapContainer.eraseColor(Color.TRANSPARENT);
		canvasContainer.drawBitmap(originalImage, mDispMatrix, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// BoxTool works in palette coordinates, so the view-to-palette offset is removed first.
		PointF p = calcPointOnViewCoodination(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tool.onTouchDown(p.x, p.y);
			break;
		case MotionEvent.ACTION_UP:
			tool.onTouchUp(p.x, p.y);
			break;
		case MotionEvent.ACTION_MOVE:
			tool.onTouchMove(p.x, p.y);
			break;
		default:
			break;
	    }
	    // Returning true keeps the gesture's later move and up events coming to this view.
	    return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		calcViewCoordinations(w, h);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	protected void calcViewCoordinations(int w, int h) {
		// タッチ座標からCanvas座標を計算するためのバイアスを取得
		blankWidth = (float)(getWidth() - canvasContainer.getWidth()) / 2;
		blankHeight = (float)(getHeight() - canvasContainer.getHeight()) / 2;
	}

	protected PointF calcPointOnViewCoodination(float x, float y) {
		PointF p = new PointF(x - blankWidth, y - blankHeight);
		return p;
	}

	/**
	 * トリミング枠
	 */
	private class BoxTool {
		/**
		 * Last touch point. setPos measures each drag step from it and then updates it.
		 */
		private float startX;
		private float startY;
		/**
		 * Half the side of the square hit area around each grip; the constructor sets it to 35dp
		 * in pixels.
		 */
		private int ICONSIZE = 100;
		public Rect rect = new Rect();
		/**
		 * Shadows the outer sizeKbn and is copied from it by calcRect.
		 */
		private int sizeKbn = 0;
		private int cutWidth = 1;
		private int cutHeight = 1;
		/**
		 * -1 none, 0 move the box, 1 and 2 resize from the height, 3 and 4 resize from the width.
		 */
		private int mChangeScaleMode = -1;
		/**
		 * Gap between the grabbed edge and the finger at touch down. Resizes add it so the edge
		 * does not jump to the finger.
		 */
		private float startGrid = 0;


		/**
		 * コンストラクタ
		 */
		public BoxTool()
		{
			// 35dpを画素数に直す
			ICONSIZE = Tool.dp2px(getContext(), 35.0F);
		}

		// あたり判定
		private boolean hittest(float x, float y) {
			// Edges count as inside, so a touch exactly on the border moves the box.
			if(x < rect.left){
				return false;
			}
			if(rect.right < x){
				return false;
			}
			if(y < rect.top){
				return false;
			}
			if(rect.bottom < y){
				return false;
			}
			return true;
		}
		private boolean hittestTopBar(float x, float y) {
			// Tests a square of side 2*ICONSIZE centred on the midpoint of the top edge; the next
			// three methods do the same for the other edges.
			int center = (rect.left + rect.right) / 2;
			if(x < center - ICONSIZE){
				return false;
			}
			if(center + ICONSIZE < x){
				return false;
			}
			if(y < rect.top - ICONSIZE){
				return false;
			}
			if(rect.top + ICONSIZE < y){
				return false;
			}
			return true;
		}
		private boolean hittestBottomBar(float x, float y) {
			int center = (rect.left + rect.right) / 2;
			if(x < center - ICONSIZE){
				return false;
			}
			if(center + ICONSIZE < x){
				return false;
			}
			if(y < rect.bottom - ICONSIZE){
				return false;
			}
			if(rect.bottom + ICONSIZE < y){
				return false;
			}
			return true;
		}
		private boolean hittestLeftBar(float x, float y) {
			int center = (rect.top + rect.bottom) / 2;
			if(x < rect.left - ICONSIZE){
				return false;
			}
			if(rect.left + ICONSIZE < x){
				return false;
			}
			if(y < center - ICONSIZE){
				return false;
			}
			if(center + ICONSIZE < y){
				return false;
			}
			return true;
		}
		private boolean hittestRightBar(float x, float y) {
			int center = (rect.top + rect.bottom) / 2;
			if(x < rect.right - ICONSIZE){
				return false;
			}
			if(rect.right + ICONSIZE < x){
				return false;
			}
			if(y < center - ICONSIZE){
				return false;
			}
			if(center + ICONSIZE < y){
				return false;
			}
			return true;
		}

		private boolean hittestLeftTopBar(float x, float y) {
			// Square of side 2*ICONSIZE centred on the top-left corner; the other corner tests
			// shift the centre to their corners.
			if(x < rect.left - ICONSIZE){
				return false;
			}
			if(rect.left + ICONSIZE < x){
				return false;
			}
			if(y < rect.top - ICONSIZE){
				return false;
			}
			if(rect.top + ICONSIZE < y){
				return false;
			}
			return true;
		}

		private boolean hittestRightTopBar(float x, float y) {
			if(x < rect.right - ICONSIZE){
				return false;
			}
			if(rect.right + ICONSIZE < x){
				return false;
			}
			if(y < rect.top - ICONSIZE){
				return false;
			}
			if(rect.top + ICONSIZE < y){
				return false;
			}
			return true;
		}

		private boolean hittestLeftBottomBar(float x, float y) {
			if(x < rect.left - ICONSIZE){
				return false;
			}
			if(rect.left + ICONSIZE < x){
				return false;
			}
			if(y < rect.bottom - ICONSIZE){
				return false;
			}
			if(rect.bottom + ICONSIZE < y){
				return false;
			}
			return true;
		}

		private boolean hittestRightBottomBar(float x, float y) {
			if(x < rect.right - ICONSIZE){
				return false;
			}
			if(rect.right + ICONSIZE < x){
				return false;
			}
			if(y < rect.bottom - ICONSIZE){
				return false;
			}
			if(rect.bottom + ICONSIZE < y){
				return false;
			}
			return true;
		}

		/**
		 * 初期表示時の四角の大きさを計算する
		 * @param sizeKbn	トリミングサイズの種類
		 */
		private void calcRect(int sizeKbn){
			this.sizeKbn = sizeKbn;

			// Only square bounds pick a rule per size kind; kind 3 uses a fixed 652x348 box, and
			// unknown kinds keep the previous cut size.
			if(bounds.width() == bounds.height()) {
				switch (sizeKbn) {
				case 0:
					// 正方形の場合はwidthを基準にする
					cutWidth = (int) bounds.width();
					// 縦幅は横幅と同じ
					cutHeight = cutWidth;
					break;
				case 1:
					// heightを基準にする
					cutHeight = (int) bounds.height();
					// width算出
					cutWidth = SnapUtil.getWidth(sizeKbn, cutHeight);
					break;
				case 2:
					// widthを基準にする
					cutWidth = (int) bounds.width();
					// 縦幅を算出(変倍率を使用)
					cutHeight = SnapUtil.getHeight(sizeKbn, cutWidth);
					break;
				case 3:
					cutWidth = 652;
					cutHeight = 348;
					break;
				default:
					break;
				}
			} else {
				// For portrait bounds the box spans the full width and gets its height from
				// SnapUtil; landscape bounds use the full height instead.
				if (bounds.width() < bounds.height()) {

					cutWidth = (int) bounds.width();
					cutHeight = SnapUtil.getHeight(sizeKbn, cutWidth);

				} else {

					cutHeight = (int) bounds.height();
					cutWidth = SnapUtil.getWidth(sizeKbn, cutHeight);

				}
			}

			// Bounds are horizontally full and vertically centred, so centring on the palette also
			// centres the box within the image.
			rect.left = (canvasContainer.getWidth() / 2) - (cutWidth / 2);
			rect.top = (canvasContainer.getHeight() / 2) - (cutHeight / 2);
			rect.right = rect.left + cutWidth;
			rect.bottom = rect.top + cutHeight;

		}

		/**
		 * アイコン群を描く
		 */
		private void draw() {
        	Paint paintBox = new Paint();
        	paintBox.setStyle(Paint.Style.STROKE);
        	paintBox.setStrokeWidth(6);
        	paintBox.setColor(Color.WHITE);
        	canvasContainer.drawRect(rect, paintBox);

        	// The grid lines below are drawn as zero-width rectangles with a stroke paint, which
        	// paints them as dashed lines.
        	paintBox.setPathEffect(new DashPathEffect(new float[]{2,2}, 0));
        	paintBox.setStrokeWidth(2);
        	paintBox.setColor(0x70FFFFFF);

        	int cutLineX = rect.right - rect.left;
        	int cutLineY = rect.bottom - rect.top;
        	int tmpX = cutLineX/3;
        	int tmpY = cutLineY/3;

        	// 縦に二本線を書く
        	canvasContainer.drawRect(rect.left + tmpX, rect.top,
        						   rect.left + tmpX, rect.bottom,
        						   paintBox);
        	// Doubling the integer third puts the second line at two thirds, losing at most the
        	// remainder of the division.
        	tmpX = tmpX*2;
        	canvasContainer.drawRect(rect.left + tmpX, rect.top,
        						   rect.left + tmpX, rect.bottom,
        						   paintBox);
        	// 横に二本線を書く
        	canvasContainer.drawRect(rect.left, rect.top + tmpY,
        							   rect.right, rect.top + tmpY,
        							   paintBox);
        	tmpY = tmpY*2;
        	canvasContainer.drawRect(rect.left, rect.top + tmpY,
					   				  rect.right, rect.top + tmpY,
					   				  paintBox);

        	// 枠の外側を塗り潰す
        	paintBox.setStyle(Paint.Style.FILL);
        	paintBox.setColor(0x70FFFFFF);
        	int line = 2;
        	// The left and right strips cover the full height of the bounds, while the top and
        	// bottom strips span only the box width, so no area is shaded twice. The two-pixel
        	// line keeps the shading off the box border.
        	if(bounds.left < rect.left){
				canvasContainer.drawRect(
		   				(bounds.left - line),
		   				(bounds.top - line),
		   				(rect.left - line),
		   				(bounds.bottom + line),
		   				paintBox);
        	}
        	if(rect.right < bounds.right){
				canvasContainer.drawRect(
		   				(rect.right + line),
		   				(bounds.top - line),
		   				(bounds.right + line),
		   				(bounds.bottom + line),
		   				paintBox);
        	}
        	if(bounds.top < rect.top){
				canvasContainer.drawRect(
		   				(rect.left - line),
		   				(bounds.top - line),
		   				(rect.right + line),
		   				(rect.top - line),
		   				paintBox);
        	}
        	if(rect.bottom < bounds.bottom){
				canvasContainer.drawRect(
		   				(rect.left - line),
		   				(rect.bottom + line),
		   				(rect.right + line),
		   				(bounds.bottom + line),
		   				paintBox);
        	}

        	paintBox.setColor(Color.BLACK);
			// 左上
			drawGrip(canvasContainer, true, new Point(rect.left, rect.top), paintBox);
			// 左下
			drawGrip(canvasContainer, true, new Point(rect.left, rect.bottom), paintBox);
			// 右上
			drawGrip(canvasContainer, false, new Point(rect.right, rect.top), paintBox);
			// 右下
			drawGrip(canvasContainer, false, new Point(rect.right, rect.bottom), paintBox);

		}

		protected void drawGrip(Canvas c, boolean vorh, Point loc, Paint p) {
			// Decoded on each call and recycled after drawing, so no grip bitmap is kept between
			// frames.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trimming_btn);

			Matrix m = new Matrix();
			float scale = 1;
			m.postScale(scale, scale);
			// グリップ画像の中心を指定座標に合わせる
			m.postTranslate(loc.x - (bitmap.getWidth() * scale) / 2, loc.y - (bitmap.getHeight() * scale) / 2);
			c.drawBitmap(bitmap, m, p);
			bitmap.recycle();
		}

		// Boxの位置変更
		private void setPos(float x, float y){
			Rect r = new Rect(rect);
			r.offset((int)(x - startX), (int)(y - startY));

			float mx = x - startX;
			float my = y - startY;
			// A step that would cross a bound is shortened to land the edge exactly on it. With
			// rect.left 10, bounds.left 0 and a step of -30, mx becomes -10 and the box stops at
			// 0.
			if(r.left < bounds.left){
				mx = (float) (bounds.left - rect.left);
			}else if(bounds.right < r.right){
				mx = (float) (bounds.right - rect.right);
			}
			if(r.top < bounds.top){
				my = (float) (bounds.top - rect.top);
			}else if(bounds.bottom < r.bottom){
				my = (float) (bounds.bottom - rect.bottom);
			}
			rect.offset((int)mx, (int)my);

			startX = x;
			startY = y;
		}

		/**
		 * HeightからWidthに合わせたように変倍させる
		 * + センター位置合わせ
		 * @param x
		 */
		private void resizeRectH(float x){
			// The finger x plus startGrid gives the grabbed edge's position; the doubled
			// assignment just adds startGrid.
			x = x += startGrid;
			Rect r = new Rect(rect);
			int halfH;

			int centerX = ( r.left + r.right ) / 2;	// 中心点x座標を算出して保持する
			// The width is kept symmetric about the current centre, so the new half width is the
			// finger's distance from it.
			halfH = (int) Math.abs(x - centerX);

			// 一定の大きさ以上の場合はリサイズする
			if(!(halfH < bounds.width()/6)){

				// 左右を変更
				r.left = centerX - halfH;
				r.right = centerX + halfH;
				// !!!!!はみ出た形をContainer大にする
				if(r.left < bounds.left){
					r.left = (int)bounds.left;
				}
				if(bounds.right < r.right){
					r.right = (int)bounds.right;
				}

				// 上下を変更
				halfH = SnapUtil.getHeight(sizeKbn, r.width()/2);
				int centerY = ( r.top + r.bottom ) / 2;	// 中心点y座標を算出して保持する
				r.top = centerY - halfH;
				r.bottom = centerY + halfH;

				// !!!!!はみ出た形をContainer大にする
				if(r.top < bounds.top){
					r.top = (int)bounds.top;
				}
				if(bounds.bottom < r.bottom){
					r.bottom = (int)bounds.bottom;
				}

				// 左右を変更
				halfH = SnapUtil.getWidth(sizeKbn, r.height()/2);
				if(!(halfH < bounds.width()/6)){
					centerX = ( r.left + r.right ) / 2;	// 中心点x座標を算出して保持する
					r.left = centerX - halfH;
					r.right = centerX + halfH;
					rect = r;
				}
			}
		}

		/**	矩形の高さを変更するメソッド
		 * Widthに合わせてHeightを合わせる
		 * @param y
		 */
		private void resizeRectV(float y){
			// Moves the grabbed top edge with the finger, offset by the gap recorded at touch
			// down.
			y = y += startGrid;

			Rect r = new Rect(rect);
			int halfV;
			int halfH;

			// 上下を変更
			int centerY = ( r.top + r.bottom ) / 2;	// 中心点y座標を算出して保持する
			halfV = (int) Math.abs(y - centerY);
			r.top = centerY - halfV;
			r.bottom = centerY + halfV;

			// !!!!!はみ出た形をContainer大にする
			if(r.top < bounds.top){
				r.top = (int)bounds.top;
			}
			if(bounds.bottom < r.bottom){
				r.bottom = (int)bounds.bottom;
			}

			// 左右を変更
			halfH = SnapUtil.getWidth(sizeKbn, r.height()/2);
			// The box changes only if the width derived from the new height reaches the minimum;
			// otherwise this move is dropped.
			if(!(halfH < bounds.width()/6)){
				int centerX = ( r.left + r.right ) / 2;
				r.left = centerX - halfH;
				r.right = centerX + halfH;

				// !!!!!はみ出た形をContainer大にする
				if(r.left < bounds.left){
					r.left = (int)bounds.left;
				}
				if(bounds.right < r.right){
					r.right = (int)bounds.right;
				}

				// 上下を変更
				halfV = SnapUtil.getHeight(sizeKbn, r.width()/2);
				centerY = ( r.top + r.bottom ) / 2;	// 中心点y座標を算出して保持する
				r.top = centerY - halfV;
				r.bottom = centerY + halfV;

				rect = r;
			}
		}

    	/**	タッチダウンイベント
    	 * @param x
    	 * @param y
    	 */
		public void onTouchDown(float x, float y) {
			startX = x;
			startY = y;

			// 左上のグリップを触っている
			if(hittestLeftTopBar(x, y)){
				startGrid = rect.top - y;
				mChangeScaleMode = 1;
			// 右上のグリップを触っている
			}else if(hittestRightTopBar(x, y)){
				startGrid = rect.top - y;
				mChangeScaleMode = 2;
			// 左下のグリップを触っている
			}else if(hittestLeftBottomBar(x, y)){
				startGrid = rect.left - x;
				// サイズ区分3の場合は縦だけでリサイズ
				if (sizeKbn == 3) {
					mChangeScaleMode = 1;
				} else {
					mChangeScaleMode = 3;
				}
			// 右下のグリップを触っている
			}else if(hittestRightBottomBar(x, y)){
				startGrid = rect.right - x;
				// サイズ区分3の場合は縦だけでリサイズ
				if (sizeKbn == 3) {

					mChangeScaleMode = 2;
				} else {
					mChangeScaleMode = 4;
				}
			// 箱
			}else if(hittest(x, y)){
				mChangeScaleMode = 0;
			}else{
				mChangeScaleMode = -1;
			}
		}

    	/**
    	 * タッチムーブイベント
    	 * @param x
    	 * @param y
    	 */
		public void onTouchMove(float x, float y) {
			// Each step redraws through drawItem, which keeps the edited box instead of
			// recomputing it.
			switch (mChangeScaleMode) {
			// 箱を移動した
			case 0:
				setPos(x, y);
				drawItem();
				break;
			// 左上or右上
			case 1:
			case 2:
				resizeRectV(y);
				drawItem();
				break;
			// 左下or右下
			case 3:
			case 4:
				resizeRectH(x);
				drawItem();
				break;
			default:
				break;
			}
		}

    	/**
    	 * タッチアップイベント
    	 * @param x
    	 * @param y
    	 */
		public void onTouchUp(float x, float y) {
			// Clears the mode, so move events are ignored until the next touch down picks a new
			// one.
			mChangeScaleMode = -1;
		}
	}

}
