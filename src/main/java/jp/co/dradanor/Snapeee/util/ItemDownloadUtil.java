/*
 * Downloads an item zip from a URL into the package-named folder on external storage, extracts
 * every entry into a folder named after the archive, and reports SUCCESS with that folder or
 * FAILED through OnItemDownloadListener. downloadTask runs a download task whose callbacks share
 * one progress dialog and hands any saved file to unzip. unzip runs a ProgressAsyncTask that
 * clears a previous extraction, copies entries while skipping macOS metadata, and deletes the
 * archive only on success. isInsideDirectory keeps entries within the target folder, and delete
 * removes directory trees recursively.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.ProgressDialog;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;

public class ItemDownloadUtil {
    // 接続 タイムアウト時間 15秒
    private static final int CONNECTION_TIMEOUT = 15000;

    /**
     * Stream buffers and the copy chunk are 10 × 1024 = 10240 bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * Suffix of a sibling folder, e.g. stamp01_Hide beside stamp01, that unzip deletes before
     * extracting.
     */
    private static final String HIDE = "_Hide";


    public interface OnItemDownloadListener {
        /**
         * status is SUCCESS together with the extracted folder, or FAILED together with a null
         * folder.
         */
        int SUCCESS = 0;
        int FAILED = -1;

        /**
         * 完了通知
         *
         * @param status  正否
         * @param fileDir 　解凍したファイルの場所
         */
        void onDownloadFinish(int status, File fileDir);
    }

    /**
     * ダウンロード
     *
     * @param activity 　context
     * @param url      ターゲットurl
     * @param listener リスナー
     */

    public static void downloadTask(final BaseActivity activity, final String url, final OnItemDownloadListener listener) {
        // Unlike a failed download, these invalid inputs return without calling the listener at
        // all.
        if (activity == null || TextUtils.isEmpty(url) || listener == null) {
            return;
        }
        AppAsyncTask<Integer, Integer, File> task = new AppAsyncTask<Integer, Integer, File>() {

            // ダイアログ
            private ProgressDialog mProgressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // ダイアログ
                mProgressDialog = new ProgressDialog(activity);
                mProgressDialog.setMessage(activity.getString(R.string.loading_download));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setMax(1);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
            }

            @Override
            protected File doInBackground(Integer... params) {
                File file = null;
                try {
                    // URL設定
                    URL pfURL = new URL(url);
                    String fileNameMasterPng = new File(pfURL.getPath()).getName();


                    // サーバーからファイルをダウンロードする
                    // downloader
                    HttpURLConnection urlConnection = (HttpURLConnection) pfURL.openConnection();
                    urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
                    urlConnection.setDoInput(true);
                    urlConnection.connect();

                    // The progress maximum is the Content-Length, and each published chunk adds
                    // its byte count in onProgressUpdate.
                    mProgressDialog.setMax(urlConnection.getContentLength());

                    // レスポンスコード
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        // The folder gets a single mkdir and a .nomedia file, and the archive is
                        // written straight into it under the URL's last path segment.
                        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + App.PACKAGENAME;
                        // DIRを作成する
                        new File(filePath).mkdir();

                        // .nomedia ファイルの生成
                        File nomeddiaLockFile = new File(filePath, ".nomedia");
                        nomeddiaLockFile.createNewFile();

                        // ファイルを作成します
                        file = new File(filePath, fileNameMasterPng);

                        // ファイルのダウンロードを開始します
                        BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream(), BUFFER_SIZE);
                        // Append false truncates an earlier archive with the same name.
                        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file, false), BUFFER_SIZE);
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int size = 0;
                        while (-1 != (size = in.read(buffer))) {
                            out.write(buffer, 0, size);
                            publishProgress(size);
                        }

                        out.flush();
                        out.close();
                        in.close();

                        // A cancelled download keeps its file on disk but returns null, so the
                        // listener hears FAILED.
                        if (isCancelled() == true) {
                            return null;
                        }
                    }
                    if (file != null) {
                        AppLog.d("/////ダウンロードしたファイルの場所： ", file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // IO errors and a malformed URL end here with a null file, as does a non-200
                    // response by never assigning one.
                    file = null;
                }
                return file;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Adds each chunk's byte count to the current progress to form a running total.
                mProgressDialog.setProgress(mProgressDialog.getProgress() + values[0]);
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                mProgressDialog.dismiss();
                // Extraction after a download always asks for progress, since true is passed as
                // isShowProgress.
                if (file != null) {
                    // download success
                    unzip(activity, file, listener, true);
                } else {
                    // failed
                    listener.onDownloadFinish(OnItemDownloadListener.FAILED, null);
                }
            }
        }.run();


    }

    /**
     * Zipファイル展開
     *
     * @param activity 　context
     * @param file     　Zipファイル場所
     * @param listener リスナー
     */
    public static void unzip(final BaseActivity activity, final File file, final OnItemDownloadListener listener, boolean isShowProgress) {


        // The extraction runs in doInBackgroundTask, and its Boolean goes to onTaskResult, which
        // is where the listener is called.
        ProgressAsyncTask<Boolean> task = new ProgressAsyncTask<Boolean>(activity) {
            @Override
            protected Boolean doInBackgroundTask() {

                String fileName = file.getName();
                int endIndex = fileName.lastIndexOf(".");
                // The archive name must contain a dot: stamp01.zip gives stamp01, while a name
                // without one makes lastIndexOf return -1 and substring throw.
                String baseDirName = fileName.substring(0, endIndex);


                File baseDir = new File(file.getParent(), baseDirName);

                // folderName below is the same path as baseDir and is used at the end to find the
                // __MACOSX folder.
                File baseDirHide = new File(file.getParent(), baseDirName + HIDE);
                // Macが隠しているフォルダを取得する
                String folderName = file.getParent() + File.separator + baseDirName;

                // 元のファイルを削除する
                delete(baseDir);
                // Both the earlier extraction and its _Hide sibling are removed; their results are
                // ignored, but a leftover baseDir makes the mkdir below fail.
                delete(baseDirHide);

                // フォルダを生成する
                if (!baseDir.mkdir()) {
                    // Without a fresh folder nothing is extracted and the listener gets FAILED.
                    return false;
                }

                ZipFile zipFile;
                try {
                    zipFile = new ZipFile(file);
                } catch (final Exception e) {
                    // An archive that cannot be opened fails the whole task before any entry is
                    // touched.
                    return false;
                }

                Enumeration<? extends ZipEntry> entries = zipFile.entries();


                // Starts true and turns false for any rejected or failed entry, while the loop
                // carries on with the remaining entries.
                boolean result = true;

                while (entries.hasMoreElements()) {

                    final ZipEntry entry = entries.nextElement();
                    InputStream is = null;
                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    int garbageNum = entry.getName().lastIndexOf(File.separator);
                    // garbage is the text after the last separator, e.g. .DS_Store for
                    // stamp01/.DS_Store, and serves only the hidden-file check.
                    String garbage = entry.getName().substring(garbageNum + 1, entry.getName().length());

                    // Every .png in the entry name is removed, so stamp01/a.png is written as
                    // baseDir/stamp01/a with no extension.
                    File outFile = new File(baseDir, entry.getName().replace(".png", ""));
                    // Entries whose canonical path lands outside baseDir are skipped and mark the
                    // whole extraction as failed.
                    if (!isInsideDirectory(baseDir, outFile)) {
                        result = false;
                        continue;
                    }
                    // ディレクトリ場合作成する
                    if (entry.isDirectory()) {
                        // Only one level is created here; deeper missing parents of file entries
                        // are made with mkdirs before writing.
                        outFile.mkdir();
                        continue;
                    }

                    // 隠しファイルの場合スルー
                    if (garbage.equalsIgnoreCase(".DS_Store")) {
                        continue;
                    }

                    try {
                        is = zipFile.getInputStream(entry);
                        bis = new BufferedInputStream(is);

                        // A file entry can come before its directory entry, so parents are created
                        // on demand.
                        if (!outFile.getParentFile().exists()) {
                            outFile.getParentFile().mkdirs();
                        }
                        AppLog.d("////ファイル出力先 ： ", outFile.getAbsolutePath());

                        bos = new BufferedOutputStream(new FileOutputStream(outFile));
                        while (true) {
                            // Copies in chunks sized by available(), with a new array each time,
                            // and stops when available() reports 0 or read returns -1.
                            int ava = bis.available();
                            if (ava > 0) {
                                byte[] bs = new byte[ava];
                                int readSize = bis.read(bs);
                                if (readSize < 0) {
                                    break;
                                }
                                bos.write(bs, 0, readSize);
                            } else {
                                break;
                            }

                        }

                    } catch (final Exception e) {
                        result = false;

                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (final IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (final IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (final IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                AppLog.d("//////////folderName: ", folderName);
                // The __MACOSX metadata folder is removed after extraction; the false result when
                // it is absent is ignored.
                File folder = new File(folderName, "__MACOSX");
                delete(folder);
                return result;
            }

            @Override
            protected void onTaskResult(Boolean result) {
                if (result) {
                    // The zip is deleted only on success, and the listener receives the extracted
                    // folder.
                    file.delete();
                    // Rebuilds the same path as baseDir from the archive name to hand to the
                    // listener.
                    String zipName = file.getName();
                    File extractedDir = new File(file.getParent(), zipName.substring(0, zipName.lastIndexOf(".")));
                    // download success
                    listener.onDownloadFinish(OnItemDownloadListener.SUCCESS, extractedDir);
                } else {
                    // failed
                    listener.onDownloadFinish(OnItemDownloadListener.FAILED, null);
                }
            }

            // Left empty, so this path sends nothing to the listener.
            @Override
            protected void onCancelTaskResult(Boolean aBoolean) {

            }
        };
        // The flag is assigned before run, so the task sees it from the start.
        task.mShowProgress = isShowProgress;
        task.run();
    }

    /**
     * Canonical-path containment test: the base itself or any path under base plus separator
     * passes, and an error while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth-first, children before their directory, and stops at the first child that
     * cannot be removed, returning false and leaving the rest in place. A missing path is not a
     * directory, and File.delete returns false for it.
     */
    private static boolean delete(File directoryFile) {
        // レクリシブで削除してみる
        if (directoryFile.isDirectory()) {
            String[] children = directoryFile.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = delete(new File(directoryFile, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // ディレクトリ、またはフォルダを削除する
        return directoryFile.delete();
    }
}
