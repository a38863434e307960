/*
 * Lets the user pick a colour filter for the photo taken from CameraActivity and tune brightness,
 * contrast, saturation and sharpness with four seek bars. onViewCreated builds a small masked
 * thumbnail of the photo, then background tasks render one filtered copy per FILTER_NAME entry and
 * wire each copy up as a button, and every thumbnail owns its own OptionParam in mOptionParams.
 * Selecting a thumbnail (changeBar) loads its params into the bars. Releasing a bar
 * (changeColorOption) writes the values back and re-renders mCompPhoto from mPhoto, registers the
 * filter with DecorationView, and asks SnapArrangeFragment to redraw. onDestroyView recycles the
 * mask and all thumbnail bitmaps.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.domain.model.GPUImageOptionParam;
import jp.co.dradanor.Snapeee.domain.model.OptionParam;
import jp.co.dradanor.Snapeee.filter.NdkFilterManager;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.widgets.RoundImageView;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppAsyncTask;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.manager.GPUImageFilterManager;

/**
 * フィルターコントロールクラス
 */
public class FilterArrangeFragment extends BaseFragment {
    @Bind(R.id.filter_openBtn)
    TextView mDispBtn;
    @Bind(R.id.filter_closeBtn)
    ImageView mCloseBtn;
    @Bind(R.id.filter_colorSettingLayout)
    LinearLayout mColorSettingLayout;
    @Bind(R.id.filter_cancelBtn)
    ImageView mCancelBtn;

    @Bind(R.id.filter_seek_brightness)
    SeekBar mBrightBar;
    @Bind(R.id.filter_seek_saturation)
    SeekBar mSaturationBar;
    @Bind(R.id.filter_seek_contrast)
    SeekBar mContrastBar;
    @Bind(R.id.filter_seek_sharp)
    SeekBar mSharpBar;

    @Bind(R.id.filter_normal)
    RoundImageView mThumbNormal;

    /**
     * Filtered thumbnail buttons, appended in the order the background tasks finish.
     * setSampleFilterBackGround walks this list to move the highlight.
     */
    private ArrayList<ImageView> mFilterButton;

    /**
     * Mask decoded from R.drawable.mask_square and drawn with DST_OUT over every thumbnail. It is
     * recycled in onDestroyView.
     */
    private Bitmap mFramebitmap;


    /**
     * Pixel size of each thumbnail button, set from 60dp in onViewCreated. It stays 0 until then.
     */
    private int mThumbWidth = 0;
    private int mThumbHeight = 0;

    /**
     * mPhoto is the untouched source that every effect copies from, and mCompPhoto is the bitmap
     * each effect overwrites. Both come from the activity in onCreateView.
     */
    private Bitmap mPhoto;
    private Bitmap mCompPhoto;

    /**
     * Holds one param set per thumbnail view, so each filter keeps its own slider values.
     * changeBar, changeColorOption and the cancel button all assume the selected view has an entry
     * here.
     */
    private HashMap<ImageView, OptionParam> mOptionParams = new HashMap<ImageView, OptionParam>();

    /**
     * Side length that createThumbnailBitmap uses to scale mPhoto into the thumbnail.
     */
    private static final int SQUARE_SIZE = 642;
    /**
     * Index 0 is the unfiltered thumbnail. The filtered thumbnails follow in task-completion
     * order, and all of them are recycled together in onDestroyView.
     */
    private ArrayList<Bitmap> mThumbnailBitmap; // サムネイル用Bitmap
    private static final int THUMBNAILSIZE = 128;
    private static final int THUMBNAILMARGINE = 8;

    /**
     * Currently selected thumbnail, null until the first changeBar call.
     */
    private View mCurrentThumb = null;

    private static final int NORMAL_FILTER_ID = 0;

    /**
     * Stays false until the first effect is applied, which creates the tool filter. Later effects
     * update it instead. setToUpdate lets a caller preset this choice.
     */
    private boolean mToUpdate = false;

