/*
 * Runs a portrait camera preview on a SurfaceView and turns a shutter press into a rotated,
 * screen-filling Bitmap that is handed to CameraActivity. The surface callbacks and lifecycle
 * hooks open the chosen camera through setCamera and release it through surfaceDestroyed, and
 * cameraType is the one shared camera handle. useCamera and frontCameraId remember whether the
 * front camera was in use, so onResume, surfaceCreated and the switch button reopen the same
 * camera. A shutter click disables the buttons, autofocuses when the device supports it, and then
 * jpegCallback decodes, saves, scales and passes on the image. The flash button cycles through
 * supportedFlashModes, and the album button releases the camera before opening a picker.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.PhotoSaver;

public class SnapFragment extends BaseFragment
        implements SurfaceHolder.Callback, CameraActivity.CameraBackKeyListener {

    /**
     * These fields are filled in by SnapFragment$$ViewBinder. They are null before binding and
     * after unbind.
     */
    @Bind(R.id.snapshot_surface_camera) SurfaceView mSurfaceView;
    @Bind(R.id.snapshot_frontbackBtn) ImageView mFrontbackBtn;
    @Bind(R.id.snapshot_flashBtn) ImageView mFlashBtn;
    @Bind(R.id.snapshot_cameraBtn) ImageView mShutterBtn;
    @Bind(R.id.snapshot_galleryBtn) ImageView mGalleryBtn;

    private SurfaceHolder mSurfaceHolder;
    /**
     * The currently open camera, or null when none is open. setCamera assigns it, and
     * surfaceDestroyed or the switch listener release and null it. A failed open leaves it
     * unchanged.
     */
    private Camera cameraType;

    private List<Camera.Size> mPreviewSizeList;
    private List<Camera.Size> mPictureSizeList;

    /**
     * Index into supportedFlashModes of the mode last applied. setCamera points it at auto when
     * auto is offered, and the flash button advances it cyclically.
     */
    private int indexOfFlashModes = 0;
    private String flashMode = Parameters.FLASH_MODE_OFF;

    /**
     * 0 means the back camera (id 0), and 1 means the front camera, whose id is kept in
     * frontCameraId.
     */
    private int useCamera = 0;
    private int frontCameraId = 0;

    /**
     * isPreviewStart marks that surfaceCreated has run once. isEnable is true from onCreateView
     * until onPause and gates the delayed open. isRrestart marks that a pause has happened.
     * isSendNextPage marks that a picture was handed on, so the next onResume skips reopening the
     * camera.
     */
    private boolean isPreviewStart = false, isEnable = false;
    private boolean isRrestart = false, isSendNextPage = false;
    /**
     * The picture size chosen in setCamera, which jpegCallback reads to pick the decode sample
     * size.
     */
    private Camera.Size pictureSize;
    private List<String> supportedFlashModes;

    /**
     * The path is lowercased before hashing, so paths that differ only in case, such as
     * "/DCIM/Camera" and "/dcim/camera", give the same id.
     */
    private static String getBucketId(String path) {
        return String.valueOf(path.toLowerCase().hashCode());
    }

    /**
     * Returns the first folder, in listFiles order, directly under DCIM on external storage that
     * holds a file with a jpg or jpeg extension in any case. Returns an empty string if none is
     * found. Folders whose names start with a dot are skipped, and only files one level inside
     * each folder are checked, not nested ones.
     */
    private String getCameraFolderPath() {
        String r = "";
        String DCIM = Environment.getExternalStorageDirectory().toString() + "/DCIM";

        File rootFolder = new File(DCIM);
        if (rootFolder.exists() && rootFolder.isDirectory()) {
            File[] childFolders = rootFolder.listFiles();
            for (File childFolder : childFolders) {
                if (childFolder.isDirectory() && !childFolder.getName().substring(0, 1).equals(".")) {
                    // 一番上の階層のフォルダ以外は、すべて画像ファイルを対象とする
                    File[] files = childFolder.listFiles();
                    for (File file : files) {
                        // lastIndexOf finds the dot before the extension, so "a.b.JPG" yields
                        // "JPG". Names with no dot are skipped.
                        int extLen = file.getName().lastIndexOf(".");
                        if (extLen != -1) {
                            String extStr = file.getName().substring(extLen + 1);
                            if (extStr.equalsIgnoreCase("jpg") || extStr.equalsIgnoreCase("jpeg")) {
                                r = DCIM + "/" + childFolder.getName();
                                return r;
                            }
                        }
                    }
                }
            }
        }
        return r;
    }



    /**
     * Held so that it can be recycled when the fragment's view is destroyed.
     */
    private Bitmap mGalleryThumbnailImage = null;


    /**
     * カメラで撮影したサムネイル画像のviewに設定しているサムネイル画像を破棄する。
     */
    protected void destroyCameraThumnailImage() {

        // isRecycled is checked first so an already recycled bitmap is not recycled again. The
        // reference is dropped either way.
        if (mGalleryThumbnailImage != null) {
            if (!mGalleryThumbnailImage.isRecycled()) {
                mGalleryThumbnailImage.recycle();
            }
            mGalleryThumbnailImage = null;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Marks the fragment usable so that the delayed camera open in surfaceCreated may go
        // ahead. onPause clears it.
        isEnable = true;
        View view = inflater.inflate(R.layout.camera_snapshot, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering this fragment as the holder callback lets surfaceCreated and
        // surfaceDestroyed drive the opening and release of the camera.
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(SnapFragment.this);
        // Push buffers is the surface type older platforms need for a camera preview. From API 11
        // the call is ignored.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mShutterBtn.setOnClickListener(mLisShutter);
        mGalleryBtn.setOnClickListener(mLisAlbum);
        mFlashBtn.setOnClickListener(mLisFlash);
        // Camera.getNumberOfCameras exists only from API 9, so older devices hide the switch
        // button. With a single camera the button is hidden too, and no listener is attached.
        if (Build.VERSION.SDK_INT >= 9) {
            if (Camera.getNumberOfCameras() > 1) { // 2つあったらフロント付いてる
                mFrontbackBtn.setOnClickListener(mLisInout);
            } else {
                //カメラの枚数が一枚だけはインカメラを無効にする
                mFrontbackBtn.setVisibility(View.INVISIBLE);
            }
        } else {
            mFrontbackBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // The drawable is cleared before the thumbnail is recycled, so the view does not keep a
        // recycled bitmap.
        mGalleryBtn.setImageDrawable(null);
        destroyCameraThumnailImage();

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-enables the buttons that the shutter listener disabled during a capture.
        mShutterBtn.setClickable(true);
        mGalleryBtn.setClickable(true);
        mFrontbackBtn.setClickable(true);
        mFlashBtn.setClickable(true);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // After a pause the camera is reopened here, unless a picture was just sent on.
        // surfaceCreated may open it as well, and it releases any camera already open first.
        if (isRrestart && !isSendNextPage) {
            // 一度撮影を終えて戻ってきた場合
            if (useCamera == 1) {
                // フロントカメラだった場合
                setCamera(frontCameraId);
            } else {
                // バックカメラだった場合
                setCamera(0);
            }
        }
        // Reset so that only the one resume right after a capture skips the reopen.
        isSendNextPage = false;
    }

    @Override
    public void onPause() {
        // カメラ解放
        super.onPause();
        // isEnable false stops a pending delayed open, and isRrestart true makes the next onResume
        // reopen the camera, which is released below.
        isEnable = false;
        isRrestart = true;
        surfaceDestroyed(mSurfaceHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Calls Camera.setDisplayOrientation through reflection, so the call still works on platforms
     * that lack the method (it was added in API 8). getMethod throws rather than returning null.
     * Any failure is swallowed, and the preview keeps its default orientation.
     */
    private void setDisplayOrientation(Camera camera, int angle) {
        Method downPolymorphic;
        try {
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });
            if (downPolymorphic != null) downPolymorphic.invoke(camera, new Object[] { angle });
        } catch (Exception e1) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // On the first surface creation the open is delayed by 300 ms. Later creations open the
        // camera at once.
        if (!isPreviewStart) {
            // 初回時
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Only the sleep runs on a background thread. The camera open itself
                        // happens in onPostExecute on the UI thread.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Skips the open if the fragment was detached or paused during the delay. Any
                    // camera opened in the meantime, for example by onResume, is released before
                    // reopening.
                    if (getActivity() != null && isEnable) {
                        if (cameraType != null) {
                            surfaceDestroyed(mSurfaceHolder);
                        }
                        if (useCamera == 1) {
                            setCamera(frontCameraId);
                        } else {
                            setCamera(0);
                        }
                    }
                }
            }.execute();
        } else if (isPreviewStart) {
            // カメラ撮影からの復帰時
            if (cameraType != null) {
                surfaceDestroyed(mSurfaceHolder);
            }
            if (useCamera == 1) {
                setCamera(frontCameraId);
            } else {
                setCamera(0);
            }
        }
        // Set after the first call, so the delayed branch runs only once per fragment instance.
        isPreviewStart = true;

    }

    /**
     * Opens camera id inout (before API 9 the id is ignored and the default camera opens). It then
     * sets the preview size, the largest picture size and the flash mode, rotates the preview 90
     * degrees and starts it on mSurfaceHolder. If opening throws, it returns and leaves cameraType
     * as it was, so callers release any open camera first.
     */
    public void setCamera(int inout) {

        try {
            if (Build.VERSION.SDK_INT >= 9) {
                cameraType = Camera.open(inout);
            } else {
                cameraType = Camera.open();
            }
        } catch (RuntimeException e) {
            return;
        }
        Parameters p = cameraType.getParameters();

        /** プレビューサイズ */
        // 画面サイズと同じプレビューサイズを設定する
        mPreviewSizeList = p.getSupportedPreviewSizes();
        // Passing true swaps width and height, because camera sizes are landscape while the screen
        // is portrait.
        Camera.Size previewSize = determinePreviewSize(true, App.WINDOW_WIDTH, App.WINDOW_HEIGTH);
        p.setPreviewSize(previewSize.width, previewSize.height);

        /** 撮影される画像サイズ */
        mPictureSizeList = p.getSupportedPictureSizes();
        // Pictureサイズをmax取得
        pictureSize = getMaxSize(mPictureSizeList);
        // pictureSize is the supported size with the greatest height, which jpegCallback later
        // uses for scaling.
        p.setPictureSize(pictureSize.width, pictureSize.height);

        /** フラッシュモード取得 */
        supportedFlashModes = p.getSupportedFlashModes();
        // The loop keeps only auto, on and off in supportedFlashModes, removing the others in
        // place, so the flash button cycles through just these. For example, [off, auto, torch,
        // on] becomes [off, auto, on], with indexOfFlashModes 1 and autoFlg true. A null list
        // throws NullPointerException, which is caught, leaving the list null and the flash set to
        // off.
        Boolean autoFlg = false;
        try {
            for (int i = 0; i < supportedFlashModes.size(); i++) {
                if (supportedFlashModes.get(i).equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                    autoFlg = true;
                    indexOfFlashModes = i;
                    mFlashBtn.setImageResource(R.drawable.snapshot_btn_flash_auto);
                } else if (supportedFlashModes.get(i).equals(Camera.Parameters.FLASH_MODE_ON)
                        || supportedFlashModes.get(i).equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    // 変更しない
                } else {
                    supportedFlashModes.remove(i);
                    // 削除で詰まった次の要素も判定する
                    i--;
                }
            }
        } catch (NullPointerException e3) {
            // 何もしない
        }

        // Auto is applied whenever the camera lists it, and off otherwise.
        if (autoFlg) {
            p.setFlashMode(Parameters.FLASH_MODE_AUTO);
        } else {
            p.setFlashMode(Parameters.FLASH_MODE_OFF);
        }

        /** カメラにPictureサイズや、フラッシュモードなどをセットする */
        cameraType.setParameters(p);

        /** プレビュー中の画像の向きを設定 */
        if (Build.VERSION.SDK_INT >= 8) {
            // From API 8 the preview is rotated 90 degrees for portrait. Older versions instead
            // set orientation and rotation parameters by name and apply them again.
            setDisplayOrientation(cameraType, 90);
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                p.set("orientation", "portrait");
                p.set("rotation", 90);
            }

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                p.set("orientation", "landscape");
                p.set("rotation", 90);
            }
            cameraType.setParameters(p);
        }

        /** カメラにプレビューをセットする */
        try {
            // If the surface cannot be attached, the camera is released and the host activity is
            // closed.
            cameraType.setPreviewDisplay(mSurfaceHolder);
            cameraType.startPreview();
        } catch (IOException ee) {
            // ERROR
            cameraType.release();
            cameraType = null;
            getActivity().finish();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        /** カメラ破棄 */
        if (cameraType != null) {
            // The preview is stopped and the callback cleared before release, then cameraType is
            // nulled so the listeners see no camera. Calling this again with no camera does
            // nothing. onPause, the album button and surfaceCreated also call it directly.
            cameraType.stopPreview();
            cameraType.setPreviewCallback(null);
            cameraType.release();
            cameraType = null;
        }
    }

    /** 最大サイズの取得 */
    private Camera.Size getMaxSize(List<Camera.Size> list) {
        // Picks the first size with the greatest height. Ties keep the earlier entry, and width is
        // not compared. The list must not be empty, because get(0) is read first.
        Camera.Size maxSize = list.get(0);
        for (Camera.Size cameraSize : list) {
            if (maxSize.height < cameraSize.height) {
                maxSize = cameraSize;
            }
        }
        return maxSize;
    }

    /**
     * プレビューサイズを決定する。
     *
     * @param portrait ポートレートであるかどうかの。
     * @param reqWidth プレビューに必要となる横幅。
     * @param reqHeight プレビューに必要となる縦幅。
     * @return PreviewSize
     */
    protected Camera.Size determinePreviewSize(boolean portrait, int reqWidth, int reqHeight) {

        // Meaning of width and height is switched for preview when portrait,
        // while it is the same as user's view for surface and metrics. So the
        // orientation is decided in accordance with whether the preview is portrait or not.
        // When it is portrait, PreviewSize is exchanged between reqWidth and reqHeight for reqest.

        // The supported preview size whose aspect ratio is closest to the requested one is chosen.

        // Set the value of width and height for user's view.
        int reqPreviewWidth; // requested width in terms of camera hardware
        int reqPreviewHeight; // requested height in terms of camera hardware
        if (portrait) { // portrait : exchange width and height
            reqPreviewWidth = reqHeight;
            reqPreviewHeight = reqWidth;
        } else { // landscape
            reqPreviewWidth = reqWidth;
            reqPreviewHeight = reqHeight;
        }

        // For example, a 1080x1920 portrait screen gives reqRatio 1920/1080 ≈ 1.78, so between
        // 1280x720 (1.78) and 640x480 (1.33) the 1280x720 size wins. Ties keep the earlier size
        // because the comparison is strict, and an empty list returns null.
        float reqRatio = (float)reqPreviewWidth / reqPreviewHeight;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : mPreviewSizeList) {
            float curRatio = (float)size.width / size.height;
            float deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }

        return retSize;
    }

    /**
     * ピクチャーサイズを決定する。
     *
     * @param previewSize プレビューのサイズ。
     * @return PictureSize
     */
    protected Camera.Size determinePictureSize(Camera.Size previewSize) {

        // Return when same size
        for (Camera.Size size : mPictureSizeList) {
            // Camera.Size.equals compares width and height, so an exact match returns at once.
            // Otherwise the closest aspect ratio is chosen, as in determinePreviewSize.
            if (size.equals(previewSize)) {
                return size;
            }
        }

        // 比率の近いサイズ
        float reqRatio = ((float) previewSize.width) / previewSize.height;
        float deltaRatioMin = Float.MAX_VALUE;
        float curRatio, deltaRatio;
        Camera.Size retSize = null;
        for (Camera.Size size : mPictureSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }

        return retSize;
    }

    @Override
    protected void retry() {

    }

    /** 自動フォーカス&&撮影リスナ */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        // Takes the picture whether or not focusing succeeded.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // フォーカス合わせて撮影
            camera.takePicture(shutterCallback, rawCallback, jpegCallback);
        }
    };
    
    /** 撮影ボタンリスナ */
    private OnClickListener mLisShutter = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Without an open camera the click does nothing. Otherwise all four buttons are
            // disabled until onStart enables them again, so no second capture or switch can start
            // mid-shot.
            if (cameraType == null) {
                return;
            }
            mShutterBtn.setClickable(false);
            mGalleryBtn.setClickable(false);
            mFrontbackBtn.setClickable(false);
            mFlashBtn.setClickable(false);

            // アウトカメラでオートフォーカスで撮影.それいがいは即撮影
            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS) && useCamera == 0) {
                // Autofocus is requested only for the back camera on devices that report the
                // feature, and its callback then takes the picture.
                cameraType.autoFocus(autoFocusCallback);
            } else {
                cameraType.takePicture(shutterCallback, rawCallback, jpegCallback);
            }
        }

    };
    /**
     * No-op, because the raw image data is not used.
     */
    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] imageData, Camera camera) {
        }
    };
    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Decodes the JPEG at reduced size, rotates it, saves that copy through PhotoSaver,
            // then scales it to cover the screen and hands it to CameraActivity. On any exception
            // snapImage stays null, and null is passed on.
            Bitmap snapImage = null;
            try {
                // Byte配列からBitmapオブジェクトを生成する
                BitmapFactory.Options bfOptions = new BitmapFactory.Options();
                bfOptions.inDither = true;
                bfOptions.inTempStorage = new byte[16 * 1024];
                // 画面幅を基準に縮小率を決める
                int scale = 2;
                // The sample size is the picture size divided by the screen width, taking the
                // smaller of the two ratios. For example, 4000x3000 on a 1080-wide screen gives
                // min(3, 2) = 2. Small pictures can give 0, which the decoder treats as 1.
                if (pictureSize != null) {
                    int scaleWidth = pictureSize.width / App.WINDOW_WIDTH;
                    int scaleHeight = pictureSize.height / App.WINDOW_WIDTH;
                    scale = Math.min(scaleWidth, scaleHeight);
                }
                bfOptions.inSampleSize = scale;
                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, bfOptions);

                // The back camera image is turned 90 degrees only when it is wider than tall. The
                // front camera image is always turned, by -90 degrees.
                int nDegree = 90;
                if (useCamera == 1) {
                    nDegree *= -1; // フロントカメラの時はマイナス角
                }
                Matrix mat = new Matrix();
                if (bmp.getWidth() > bmp.getHeight() || useCamera == 1) {

                    mat.setRotate(nDegree);
                }

                // 撮影した画像を端末の写真アプリに保存する
                Bitmap snapImage2 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
                PhotoSaver.save(getActivity(), snapImage2);
                // createBitmap may return the source itself when no transform applies, so the copy
                // is recycled only when it is a distinct bitmap. bmp is still needed below.
                if (snapImage2 != bmp) {
                    snapImage2.recycle();
                }

                // スマホ画面いっぱいになるようにさらにリサイズする
                {
                    // 片方をはみ出させる
                    float widthScale = ((float)App.WINDOW_HEIGTH) / bmp.getWidth();
                    // Screen height is set against the bitmap width, and screen width against its
                    // height, because mat still holds the 90-degree turn. The larger factor is
                    // applied, so the result covers the screen and overflows on one side. For
                    // example, a 2000x1500 bitmap on a 1080x1920 screen gives 0.96 and 0.72, so
                    // 0.96 is used, giving about 1440x1920 after rotation.
                    float heightScale = ((float)App.WINDOW_WIDTH) / bmp.getHeight();
                    if (widthScale < heightScale) {
                        mat.postScale(heightScale, heightScale);
                    } else {
                        mat.postScale(widthScale, widthScale);
                    }
                    snapImage = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
                    // bmp is recycled only after both derived bitmaps have been made from it.
                    bmp.recycle();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // 編集ページに遷移する
            ((CameraActivity)getActivity()).setOriginalBitmap(snapImage);

            // Set so that the following onResume skips reopening the camera.
            isSendNextPage = true;
            ((CameraActivity)getActivity()).onFinishSnap();
        }
    };

    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };
    /** アルバムボタンリスナ */
    private OnClickListener mLisAlbum = new OnClickListener() {

        @Override
        public void onClick(View v) {
            try {

                // The camera is released before the picker starts, and then this fragment is
                // removed. The result for request code 101 goes to the activity. If no app handles
                // the intent, the exception is logged, the fragment is kept and the camera stays
                // released.
                surfaceDestroyed(mSurfaceHolder);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                getActivity().startActivityForResult(intent, 101);
                // 自身のFragmentを破棄する
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(SnapFragment.this);
                ft.commit();
            } catch (ActivityNotFoundException e) {
                AppLog.e(SnapFragment.class.getSimpleName(), e.getMessage());
            }
        }
    };
    /** フラッシュボタンリスナ */
    private OnClickListener mLisFlash = new OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                // Advances cyclically through the filtered list. With [off, auto, on] and index 1,
                // successive clicks give on, off, then auto. A null list or a closed camera throws
                // NullPointerException, which is swallowed.
                if (indexOfFlashModes >= supportedFlashModes.size() - 1) {// トグルにする
                    indexOfFlashModes = 0;
                } else {
                    indexOfFlashModes = indexOfFlashModes + 1;
                }

                // フラッシュの状態を変更
                flashMode = supportedFlashModes.get(indexOfFlashModes);

                // アイコンを変更
                if (flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
                    mFlashBtn.setImageResource(R.drawable.snapshot_btn_flash_auto);
                } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
                    mFlashBtn.setImageResource(R.drawable.snapshot_btn_flash_on);
                } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    mFlashBtn.setImageResource(R.drawable.snapshot_btn_flash_off);
                }

                /** カメラにフラッシュモードをセットする */
                Parameters p = cameraType.getParameters();
                p.setFlashMode(flashMode);
                cameraType.setParameters(p);
            } catch (NullPointerException e3) {
                // DO NOTHING
            }


        }

    };
    /** カメラ切り替えボタンリスナ */
    private OnClickListener mLisInout = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Releases the open camera, if setCamera succeeded earlier.
            if (cameraType != null) {
                cameraType.stopPreview();
                cameraType.setPreviewCallback(null);
                cameraType.release();
                cameraType = null;
            }

            // Looks for a camera that reports CAMERA_FACING_FRONT, records its id and opens it. If
            // none is found or the open fails, cameraType stays null and the back camera is
            // reopened instead.
            if (useCamera == 0) {
                // アウトカメラ->インカメラ
                if (Build.VERSION.SDK_INT >= 9) {
                    for (int i = 0 ; i< Camera.getNumberOfCameras() ; i++){

                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(i, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            useCamera = 1;
                            frontCameraId = i;
                            setCamera(i);

                            break;
                        }
                    }
                }
                if (cameraType == null) {
                    // インカメラがない端末ならバックのまま
                    useCamera = 0;
                    setCamera(0);
                }
            } else if (useCamera == 1) {
                // インカメラ->アウトカメラ
                useCamera = 0;
                // From the front camera, the switch always returns to camera id 0.
                setCamera(0);
            }
        }
    };


    @Override
    public void enterBackKey() {
        // The back key is handled by finishing the host activity.
        getActivity().finish();
    }
}
