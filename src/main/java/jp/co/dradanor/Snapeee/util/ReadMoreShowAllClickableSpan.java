/*
 * Link span that replaces a shortened text with the full text when tapped.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The "read more" link that Tool.setReadMoreText puts after a shortened text: a tap shows the
 * whole text, which Tool.setReadMoreText keeps in the TextView's tag.
 */
public class ReadMoreShowAllClickableSpan extends ClickableSpan {

    /**
     * The context is the one Tool.setReadMoreText has; nothing here needs it.
     */
    public ReadMoreShowAllClickableSpan(Context context) {
    }

    @Override
    public void onClick(View widget) {
        // The widget must be a TextView whose tag is a String or null. A null tag leaves the view
        // empty, and the new plain text carries no span, so the link disappears.
        TextView textView = (TextView) widget;
        textView.setText((String) textView.getTag());
    }
}
