/*
 * Classifies photos by shape and converts between shape codes and pixel sizes. getSizeKbn derives
 * a code from a bitmap's dimensions. The one-argument getHeight and getWidth give fixed sizes: 642
 * and 856 pixels, a 3:4 pair, for photos and 652 by 348 for covers. The two-argument forms scale
 * one given side by the matching ratio. All methods are static, and the private constructor blocks
 * instantiation.
 */
package jp.co.dradanor.Snapeee.util;

import android.graphics.Bitmap;

public final class SnapUtil {

    private SnapUtil() {
    }

    /** 写真の高さと幅のタイプ */
    public static final int SQUARE = 0;
    public static final int TALL = 1;
    public static final int WIDE = 2;
    public static final int OFFICIALCOVER = 3;

    /**
     * 公式カバー写真の横幅
     */
    public static final int COVER_WIDTH = 652;
    /**
     * 公式カバー写真の縦幅
     */
    public static final int COVER_HEIGHT = 348;
    /**
     * 短い辺の長さ
     */
    public static final int MIN_LENGTH = 642;
    /**
     * 長い辺の長さ
     */
    public static final int MAX_LENGTH = 856;

    /**
     * 写真データの縦横情報取得
     * @param snapBmp
     * @return 縦写真...TALL 横写真...WIDE 正方形...SQUARE
     */
    public static int getSizeKbn(Bitmap snapBmp) {

        // A null or recycled bitmap counts as SQUARE, as does one with equal width and height;
        // e.g. 640x480 gives WIDE.
        int type = SQUARE;
        if (snapBmp != null && !snapBmp.isRecycled()) {

            if (snapBmp.getWidth() < snapBmp.getHeight()) {
                type = TALL;
            } else if (snapBmp.getWidth() > snapBmp.getHeight()) {
                type = WIDE;
            }
        }
        return type;
    }

    /**
     * 写真の縦横情報から　高さを取得する
     * @param photoType 縦横情報
     * @return mImageHeight 高さ（正方形ベース）
     */
    public static int getHeight(int photoType) {

        // Codes outside the cases keep MIN_LENGTH; e.g. TALL gives 856 and OFFICIALCOVER gives
        // 348.
        int height = SnapUtil.MIN_LENGTH;

        switch (photoType) {
            case SQUARE:
                height = SnapUtil.MIN_LENGTH;
                break;
            case TALL:
                height = SnapUtil.MAX_LENGTH;
                break;
            case WIDE:
                height = SnapUtil.MIN_LENGTH;
                break;
            case   SnapUtil.OFFICIALCOVER:
                height = SnapUtil.COVER_HEIGHT;
                break;
        }
        return height;
    }

    /**
     * 写真の縦横情報と幅から　高さを算出する
     * @param photoType 縦横情報
     * @param width 幅
     * @return 高さ
     */
    public static int getHeight(int photoType, int width) {

        int height = width;

        switch (photoType) {
            case WIDE:
                // Ratio 3:4; e.g. width 856 gives 642, and the cast truncates any fraction.
                height = (int) (width * 0.75f);
                break;
            case TALL:
                // Ratio 4:3; e.g. width 642 gives 856.
                height = (int) (width * 1.3333334f);
                break;
            case SnapUtil.OFFICIALCOVER :
                // About 348/652; e.g. width 1000 gives 533 after truncation.
                height = (int)(width * 0.5337423f);
                break;
            default:
                height = width;
                break;

        }
        return height;
    }


    /**
     * 写真の縦横情報から　幅を取得する
     * @param photoType 縦横情報
     * @return 幅（正方形ベース）
     */
    public static int getWidth(int photoType) {
        // Mirror of getHeight(int): WIDE gives 856, SQUARE and TALL give 642, and OFFICIALCOVER
        // gives 652.
        int width = SnapUtil.MIN_LENGTH;

        switch (photoType) {
            case SQUARE:
                width = SnapUtil.MIN_LENGTH;
                break;
            case TALL:
                width = SnapUtil.MIN_LENGTH;
                break;
            case WIDE:
                width = SnapUtil.MAX_LENGTH;
                break;
            case   SnapUtil.OFFICIALCOVER:
                width = SnapUtil.COVER_WIDTH;
            default:
                break;
        }
        return width;
    }
    /**
     * 写真の縦横情報と高さから　幅を算出する
     * @param photoType 縦横情報
     * @param height 高さ
     * @return 幅
     */
    public static int getWidth(int photoType, int height) {
        // SQUARE and any code not listed, OFFICIALCOVER included, return the height unchanged.
        int width = height;
        switch (photoType) {
            case SQUARE:
                width = height;
                break;
            case TALL:
                // Height 856 gives 642, the TALL width.
                width = (int)(height * 0.75f);
                break;
            case WIDE:
                // Height 642 gives 856, the WIDE width.
                width = (int)(height * 1.3333334f);
                break;
            default:
                break;

        }
        return width;
    }

}
