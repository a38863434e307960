/*
 * Draws an ImageView through a rounded-rectangle clip. The corner radius is converted to pixels
 * once at construction, the clip path is rebuilt whenever the view's size changes, and draw clips
 * the canvas to that path around the whole of View.draw.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView whose content and background are drawn clipped to a rectangle with rounded corners
 * of CORNER_RADIUS_DP.
 */
public class RoundImageView extends ImageView {

    private static final float CORNER_RADIUS_DP = 6f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCornerRadius;

    public RoundImageView(Context context) {
        super(context);
        initialize();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // At a density of 3, 6dp gives an 18px radius.
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path uses the view's own coordinates, from 0,0 to the new width and height, because
        // draw gets a canvas already translated to the view.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw rather than onDraw also rounds the background, which FilterArrangeFragment
        // uses to mark the selected filter.
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
