/*
 * Stores and manages PNG images in the app's private internal files directory. Methods that take
 * an image name append ".png" themselves, so callers pass bare names. delete with a list,
 * deletePrefix and deleteAll act on full file names as stored. The public name constants are name
 * stems, and deletePrefix can remove every file that starts with one.
 */
package jp.co.dradanor.Snapeee.util.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

public class LocalImageManager {

    private static final String EXTENSION = ".png";
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    public static final String USER_ICON = "user_icon";
    public static final String USER_COVER = "user_cover";
    public static final String SHARE_IMAGE_INITIAL = "share_";
    public static final String ONETIME = "onetime_";
    public static final String ONEDAY = "oneday_";

    /**
     * Writes image as a lossless PNG to imageName plus ".png", and MODE_PRIVATE replaces any
     * existing file of that name. A failure to open becomes an SnpException, and a failure while
     * flushing or closing becomes one coded LOCAL_IMAGE_WRITE.
     */
    public static void save(Context context, String imageName, Bitmap image) throws SnpException {
        OutputStream out = null;

        try {
            ContextWrapper cw = new ContextWrapper(context);
            out = cw.openFileOutput(imageName + EXTENSION, Context.MODE_PRIVATE);

            // PNG compression ignores the quality argument, so 100 does not affect the size.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (FileNotFoundException e) {
            throw new SnpException(e);
        } finally {
            if (null != out) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    throw new SnpException(e, "LocalImageManager#save", SnpErrorCode.LOCAL_IMAGE_WRITE);
                }
            }
        }
    }

    /**
     * Returns null when the file does not exist or cannot be decoded. It also returns null when
     * closing the stream fails, because the return in finally replaces the decoded bitmap.
     */
    public static Bitmap get(Context context, String imageName) throws SnpException {
        Bitmap bitmap = null;
        InputStream in = null;

        try {
            ContextWrapper cw = new ContextWrapper(context);
            in = cw.openFileInput(imageName + EXTENSION);

            bitmap = BitmapFactory.decodeStream(in);

        } catch (FileNotFoundException e) {
            // 画像読み込みに失敗
            return bitmap;
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return bitmap;
    }

    /**
     * Renames by copying bytes in 4 KB chunks into the new file and then deleting the old one. If
     * opening or copying fails, the old file is not deleted. Every failure, including a missing
     * source, is thrown as LOCAL_IMAGE_WRITE.
     */
    public static void changeName(Context context, String beforeName, String afterName) throws SnpException {
        InputStream in = null;
        OutputStream out = null;

        try {
            // InputStream初期化
            ContextWrapper cw = new ContextWrapper(context);
            in = cw.openFileInput(beforeName + EXTENSION);

            // OutputStream初期化
            out = cw.openFileOutput(afterName + EXTENSION, Context.MODE_PRIVATE);

            // コピー用バッファ
            byte[] buf = new byte[DEFAULT_BUFFER_SIZE];

            int size;
            // read returns -1 at end of stream, and writing only size bytes keeps stale data from
            // the last, partly filled chunk out of the copy.
            while (-1 != (size = in.read(buf))) {
                out.write(buf, 0, size);
            }

            // 以前の画像を削除
            cw.deleteFile(beforeName + EXTENSION);

        } catch (FileNotFoundException e) {
            // 画像対象が見つからないエラー
            throw new SnpException(e, "LocalImageManager#changeName", SnpErrorCode.LOCAL_IMAGE_WRITE);
        } catch (IOException e) {
            // ファイルのリネームのエラー
            throw new SnpException(e, "LocalImageManager#changeName", SnpErrorCode.LOCAL_IMAGE_WRITE);
        } finally {
            try {
                if (null != in) {
                    in.close();
                }

                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                // ストリームのクローズに失敗
                throw new SnpException(e, "LocalImageManager#changeName", SnpErrorCode.LOCAL_IMAGE_WRITE);
            }
        }
    }

    /**
     * Scans the full file list for an exact match of imageName plus ".png", so an image stored
     * under another extension is not found.
     */
    public static boolean haveImage(Context context, String imageName) {
        ContextWrapper cw = new ContextWrapper(context);
        List<String> strList = Arrays.asList(cw.fileList());

        for (String str : strList) {
            if (str.equals(imageName + EXTENSION)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Appends ".png" and returns false when no such file existed.
     */
    public static boolean delete(Context context, String fileName){
        ContextWrapper context_wrapper = new ContextWrapper(context);

        return context_wrapper.deleteFile(fileName + EXTENSION);
    }

    /**
     * Uses each name as given, with no extension added, and ignores whether each delete succeeded.
     */
    public static void delete(Context context, List<String> files){
        ContextWrapper context_wrapper = new ContextWrapper(context);

        for(String file : files){
            context_wrapper.deleteFile(file);
        }
    }

    public static void deletePrefix(Context context, String prefixName){
        ContextWrapper context_wrapper = new ContextWrapper(context);

        // fileList()は拡張子付きのファイル名を返す
        List<String> list = Arrays.asList(context_wrapper.fileList());
        for(String filename : list){

            // Matches against full names, so the prefix "share_" removes "share_1.png" and an
            // empty prefix removes every file.
            if(filename.startsWith(prefixName)){
                context_wrapper.deleteFile(filename);
            }
        }
    }

    /**
     * Removes every file in the private files directory, whatever its extension, not only images
     * written by save.
     */
    public static void deleteAll(Context context) {
        ContextWrapper context_wrapper = new ContextWrapper(context);

        List<String> list = Arrays.asList(context_wrapper.fileList());
        for(String filename : list){
            context_wrapper.deleteFile(filename);
        }
    }
}
