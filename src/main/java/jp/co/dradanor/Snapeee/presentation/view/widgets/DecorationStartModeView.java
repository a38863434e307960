/*
 * A vertical view that offers two ways to start decorating: take a picture or pick one from the
 * gallery. The constructor inflates the start_camera layout into the view, binds both option
 * layouts and attaches click handlers. Each handler logs the tap through PureeUtil and then calls
 * the listener given through setListener.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class DecorationStartModeView extends LinearLayout {

    @Bind(R.id.take_picture_layout)
    LinearLayout mPictureLayout;
    @Bind(R.id.select_gallery_layout)
    LinearLayout mGalleryLayout;
    private DecorationStartListener mDecorationStartListener;

    public DecorationStartModeView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the inflated options become children of this vertical layout.
        View view = LayoutInflater.from(context).inflate(R.layout
                .start_camera, this, true);
        ButterKnife.bind(this, view);
        mPictureLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged before the listener is called, so it is recorded even if the
                // listener call fails.
                PureeUtil.log(DecorationStartModeView.class, "onClickCamera");
                // The listener is not null-checked, so setListener must be called before the view
                // can be tapped.
                mDecorationStartListener.onClickCamera();
            }
        });
        mGalleryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(DecorationStartModeView.class, "onClickGallery");
                mDecorationStartListener.onClickGallery();
            }
        });
    }


    /**
     * Holds one listener, and a later call replaces it; both click handlers read this field when
     * they run, not when they are created.
     */
    public void setListener(DecorationStartListener listener) {
        mDecorationStartListener = listener;
    }

    /** DecorationStartListener */
    public interface DecorationStartListener {
        /** カメラ撮影リスナー */
        void onClickCamera();

        /** ギャラリー起動リスナー */
        void onClickGallery();
    }
}
