/*
 * Adapts BitmapUtil.cutCircle to Picasso's Transformation, so a circle crop can be asked for on
 * any image load.
 */
package jp.co.dradanor.Snapeee.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that shows an image as a circle (user icons): the largest centred
 * circle of the image, transparent outside.
 */
public class CutCircleImage implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a non-null source, cutCircle always draws into a new bitmap, so the check below is
        // always true for a non-null source and the source is recycled.
        Bitmap circle = BitmapUtil.cutCircle(source);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (circle != source) {
            source.recycle();
        }
        return circle;
    }

    @Override
    public String key() {
        // Part of Picasso's cache key. Every instance returns the same key, so all circle crops of
        // one image share a single cache entry.
        return "circle";
    }
}
