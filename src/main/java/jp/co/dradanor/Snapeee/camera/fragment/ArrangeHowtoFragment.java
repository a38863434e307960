/*
 * Full-window dialog that shows four arrange-screen how-to images and closes when its close area
 * is tapped. onCreate sets the preview style and window-sized dimensions before AppDialogFragment
 * builds the dialog. onCreateView loads the images and sets their width.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * アレンジ画面操作方法ダイアログ
 */
public class ArrangeHowtoFragment extends AppDialogFragment {
    @Override
    protected String getScreenName() {
        return "(ダイアログ)アレンジ画面の操作方法";
    }

    /**
     * Must match the lengths of both the id and drawable arrays in onCreateView, or the loop
     * indexes past them.
     */
    private static final int IMAGE_CNT = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ダイアログのスタイルを切替
        setDialogStyle(R.style.PreviewDialog);
        setDialogHeight(App.WINDOW_HEIGTH);
        setDialogWidth(App.WINDOW_WIDTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.camera_arrange_howto, container, false);
        ImageView[] images = new ImageView[IMAGE_CNT];
        int[] arrange_imagesLayoutId = new int[]{R.id.arrange_howto1, R.id.arrange_howto2, R.id.arrange_howto3, R.id.arrange_howto4};
        int[] arrange_drawables = new int[]{R.drawable.arrange_howtodeco_p1, R.drawable.arrange_howtodeco_p2, R.drawable.arrange_howtodeco_p3, R.drawable.arrange_howtodeco_p4};
        // Window width minus the pixel value Tool.dp2px gives for 50. If that is 150 on a
        // 1080-wide window, each image is 930 wide.
        int deviceHalfWidth = (App.WINDOW_WIDTH - Tool.dp2px(getContext(), 50.0f));
        // The arrays are paired by index, so the i-th view gets the i-th drawable.
        for (int i = 0; i < IMAGE_CNT; i++) {
            images[i] = (ImageView) root.findViewById(arrange_imagesLayoutId[i]);
            ViewGroup.LayoutParams imageLP = images[i].getLayoutParams();
            imageLP.width = deviceHalfWidth;
            images[i].setLayoutParams(imageLP);
            images[i].setImageResource(arrange_drawables[i]);

        }
        LinearLayout close = (LinearLayout) root.findViewById(R.id.arrange_howtoClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // dismiss() goes through AppDialogFragment.onDismiss, which notifies the observer
                // and any listener.
                dismiss();
            }
        });
        return root;
    }

}
