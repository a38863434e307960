/*
 * Builds a vertical list of share rows for a snap, one for LINE and one for Instagram, each shown
 * only when the matching Tool check passes for the context. Taps are logged and forwarded as an
 * SnsId to the listener registered through setOnSnsShareListener. Without a listener a tap is only
 * logged.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class SnapSnsShareView extends LinearLayout {

    @Bind(R.id.sns_share_line)
    TextView mLine;
    @Bind(R.id.sns_share_instagram)
    TextView mInstagram;

    private OnSnsShareListener mOnSnsShareListener;
    private Snap mSnap;

    public interface OnSnsShareListener{
        void onClickShare(SnsId snsId);
    }

    public SnapSnsShareView(Context context, Snap snap) {
        super(context);
        mSnap = snap;
        // Padding of 15 dp on the left and right only, converted to pixels for this context.
        int padding15dp = Tool.dp2px(context, 15);
        setPadding(padding15dp, 0, padding15dp, 0);
        setOrientation(LinearLayout.VERTICAL);

        setView(context);
    }

    private void setView(Context context){
        // Inflating with attachToRoot true adds the layout to this view and returns this view, so
        // binding searches this view's children.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_sns_share, this, true);
        ButterKnife.bind(this, view);

        // sns
        if(Tool.isExistLine(context)) {
            // The check runs once while the view is built, so a row's visibility stays as set here
            // even if the result changes later.
            mLine.setVisibility(View.VISIBLE);
            mLine.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(SnapSnsShareView.class, "shareLine");
                    OnClickShare(SnsId.LINE);
                }
            });
        }else{
            mLine.setVisibility(View.GONE);
        }
        if(Tool.isExistInstagram(context)) {
            mInstagram.setVisibility(View.VISIBLE);
            mInstagram.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(SnapSnsShareView.class, "shareInstagram");
                    OnClickShare(SnsId.INSTAGRAM);
                }
            });
        }else{
            mInstagram.setVisibility(View.GONE);
        }
    }

    public void setOnSnsShareListener(OnSnsShareListener listener){
        mOnSnsShareListener = listener;
    }

    /**
     * Single forwarding point for both rows; the null check makes taps made before a listener is
     * set do nothing beyond the log.
     */
    private void OnClickShare(SnsId snsId){
        if(mOnSnsShareListener != null){
            mOnSnsShareListener.onClickShare(snsId);
        }
    }

}
