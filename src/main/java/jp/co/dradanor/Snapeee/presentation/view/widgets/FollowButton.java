/*
 * A compound button that inflates its own layout of an icon and a label and switches between a
 * following look and a not-following look. Each of the four constructors stores the context and
 * runs initialize, so the child views exist before setLayout is called. setLayout then swaps the
 * background, icon, label text and text colour according to the given flag.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dradanor.Snapeee.R;

public class FollowButton extends LinearLayout {
    private Context mContext;

    private TextView  mText;
    private ImageView mIcon;

    public FollowButton(Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    public FollowButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FollowButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initialize();
    }

    private void initialize() {

        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this view itself, so the lookups below search this button.
        View view = LayoutInflater.from(mContext).inflate(R.layout.follow_button, this, true);
        setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not dp, so the visible size varies with screen density.
        setPadding(18, 10, 18, 10);
        mText = (TextView) view.findViewById(R.id.follow_button_text);
        mIcon = (ImageView) view.findViewById(R.id.follow_button_image);
    }

    /**
     * Expects initialize to have run, which every constructor does; true gives the following look
     * with white text, false the follow look.
     */
    public void setLayout(boolean isFollow) {

        if (isFollow) {
            this.setBackgroundResource(R.drawable.follow_btn_bg);
            mIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.follow_button_following));
            mText.setText(R.string.following);
            mText.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            this.setBackgroundResource(R.drawable.unfollow_btn_bg);
            mIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.follow_button_follow));
            mText.setText(R.string.do_follow);
            mText.setTextColor(getContext().getResources().getColor(R.color.follow_font));
        }
        // The size is in scaled pixels and is applied in both branches.
        mText.setTextSize(12);
    }
}
