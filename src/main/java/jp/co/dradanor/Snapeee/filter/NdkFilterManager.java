/*
 * Copies a bitmap by drawing the whole source onto a canvas over the destination, scaled to fill
 * the destination's full width and height.
 */
package jp.co.dradanor.Snapeee.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * フィルター処理のNDKマネージャ
 */
public class NdkFilterManager {

    /**
     * ビットマップコピー
     */
    public static void copyBitmap(Bitmap src, Bitmap dest) {

        RectF dstRect = new RectF(0.0F, 0.0F, dest.getWidth(), dest.getHeight());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(src, null, dstRect, null);

    }

}
