/*
 * Runs the photo-arranging screen. It places a shared DecorationView and wires the undo/redo,
 * clear, brush-size, frame-switching and footer buttons to it, then answers the view's callbacks
 * so the buttons follow its undo, redo, frame and brush state. The palette and filter panels are
 * ViewFlippers, each holding a child fragment. Opening one panel closes the other, disables touch
 * on the decoration view and ends brush mode; closing a panel detaches its fragment. onResume
 * rebuilds the view's palette and attachments, while onPause saves and recycles them and removes
 * both child fragments. Bitmap accessors forward to the hosting CameraActivity.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.FrameElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.ImageElement;
import jp.co.dradanor.Snapeee.camera.fragment.palette.PaletteHostFragment;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.widgets.MainDialog;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppAsyncTask;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.Constant.Constant;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * One object serves as the click listener for the footer buttons, the DecorationView listener, the
 * palette host listener and the activity's back-key handler.
 */
public class SnapArrangeFragment extends BaseFragment implements View.OnClickListener, DecorationView.DecorationViewListener, PaletteHostFragment.PaletteHostListener, CameraActivity.CameraBackKeyListener {
    /**
     * This key and POST_TYPE name the two ints that newInstance stores in the arguments and that
     * onCreateView reads back.
     */
    private static final String SAVE_SIZEKBN = "sizeKbn";
    @Bind(R.id.arrange_seek_brushsize)
    SeekBar mBarResize;
    @Bind(R.id.arrange_brush_smaller)
    ImageView mSeekSmallBtn;
    @Bind(R.id.arrange_brush_larger)
    ImageView mSeekLargeBtn;
    @Bind(R.id.arrange_undoredo_layout)
    LinearLayout mUndoRedoLayout;
    @Bind(R.id.arrange_brush_resizer)
    LinearLayout mResizeLayout;
    @Bind(R.id.arrange_undoBtn)
    LinearLayout mUndoBtn;
    @Bind(R.id.arrange_undoIcon)
    ImageView mUndoIcon;
    @Bind(R.id.arrange_undoText)
    TextView mUndoText;
    @Bind(R.id.arrange_redoBtn)
    LinearLayout mRedoBtn;
    @Bind(R.id.arrange_redoIcon)
    ImageView mRedoIcon;
    @Bind(R.id.arrange_redoText)
    TextView mRedoText;
    @Bind(R.id.arrange_paletteBtn)
    ImageView mPaletteBtn;
    @Bind(R.id.arrange_filterBtn)
    ImageView mFilterBtn;
    @Bind(R.id.arrange_clearBtn)
    ImageView mClearBtn;
    @Bind(R.id.arrange_decoBtn)
    ImageView mDecoBtn;
    @Bind(R.id.arrange_nextBtn)
    ImageView mNextBtn;
    /**
     * Null means no frame is applied, and then the prev/next frame buttons do nothing when tapped.
     */
    public FrameElementView mFrameItem;
    Navigator mNavigator = new Navigator();
    @Bind(R.id.arrange_framePrev)
    RelativeLayout mFrameChangePrevBtn;
    @Bind(R.id.arrange_frameNext)
    RelativeLayout mFrameChangemNextBtn;
    @Bind(R.id.arrange_brushCurrentLayout)
    LinearLayout mBrushCurrentLayout;
    @Bind(R.id.arrange_brushCurrentThumb)
    ImageView mBrushCurrentThumb;
    private PaletteHostFragment paletteFragment;
    @Bind(R.id.arrange_palette)
    ViewFlipper mPaletteFlipper;
    private FilterArrangeFragment mFilterFragment;
    @Bind(R.id.arrange_filter)
    ViewFlipper mFilterFlipper;
    /**
     * Holds its own copy of the bar's progress so the smaller and larger buttons can step by one
     * from it.
     */
    private SeekBarChangeListener mResizeBarListener;
    private int mPostType;
    private static final String POST_TYPE = "postType";
    /**
     * Points at the most recently constructed or shown instance for getInstance. It is null after
     * onDestroyView.
     */
    private static SnapArrangeFragment fragment = null;
    /**
     * デコレーションビュー保持用。
     */
    private DecorationView mDecorationView = null;
    /**
     * BAR_DEFAULT is the midpoint of the 0..BAR_MAX range, and getBrushScale maps it to a scale of
     * exactly 1.
     */
    private static final int BAR_DEFAULT = 40;
    private static final int BAR_MAX = 80;
    private static String TAG = SnapArrangeFragment.class.getSimpleName();

