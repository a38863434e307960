package jp.co.dradanor.Snapeee.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Tool;

public class AppHorizontalScrollView extends HorizontalScrollView {
	private static final int DEFAULT_CONTENT_WIDTH = 60;
	private float mContentWidth;

	private ScrollViewListener mScrollViewListener = null;

	/**
	 * listener for horizontal scroll changed event
	 */
	public interface ScrollViewListener {
		/**
		 * view has just scroll left or right. please load left content view or right content view in case "appearIndex < 0" or "appearIndex >= mShowContentCnt"
		 * 
		 * @param appearIndex
		 *            index of content view will be shown
		 * @param count
		 *            default number of content view displayed
		 */
		void onScrollChanged(int appearIndex, int count, int removeIndex);
	}

	public AppHorizontalScrollView(Context context) {
		super(context);
		setContentWidth(Tool.dp2px(context, DEFAULT_CONTENT_WIDTH));
	}

	public AppHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AppHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Not run for the one-argument constructor, which sets the default content width itself.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppHorizontalScrollView);
		int cntAttr = a.getIndexCount();
		for (int i = 0; i < cntAttr; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
			// Compares the raw index 0, so this relies on the content-width attribute being first
			// in the styleable.
			case 0: // content width attribute
				setContentWidth(a.getDimension(attr, Tool.dp2px(context, DEFAULT_CONTENT_WIDTH)));
				break;
			}
		}
		// With no attributes set, falls back to 60 dp.
		if (cntAttr == 0) {
			setContentWidth(Tool.dp2px(context, DEFAULT_CONTENT_WIDTH));
		}
		a.recycle();
	}

	/**
	 * set content view width
	 * 
	 * @param width
	 *            is number of pixels
	 */
	private void setContentWidth(float width) {
		mContentWidth = width;
		// Two extra views cover partly visible ones at both edges, e.g. 1080 px window / 180 px
		// width = 6, count 8.
		mShowContentCnt = (int) (App.WINDOW_WIDTH / width) + 2;

		// Index of the content at the right edge before any scroll, e.g. 6 for the numbers above.
		mIndexPrev = (int) (App.WINDOW_WIDTH / mContentWidth);
	}

	/**
	 * number of content view displayed at a time
	 */
	private int mShowContentCnt;

	/**
	 * first load with number of view at first time
	 */
	public void firstLoad() {
		for (int i = 0; i < mShowContentCnt; i++) {
			// Listener must be set first; a null listener throws here.
			mScrollViewListener.onScrollChanged(i, mShowContentCnt, -1);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.mScrollViewListener = scrollViewListener;
	}

	private int mIndexPrev;

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);

		// scroll view listener
		if (mScrollViewListener != null) {
			int scrollRight = x + App.WINDOW_WIDTH;
			int scrollRight_ = oldx + App.WINDOW_WIDTH;

			// content view appear index
			int indexCurrent = (int) (scrollRight / mContentWidth);

			// only update when index of content is over
			if (indexCurrent != mIndexPrev) {
				if (scrollRight > scrollRight_) {

					// One callback per index crossed, so a fast scroll over several widths still
					// loads each new view and drops the one a count behind.
					for (int i = mIndexPrev; i < indexCurrent; i++) {
						mScrollViewListener.onScrollChanged(i + 1, mShowContentCnt, i - mShowContentCnt);
					}
				} else // scroll to left
				{

					// Mirrors the right scroll: brings back the view a count behind and removes
					// the one just past the right edge.
					for (int i = mIndexPrev - 1; i > indexCurrent - 1; i--) {
						mScrollViewListener.onScrollChanged(i - mShowContentCnt, mShowContentCnt, i + 1);
					}
				}
			}
			mIndexPrev = indexCurrent;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
