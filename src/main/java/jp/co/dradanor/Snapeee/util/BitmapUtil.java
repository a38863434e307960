/*
 * Stateless bitmap helpers. cutCircle makes a round copy, getByteArray encodes a bitmap to bytes,
 * loadBitmap fetches an image over HTTP and decodes it, and resize scales one. No method keeps
 * state, and each bitmap a method creates belongs to its caller.
 */
package jp.co.dradanor.Snapeee.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers: circular crop, encoding, download and scaling.
 */
public class BitmapUtil {

    private static final String TAG = BitmapUtil.class.getSimpleName();

    /**
     * Returns a new bitmap with the largest centred circle of the source; outside the circle is
     * transparent. The source is left as it is. A null source gives null.
     */
    public static Bitmap cutCircle(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The side of the square is the shorter edge. For example, a 400 x 300 source gives a 300
        // x 300 output.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Offsets that centre the square: for 400 x 300, left = 50 and top = 0, so the source
        // columns 50 to 349 are used.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat the edge pixels beyond the source, but the translated circle lies
        // inside the source, so no edge pixel is repeated.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Moves the centre square of the source to the origin of the output.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-left, -top);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // A float radius keeps odd sizes centred: a side of 301 gives a radius of 150.5, and the
        // circle is centred at (150.5, 150.5).
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }

    /**
     * Encodes the bitmap in the given format at quality 100 (quality is ignored for PNG); null for
     * no bitmap, as an icon is optional.
     */
    public static byte[] getByteArray(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The return value of compress is not checked, so a failed encoding gives whatever bytes
        // were written, possibly an empty array.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /**
     * Downloads the image at url with a GET and decodes it; null when the download or the decoding
     * fails. Blocks, so it must not run on the UI thread.
     */
    public static Bitmap loadBitmap(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it ends in
            // the catch below and gives null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            in = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, so a body that is not an image
            // also gives null, without an exception.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
            return null;
        } finally {
            // Runs on success and on failure, so the stream and the connection are released on
            // every path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppLog.e(TAG, e.getMessage());
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the bitmap scaled to width x height (filtered); the source is left as it is.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
