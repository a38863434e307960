/*
 * Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served by any registry): a
 * frame that toggles a liked state when clicked while enabled. The liked state is shown through
 * the view's selected state.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** Toggles the liked state; does nothing while disabled. */
    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        // The real button also animates and notifies its OnLikeListener; this only flips the
        // state.
        liked = !liked;
        setSelected(liked);
    }

    public boolean isLiked() {
        return liked;
    }
}
