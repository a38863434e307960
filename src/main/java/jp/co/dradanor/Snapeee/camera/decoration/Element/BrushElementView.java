/*
 * A brush thumbnail tile. It sizes itself to half the window width, minus a 10dp margin, at a
 * fixed 60dp height, and it widens its side padding once the base image is set. A click asks the
 * decoration view to create a brush tool and then runs the base click handling.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Element;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Tool;

public class BrushElementView extends ImageElement implements View.OnClickListener {

    public BrushElementView(Context context, String shopPath, Boolean sdCard_flg) {
        super(context, shopPath, sdCard_flg);
        setOnClickListener(this);

        setSize();
    }

    private void setSize() {
        // This fits two tiles per row. For example, a 1080px window at a density where 10dp is
        // 30px gives (1080 - 30) / 2 = 525px.
        mThumbWidth = (App.WINDOW_WIDTH - Tool.dp2px(this.getContext(), 10)) / 2;
        int height = Tool.dp2px(getContext(), 60);
        setLayoutParams(new ViewGroup.LayoutParams(mThumbWidth, height));
    }

    @Override
    public void setImage() {
        super.setImage();
        // super.setImage() has just set the side padding to mThumbPadding, so this call replaces
        // it with four times that amount on each side.
        this.setPadding(mThumbPadding * 4, 0, mThumbPadding * 4, 0);
    }

    public void onClick(View v) {
        // Downloaded brushes pass the item file path derived in the base constructor, with
        // resource id 0. Bundled brushes pass the thumbnail resource id and its file name instead.
        if (isDownload)
            DecorationView.getInstance().createToolBrush(isDownload, 0, mSDFilePath);
        else
            DecorationView.getInstance().createToolBrush(isDownload, mThumbResID, mThumbFileName);

        super.onClick(v);
    }
}
