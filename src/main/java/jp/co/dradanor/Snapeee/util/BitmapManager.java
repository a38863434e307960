/*
 * Static holder through which one screen leaves a bitmap or a size kind for another. The values
 * live as long as the process and are shared by every caller.
 */
package jp.co.dradanor.Snapeee.util;

import android.graphics.Bitmap;

/**
 * Bitmaps and values handed between screens without an Intent: the image made in the camera for
 * the user icon or header (read and cleared by the profile and register screens), and the size
 * kind of the snap being decorated (see SnapUtil.getSizeKbn).
 */
public class BitmapManager {

    /** Size kind of the snap being arranged and decorated. */
    public static int mSizeKbn;

    /**
     * Holds only a reference: a new set replaces the old bitmap without recycling it.
     */
    private static Bitmap settingImage;

    public static Bitmap getSettingImage() {
        return settingImage;
    }

    public static void setSettingImage(Bitmap bitmap) {
        settingImage = bitmap;
    }
}
