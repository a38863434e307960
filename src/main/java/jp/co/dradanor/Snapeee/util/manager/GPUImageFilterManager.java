/*
 * Applies colour adjustments and style effects to a Bitmap on the GPU with the GPUImage library.
 * filterByIndex turns a filter name into an int key, either one of two private markers or a raw
 * resource id, and passes it to one of two builders. Each builder lists filters in order, wraps
 * them in a GPUImageFilterGroup and hands it to applyFilterGroup. applyFilterGroup renders through
 * an offscreen buffer built around the bitmap, then releases the filter, the renderer image and
 * the buffer.
 */
package jp.co.dradanor.Snapeee.util.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.BitmapWrappingPixelBuffer;

public class GPUImageFilterManager {

    /**
     * These are marker keys, not resource ids: the builders test for them first and add a built-in
     * grayscale or sepia filter instead of loading a tone curve.
     */
    private static final int CINEMA = 10001;
    private static final int SEPIA = 10002;

    public static void filterByIndex(Context context, Bitmap bitmap, String filterName, float bright, float contrast, float saturation, float sharpness, boolean forthumbnail){

        int acvId = 0;

        if (filterName.equals("sepia")) {
            acvId = SEPIA;
        } else if (filterName.equals("cinema")) {
            acvId = CINEMA;
        } else {
            // Any other name is looked up as a raw resource; Resources.getIdentifier returns 0
            // when no such resource exists.
            acvId = context.getResources().getIdentifier(filterName, "raw", App.PACKAGENAME);
        }

        try {
            // The final argument 0 means no overlay, so no blend layer is added; the thumbnail
            // path also skips the four colour adjustments.
            if(forthumbnail) {
                applyTonecurveForThumbnail(context, bitmap, acvId, 0);
            } else {
                applyTonecurve(context, bitmap, bright, contrast, saturation, sharpness, acvId, 0);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders filtergroup once into the buffer that wraps bitmap and then frees resources; the
     * group is destroyed here, so a filter object passed in must not be reused after the call.
     */
    protected static void applyFilterGroup(Bitmap bitmap, GPUImageFilter filtergroup){
        final GPUImageRenderer mRenderer;

        mRenderer = new GPUImageRenderer(filtergroup);
        mRenderer.setImageBitmap(bitmap, false);
        BitmapWrappingPixelBuffer buffer = new BitmapWrappingPixelBuffer(bitmap);
        buffer.setRenderer(mRenderer);

        mRenderer.setFilter(filtergroup);

        buffer.getBitmap(); // フィルタ処理を実行
        filtergroup.destroy();
        mRenderer.deleteImage();
        buffer.destroy();
    }

    public static void colorSetting(Bitmap bitmap, float bright, float contrast, float saturation, float sharpness){
        // Filters in a group run in list order, so saturation comes before brightness, contrast
        // and sharpening; reordering them changes the output.
        List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
        filters.add(new GPUImageSaturationFilter(saturation));
        filters.add(new GPUImageBrightnessFilter(bright));
        filters.add(new GPUImageContrastFilter(contrast));
        filters.add(new GPUImageSharpenFilter(sharpness));
        GPUImageFilter filtergroup = new GPUImageFilterGroup(filters);
        applyFilterGroup(bitmap, filtergroup);
    }

    /**
     * Builds the same four adjustments as colorSetting, then at most one style filter chosen by
     * res, then an optional alpha blend with the drawable resource overlay on top.
     */
    public static void applyTonecurve(Context context, Bitmap bitmap, float bright, float contrast, float saturation, float sharpness, int res, int overlay) throws InstantiationException, IllegalAccessException {
        List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
        filters.add(new GPUImageSaturationFilter(saturation));
        filters.add(new GPUImageBrightnessFilter(bright));
        filters.add(new GPUImageContrastFilter(contrast));
        filters.add(new GPUImageSharpenFilter(sharpness));
        if (res == CINEMA){
            filters.add(new GPUImageGrayscaleFilter());

        } else if (res == SEPIA) {
            filters.add(new GPUImageSepiaFilter());

        } else if (res != 0){
            GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
            InputStream is = context.getResources().openRawResource(res);
            toneCurveFilter.setFromCurveFileInputStream(is);
            filters.add(toneCurveFilter);
        }
        if (overlay != 0){
            GPUImageTwoInputFilter blendfilter = GPUImageAlphaBlendFilter.class.newInstance();
            blendfilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), overlay));
            filters.add(blendfilter);
        }
        GPUImageFilter filtergroup = new GPUImageFilterGroup(filters);

        applyFilterGroup(bitmap, filtergroup);
    }

    /**
     * Thumbnail variant with no brightness, contrast, saturation or sharpness filters, only the
     * style filter and the optional overlay.
     */
    public static void applyTonecurveForThumbnail(Context context, Bitmap bitmap, int res, int overlay) throws InstantiationException, IllegalAccessException {
        List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();

        if (res == CINEMA){
            filters.add(new GPUImageGrayscaleFilter());

        } else if (res == SEPIA) {
            filters.add(new GPUImageSepiaFilter());

        } else {
            GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
            InputStream is = context.getResources().openRawResource(res);
            toneCurveFilter.setFromCurveFileInputStream(is);
            filters.add(toneCurveFilter);
        }
        if (overlay != 0){
            GPUImageTwoInputFilter blendfilter = GPUImageAlphaBlendFilter.class.newInstance();
            blendfilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), overlay));
            filters.add(blendfilter);
        }
        GPUImageFilter filtergroup = new GPUImageFilterGroup(filters);

        applyFilterGroup(bitmap, filtergroup);
    }
}
