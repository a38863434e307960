/*
 * Downloads a zip archive from a URL into the font folder on external storage while a horizontal
 * progress dialog is shown, then extracts only the archive's first entry into that folder and
 * reports a boolean through OnFontDownloadListener. downloadTask builds an AppAsyncTask whose
 * callbacks share one ProgressDialog: onPreExecute creates it, the copy loop in doInBackground
 * grows its progress through publishProgress, and onPostExecute dismisses it and passes the saved
 * file to unzip. unzip checks that the entry's path stays inside the font folder, writes the
 * entry, and deletes the downloaded archive whatever the outcome. isInsideDirectory and setNoMedia
 * are helpers for that path check and for the .nomedia marker.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.Constant.Constant;

public class FontDownloadUtil {
    // 接続 タイムアウト時間 15秒
    private static final int CONNECTION_TIMEOUT = 15000;
    /**
     * Size in bytes (10 × 1024 = 10240) of both stream buffers and of the copy chunk, so each
     * publishProgress call reports at most 10240 bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;

    /**
     * Gets false when the inputs are empty or the download fails or is cancelled, and true when
     * unzip finishes without an IOException, including for an archive with no entries.
     */
    public interface OnFontDownloadListener {
        public void onDownloadFinish(boolean isSuccess);
    }

    public static void downloadTask(final Context context,
                                    final String donloadUrl,
                                    final OnFontDownloadListener onFontDownloadListener) {

        // A null context or an empty URL is rejected before any dialog appears, and the listener
        // is told false right away.
        if (context == null || TextUtils.isEmpty(donloadUrl)) {
            onFontDownloadListener.onDownloadFinish(false);
            return;
        }
        AppAsyncTask<Integer, Integer, File> task = new AppAsyncTask<Integer, Integer, File>() {

            // ダイアログ
            private ProgressDialog mProgressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // ダイアログ
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setMessage(context.getString(R.string.loading_download));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Placeholder maximum until doInBackground replaces it with the response's content
                // length.
                mProgressDialog.setMax(1);
                // Touches outside the dialog do not dismiss it, so it stays up until
                // onPostExecute.
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
            }

            @Override
            protected File doInBackground(Integer... params) {
                File file = null;
                try {
                    // URL設定
                    URL url = new URL(donloadUrl);
                    // The saved file takes the last segment of the URL path, e.g. a path ending in
                    // /fonts/abc.zip is stored as abc.zip inside the font folder.
                    String fileName = new File(url.getPath()).getName();

                    // downloader
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
                    urlConnection.setDoInput(true);
                    urlConnection.connect();

                    // The maximum becomes the Content-Length in bytes, and onProgressUpdate adds
                    // each chunk size, so a 25000-byte body ends at progress 25000 of 25000.
                    mProgressDialog.setMax(urlConnection.getContentLength());

                    // レスポンスコード
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        // フォルダー設定
                        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + App.PACKAGENAME;
                        // The package-named directory gets a single mkdir, so its parent must
                        // already exist.
                        File fileApp = new File(filePath);
                        if (!fileApp.exists()) {
                            fileApp.mkdir();
                        }

                        // フォルダー設定
                        File fileFolder = new File(Constant.APP_FONT_FOLDER);
                        // A missing font folder is created and marked with .nomedia; if the path
                        // exists as a plain file, that file is deleted and replaced by a
                        // directory.
                        if (!fileFolder.exists()) {
                            fileFolder.mkdir();
                            setNoMedia();
                        } else if (!fileFolder.isDirectory()) {
                            fileFolder.delete();
                            fileFolder.mkdir();
                            setNoMedia();
                        }

                        // ファイルを作成します
                        file = new File(Constant.APP_FONT_FOLDER, fileName);

                        // ファイルのダウンロードを開始します
                        BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream(), BUFFER_SIZE);
                        // Opening with append false truncates any earlier file of the same name.
                        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file, false), BUFFER_SIZE);
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int size = 0;
                        while (-1 != (size = in.read(buffer))) {
                            out.write(buffer, 0, size);
                            // Reports the byte count of this chunk only, not a running total;
                            // onProgressUpdate does the summing.
                            publishProgress(size);
                        }

                        out.flush();
                        out.close();
                        in.close();

                        // After a cancel the file stays on disk, but null is returned, so
                        // onPostExecute reports failure.
                        if (isCancelled() == true) {
                            return null;
                        }
                    }
                } catch (IOException e) {
                    // Any IO error, including a malformed URL, becomes a null result; a non-200
                    // response also leaves file null, and onPostExecute treats both as failure.
                    file = null;
                }
                return file;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Adds the chunk size from publishProgress to the current progress, turning
                // per-chunk byte counts into a cumulative total.
                mProgressDialog.setProgress(mProgressDialog.getProgress() + values[0]);
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // The dialog is dismissed before extraction, so unzip runs with no progress shown.
                mProgressDialog.dismiss();
                if (file != null) {
                    // download success
                    unzip(file, onFontDownloadListener);
                } else {
                    // failed
                    onFontDownloadListener.onDownloadFinish(false);
                }
            }
        };
        task.run();


    }

    /**
     * Extracts only the first entry into the font folder and reports the result; the downloaded
     * archive is deleted in the finally block on every path.
     */
    private static void unzip(File file, OnFontDownloadListener listener) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        ZipInputStream zis = null;
        try {
            inputStream = new FileInputStream(file);
            zis = new ZipInputStream(inputStream);
            // 先頭のエントリのみ展開する
            ZipEntry zipEntry = zis.getNextEntry();

            if (zipEntry != null) {
                //ファイル存在する場合削除の処理
                File mFile = new File(Constant.APP_FONT_FOLDER + zipEntry.getName());
                // The entry name is appended to the folder path as given, so a name containing ../
                // could resolve elsewhere; such an entry raises an IOException and is reported as
                // false.
                if (!isInsideDirectory(new File(Constant.APP_FONT_FOLDER), mFile)) {
                    throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
                }
                // Removes any earlier copy so the new font replaces it.
                mFile.delete();

                // Append false gives a fresh file even if the delete above did not succeed.
                fos = new FileOutputStream(Constant.APP_FONT_FOLDER + zipEntry.getName(), false);
                AppLog.i("フォント出力ファイル名: ", Constant.APP_FONT_FOLDER + zipEntry.getName());
                int count;
                byte[] buffer = new byte[1024];
                // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                // copies just the first entry in 1024-byte chunks.
                while ((count = zis.read(buffer, 0, buffer.length)) > -1) {
                    fos.write(buffer, 0, count);
                }
            }

            // Also reached when the archive has no entries, in which case nothing is written but
            // true is still reported.
            listener.onDownloadFinish(true);
        } catch (IOException e) {
            listener.onDownloadFinish(false);
        } finally {
            try {
                // The archive is removed before the streams are closed, on both the success and
                // the failure path.
                file.delete();
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (zis != null) {
                    zis.closeEntry();
                    zis.close();
                }
            } catch (IOException e) {
                listener.onDownloadFinish(false);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, and accepts the base
     * itself or anything below it; an IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Adding the separator keeps a sibling with a shared prefix from passing: with base
            // /sd/fonts, /sd/fonts2/a.ttf fails while /sd/fonts/a.ttf passes.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates an empty .nomedia file in the font folder, which the Android media scanner takes as
     * a sign to skip the folder; createNewFile leaves an existing file alone.
     */
    private static void setNoMedia() throws IOException {
        // .nomedia ファイルの生成
        File nomeddiaLockFile = new File(Constant.APP_FONT_FOLDER, ".nomedia");
        nomeddiaLockFile.createNewFile();
    }
}
