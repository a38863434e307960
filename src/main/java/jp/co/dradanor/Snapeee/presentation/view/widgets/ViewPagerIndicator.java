/*
 * Draws page dots as plain child views of a horizontal, centred LinearLayout. setCount replaces
 * all dots and selects the first, and setCurrentPosition recolours every dot with a fresh oval
 * drawable. The row does not listen to a pager, so the caller must call setCurrentPosition on each
 * page change.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots under a ViewPager, one per page; the dot of the current page is drawn opaque and the
 * others translucent.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final float DOT_SIZE_DP = 6f;
    private static final float DOT_MARGIN_DP = 3f;
    private static final int COLOR_SELECTED = Color.WHITE;
    /**
     * This is white with alpha 0x80, about half opacity.
     */
    private static final int COLOR_UNSELECTED = 0x80FFFFFF;

    public ViewPagerIndicator(Context context) {
        super(context);
        initialize();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds the row with one dot per page and marks the first page as current.
     */
    public void setCount(int count) {
        removeAllViews();
        int size = dp2px(DOT_SIZE_DP);
        int margin = dp2px(DOT_MARGIN_DP);
        // A count of zero or less leaves the row empty, with no dot selected.
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // Each dot takes its size plus two side margins. At a density of 1.5 a dot is 9px wide
            // with 4px on each side, since dp2px truncates 4.5 to 4, so five dots span 85px.
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        setCurrentPosition(0);
    }

    /**
     * Positions outside 0 to count - 1 leave every dot translucent.
     */
    public void setCurrentPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own drawable, because a drawable shared between views would share
            // its colour too.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? COLOR_SELECTED : COLOR_UNSELECTED);
            getChildAt(i).setBackground(circle);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
