/*
 * A stamp thumbnail tile. On click it asks the decoration view to create a stamp from the attach
 * resource id or the downloaded file path, then runs the base click handling.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Element;

import android.content.Context;
import android.view.View;

import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;

public class PaletteElementView extends ImageElement implements View.OnClickListener {
    public static final int PREIN_BAR = 1;
    public static final int DOWNLOAD_BAR = 2;

    public PaletteElementView(Context context, String shopPath, Boolean sdCard_flg) {
        super(context, shopPath, sdCard_flg);
        setOnClickListener(this);
    }

    /**
     * Tiles built with a bar type get no click listener here. PREIN_BAR and DOWNLOAD_BAR are the
     * two bar type values this class defines.
     */
    public PaletteElementView(Context context, int barType) {
        super(context, barType);
    }


    public void onClick(View v) {
        DecorationView.getInstance().createToolStamp(isDownload, mAttachResID, mSDFilePath);
        super.onClick(v);
    }
}
