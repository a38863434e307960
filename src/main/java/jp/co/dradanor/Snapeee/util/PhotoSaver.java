/*
 * Writes a Bitmap as a JPEG into a Snapeee folder on external storage and registers the file with
 * MediaStore so that gallery apps can list it. save returns the written path. It returns the
 * initial empty path when App.HAS_SD_CARD is false or when opening or writing the file throws.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoSaver {
    private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * 画像をSDに保存する
     *
     * @param context コンテキスト
     * @param src 保存する画像
     * @return 保存先のパス（保存失敗時、SDカードなしの場合は空文字）
     */
    public static String save(final Context context, Bitmap src) {
        String filePath = "";
        if(App.HAS_SD_CARD) {
            // mkdir creates only the last directory level, and its result is not checked. If the
            // folder cannot be made, createNewFile below throws IOException and save returns
            // early.
            File directory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Snapeee");
            if(!directory.exists()) {
                directory.mkdir();
            }

            // 保存ファイル名
            filePath = Environment.getExternalStorageDirectory().toString() + File.separator +
                    "Snapeee" + File.separator + System.currentTimeMillis() + ".jpg";

            // The file name is the current time in milliseconds. If createNewFile returns false,
            // or src is null, no image data is written, but execution still continues to the
            // MediaStore insert with this path.
            File file = new File(filePath);
            OutputStream out = null;
            try {
                // 保存
                if (file.createNewFile()) {
                    out = new FileOutputStream(file);
                    if (src != null) {
                        // Quality 100 is the highest JPEG setting, and the data goes into the
                        // stream that the finally block closes.
                        src.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } catch (FileNotFoundException e) {
                filePath = "";
                return filePath;
            } catch (IOException e) {
                filePath = "";
                return filePath;
            } finally {
                // Closing in finally releases the stream on both the success and the exception
                // paths. Errors from close are discarded.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable t) { /* ignore */}
                }
            }

            // 保存した画像を、Androidが利用可能なように登録する
            ContentValues contentValues = new ContentValues(7);
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, "");
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "");
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // DATA carries the absolute file path, which ties the inserted row to the file just
            // written. The Uri returned by insert is not kept.
            contentValues.put(MediaStore.Images.ImageColumns.DATA, filePath);
            context.getContentResolver().insert(IMAGE_URI, contentValues);
            contentValues.clear();
        }
        return filePath;
    }
}
