/*
 * Keeps a text on one line by lowering its size until it fits. mMaxTextSize records the size last
 * set from outside. onMeasure, which every text change also triggers, calls refitText with the
 * width the parent allows. refitText measures with a copy of the view's paint and sets the fitted
 * size through TextView, leaving mMaxTextSize alone. Each refit starts again from mMaxTextSize, so
 * a shorter text grows back.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line TextView that shrinks its text size until the text fits the width it is given. The
 * size set in the layout (or by setTextSize) is the largest size used; the text never shrinks
 * below MIN_TEXT_SIZE_SP.
 */
public class FontFitTextView extends TextView {

    /**
     * The floor is converted to pixels at each refit; at a scaled density of 2 it is 16px.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;

    /** The size the text starts from, in pixels. */
    private float mMaxTextSize;

    /**
     * This scratch paint is used only for measuring, so trying sizes never touches the paint the
     * view draws with.
     */
    private final Paint mTestPaint = new Paint();

    public FontFitTextView(Context context) {
        super(context);
        initialize();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FontFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // This runs after the TextView constructor has applied the layout's textSize, so the XML
        // size becomes the largest size.
        mMaxTextSize = getTextSize();
        // It also overrides any singleLine or maxLines from the layout, since the fit measures
        // only one line.
        setSingleLine(true);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The size is read back with getTextSize so mMaxTextSize is in pixels whatever unit the
        // caller used; for example, 20sp at a scaled density of 2 stores 40.
        mMaxTextSize = getTextSize();
    }

    /**
     * A new text needs a new measure even when the view's width is fixed, since the size is fitted
     * in onMeasure.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    /**
     * Fits against the width the parent offers, not the view's current width, so a wrap_content
     * view does not shrink its text further each time it gets narrower.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With UNSPECIFIED the spec's size sets no limit, so no fit is tried and the current size
        // is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            refitText(getText().toString(), MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Steps the size down from the largest size, 1px at a time, until the text is no wider than
     * the content width. For example, with a 100px content width and a text 120px wide at 30px,
     * the size ends at about 25px.
     */
    private void refitText(String text, int viewWidth) {
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        // When padding fills the whole width, or no size is known, the current size is left
        // untouched.
        if (availableWidth <= 0 || mMaxTextSize <= 0) {
            return;
        }
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());

        mTestPaint.set(getPaint());
        float size = mMaxTextSize;
        mTestPaint.setTextSize(size);
        // The loop stops at the first size not above the floor, which can land below it. With a
        // 16.5px floor and a 20px start, it tries 17, then 16, and Math.max raises 16 back to
        // 16.5.
        while (size > minTextSize && mTestPaint.measureText(text) > availableWidth) {
            size -= 1f;
            mTestPaint.setTextSize(size);
        }
        size = Math.max(size, minTextSize);
        // Set through the superclass, so the largest size stays as it was; an unchanged size is
        // not set again, which would ask for another layout pass.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
