/*
 * Crops a picture that the hosting CameraActivity already holds. onCreateView takes the bitmap
 * from the activity and the mode from the arguments set by newInstance, and onViewCreated then
 * feeds both to the TrimmingView and wires the buttons, so that order is required. The submit
 * button crops on a ProgressAsyncTask, passes the result to the activity and releases the
 * original. The back key removes this fragment and shows a SnapFragment, first reopening an image
 * picker if the screen came from the gallery.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.AppActivity;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.camera.view.TrimmingView;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.ProgressAsyncTask;

/**
 * 画像トリミング画面のフラグメント
 */
public class SnapTrimmingFragment extends BaseFragment
        implements CameraActivity.CameraBackKeyListener {

    /**
     * Read from the arguments in onCreateView; 21 enables the size buttons and 22 changes the
     * argument given to setOriginalImage.
     */
    private int trimmingMode;
    /**
     * Shared with the activity; cleared in next() and in onDestroyView.
     */
    private Bitmap mOriginalBitmap;

    @Bind(R.id.trimming_main)
    TrimmingView mTrimmingView;

    @Bind(R.id.trimming_tallBtn)
    ImageView mTallBtn;

    @Bind(R.id.trimming_squareBtn)
    ImageView mSquareBtn;

    @Bind(R.id.trimming_wideBtn)
    ImageView mWideBtn;

    @Bind(R.id.trimming_rotateBtn)
    ImageView mRotateBtn;

    @Bind(R.id.trimming_checkBtn)
    ImageView mCheckeBtn;

    /**
     * When true, the crop runs without a progress display and next() is skipped.
     */
    private boolean mIsTutorialMode = false;

    // 前回ガイドを表示したかを保持
    public static final String PRE_SHOW_FIRST_GUIDE = "pre_SnapTrimmingFragment_showGuide";
    // ギャラリーから開いたか否かを保持
    public static final String SAVE_FROM_GALLERY = "save_fromGallery";

    /**
     * The mode and the gallery flag go into the arguments bundle, so they survive the fragment
     * being recreated by the framework.
     */
    public static SnapTrimmingFragment newInstance(Context context, int trimmingMode,
                                                   boolean fromGallery) {

        SnapTrimmingFragment fragment = new SnapTrimmingFragment();
        Bundle saveData = new Bundle();
        // トリミング設定
        saveData.putInt("trimming", trimmingMode);
        saveData.putBoolean(SAVE_FROM_GALLERY, fromGallery);

        // データの保存
        fragment.setArguments(saveData);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // オリジナルの画像を設定
        mOriginalBitmap = ((CameraActivity) getActivity()).getOriginalBitmap();
        if (null == mOriginalBitmap) {
            mOriginalBitmap = ((CameraActivity) getActivity()).getOriginalBitmap();
        }

        // トリミングモードの取得
        trimmingMode = getArguments().getInt("trimming");

        // レイアウトの生成
        View view = inflater.inflate(R.layout.camera_trimming, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Viewの初期化を行う
        if (trimmingMode != 22) {
            mTrimmingView.setOriginalImage(mOriginalBitmap, 0);
        } else {
            mTrimmingView.setOriginalImage(mOriginalBitmap, 3);
        }

        // Only mode 21 lets the user change the box shape; in other modes the buttons are made
        // INVISIBLE, so they still keep their place in the layout.
        if (trimmingMode == 21) {

            // サイズ区分: 0=正方形, 1=縦長, 2=横長
            mTallBtn.setOnClickListener(new OnClickSizeChange(1));
            mSquareBtn.setOnClickListener(new OnClickSizeChange(0));
            mWideBtn.setOnClickListener(new OnClickSizeChange(2));

            int sizeKbn;
            // The first box shape follows the picture: 1920x1080 is wider than tall and gives 2,
            // 1080x1920 gives 1, and 1000x1000 gives 0.
            if (mOriginalBitmap.getWidth() > mOriginalBitmap.getHeight()) {
                sizeKbn = 2;
            } else if (mOriginalBitmap.getWidth() < mOriginalBitmap.getHeight()) {
                sizeKbn = 1;
            } else {
                sizeKbn = 0;
            }
            mTrimmingView.changeBoxSize(sizeKbn);
            changeBtn(sizeKbn);
            ((CameraActivity) getActivity()).setSizekbn(sizeKbn);

        } else {
            mTallBtn.setVisibility(View.INVISIBLE);
            mSquareBtn.setVisibility(View.INVISIBLE);
            mWideBtn.setVisibility(View.INVISIBLE);
        }

        mRotateBtn.setOnClickListener(new OnClickRotate());
        mCheckeBtn.setOnClickListener(new OnClickSubmit());

    }

    @Override
    public void onDestroyView() {
        // Drops references so the bitmap and views can be freed after the layout is gone.
        mTrimmingView = null;
        mOriginalBitmap = null;
        mTallBtn = null;
        mSquareBtn = null;
        mWideBtn = null;
        super.onDestroyView();
    }

    /**
     * Records the size code on the activity, sets all three buttons to their off image, then
     * switches on the one that matches; a code other than 0, 1 or 2 leaves all three off.
     */
    private void changeBtn(int sizeKbn) {
        ((CameraActivity) getActivity()).setSizekbn(sizeKbn);
        mTallBtn.setImageResource(R.drawable.trim_btn_vertical_off);
        mSquareBtn.setImageResource(R.drawable.trim_btn_square_off);
        mWideBtn.setImageResource(R.drawable.trim_btn_horizontal_off);

        switch (sizeKbn) {
            case 1:
                mTallBtn.setImageResource(R.drawable.trim_btn_vertical_on);
                break;
            case 0:
                mSquareBtn.setImageResource(R.drawable.trim_btn_square_on);
                break;
            case 2:
                mWideBtn.setImageResource(R.drawable.trim_btn_horizontal_on);
                break;
        }
    }

    private class OnClickSubmit implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            ProgressAsyncTask<Bitmap> task = new ProgressAsyncTask<Bitmap>((AppActivity) getActivity()) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Bitmap doInBackgroundTask() {
                    // The crop runs off the main thread, and the result is handed to the activity
                    // here, before onTaskResult runs.
                    Bitmap result = mTrimmingView.createTrimmedBitmap();
                    ((CameraActivity) SnapTrimmingFragment.this.getActivity()).setResultImageForNext(result);
                    return result;
                }

                @Override
                protected void onTaskResult(Bitmap result) {

                    // A null result shows an error toast and keeps the user on this screen to try
                    // again.
                    if (null != result) {
                        if (!mIsTutorialMode) {
                            next();
                        }
                    } else {
                        Toast.makeText(SnapTrimmingFragment.this.getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }

                // Clears the original bitmap on both the activity and the fragment and recycles
                // the view's palette before telling the activity that trimming is finished.
                private void next() {
                    ((CameraActivity) SnapTrimmingFragment.this.getActivity()).setOriginalBitmap(null);
                    mOriginalBitmap = null;
                    mTrimmingView.recycleBitmapPallete();
                    mIsTutorialMode = false;
                    ((CameraActivity) SnapTrimmingFragment.this.getActivity()).onFinishTrimming();
                }

                @Override
                protected void onCancelTaskResult(Bitmap result) {
                    // A cancelled task recycles the bitmap it produced so its memory is freed.
                    if (null != result) {
                        result.recycle();
                    }
                }
            };

            // The progress display is shown only outside tutorial mode.
            task.mShowProgress = !mIsTutorialMode;
            task.run();
        }
    }

    /**
     * Each size button gets its own listener holding a fixed code: 0 for square, 1 for tall, 2 for
     * wide.
     */
    private class OnClickSizeChange implements View.OnClickListener {

        private int sizeKbn;

        public OnClickSizeChange(int sizeKbn) {
            this.sizeKbn = sizeKbn;
        }

        @Override
        public void onClick(View v) {
            // Resizes the crop box and updates the button images and the activity with the same
            // code, so all three agree.
            mTrimmingView.changeBoxSize(sizeKbn);
            changeBtn(sizeKbn);
            ((CameraActivity) getActivity()).setSizekbn(sizeKbn);
        }
    }

    private class OnClickRotate implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Rotation state is kept inside TrimmingView; the fragment keeps no copy of it.
            mTrimmingView.rotate();
        }
    }

    @Override
    protected void retry() {
    }

    @Override
    public void enterBackKey() {
        // Only when opened from the gallery does this launch an image picker (request code 101),
        // through the activity so that the activity receives the result.
        if (getActivity() != null && getArguments().getBoolean(SAVE_FROM_GALLERY, false)) {
            // ギャラリーからの挙動なら、ギャラリーにもどる
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            getActivity().startActivityForResult(intent, 101);
        }
        // SnapFragmentへ戻る
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // This always runs, whether or not the picker was launched, and it replaces this screen
        // with a new SnapFragment.
        ft.remove(this);
        ft.commit();
        ((CameraActivity) getActivity()).addFragment(new SnapFragment(), false);
    }

    // 画面名
    @Override
    protected String getScreenName() {
        // The name comes from the SNAP_TRIMMING entry of ScreenId.
        return ScreenId.SNAP_TRIMMING.getScreenName();
    }
}
