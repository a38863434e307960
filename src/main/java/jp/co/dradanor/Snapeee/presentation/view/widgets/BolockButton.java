/*
 * A LinearLayout that acts as a button with two states, blocked and unblocked. Every constructor
 * stores the context and inflates the follow_button layout into the view, keeping its text and
 * icon children. setLayout then swaps the background, icon, label and text colour for the chosen
 * state. No state is drawn until setLayout is called.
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

public class BolockButton extends LinearLayout {

    /**
     * Stored before initialize runs, because both inflation and setLayout read resources through
     * it.
     */
    private Context mContext;
    private TextView mText;
    private ImageView mIcon;

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     */
    public BolockButton(Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     * @param attrs
     *            アトリビュート
     */
    public BolockButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     * @param attrs
     *            アトリビュート
     * @param defStyle
     *            Style
     */
    public BolockButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initialize();
    }

    /**
     * コンストラクタ
     * @param context
     *            コンテキスト
     * @param attrs
     *            アトリビュート
     * @param defStyleAttr
     *            Style
     * @param defStyleRes
     *            Res
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BolockButton(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initialize();
    }

    /**
     * 初期化処理
     */
    private void initialize() {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is true, so the layout's children become children of this view and the
        // returned view is this view itself; the lookups below search its own children.
        View view = layoutInflater.inflate(R.layout.follow_button, this, true);

        this.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp, so the space around the content differs
        // with screen density.
        this.setPadding(18, 10, 18, 10);
        mText = (TextView) view.findViewById(R.id.follow_button_text);
        mIcon = (ImageView) view.findViewById(R.id.follow_button_image);
    }

    /**
     * レイアウト設定
     *
     * @param isBlock
     *            true:ブロック済
     */
    public void setLayout(boolean isBlock) {
        // true selects the blocked look (white text on the "on" background); false selects the
        // unblocked look in block_color.
        if (isBlock) {
            this.setBackgroundResource(R.drawable.block_btn_bg_on);
            mIcon.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.block_icon_on));
            mText.setText(mContext.getResources().getString(R.string.blocked));
            mText.setTextColor(this.getContext().getResources()
                    .getColor(R.color.white));
        } else {
            this.setBackgroundResource(R.drawable.block_btn_bg_off);
            mIcon.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.block_icon_off));
            // Set by resource id here, while the other branch uses getString; the text shown is
            // resolved the same way in both cases.
            mText.setText(R.string.unblock);
            mText.setTextColor(this.getContext().getResources()
                    .getColor(R.color.block_color));
        }
        // Set on every call and given in sp, the default unit of TextView.setTextSize(float); it
        // replaces any size set in the layout.
        mText.setTextSize(12);

    }

}
