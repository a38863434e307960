/*
 * A square frame thumbnail tile, a third of the window width minus a 10dp margin, that keeps a
 * size value and optional links to neighbouring frames. A click asks the decoration view to build
 * the frame from the attach resource or the downloaded file. It then records this tile as the
 * arrange fragment's current frame item, refreshes that fragment's adjust buttons, and runs the
 * base click handling.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Element;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.camera.fragment.SnapArrangeFragment;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Tool;

public class FrameElementView extends ImageElement {
    private int sizeKbn;
    /**
     * These neighbour links stay null unless setPrevItem or setNextItem is called from outside,
     * and the getters return them typed as ImageElement.
     */
    private FrameElementView prevItem;
    private FrameElementView nextItem;

    public FrameElementView(Context context, String shopPath, int sizeKbn, Boolean sdCard_flg) {
        super(context, shopPath, sdCard_flg);
        setOnClickListener(this);
        this.sizeKbn = sizeKbn;

        setSize();
    }

    private void setSize() {
        // This fits three tiles per row, and the height is set equal to the width so the tile
        // stays square.
        mThumbWidth = (App.WINDOW_WIDTH - Tool.dp2px(this.getContext(), 10)) / 3;
        setLayoutParams(new ViewGroup.LayoutParams(mThumbWidth, mThumbWidth));
    }

    @Override
    public void onClick(View v) {
        DecorationView.getInstance().createToolFrame(isDownload, mAttachResID, mSDFilePath);
        // The tile is stored on the shared fragment instance, so it stays there after this click
        // until another frame tile is clicked.
        SnapArrangeFragment.getInstance().mFrameItem = this;
        SnapArrangeFragment.getInstance().changeAdjustButtonsStatus();
        super.onClick(v);
    }

    public int getSizekbn() {
        return sizeKbn;
    }

    public void setPrevItem(FrameElementView prevItem) {
        this.prevItem = prevItem;
    }

    public ImageElement getPrevItem() {
        return this.prevItem;
    }

    public void setNextItem(FrameElementView nextItem) {
        this.nextItem = nextItem;
    }

    public ImageElement getNextItem() {
        return this.nextItem;
    }
}
