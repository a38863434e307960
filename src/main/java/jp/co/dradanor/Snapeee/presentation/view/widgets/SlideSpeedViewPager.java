/*
 * Makes every animated page change take SCROLL_DURATION_MS by swapping ViewPager's private
 * scroller for FixedSpeedScroller right after construction. FixedSpeedScroller keeps the given
 * decelerating curve but replaces any requested duration with the constant.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

import jp.co.dradanor.Snapeee.util.AppLog;

/**
 * ViewPager whose page changes slide more slowly: every smooth scroll takes SCROLL_DURATION_MS.
 * ViewPager has no setter for its scroller, so the private field is replaced by reflection; if
 * that fails, the pager keeps its normal speed.
 */
public class SlideSpeedViewPager extends ViewPager {

    private static final String TAG = SlideSpeedViewPager.class.getSimpleName();
    /**
     * The duration is the same whatever the distance: a one-page and a three-page jump both take
     * 1000ms.
     */
    private static final int SCROLL_DURATION_MS = 1000;

    public SlideSpeedViewPager(Context context) {
        super(context);
        initialize(context);
    }

    public SlideSpeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        try {
            // This runs after super(...), so the scroller that ViewPager built in its own
            // constructor already exists and is replaced here. The lookup depends on the field
            // still being named mScroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedSpeedScroller(context, new DecelerateInterpolator()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Only these two reflection failures are caught and logged; the pager stays usable at
            // its normal speed.
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Scroller that ignores the duration ViewPager asks for and always uses SCROLL_DURATION_MS.
     */
    private static class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The four-argument form would otherwise use Scroller's default duration, so it is
            // pinned as well.
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }
    }
}