    /**
     * Registering in the constructor means getInstance returns an instance even before its view
     * exists.
     */
    public SnapArrangeFragment() {
        fragment = this;
    }

    /**
     * Use this factory so the arguments are present; onCreateView reads both ints from them
     * without a null check.
     */
    public static SnapArrangeFragment newInstance(Context context, int sizeKbn, int postType) {
        SnapArrangeFragment fragment = new SnapArrangeFragment();

        Bundle saveData = new Bundle();
        saveData.putInt(SAVE_SIZEKBN, sizeKbn);
        saveData.putInt(POST_TYPE, postType);
        fragment.setArguments(saveData);

        return fragment;
    }

    public static SnapArrangeFragment getInstance() {
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("SnapArrangeFragment", "onCreateView");
        // Reassigned here because onDestroyView clears the static reference while the fragment
        // itself can still be shown again.
        fragment = this;
        View view = inflater.inflate(R.layout.camera_decoration, container, false);
        // The size value is written to a static field, so it applies to all BitmapManager users,
        // not only to this fragment.
        BitmapManager.mSizeKbn = getArguments().getInt(SAVE_SIZEKBN);
        mPostType = getArguments().getInt(POST_TYPE);

        // assetsのフォントファイルを転送
        transferFontFile();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout decoViewLayout = (LinearLayout) view.findViewById(R.id.arrange_decorationViewLayout);

        // The DecorationView instance is shared and may still hang inside a previous layout. It is
        // added only when it has no parent, because adding a view that already has a parent throws
        // IllegalStateException.
        mDecorationView = DecorationView.getInstance(getActivity(), this);
        if (null == mDecorationView.getParent()) {
            decoViewLayout.addView(mDecorationView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        // The resizer starts hidden and disabled. showResizer and hideResizer are overrides that
        // other code invokes.
        hideResizer();

        mBarResize.setMax(BAR_MAX);
        mBarResize.setProgress(BAR_DEFAULT);

        // The listener starts from the same value the bar was just set to, so the first step from
        // the +/- buttons begins at 40.
        mResizeBarListener = new SeekBarChangeListener(BAR_DEFAULT);
        mBarResize.setOnSeekBarChangeListener(mResizeBarListener);

        mSeekSmallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResizeBarListener.changeProgressSmaller();
            }
        });

        mSeekLargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResizeBarListener.changeProgressLarger();
            }
        });

        mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After each undo or redo the button states are recomputed, because either action
                // can change what is undoable or redoable.
                mDecorationView.undo();
                changeEditButtonsStatus();
            }
        });

        mRedoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDecorationView.redo();
                changeEditButtonsStatus();
            }
        });

        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open panels are closed before the confirmation dialog is shown.
                closeAllFlipper();
                MainDialog dialog = MainDialog.create(getActivity(), R.string.check, R.string.camera_arrange_clear_popup_title, R.string.camera_arrange_clear, R.string.cancel);
                dialog.setOnDialogListener(new MainDialog.OnDialogListener() {
                    @Override
                    public void onClickDialogBtn(int buttonNum) {
                        // Only a button number of 100 performs the clear; any other number leaves
                        // the picture unchanged.
                        if (buttonNum == 100) {
                            // Brush mode ends before the clear, so the stamp tool is reset along
                            // with the items.
                            endBrushMode();
                            mDecorationView.clearAndRedrawAll();
                            changeEditButtonsStatus();
                        }
                    }
                });
                dialog.show(getFragmentManager(), "clearDialog");

            }
        });

        mFilterBtn.setOnClickListener(this);
        mPaletteBtn.setOnClickListener(this);

        // A post type of 2 hides the deco button.
        if (mPostType == 2) {
            mDecoBtn.setVisibility(View.GONE);
        } else {
            mDecoBtn.setVisibility(View.VISIBLE);
            mDecoBtn.setOnClickListener(this);
        }
        mDecoBtn.setOnClickListener(this);

        mPaletteFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.deco_palette_in));
        // Setting the interval to Integer.MAX_VALUE keeps the flippers from advancing by timer;
        // they move only through the showNext calls in onClick.
        mPaletteFlipper.setFlipInterval(Integer.MAX_VALUE);
        // Both panels start hidden. Their VISIBLE or GONE state is the open or closed flag checked
        // throughout this class.
        mPaletteFlipper.setVisibility(View.GONE);

        mFilterFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.deco_select_in));
        mFilterFlipper.setFlipInterval(Integer.MAX_VALUE);
        mFilterFlipper.setVisibility(View.GONE);

        mNextBtn.setOnClickListener(this);
        mFrameChangePrevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mFrameItem) {
                    if (null != mFrameItem.getPrevItem()) {
                        mFrameItem.getPrevItem().onClick(null);
                        // mFrameItem is read again after the click, so the button turns invisible
                        // once no previous frame remains.
                        if (null != mFrameItem && null != mFrameItem.getPrevItem()) {
                            v.setVisibility(View.VISIBLE);
                        } else {
                            v.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        Animation frameChangeLeftAnime = AnimationUtils.loadAnimation(getActivity(), R.anim.deco_frame_change_left);
        ImageView frameChangePrevIcon = (ImageView) view.findViewById(R.id.arrange_framePrevIcon);
        frameChangePrevIcon.startAnimation(frameChangeLeftAnime);

        mFrameChangemNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mFrameItem) {
                    if (null != mFrameItem.getNextItem()) {
                        mFrameItem.getNextItem().onClick(null);
                        // Same re-check as the previous-frame button, this time against the next
                        // item.
                        if (null != mFrameItem && null != mFrameItem.getNextItem()) {
                            v.setVisibility(View.VISIBLE);
                        } else {
                            v.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        Animation frameChangeRightAnime = AnimationUtils.loadAnimation(getActivity(), R.anim.deco_frame_change_right);
        ImageView frameChangeNextIcon = (ImageView) view.findViewById(R.id.arrange_frameNextIcon);
        frameChangeNextIcon.startAnimation(frameChangeRightAnime);

        // Sets the initial undo, redo and clear state from whatever the shared view already holds.
        changeEditButtonsStatus();

        mBrushCurrentLayout.setOnClickListener(new View.OnClickListener() {
            // メモ：　スタンプブラシを解除する為にリスナーセット。
            @Override
            public void onClick(View paramView) {
                endBrushMode();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping the filter button toggles its panel; the footer icons are switched to the
        // filter-selected state first.
        if (v == mFilterBtn) {
            mPaletteBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_stamps_off));
            mFilterBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_filter_on));
            mDecoBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_deco_off));
            // The two panels are mutually exclusive, so an open palette is closed before the
            // filter panel is toggled.
            if (View.VISIBLE == mPaletteFlipper.getVisibility()) {
                closePalette();
            }
            if (View.VISIBLE == mFilterFlipper.getVisibility()) {
                closeFilter();
                mDecorationView.setTouchEnabled(true);
            } else {
                mFilterFlipper.setVisibility(View.VISIBLE);
                mFilterFlipper.showNext();
                changeAdjustButtonsStatus();
                // While a panel is open, drawing is blocked, any stamp in progress is finished and
                // brush mode ends. Closing the panel through this button turns touch back on.
                mDecorationView.setTouchEnabled(false);
                mDecorationView.finishStamp();
                endBrushMode();

                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // The first open adds a new fragment. Later opens attach the one that closeFilter
                // detached. After onPause has removed and nulled it, the add branch runs again.
                if (null == mFilterFragment) {
                    mFilterFragment = new FilterArrangeFragment();
                    ft.add(R.id.arrange_filter_content, mFilterFragment);
                } else {
                    ft.attach(mFilterFragment);
                }
                ft.commit();
                mFilterFragment.setToUpdate(false);
            }
        } else if (v == mPaletteBtn) {
            mPaletteBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_stamps_on));
            mFilterBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_filter_off));
            mDecoBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_deco_off));
            if (View.VISIBLE == mFilterFlipper.getVisibility()) {
                closeFilter();
            }
            if (View.VISIBLE == mPaletteFlipper.getVisibility()) {
                closePalette();
                mDecorationView.setTouchEnabled(true);
            } else {
                mPaletteFlipper.setVisibility(View.VISIBLE);
                mPaletteFlipper.showNext();
                changeAdjustButtonsStatus();
                mDecorationView.setTouchEnabled(false);
                mDecorationView.finishStamp();
                endBrushMode();
                // Same add-or-attach rule as the filter panel, with this fragment registered as
                // the palette's listener.
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                if (null == paletteFragment) {
                    paletteFragment = PaletteHostFragment.newInstance();
                    paletteFragment.setPaletteHostListener(this);
                    ft.add(R.id.arrange_palette_content, paletteFragment);
                } else {
                    ft.attach(paletteFragment);
                }
                ft.commit();
            }
        } else if (v == mDecoBtn) {
            mPaletteBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_stamps_off));
            mFilterBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_filter_off));
            mDecoBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_deco_on));
            mNavigator.decoTop(getActivity(), SnapArrangeFragment.class.getSimpleName());
        } else if (v == mNextBtn) {
            // Finishing goes in this order: close the panels, finish editing, save the arrange
            // log, then hand over to the activity.
            closeAllFlipper();
            mDecorationView.finishEdit();
            mDecorationView.saveArrangeLog();
            goNext();
        }
    }


    /**
     * サイズ変更のScaleを取得する。
     */
    @Override
    public float getBrushScale() {
        // The result is 2^((progress-40)/40). At 0 it is 0.5, at 40 it is 1.0, at 60 it is about
        // 1.414 and at 80 it is 2.0. Each step of 40 doubles or halves the brush.
        return (float) Math.pow(2, ((float) mBarResize.getProgress() - BAR_DEFAULT) / BAR_DEFAULT);
    }


    /**
     * サイズ変更バーを無効化する。
     */
    public void disableResizer() {
        mBarResize.setEnabled(false);
        mSeekSmallBtn.setEnabled(false);
        mSeekLargeBtn.setEnabled(false);
    }

    /**
     * サイズ変更バーを有効化する。
     */
    public void enableResizer() {
        mBarResize.setEnabled(true);
        mSeekSmallBtn.setEnabled(true);
        mSeekLargeBtn.setEnabled(true);
    }

    /**
     * サイズ変更バーを隠す。<br>
     * 無効化もする。
     */
    @Override
    public void hideResizer() {
        // Hiding also disables the controls, so the bar and buttons cannot act while the resizer
        // is out of view.
        disableResizer();
        mResizeLayout.setVisibility(View.GONE);
    }

    /**
     * サイズ変更バーを表示する。<br>
     * 有効化もする。
     */
    @Override
    public void showResizer() {
        enableResizer();
        mResizeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isOpenedFilterFlipper() {
        // Returns false after onDestroyView has nulled the flipper, so callers made later do not
        // fail.
        if (null != mFilterFlipper) {
            if (mFilterFlipper.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 次画面に進む。
     */
    protected void goNext() {
        ((CameraActivity) getActivity()).onFinishDecoration(this);
    }

    @Override
    public Bitmap getDecorationViewBitmap() {
        // This and the other bitmap accessors cast the activity, so they throw ClassCastException
        // if the host is not a CameraActivity.
        return ((CameraActivity) getActivity()).getDecorationViewBitmap();
    }

    @Override
    public void setDecorationViewBitmap(Bitmap bitmap) {
        ((CameraActivity) getActivity()).setDecorationViewBitmap(bitmap);
    }

    @Override
    public Bitmap getTrimmedBitmap(boolean loadFromFileIfNull) {
        return ((CameraActivity) getActivity()).getTrimmedBitmap(loadFromFileIfNull);
    }

    @Override
    public void setTrimmedBitmap(Bitmap bitmap, boolean deletefile) {
        ((CameraActivity) getActivity()).setTrimmedBitmap(bitmap, deletefile);
    }

    @Override
    public Bitmap getEffectedBitmap(boolean loadFromFileIfNull) {
        return ((CameraActivity) getActivity()).getEffectedBitmap(loadFromFileIfNull);
    }

    @Override
    public void setEffectedBitmap(Bitmap bitmap, boolean deletefile) {
        ((CameraActivity) getActivity()).setEffectedBitmap(bitmap, deletefile);
    }

    /**
     * Opens the word-stamp screen through the activity, prepares a word tool on the decoration
     * view and closes any open panel.
     */
    public void openWordStampFragment(String fontPath, int lang, String thumbpath) {
        WordStampFragment fragment = WordStampFragment.newInstance(fontPath, lang, thumbpath);
        ((CameraActivity) getActivity()).addFragment(fragment, true);
        mDecorationView.createToolWord();
        changeAttach(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume rebuilds the palette bitmaps, reloads saved attachments, redraws all items and
        // starts the save thread before touch is enabled again.
        mDecorationView.createBitmapPallete();
        mDecorationView.loadAttachs(getResources());
        mDecorationView.drawAllItems();
        mDecorationView.createImageSaveThread();
        mDecorationView.setTouchEnabled(true);
        changeEditButtonsStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared static flag is cleared before anything else. Attachments are then saved
        // before the palette bitmaps are recycled and touch is disabled.
        DecorationView.mSaveImageIsRunable = false;
        closeAllFlipper();

        // Removing the child fragments and nulling them makes the next panel open create fresh
        // ones.
        removePaletteFragment();
        removemFilterFragment();
        removemTemplateFragment();

        mDecorationView.saveAttachs();
        mDecorationView.pauseTool();
        mDecorationView.recycleBitmapPallete(false);
        mDecorationView.setTouchEnabled(false);
    }

    private void removePaletteFragment() {
        if (null != paletteFragment) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(paletteFragment);
            ft.commit();
            paletteFragment = null;
        }
    }

    private void removemFilterFragment() {
        if (null != mFilterFragment) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(mFilterFragment);
            ft.commit();
            mFilterFragment = null;
        }
    }

    private void removemTemplateFragment() {

    }

    @Override
    public void closePalette() {
        // Does nothing when the palette is already closed. The frame buttons are refreshed and the
        // fragment is detached, so a later attach can reuse it.
        if (View.VISIBLE == mPaletteFlipper.getVisibility()) {
            int top = mPaletteBtn.getPaddingTop();
            int left = mPaletteBtn.getPaddingLeft();
            int right = mPaletteBtn.getPaddingRight();
            int bottom = mPaletteBtn.getPaddingBottom();
            mPaletteBtn.setPadding(left, top, right, bottom);
            mPaletteFlipper.setVisibility(View.GONE);
            changeAdjustButtonsStatus();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.detach(paletteFragment);
            ft.commit();
            mPaletteBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_stamps_off));
        }
    }

    public void drawAllItemsForEffect() {
        mDecorationView.drawAllItemsForEffect();
    }

    private void closeFilter() {
        if (View.VISIBLE == mFilterFlipper.getVisibility()) {
            int top = mFilterBtn.getPaddingTop();
            int left = mFilterBtn.getPaddingLeft();
            int right = mFilterBtn.getPaddingRight();
            int bottom = mFilterBtn.getPaddingBottom();
            mFilterBtn.setPadding(left, top, right, bottom);
            mFilterFlipper.setVisibility(View.GONE);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.detach(mFilterFragment);
            ft.commit();
            mFilterBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrange_footer_filter_off));
            // Closing the filter panel also resets the stamp tool with no stamp selected.
            mDecorationView.createToolStamp(false, 0, null);
        }
    }

    /**
     * Closes whichever panel is open; it is called before the clear dialog, on Next, on pause and
     * on attachment change.
     */
    private void closeAllFlipper() {
        if (View.VISIBLE == mFilterFlipper.getVisibility()) {
            closeFilter();
        }

        if (View.VISIBLE == mPaletteFlipper.getVisibility()) {
            closePalette();
        }
    }

    /**
     * Keeps a copy of the bar's progress and pushes a new brush scale to the decoration view on
     * every change.
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        private int progress;

        public SeekBarChangeListener(int progress) {
            this.progress = progress;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.progress = progress;

            if (null != mDecorationView) {
                // The scale is read back from the bar through getBrushScale rather than computed
                // from the progress argument.
                mDecorationView.setBrushScale(getBrushScale());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        public void changeProgressSmaller() {
            // The bounds stop steps outside the bar: at 0 the smaller button does nothing, and at
            // 80 the larger button does nothing.
            if (this.progress > 0) {
                mBarResize.setProgress(this.progress - 1);
                // Calling the handler directly reapplies the brush scale with the copy that was
                // just updated.
                onProgressChanged(mBarResize, this.progress, true);
            }
        }

        public void changeProgressLarger() {
            if (this.progress < mBarResize.getMax()) {
                mBarResize.setProgress(this.progress + 1);
                onProgressChanged(mBarResize, this.progress, true);
            }
        }
    }

    public void changeAttach(ImageElement ie) {
        closeAllFlipper();
    }

    /**
     * フレームがあるときのみ、変更ボタンを表示する。
     */
    public void changeAdjustButtonsStatus() {
        // The prev/next frame buttons are shown only while the decoration view reports a frame.
        if (mDecorationView.isFrame()) {
            mFrameChangePrevBtn.setVisibility(View.VISIBLE);
            mFrameChangemNextBtn.setVisibility(View.VISIBLE);
        } else {
            mFrameChangePrevBtn.setVisibility(View.GONE);
            mFrameChangemNextBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 編集ボタン（戻る、進む、消去）の表示状態を切り替える。
     */
    @Override
    public void changeEditButtonsStatus() {
        // Clear is enabled exactly when undo is, so an empty history disables both.
        if (mDecorationView.isUndoable()) {
            mUndoIcon.setImageResource(R.drawable.arrange_btn_undo_on);
            mUndoText.setTextColor(getActivity().getResources().getColor(R.color.arrange_label_text_on));
            mUndoBtn.setClickable(true);
            mClearBtn.setClickable(true);
            mClearBtn.setImageResource(R.drawable.arrange_footer_clear_on);
        } else {
            mUndoIcon.setImageResource(R.drawable.arrange_btn_undo_off);
            mUndoText.setTextColor(getActivity().getResources().getColor(R.color.arrange_label_text_off));
            mUndoBtn.setClickable(false);
            mClearBtn.setClickable(false);
            mClearBtn.setImageResource(R.drawable.arrange_footer_clear_off);
        }

        if (mDecorationView.isRedoable()) {
            mRedoIcon.setImageResource(R.drawable.arrange_btn_redo_on);
            mRedoText.setTextColor(getActivity().getResources().getColor(R.color.arrange_label_text_on));
            mRedoBtn.setClickable(true);
        } else {
            mRedoIcon.setImageResource(R.drawable.arrange_btn_redo_off);
            mRedoText.setTextColor(getActivity().getResources().getColor(R.color.arrange_label_text_off));
            mRedoBtn.setClickable(false);
        }
    }

    @Override
    public void setBrushMode(boolean isDownload, int resourceid, @NonNull String path) {
        mBrushCurrentLayout.setVisibility(View.VISIBLE);
        if (isDownload) {
            // A downloaded brush's thumbnail path is derived from its item path, for example
            // ".../1_item/a_dl.png" becomes ".../2_thumbnail/a_thumb_dl.png".
            Bitmap bm = BitmapFactory.decodeFile(path.replace("1_item", "2_thumbnail").replace("_dl", "_thumb_dl"));
            mBrushCurrentThumb.setImageBitmap(bm);
        } else {
            mBrushCurrentThumb.setImageResource(resourceid);
        }
    }

    public void endBrushMode() {
        // Acts only while the indicator is visible, so repeated calls do nothing further.
        if (mBrushCurrentLayout.getVisibility() == View.VISIBLE) {
            // Drops any fade left by setVisibilityBrushThumb, whose fill-after would otherwise
            // keep its final alpha.
            mBrushCurrentLayout.setAnimation(null);
            mBrushCurrentLayout.setVisibility(View.GONE);
            mBrushCurrentThumb.setImageDrawable(null);
            mDecorationView.createToolStamp(false, 0, null);
        }
    }

    @Override
    public void setVisibilityBrushThumb(int visible) {
        if (null != mBrushCurrentLayout) {
            AlphaAnimation anime;
            // VISIBLE fades the indicator in over 100 ms and makes it clickable; every other value
            // fades it out and makes it unclickable. The view's own visibility is left unchanged.
            switch (visible) {
                case View.VISIBLE:
                    anime = new AlphaAnimation(0.0f, 1.0f);
                    mBrushCurrentLayout.setClickable(true);
                    break;
                case View.GONE:
                default:
                    anime = new AlphaAnimation(1.0f, 0.0f);
                    mBrushCurrentLayout.setClickable(false);
                    break;
            }
            anime.setDuration(100);
            anime.setFillAfter(true);
            mBrushCurrentLayout.startAnimation(anime);
        }
    }

    /**
     * 入力されたワードスタンプを反映する。
     *
     * @param res
     * @param text      内容
     * @param fontPath  フォントファイルパス
     * @param lang
     * @param thumbpath
     * @param fontColor フォントのカラー
     * @param isBrush   ブラシとして使うか
     */
    public void finishInputWordstamp(Resources res, String text, String fontPath, int lang, String thumbpath, int fontColor, boolean isBrush) {
        // When isBrush is true the text becomes a brush; otherwise it is set on the current word
        // tool.
        if (isBrush) {
            this.mDecorationView.createToolWordBrush(res, text, fontPath, lang, fontColor);
        } else {
            this.mDecorationView.setTextToToolWord(text, fontPath, lang, thumbpath, fontColor);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The shared DecorationView outlives this view, so its bitmaps, drawable, click listener
        // and callback are released before the field is dropped.
        mDecorationView.recycleBitmapPallete(false);
        mDecorationView.setImageDrawable(null);
        mDecorationView.setOnClickListener(null);
        mDecorationView.initDecorationViewListener();
        mDecorationView = null;
        mUndoBtn = null;
        mRedoBtn = null;
        mPaletteBtn = null;
        mFilterBtn = null;
        mClearBtn = null;
        mDecoBtn = null;
        mNextBtn = null;
        mFrameItem = null;
        mFrameChangePrevBtn = null;
        mFrameChangemNextBtn = null;

        mPaletteFlipper = null;
        paletteFragment = null;
        mFilterFlipper = null;
        mFilterFragment = null;

        mBarResize = null;
        mResizeBarListener = null;
        mSeekSmallBtn = null;
        mSeekLargeBtn = null;
        mUndoRedoLayout = null;
        mResizeLayout = null;

        // getInstance returns null until a new view is created.
        fragment = null;
        super.onDestroyView();
    }

    @Override
    public String getAttachsSaveFilePath() {
        return ((CameraActivity) getActivity()).getAttachsSaveFilePath();
    }

    @Override
    protected void retry() {

    }

    @Override
    public void enterBackKey() {
        // Back first closes the palette, then the filter panel. Only when neither is open does it
        // ask to discard the edit.
        if (View.VISIBLE == mPaletteFlipper.getVisibility()) {
            closePalette();
        } else if (View.VISIBLE == mFilterFlipper.getVisibility()) {
            closeFilter();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SnapArrangeFragment.this.getActivity());
            dialog.setTitle(R.string.check);
            dialog.setMessage(R.string.camera_arrange_clear_popup_title);
            dialog.setPositiveButton(R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The field is null once onDestroyView has run, so the shared instance
                            // is fetched instead.
                            if (null == mDecorationView) {
                                mDecorationView = DecorationView.getInstance();
                            }
                            //ビットマップ破棄
                            mDecorationView.setImageDrawable(null);
                            mDecorationView.recyclePhoto();
                            setDecorationViewBitmap(null);
                            // The photo is released and the activity's decoration bitmap cleared
                            // before the screen is popped.
                            SnapArrangeFragment.this.getFragmentManager().popBackStack();
                        }
                    });
            dialog.setNegativeButton(R.string.no,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 何もしない
                        }
                    });
            dialog.show();
        }
    }


    /**
     * Copies fonts from assets into the app font folder, creating the app folder and the font
     * folder when they are missing.
     */
    private void transferFontFile() {
        new AppAsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    AssetManager assetManager = getActivity().getResources().getAssets();

                    // SD 直下にアプリID と同名のフォルダがない場合は作成
                    String appDirectoryPath = Environment.getExternalStorageDirectory().getPath() + File.separator + App.PACKAGENAME;
                    File appDirectory = new File(appDirectoryPath);
                    if (!appDirectory.exists()) appDirectory.mkdir();

                    // fontsフォルダがない場合は作成 または フォルダでない場合は消してフォルダ作成
                    File appFontFile = new File(Constant.APP_FONT_FOLDER);

                    if (!appFontFile.exists()) {
                        appFontFile.mkdir();
                        setNoMedia();
                    } else if (!appFontFile.isDirectory()) {
                        // A plain file in the folder's place is deleted so that a directory can be
                        // created there.
                        appFontFile.delete();
                        appFontFile.mkdir();
                        setNoMedia();
                    }

                    // SDへ既に転送済みのフォントファイル群
                    String[] appFontFileAry = appFontFile.list();
                    // assets/fontsのフォントファイル群
                    String[] assetsFileList = assetManager.list("fonts");

                    // ファイルが一度も転送されてなかったら全て転送
                    if (appFontFileAry.length == 0) {
                        // 一つずつassetsのフォントファイルをフォントフォルダへ転送
                        for (String assetsFile : assetsFileList) {
                            // With nothing transferred yet, every asset in fonts is handed to
                            // Tool.assetsUnzip.
                            Tool.assetsUnzip(getActivity(), "fonts" + File.separator + assetsFile, Constant.APP_FONT_FOLDER);
                        }
                    } else {

                        // 転送済みのリストを新しく作成 (assetsのフォントとSDのフォントを比較するため)
                        List<String> appFileList = Arrays.asList(appFontFile.list());
                        // 一つずつ比較する

                        // 未転送のフォントのみ転送する
                        for (String assetsFile : assetsFileList) {
                            // あるかないかの判定をするbool
                            boolean isExist = false;

                            for (String appFile : appFileList) {
                                // 拡張子を除いたファイル名のみを比較する
                                AppLog.i(TAG, "assetsFile: " + assetsFile.substring(0, assetsFile.lastIndexOf(".")));
                                AppLog.i(TAG, "appFile: " + appFile.substring(0, appFile.lastIndexOf(".")));

                                // Names are compared without their extension, so an asset
                                // "fontA.zip" counts as already present when "fontA.ttf" is in the
                                // folder.
                                if (assetsFile.substring(0, assetsFile.lastIndexOf(".")).equals(appFile.substring(0, appFile.lastIndexOf(".")))) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                Tool.assetsUnzip(getActivity(), "fonts" + File.separator + assetsFile, Constant.APP_FONT_FOLDER);
                            }
                        }
                    }
                } catch (IOException e) {
                    // An IOException is only logged; the task returns true either way.
                    AppLog.e(TAG, e.getMessage());
                }
                return true;
            }
        }.run();
    }

    /**
     * A ".nomedia" file is placed in the font folder each time this method creates that folder.
     */
    private void setNoMedia() throws IOException {
        File nomedia = new File(Constant.APP_FONT_FOLDER, ".nomedia");
        nomedia.createNewFile();
    }

    @Override
    protected String getScreenName() {
        // The screen id enum supplies the name this fragment reports for itself.
        return ScreenId.SNAP_ARRANGE.getScreenName();
    }
}
