/*
 * Lets a FloatingActionButton inside a CoordinatorLayout follow nested scrolls.
 * onStartNestedScroll accepts only vertical ones. onNestedScroll hides the button when the content
 * moves down and shows it when the content moves up, judged by the distance the scrolling child
 * consumed.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * FloatingActionButton behaviour that hides the button while the content scrolls down and shows
 * it again when the content scrolls up.
 */
public class ScrollFABBehavior extends FloatingActionButton.Behavior {

    public ScrollFABBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behaviour is named in a
     * layout_behavior attribute.
     */
    public ScrollFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only vertical scrolls are followed.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false for a horizontal-only scroll means onNestedScroll is never called for
        // it.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed means the content moved toward its end. Only a visible button is
        // hidden and only a hidden one is shown, so repeated steps in one direction do not ask
        // again for a change already made. A scroll that only hits the end of the list reports
        // dyConsumed 0 and leaves the button as it is.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    // hide() leaves the button GONE, and CoordinatorLayout sends no nested scroll
                    // to GONE children, so it would never be shown again; INVISIBLE keeps it
                    // receiving them.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
