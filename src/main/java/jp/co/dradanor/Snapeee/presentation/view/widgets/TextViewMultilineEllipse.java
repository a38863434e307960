/*
 * Makes a TextView end its last shown line with an ellipsis. setEllipsize runs after the TextView
 * constructor, so it replaces any ellipsize value given in the layout.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that ends its last visible line with an ellipsis when the text is longer than its
 * maximum number of lines (setMaxLines).
 */
public class TextViewMultilineEllipse extends TextView {

    public TextViewMultilineEllipse(Context context) {
        super(context);
        initialize();
    }

    public TextViewMultilineEllipse(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TextViewMultilineEllipse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // This takes effect only with a line limit set elsewhere; without one the text is never
        // cut.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