    public void setToUpdate(boolean toUpdate) {
        mToUpdate = toUpdate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_filter, container, false);
        CameraActivity activity = (CameraActivity) getActivity();
        // Both bitmaps must be present before onViewCreated runs, because the thumbnail and every
        // effect read them.
        mPhoto = activity.getTrimmedBitmap(true);
        mCompPhoto = activity.getEffectedBitmap(true);
        if (mPhoto != null) {
            if (mCompPhoto == null) {

            } else {

            }
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the settings panel with an animation only while it is hidden, and swaps the open
        // button for the cancel button.
        mDispBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mColorSettingLayout.getVisibility() == View.GONE) {
                    mColorSettingLayout.setVisibility(View.VISIBLE);
                    Animation anime = AnimationUtils.loadAnimation(getContext(), R.anim.deco_palette_in);
                    mColorSettingLayout.startAnimation(anime);
                    mCancelBtn.setVisibility(View.VISIBLE);
                    mDispBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reverses the open step without an animation.
                if (mColorSettingLayout.getVisibility() != View.GONE) {
                    mColorSettingLayout.setVisibility(View.GONE);

                    mCancelBtn.setVisibility(View.GONE);
                    mDispBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // The panel starts hidden, so the first open click passes the GONE check.
        mColorSettingLayout.setVisibility(View.GONE);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the selected thumbnail's params to defaults, pushes them into the
                // bars and re-applies the effect. It relies on mCurrentThumb being set, which the
                // changeBar(mThumbNormal) call at the end of onViewCreated ensures.
                OptionParam it = mOptionParams.get(mCurrentThumb);
                it.setDefault();
                mBrightBar.setProgress(it.getBrightnessForProgressValue());
                mContrastBar.setProgress(it.getContrastForProgressValue());
                mSaturationBar.setProgress(it.getSaturationForProgressValue());
                mSharpBar.setProgress(it.getSharpnessProgressValue());
                changeColorOption();
            }
        });

        // Each bar re-applies the effect only when the finger lifts (onStopTrackingTouch), not
        // while dragging. The ranges are 50, 20, 100 and 100, and the OptionParam progress
        // converters must match them.
        mBrightBar.setMax(50);
        mBrightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeColorOption();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        mContrastBar.setMax(20);
        mContrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeColorOption();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        mSaturationBar.setMax(100);
        // This starting value is overwritten by changeBar at the end of onViewCreated.
        mSaturationBar.setProgress(50);
        mSaturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeColorOption();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        mSharpBar.setMax(100);
        mSharpBar.setProgress(50);
        mSharpBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changeColorOption();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        // A 128x128 copy of the photo, later masked. Every filtered thumbnail is rendered from
        // this bitmap.
        Bitmap it = createThumbnailBitmap();


        Rect r = new Rect(0, 0, it.getWidth(), it.getHeight());
        int resid = R.drawable.mask_square;

        // The first decode only fills in bfOptions, including the target density, without
        // producing a bitmap. Setting inDensity equal to inTargetDensity afterwards keeps the
        // second decode from rescaling the mask for screen density.
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        bfOptions.inJustDecodeBounds = true;
        bfOptions.inDither = false;
        bfOptions.inPurgeable = true;
        bfOptions.inInputShareable = true;

        BitmapFactory.decodeResource(getResources(), resid, bfOptions);
        bfOptions.inJustDecodeBounds = false;
        bfOptions.inDither = false;               //Disable Dithering mode
        bfOptions.inPurgeable = true;             //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        bfOptions.inInputShareable = true;        //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
        bfOptions.inDensity = bfOptions.inTargetDensity;

        mFramebitmap = BitmapFactory.decodeResource(getResources(), resid, bfOptions);

        Paint paint = new Paint();
        // DST_OUT erases the thumbnail wherever the mask is opaque, with the mask stretched over
        // the full thumbnail bounds r. r and paint are reused for the filtered thumbnails.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        Canvas canvas = new Canvas(it);
        canvas.drawBitmap(mFramebitmap, null, r, paint);
        mThumbnailBitmap = new ArrayList<Bitmap>();
        mThumbnailBitmap.add(it);

        mThumbWidth = Tool.dp2px(getContext(), 60);
        mThumbHeight = Tool.dp2px(getContext(), 60);

        // The tag 0 marks the unfiltered thumbnail. Filtered buttons are tagged with their
        // FILTER_NAME index, which doEffectFilter reads back.
        mThumbNormal.setTag(NORMAL_FILTER_ID);
        setSampleFilterBackGround(NORMAL_FILTER_ID);
        mThumbNormal.setImageBitmap(mThumbnailBitmap.get(0));
        mOptionParams.put(mThumbNormal, new GPUImageOptionParam());
        mThumbNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the unfiltered thumbnail loads its params, re-applies them
                // (doEffectNormal via changeColorOption) and moves the highlight to it.
                changeBar(v);
                changeColorOption();
                setSampleFilterBackGround(NORMAL_FILTER_ID);
            }
        });
        LinearLayout.LayoutParams nlp = (LinearLayout.LayoutParams) mThumbNormal.getLayoutParams();
        nlp.width = mThumbWidth;
        nlp.height = mThumbHeight;
        mThumbNormal.setLayoutParams(nlp);

        mThumbNormal.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mFilterButton = new ArrayList<ImageView>();

        // Six tasks run here. Tasks 0 to 4 each render one filter, FILTER_NAME[i]. Task 5 renders
        // the remaining FILTER_NAME.length - 5 filters: with 15 names that is 10 filters, indices
        // 5 to 14.
        for (int i = 0; i < 6; i++) {
            new AppAsyncTask<Integer, Void, ArrayList<Bitmap>>() {
                private int index = 0;

                @Override
                protected ArrayList<Bitmap> doInBackground(Integer... params) {
                    index = params[0];
                    ArrayList<Bitmap> list = new ArrayList<Bitmap>();
                    try {
                        if (index < 5) {
                            Bitmap it = Bitmap.createBitmap(mThumbnailBitmap.get(0));
                            GPUImageOptionParam op = new GPUImageOptionParam();
                            // Thumbnails are rendered with default option values, not the user's
                            // slider settings.
                            GPUImageFilterManager.filterByIndex(getContext(), it, FILTER_NAME[index], op.brightness, op.contrast, op.saturation, op.sharpness, true);
                            list.add(it);
                        } else {
                            for (int i = 0; i < FILTER_NAME.length - 5; i++) {
                                Bitmap it = Bitmap.createBitmap(mThumbnailBitmap.get(0));
                                GPUImageOptionParam op = new GPUImageOptionParam();
                                GPUImageFilterManager.filterByIndex(getContext(), it, FILTER_NAME[index + i], op.brightness, op.contrast, op.saturation, op.sharpness, true);
                                list.add(it);
                            }
                        }
                    } catch (Exception e) {
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(ArrayList<Bitmap> result) {
                    super.onPostExecute(result);
                    // Binding needs getResources and the fragment's views, so results that arrive
                    // after the activity is gone are dropped.
                    if (FilterArrangeFragment.this.getActivity() == null) {
                        return;
                    }
                    try {
                        for (int i = 0; i < result.size(); i++) {
                            Bitmap it = result.get(i);
                            // Buttons are found by id name, e.g. the last task with i = 2 gives
                            // index 5 + 2 = 7 and looks up "filter_pro_camera".
                            int viewId = getResources().getIdentifier("filter_" + FILTER_NAME[index + i], "id", App.PACKAGENAME);
                            ImageView btn = (ImageView) view.findViewById(viewId);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mThumbWidth, mThumbHeight);
                            btn.setLayoutParams(lp);

                            btn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            btn.setTag(index + i);
                            // The mask is applied on the UI thread, reusing r and paint captured
                            // from onViewCreated.
                            Canvas canvas = new Canvas(it);
                            canvas.drawBitmap(mFramebitmap, null, r, paint);
                            mThumbnailBitmap.add(it);
                            btn.setImageBitmap(it);
                            mOptionParams.put(btn, new GPUImageOptionParam());
                            mFilterButton.add(btn);

                            btn.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // A filter click selects the button, applies its filter with
                                    // its own params and highlights it by view id.
                                    changeBar(view);
                                    doEffectFilter(view);
                                    setSampleFilterBackGround(view.getId());
                                }
                            });
                        }
                    } catch (NullPointerException e) {
                    }
                }
            }.run(i);
        }

        // Selects the unfiltered thumbnail so mCurrentThumb is set and the bars show its params
        // before any listener can fire, even if the filter tasks are still running.
        changeBar(mThumbNormal);
    }

    /**
     * Array position is the filter index stored in button tags. The first five entries are
     * rendered one per task and the rest together in the last task.
     */
    private static final String FILTER_NAME[] = {
            "white", "beauty", "lunch", "vintage", "highlight", "warm_room", "ocean", "pro_camera",
            "black", "rose", "angel", "pink", "cafe_latte", "cinema", "sepia",
    };

    /**
     * Copies mPhoto into mCompPhoto first so colour settings never stack on an earlier result,
     * then applies only the colour adjustments.
     */
    private void doEffectNormal() {
        NdkFilterManager.copyBitmap(mPhoto, mCompPhoto);
        OptionParam op = mOptionParams.get(mThumbNormal);
        GPUImageFilterManager.colorSetting(mCompPhoto, op.brightness, op.contrast, op.saturation, op.sharpness);
        if (mToUpdate) {
            DecorationView.getInstance().updateToolFilter("normal", (GPUImageOptionParam)op);
        } else {
            DecorationView.getInstance().createToolFilter("normal", (GPUImageOptionParam)op);
            mToUpdate = true;
        }
        SnapArrangeFragment.getInstance().drawAllItemsForEffect();
    }

    private void doEffectFilter(View view) {
        // The tag holds the FILTER_NAME index set in onPostExecute.
        int position = (int) view.getTag();
        NdkFilterManager.copyBitmap(mPhoto, mCompPhoto);
        OptionParam op = mOptionParams.get(view);
        GPUImageFilterManager.filterByIndex(getContext(), mCompPhoto, FILTER_NAME[position], op.brightness, op.contrast, op.saturation, op.sharpness, false);
        if (mToUpdate) {
            DecorationView.getInstance().updateToolFilter(FILTER_NAME[position], (GPUImageOptionParam)op);
        } else {
            DecorationView.getInstance().createToolFilter(FILTER_NAME[position], (GPUImageOptionParam)op);
            mToUpdate = true;
        }
        SnapArrangeFragment.getInstance().drawAllItemsForEffect();
    }


    /**
     * With THUMBNAILSIZE 128 and margin 8, the scale is 112/642, about 0.174, so the photo fills
     * about 112px and is offset 8px on each side. dx and dy come out at 0 because the scaled width
     * already matches the 112px area.
     */
    protected Bitmap createThumbnailBitmap() {
        Bitmap mBackLayerBitmap = Bitmap.createBitmap(THUMBNAILSIZE, THUMBNAILSIZE, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mBackLayerBitmap);

        Matrix photoMatrix = new Matrix();

        // サイズをあわせる
        final float scw = (float) (THUMBNAILSIZE - THUMBNAILMARGINE * 2) / (float) SQUARE_SIZE;
        final float sch = (float) (THUMBNAILSIZE - THUMBNAILMARGINE * 2) / (float) SQUARE_SIZE;
        final float minscale = Math.min(scw, sch);

        // 切り抜き処理
        final int w = (int) (SQUARE_SIZE * minscale);
        final int h = (int) (SQUARE_SIZE * minscale);
        final int dx = (int) ((THUMBNAILSIZE - THUMBNAILMARGINE * 2) - w) / 2;
        final int dy = (int) ((THUMBNAILSIZE - THUMBNAILMARGINE * 2) - h) / 2;

        photoMatrix.postScale(minscale, minscale);
        photoMatrix.postTranslate(dx + THUMBNAILMARGINE, dy + THUMBNAILMARGINE);
        c.drawBitmap(mPhoto, photoMatrix, null);
        return mBackLayerBitmap;
    }

    /**
     * The old selection's background is cleared only when the selection actually changes.
     * setProgress does not trigger onStopTrackingTouch, so this only syncs the bars, and callers
     * apply the effect themselves.
     */
    protected void changeBar(View view) {
        if (mCurrentThumb != view) {
            if (mCurrentThumb != null) {
                mCurrentThumb.setBackgroundResource(0);
            }
            mCurrentThumb = view;
        }


        OptionParam option = mOptionParams.get(view);
        mBrightBar.setProgress(option.getBrightnessForProgressValue());
        mContrastBar.setProgress(option.getContrastForProgressValue());
        mSaturationBar.setProgress(option.getSaturationForProgressValue());
        mSharpBar.setProgress(option.getSharpnessProgressValue());
    }

    /**
     * Writes the current bar values into the selected thumbnail's params, then re-renders with
     * either the plain colour path or that thumbnail's filter.
     */
    private void changeColorOption() {
        OptionParam it = mOptionParams.get(mCurrentThumb);

        it.setBrightnessForProgressValue(mBrightBar.getProgress());
        it.setContrastForProgressValue(mContrastBar.getProgress());
        it.setSaturationForProgressValue(mSaturationBar.getProgress());
        it.setSharpnessProgrressValue(mSharpBar.getProgress());

        if (mThumbNormal == mCurrentThumb) {
            doEffectNormal();
        } else {
            doEffectFilter(mCurrentThumb);
        }
    }

    @Override
    public void onDestroyView() {
        mDispBtn = null;
        mCloseBtn = null;
        mColorSettingLayout = null;
        mCancelBtn = null;
        mBrightBar = null;
        mContrastBar = null;
        // Image views are detached from their bitmaps before recycling, so no view draws a
        // recycled bitmap.
        if (mFramebitmap != null) {
            mFramebitmap.recycle();
            mFramebitmap = null;
        }

        if (mThumbNormal != null) {
            mThumbNormal.setImageDrawable(null);
            mThumbNormal = null;
        }
        if (mFilterButton != null) {
            for (ImageView iv : mFilterButton) {
                iv.setImageDrawable(null);
            }
            mFilterButton.clear();
            mFilterButton = null;
        }
        if (mThumbnailBitmap != null) {
            for (Bitmap b : mThumbnailBitmap) {
                b.recycle();
            }
            mThumbnailBitmap.clear();
            mThumbnailBitmap = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void retry() {

    }

    @Override
    public Context getContext() {
        // Requires the fragment to be attached, since getActivity() is dereferenced.
        return this.getActivity().getApplicationContext();
    }


    /**
     * An argument of NORMAL_FILTER_ID highlights the unfiltered thumbnail and clears every filter
     * button. Any other value is matched against the filter buttons' view ids, not their tags.
     */
    private void setSampleFilterBackGround(int select_position) {
        if (select_position == NORMAL_FILTER_ID) {
            mThumbNormal.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.filter_sample_background));
            // Filter buttons may not exist yet while the tasks are running, so an empty list just
            // skips clearing.
            if (mFilterButton == null || mFilterButton.size() == 0) {
                return;
            }
            for (ImageView normal : mFilterButton) {
                normal.setBackground(null);
            }
        } else {
            for (int i = 0; i < mFilterButton.size(); i++) {
                ImageView normal = mFilterButton.get(i);
                if (select_position == normal.getId()) {
                    normal.setBackground(getContext().getResources().getDrawable(R.drawable.filter_sample_background));
                } else {
                    normal.setBackground(null);
                }
            }
            mThumbNormal.setBackground(null);
        }
    }
}
