/*
 * Picasso transformation that gives an image a frosted-glass look: GPUImage's normal blend filter
 * lays a faint white tint over the source, and a Gaussian filter then blurs the result in two
 * passes. Each pass's output is fed back into the same GPUImage instance as the next input.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;

public class GlassFilterImage implements Transformation {

    private Context mContext;

    public GlassFilterImage(final Context context) {
        mContext = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        Bitmap bitmap = null;
        GPUImage image;

        try {
            GPUImageGaussianBlurFilter filterGaussian = new GPUImageGaussianBlurFilter();
            GPUImageNormalBlendFilter filterBlend = new GPUImageNormalBlendFilter();
            // One-pixel overlay painted with 0x30FFFFFF, white at alpha 0x30 (48 of 255, about 19
            // percent), used as the blend filter's second image.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(0x30FFFFFF);
            cv.drawRect(0f, 0f, 1f, 1f, paint);

            filterBlend.setBitmap(bitmap);

            image = new GPUImage(mContext);
            image.setImage(source);

            image.setFilter(filterBlend);
            image.setImage(image.getBitmapWithFilterApplied());

            image.setFilter(filterGaussian);
            filterGaussian.setBlurSize(1.0f);
            // The first blur pass uses size 1.0, and its output becomes the input of a second pass
            // at size 2.0.
            image.setImage(image.getBitmapWithFilterApplied());

            filterGaussian.setBlurSize(2.0f);
            return image.getBitmapWithFilterApplied();
        } finally {
            // Both the helper pixel and the source are recycled; Picasso expects a transformation
            // that returns a new bitmap to recycle the source it was given.
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (source != null) {
                source.recycle();
            }
        }
    }

    @Override
    public String key() {
        // Picasso builds its cache key from this value, so every instance of this transformation
        // shares one key.
        return KEY;
    }

    private static final String KEY = "glass_filter_image";

}
