/*
 * A single ImageView composes the photo being edited: it copies the listener's effected bitmap
 * into a display bitmap and draws an ordered list of decoration items over it. The list in mAtts
 * and its mCurrentIndex together form an undo and redo history. Entries up to the index are
 * visible, and later entries are redo-only and are dropped when a new item is added. Touches are
 * mapped from view pixels to photo pixels and handed to the current DecorationTool, which each
 * createTool method replaces. The listener must be set through getInstance before construction,
 * because it supplies the bitmaps, the save path and UI callbacks.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.decoration.Attach.Attach;
import jp.co.dradanor.Snapeee.camera.decoration.Attach.FilterAttach;
import jp.co.dradanor.Snapeee.camera.decoration.Attach.FrameAttach;
import jp.co.dradanor.Snapeee.camera.decoration.Attach.ResizableAttach;
import jp.co.dradanor.Snapeee.camera.decoration.Attach.SnapeeTemplate;
import jp.co.dradanor.Snapeee.camera.fragment.WordStampFragment;
import jp.co.dradanor.Snapeee.camera.view.Attaches;
import jp.co.dradanor.Snapeee.data.db.BrushHistoryDB;
import jp.co.dradanor.Snapeee.data.db.FrameHistoryDB;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.data.db.StampHistoryDB;
import jp.co.dradanor.Snapeee.domain.model.GPUImageOptionParam;
import jp.co.dradanor.Snapeee.filter.NdkFilterManager;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.SnapUtil;

public class DecorationView extends ImageView {

    private static final String TAG = DecorationView.class.getSimpleName();

    /**
     * Holds the one live view. The constructor is private, and onDetachedFromWindow clears this
     * field, so the next getInstance(context, listener) builds a fresh view with an empty history.
     */
    private static DecorationView mInstance = null;

    public static boolean mSaveImageIsRunable = false;
    /**
     * Every draw method sets this back to true.
     */
    private static boolean mSaveImageAddItem = true; // アイテム追加後なら true

    /**
     * Holds the template_nm of the last template applied by drawTemplate. It is set to null by
     * clearAttachs and when drawTemplate gets a null template.
     */
    private static String mSelectPhotocode = null;

    /**
     * Shared by every instance. It is replaced on each getInstance(context, listener) call, even
     * when the view already exists. It is cleared on detach and by initDecorationViewListener.
     */
    private static DecorationViewListener mDecorationViewListener;

    /**
     * Draws into the listener's decoration bitmap. It exists only after createBitmapPallete, so
     * the draw methods need that call first.
     */
    private Canvas mCanvasContainer = null; // 画面上のキャンバス
    /**
     * A snapshot of the display bitmap, sized like the effected bitmap. savePrevCanvas writes it
     * and loadPrevCanvas restores from it.
     */
    private Bitmap  mBitmapContainerPrev = null; // 過去のキャンバス

    /**
     * Margins in view pixels between the view edge and the photo area. calcViewCoordinations sets
     * them, and calcPointOnViewCoodination subtracts them from touch points.
     */
    protected float blankWidth = 0;
    protected float blankHeight = 0;
    protected float correctionWidth = 0;
    protected float correctionHeight = 0;
    /**
     * Photo pixels per view pixel. With the default of 1, touch points pass through unscaled until
     * a known size mode is seen.
     */
    protected float scaleViewCoodination = 1;

    /**
     * The photo size, fixed at construction from the effected bitmap. Only calcViewCoordinations
     * uses it.
     */
    private Rect mPhotoRect;

    /**
     * The history list. Indices 0..mCurrentIndex are drawn, later entries wait for redo, and an
     * index of -1 means nothing is visible.
     */
    Attaches mAtts = new Attaches();

    private Paint mPaint; // 設定
    /**
     * The item that the stamp tool is working on. It is chosen by a touch hit or by addAttach, and
     * trashItem and a missed touch clear it.
     */
    Attach mCurrentAtt = null;

    /**
     * The newest visible FrameAttach. drawAttach skips every other frame, so only one frame shows
     * at a time.
     */
    private Attach mFrameAtt = null;
    /**
     * The newest visible FilterAttach. When it is null, drawAllItems resets the effected bitmap to
     * a copy of the trimmed bitmap, so the filter's effect disappears.
     */
    private Attach mFilterAtt = null;

    private Thread mInactAttThread;
    private boolean mIsRunInactAttThread;
    /**
     * Set to zero by each touch that reaches the tool handling.
     */
    public static int mInactAttSec;

    /**
     * When false, onTouchEvent never reaches the tool. It only previews the unfiltered photo while
     * the filter flipper is open.
     */
    private boolean mIsTouchEnabled = true;

    /**
     * Starts as a tool with no view. Each createTool method calls inactivate on the old tool
     * before replacing it.
     */
    private DecorationTool tool = new DecorationTool(null);

    /**
     * Counts the entries that the last drawTemplate added, so that updateToolTemplate can roll
     * exactly that many back.
     */
    private int mTemplateItemsCount = 0;

    public interface DecorationViewListener {

        /**
         * Names the file that saveAttachs writes and loadAttachs reads and then deletes.
         */
        String getAttachsSaveFilePath();

        Bitmap getTrimmedBitmap(boolean isFromCache);
        void setTrimmedBitmap(@NonNull Bitmap b, boolean isRecycled);
        Bitmap getEffectedBitmap(boolean isFromCache);
        void setEffectedBitmap(@NonNull Bitmap b, boolean isRecycled);
        Bitmap getDecorationViewBitmap();
        void setDecorationViewBitmap(@NonNull Bitmap b);

        void setVisibilityBrushThumb(int visibility);
        void setBrushMode(boolean isDownload, int resourceId, @NonNull String path);
        float getBrushScale();

        void showResizer();
        void hideResizer();

        boolean isOpenedFilterFlipper();

        void changeEditButtonsStatus();
    }

    /**
     * initialize reads the listener, so the static listener must already be set.
     * getInstance(context, listener) ensures this.
     */
    private DecorationView(Context context) {
        super(context);
        initialize(context);
    }

    public boolean isTouchEnabled() {
        return mIsTouchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabledOrNot) {
        this.mIsTouchEnabled = touchEnabledOrNot;
    }

    /**
     * The context is used only when no instance exists yet. The listener is stored on every call,
     * so a second caller takes over the callbacks of the existing view.
     */
    public static DecorationView getInstance(Context context, DecorationViewListener listener) {
        mDecorationViewListener = listener;
        if (mInstance == null) {
            mInstance = new DecorationView(context);
        }
        return mInstance;
    }

    /**
     * Returns null before the first getInstance(context, listener) and after the view is detached.
     */
    public static DecorationView getInstance() {
        return mInstance;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing both statics means a later screen gets a new view rather than one with the old
        // history and bitmaps.
        mInstance = null;
        mDecorationViewListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * The photo size comes from the listener's effected bitmap, so that bitmap must be non-null
     * when the view is built.
     */
    private void initialize(Context context) {
        Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);
        mPhotoRect = new Rect(0, 0, trimmed.getWidth(), trimmed.getHeight());

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        setKeepScreenOn(true);

        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the mapping on every resize, before the base class handles the size change.
        calcViewCoordinations(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Fits the photo to the view by one axis, chosen by BitmapManager.mSizeKbn. Example: with a
     * 1080-pixel-wide photo in a 540x900 view, scale is 2.0, and if SnapUtil.getHeight returns 540
     * for that width, blankHeight is 180. Other mSizeKbn values leave the previous mapping in
     * place.
     */
    protected void calcViewCoordinations(int w, int h) {

        switch (BitmapManager.mSizeKbn) {
            // Cases 0 and 2 have no break, so they fall through into case 3 and fit by width.
            case 0: {
            }
            case 2: {
            }
            case 3: {
                scaleViewCoodination = (float) mPhotoRect.width()/ w;
                blankWidth = 0;
                blankHeight = (h - SnapUtil.getHeight(BitmapManager.mSizeKbn, w))/2.f;
                break;
            }
            // Fits by height and centres the photo horizontally, leaving no vertical margin.
            case 1: {
                scaleViewCoodination = (float) mPhotoRect.height()/ h;
                blankHeight = 0;
                blankWidth = (w - SnapUtil.getWidth(BitmapManager.mSizeKbn, h))/2.f;
                break;
            }
            default: break;
        }
    }

    /**
     * Writes the whole Attaches object, including mCurrentIndex and redo entries, by Java
     * serialization. An empty list returns true without writing, so any earlier file stays in
     * place. Any exception returns false.
     */
    public boolean saveAttachs() {
        boolean ret = true;
        if(mAtts.attaches.isEmpty()) {
            return true;
        }
        String filePath = mDecorationViewListener.getAttachsSaveFilePath();
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // Every item is deactivated before it is written, so the restored items do not come
            // back selected. This also changes the live items.
            for (int i = 0, size = mAtts.attaches.size(); i < size; i++) {
                Attach attach = mAtts.attaches.get(i);
                attach.setIsActive(false);
            }
            fos = new FileOutputStream(filePath);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(mAtts);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            // The object stream is closed before the file stream it wraps. A failed close is only
            // printed and does not change the result.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Replaces mAtts with the saved list and rebuilds the active frame and filter from the
     * restored index. The finally block deletes the file on success and on failure, so a saved
     * list can be loaded once. If opening or reading fails, mAtts keeps its previous value and
     * false is returned.
     */
    public boolean loadAttachs(Resources res) {
        boolean ret = true;
        String filePath = mDecorationViewListener.getAttachsSaveFilePath();
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(filePath);
            ois = new ObjectInputStream(fis);
            mAtts = (Attaches)ois.readObject();

            if (mAtts != null) {

                int size = mAtts.attaches.size();

                // Clamps an index that is past the end. Example: with 3 items and an index of 5,
                // the index becomes 2. With 0 items, a non-negative index becomes -1, and both
                // searches below then return null.
                if (mAtts.mCurrentIndex >= size) {
                    mAtts.mCurrentIndex = size - 1;
                }

                mFrameAtt = findFrameAttach(mAtts.mCurrentIndex);
                mFilterAtt = findFilterAttach(mAtts.mCurrentIndex);

                // Hands the given Resources to each ResizableAttach and FrameAttach read from the
                // file. Other item types are left as read.
                for (int i = 0; i < size; i++) {
                    Attach attach = mAtts.attaches.get(i);
                    if (attach instanceof ResizableAttach) {
                        ((ResizableAttach) attach).setmResources(res);
                    } else if (attach instanceof FrameAttach) {
                        ((FrameAttach) attach).setmResources(res);
                    }
                }
            } else {
                mAtts = new Attaches();
            }

            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            File file = new File(filePath);
            file.delete();
        }

        return ret;
    }

    /**
     * Must run before any draw method, because it creates the canvas. The decoration bitmap is
     * created only when the listener has none, at the size of the effected bitmap. The canvas is
     * rebuilt on every call, and the snapshot bitmap is recreated if it is missing or recycled.
     */
    public void createBitmapPallete() {

        Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);

        if (mDecorationViewListener.getDecorationViewBitmap() == null) {
            Bitmap bitmap = Bitmap.createBitmap(trimmed.getWidth(), trimmed.getHeight(), Bitmap.Config.ARGB_8888);
            mDecorationViewListener.setDecorationViewBitmap(bitmap);
        }

        setImageBitmap(mDecorationViewListener.getDecorationViewBitmap());
        mCanvasContainer = new Canvas(mDecorationViewListener.getDecorationViewBitmap());

        if (mBitmapContainerPrev == null || mBitmapContainerPrev.isRecycled()) {
            mBitmapContainerPrev = Bitmap.createBitmap(trimmed.getWidth(), trimmed.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Always recycles the snapshot bitmap. When mainDeleteFlg is true, it also drops the canvas
     * and the shown drawable, and passes null with isRecycled true for the listener's three
     * bitmaps. createBitmapPallete must run again before drawing.
     */
    public void recycleBitmapPallete(boolean mainDeleteFlg) {
        if (mainDeleteFlg) {
            if (mCanvasContainer != null) {
                mCanvasContainer = null;
            }
            setImageDrawable(null);
            mDecorationViewListener.setDecorationViewBitmap(null);

            mDecorationViewListener.setTrimmedBitmap(null, true);
            mDecorationViewListener.setEffectedBitmap(null, true);
        }

        if (mBitmapContainerPrev != null) {
            mBitmapContainerPrev.recycle();
            mBitmapContainerPrev = null;
        }
    }

    /**
     * Stores the file names of items that have a name, in list order and including redo entries,
     * as a comma-separated string. Example: "a/b/star.png" and "heart" give "star.png,heart". When
     * no item has a name, the stored value is left as it was. Exceptions are printed and
     * swallowed.
     */
    public void saveArrangeLog() {

        try {

            if (mAtts == null || mAtts.attaches == null) return;

            StringBuffer log = new StringBuffer();

            for (int i = 0; i<mAtts.attaches.size(); i++) {
                String name = mAtts.attaches.get(i).getItemName();
                if (!TextUtils.isEmpty(name)) {
                    if (log.length() != 0) {
                        log.append(",");
                    }
                    int index = name.lastIndexOf("/");
                    log.append(name.substring(index + 1));
                }
            }

            if (log.length() > 0) {
                PreferenceUtil.write(getContext(), PreferenceKey.PRE_ARRANGE_LOG, log.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the history before the bitmaps are released.
     */
    public void recyclePhoto() {
        clearAttachs();
        recycleBitmapPallete(true);
    }

    /**
     * Acts only for the stamp and brush tools. DecorationToolWord counts as well, since it is a
     * DecorationToolStamp. The tool is inactivated, and then everything is redrawn.
     */
    public void finishStamp() {
        if (tool instanceof DecorationToolStamp || tool instanceof DecorationToolBrush) {
            tool.inactivate();
            drawAllItems();
        }
    }

    /**
     * Like finishStamp, but for whatever tool is current.
     */
    public void finishEdit() {
        tool.inactivate();
        drawAllItems();
        return;
    }

    public void clearAndRedrawAll() {
        clearAttachs();
        drawAllItems();
    }

    /**
     * A frame is drawn only if it is the active mFrameAtt, so older frames in the history stay
     * hidden. A FilterAttach never draws onto the canvas; its result shows only through the
     * effected bitmap that is copied in as the base.
     */
    protected void drawAttach(Canvas canvas, Attach att) {
        if (att instanceof FrameAttach) {
            if (mFrameAtt == att) {
                att.draw(canvas, mPaint);
            }
        } else if (att instanceof FilterAttach) {

        } else {
            att.draw(canvas, mPaint);
        }
    }

    /**
     * The full redraw. The effected bitmap is used as the base, items 0..last-1 are drawn, the
     * snapshot is taken, and then the last visible item is drawn on top. As a result, the snapshot
     * holds everything but the newest item. Example: with 4 items and an index of 2, items 0 and 1
     * go into the snapshot, item 2 is drawn after it, and redo item 3 is not drawn.
     */
    public void drawAllItems() {

        // With no active filter, the effected bitmap is reset from the trimmed bitmap, so a filter
        // undone or trashed no longer shows.
        if (mFilterAtt == null) {
            NdkFilterManager.copyBitmap(
                    mDecorationViewListener.getTrimmedBitmap(true) ,
                    mDecorationViewListener.getEffectedBitmap(true));
        }

        Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);
        NdkFilterManager.copyBitmap(trimmed, mDecorationViewListener.getDecorationViewBitmap());

        int size = mAtts.attaches.size();
        // Limits drawing to the visible part. An empty list or an index of -1 gives -1, and
        // nothing is drawn.
        int last = Math.min(size - 1, mAtts.mCurrentIndex);
        drawItemsByLastIndex(mCanvasContainer, last - 1);  //最後の1つ以外の再描画
        savePrevCanvas();

        if(last >= 0) {
            drawAttach(mCanvasContainer, mAtts.attaches.get(last)); //最後の1つを追加描画
        }

        invalidate();
        mSaveImageAddItem = true;
    }

    /**
     * Redraws while leaving out mCurrentAtt, both on the canvas and in the snapshot. onTouchEvent
     * calls this on press, when a stamp is picked. The attach argument is not read.
     */
    public void drawAllItems(Attach attach) {

        // Clears the bitmap to transparent before the base copy.
        mDecorationViewListener.getDecorationViewBitmap().eraseColor(Color.TRANSPARENT);

        if (mFilterAtt == null) {
            NdkFilterManager.copyBitmap(
                    mDecorationViewListener.getTrimmedBitmap(true),
                    mDecorationViewListener.getEffectedBitmap(true));
        }

        Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);
        NdkFilterManager.copyBitmap(trimmed, mDecorationViewListener.getDecorationViewBitmap());

        int size = mAtts.attaches.size();
        int last = Math.min(size - 1, mAtts.mCurrentIndex);

        // Draws each visible item except the current one. Each item has its own try, so one
        // failing item does not stop the rest.
        for (int i = 0; i <= last; i++) {
            try {
                Attach att = mAtts.attaches.get(i);
                if (mCurrentAtt != att) {
                    drawAttach(mCanvasContainer, att);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(last >= 0) {
            Attach att = mAtts.attaches.get(last);
            if (mCurrentAtt != att) {
                drawAttach(mCanvasContainer, att); //最後の1つを追加描画
            }
        }

        // Takes the snapshot after all items are drawn, so here it holds everything except
        // mCurrentAtt.
        savePrevCanvas();

        invalidate();
        mSaveImageAddItem = true;
    }

    /**
     * Uses the trimmed bitmap as the base instead of the effected one and draws every visible
     * item. It takes no snapshot. onTouchEvent uses this for the filter preview on press, and
     * drawAllItems on release puts the filter back.
     */
    public void drawAllItemsWithoutEffect() {

        mDecorationViewListener.getDecorationViewBitmap().eraseColor(Color.TRANSPARENT);

        Bitmap trimmed = mDecorationViewListener.getTrimmedBitmap(true);
        NdkFilterManager.copyBitmap(trimmed, mDecorationViewListener.getDecorationViewBitmap());

        int size = mAtts.attaches.size();
        int last = Math.min(size - 1, mAtts.mCurrentIndex);

        drawItemsByLastIndex(mCanvasContainer, last);  //描画

        invalidate();
        mSaveImageAddItem = true;
    }

    /**
     * The last index is inclusive, and a negative value draws nothing. A failing item is printed
     * and skipped.
     */
    protected void drawItemsByLastIndex(Canvas canvas, int last) {
        for (int i = 0; i<=last; i++) {
            try {
                Attach att = mAtts.attaches.get(i);
                drawAttach(canvas, att);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same order as drawAllItems, with the snapshot taken before the last visible item. It differs
     * in two ways: it erases first, and it never resets the effected bitmap when no filter is
     * active.
     */
    public void drawAllItemsForEffect() {

        mDecorationViewListener.getDecorationViewBitmap().eraseColor(Color.TRANSPARENT);

        Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);
        NdkFilterManager.copyBitmap(trimmed, mDecorationViewListener.getDecorationViewBitmap());

        int size = mAtts.attaches.size();
        int last = Math.min(size - 1, mAtts.mCurrentIndex);
        drawItemsByLastIndex(mCanvasContainer, last - 1);  //最後の1つ以外の再描画
        savePrevCanvas();

        if(last >= 0) {
            drawAttach(mCanvasContainer, mAtts.attaches.get(last)); //最後の1つを追加描画
        }

        invalidate();
        mSaveImageAddItem = true;
    }

    /**
     * Copies the display bitmap into the snapshot. createBitmapPallete must have created that
     * snapshot bitmap.
     */
    protected void savePrevCanvas() {
        NdkFilterManager.copyBitmap(mDecorationViewListener.getDecorationViewBitmap(),
                mBitmapContainerPrev);
    }

    protected void loadPrevCanvas() {
        NdkFilterManager.copyBitmap(mBitmapContainerPrev,
                mDecorationViewListener.getDecorationViewBitmap());
    }

    /**
     * Draws only the newest list entry, straight through draw(). This skips drawAttach's rules, so
     * a frame or filter entry draws by its own draw(). Nothing happens on an empty list, and
     * errors are logged, not thrown.
     */
    public void drawItem() {
        try {
            if(!mAtts.attaches.isEmpty()) {
                mAtts.attaches.get(mAtts.attaches.size() - 1).draw(mCanvasContainer, mPaint);
                invalidate();
                mSaveImageAddItem = true;//描画
            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Draws the given item straight through draw(), but only when the list is non-empty. The item
     * itself need not be in the list.
     */
    public void drawItem(Attach att) {
        if(!mAtts.attaches.isEmpty()) {
            att.draw(mCanvasContainer, mPaint);
            invalidate();
            mSaveImageAddItem = true; //描画
        }
    }

    /**
     * On an add, the current picture becomes the snapshot. On a removal, the picture is rolled
     * back to the last snapshot.
     */
    protected void rebuildCanvas(boolean addFlg) {
        if (addFlg) { //アイテム追加
            savePrevCanvas(); //前回のBitmap保存
        } else { //アイテム削除
            loadPrevCanvas(); //削除後のBitmap
        }
    }

    /**
     * Resets the history, the active frame and filter, and the template name. It also clears
     * WordStampFragment's static state. mCurrentAtt is left as it was.
     */
    protected void clearAttachs() {
        mAtts.attaches.clear();
        mAtts.mCurrentIndex = -1; // 削除すると最初にもう一度初期化
        mFrameAtt = null;
        mFilterAtt = null;
        mSelectPhotocode = null;
        WordStampFragment.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Every event is consumed. While touch is off, only the filter flipper preview reacts:
        // pressing shows the photo without its effect, and releasing redraws it with the effect.
        if (!mIsTouchEnabled) {
            if (mDecorationViewListener.isOpenedFilterFlipper()) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        drawAllItemsWithoutEffect();
                        break;
                    case MotionEvent.ACTION_UP:
                        drawAllItems();
                        break;
                    default: break;
                }
            }
            return true;
        }

        // Converts the touch to photo pixels first, so the tools work in bitmap coordinates.
        PointF p = calcPointOnViewCoodination(ev.getX(), ev.getY());

        try
        {
            mInactAttSec = 0;

            if (tool.isValid()) {
                switch (ev.getAction())
                {
                    case MotionEvent.ACTION_MOVE: {

                        // The stamp tool moves only while an item is selected. The brush tool gets
                        // every move.
                        if ((tool instanceof DecorationToolStamp)) {
                            if (mCurrentAtt != null) {
                                tool.onTouchMove(p.x, p.y);
                            }
                        } else if (tool instanceof DecorationToolBrush) {
                            tool.onTouchMove(p.x, p.y);
                        }
                    } break;

                    case MotionEvent.ACTION_DOWN:
                    {
                        if ((tool instanceof DecorationToolStamp))
                        {
                            // A hit on a different item deactivates the tool's previous item and
                            // sets mChangeItem. On a hit, the item is selected, the rest are
                            // redrawn without it, the tool gets the press, and then the item is
                            // marked active. A miss clears mCurrentAtt but leaves tool.mCurrentAtt
                            // as it was.
                            Attach att = attFindByPoint(p);
                            if (mCurrentAtt != null && mCurrentAtt != att) {
                                if (tool.mCurrentAtt != null) {
                                    tool.mCurrentAtt.setIsActive(false);
                                }
                                ((DecorationToolStamp)tool).mChangeItem = true;
                            }
                            if (att != null) {
                                mCurrentAtt = att;
                                tool.mCurrentAtt = mCurrentAtt;
                                drawAllItems(att);
                                tool.onTouchDown(p.x, p.y);
                                mCurrentAtt.setIsActive(true);
                            } else {
                                mCurrentAtt = null;
                            }
                        } else if (tool instanceof DecorationToolBrush)
                        {
                            // The brush thumbnail is hidden while a stroke is drawn and shown
                            // again on release.
                            mDecorationViewListener.setVisibilityBrushThumb(View.GONE);
                            tool.onTouchDown(p.x, p.y);
                        }
                    }
                    break;

                    case MotionEvent.ACTION_UP:
                        // Press length in milliseconds, from the two MotionEvent timestamps,
                        // narrowed to int for onTouchUp.
                        int downTime = (int)(ev.getEventTime() - ev.getDownTime());
                        tool.onTouchUp(p.x, p.y, downTime);
                        if (tool instanceof DecorationToolBrush) {
                            mDecorationViewListener.setVisibilityBrushThumb(View.VISIBLE);
                        }
                        // The listener can be null here, because onDetachedFromWindow and
                        // initDecorationViewListener clear it.
                        if (mDecorationViewListener != null) {
                            mDecorationViewListener.changeEditButtonsStatus();
                        }
                        break;

                    default: break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return true; // touch event
    }

    /**
     * Example: a touch at (300, 400) with blankWidth 0, blankHeight 180 and scale 2 maps to (600,
     * 440) in photo pixels.
     */
    protected PointF calcPointOnViewCoodination(float x, float y)
    {
        PointF p = new PointF(
                (x - blankWidth) * scaleViewCoodination,
                (y - blankHeight) * scaleViewCoodination);
        return p;
    }

    /**
     * Drops the redo entries, appends the item and makes it the newest visible entry. The item
     * also gets its list position. Example: with 5 entries and an index of 2, entries 3 and 4 are
     * removed, and the new item lands at 3 with an index of 3. The lock is on the current mAtts
     * object, which loadAttachs can replace.
     */
    public void addAttach(Attach att) {
        synchronized(mAtts) {
            cleanupRedo();
            mCurrentAtt = att;
            mAtts.attaches.add(att);
            mAtts.mCurrentIndex = mAtts.attaches.size() - 1;
            att.setIndex(mAtts.mCurrentIndex);
        }
    }

    /**
     * Removes entries from the end until the index points at the last one; an index of -1 empties
     * the list. The newest remaining entry becomes mCurrentAtt.
     */
    protected void cleanupRedo()
    {
        while (mAtts.mCurrentIndex < mAtts.attaches.size() - 1)
        {
            mAtts.attaches.remove(mAtts.attaches.size() - 1);
        }
        if (mAtts.attaches.size() > 0) {
            mCurrentAtt = mAtts.attaches.get(mAtts.attaches.size() - 1);
        }
    }

    /**
     * Searches backward from start, inclusive. A start of -1 returns null, and start must be below
     * the list size.
     */
    protected Attach findFrameAttach(int start) {
        Attach result = null;

        while (start >= 0) {
            Attach att = mAtts.attaches.get(start);
            if (att instanceof FrameAttach) {
                result = att;
                break;
            }
            start--;
        }
        return result;
    }

    protected Attach findFilterAttach(int start) {
        Attach result = null;

        while (start >= 0) {
            Attach att = mAtts.attaches.get(start);
            if (att instanceof FilterAttach) {
                result = att;
                break;
            }
            start--;
        }
        return result;
    }

    /**
     * The tool's attachment is cleared first. The last list entry is deactivated, even when it is
     * a redo entry, and then the index steps back one. The active frame or filter is searched
     * again only when the undone item was one. Example: with [Frame A, Stamp, Frame B] and an
     * index of 2, the index becomes 1 and Frame A becomes active again. The redraw runs even when
     * nothing was undone.
     */
    public void undo()
    {
        tool.clearAttatch();

        if (mAtts.mCurrentIndex >= mAtts.attaches.size()) {
            mAtts.mCurrentIndex = mAtts.attaches.size() - 1;
        }

        if (-1 < mAtts.mCurrentIndex) {
            mAtts.attaches.get(mAtts.attaches.size() - 1).setIsActive(false);
            Attach att = mAtts.attaches.get(mAtts.mCurrentIndex);
            mAtts.mCurrentIndex--;
            if (att instanceof FrameAttach) {
                mFrameAtt = findFrameAttach(mAtts.mCurrentIndex);
            } else if (att instanceof FilterAttach) {
                mFilterAtt = findFilterAttach(mAtts.mCurrentIndex);
            }
        }
        drawAllItems();
    }

    /**
     * Steps forward one entry. A frame or filter becomes active directly, since it is now the
     * newest visible entry. Nothing is redrawn when there is nothing to redo.
     */
    public void redo()
    {
        if (mAtts.mCurrentIndex < mAtts.attaches.size() - 1)
        {
            mAtts.mCurrentIndex++;
            Attach att = mAtts.attaches.get(mAtts.mCurrentIndex);
            if (att instanceof FrameAttach) {
                mFrameAtt = att;
            } else if (att instanceof FilterAttach) {
                mFilterAtt = att;
            }
            drawAllItems();
        }
    }

    public boolean isRedoable() {
        return (mAtts.mCurrentIndex < mAtts.attaches.size() - 1);
    }
    public boolean isUndoable() {
        return (-1 < mAtts.mCurrentIndex);
    }

    /**
     * The frame becomes active before it is appended, then everything is redrawn and the buttons
     * are refreshed. A null frame is ignored.
     */
    public void addFrame(FrameAttach att)
    {
        if (att != null) {
            mFrameAtt = att;//新しいFrameに更新
            addAttach(att);
            drawAllItems();
            if (mDecorationViewListener != null) {
                mDecorationViewListener.changeEditButtonsStatus();
            }
        }
    }

    /**
     * Makes the filter active and appends it, but does not redraw. Callers draw after applying the
     * effect.
     */
    public void addFilter(FilterAttach att)
    {
        if (att != null) {
            mFilterAtt = att;
            addAttach(att);
            if (mDecorationViewListener != null) {
                mDecorationViewListener.changeEditButtonsStatus();
            }
        }
    }

    public void createImageSaveThread() {
    }

    public void pauseTool()
    {
        tool.pauseTool();
    }

    public boolean isFrame() {
        return tool.isFrame();
    }

    /**
     * The old tool is inactivated and the resizer hidden. With resid 0 and an empty path, the tool
     * is installed with nothing created, the selection is cleared, and no history is recorded.
     */
    public void createToolStamp(boolean isDownload, int resid, String path) {

        tool.inactivate();
        tool = null;

        mDecorationViewListener.hideResizer();

        DecorationToolStamp newtool = new DecorationToolStamp(this);
        if(resid == 0 && TextUtils.isEmpty(path)) {
            mCurrentAtt = null;
            tool = newtool;
            return;
        }

        newtool.create(isDownload, resid, path);
        tool = newtool;

//ＤＢ書き込み処理
        StampHistoryDB manager = StampHistoryDB.newInstance();
        // Records the use: a positive resid is recorded with an empty path, and otherwise the path
        // is recorded with 0. The finally block closes the database even when open or engrave
        // throws.
        try{
            Context cxt = getContext();
            manager.open(cxt);
            if (resid > 0) {
                manager.engrave(resid, "");
            } else {
                manager.engrave(0, path);
            }
        } finally{
            manager.close();
        }
    }

    /**
     * Installs the word tool empty. setTextToToolWord supplies the text later.
     */
    public void createToolWord() {
        tool.inactivate();
        tool = null;
        DecorationToolStamp newtool = new DecorationToolWord(this);
        tool = newtool;
        mDecorationViewListener.hideResizer();
    }

    public void setTextToToolWord(String text, String fontPath,
            int lang, String thumbpath, int fontColor) {
        // Matches only the exact DecorationToolWord class, so for any other tool the call does
        // nothing.
        if (tool.getClass() == DecorationToolWord.class) {
            boolean result = ((DecorationToolWord)tool).create(text, fontPath, fontColor);
            if (result) {
            }
        }
    }

    /**
     * Builds a brush's built-in frames from the thumbnail name. The text after the last underscore
     * is dropped, then every drawable whose name starts with that prefix and does not end with
     * "_thumb" is taken. Example: "pen_thumb" gives the prefix "pen", matching "pen_1" but not
     * "pen_thumb". A name with no underscore makes substring throw, outside the try. The order
     * follows getDeclaredFields, which Java does not specify.
     */
    private ArrayList<Integer> makeResourceIdList(String mThumbFileName) {

        ArrayList<Integer> resIds = new ArrayList<Integer>();

        int end = mThumbFileName.lastIndexOf("_");
        String brushName = mThumbFileName.substring(0, end);
        Field[] fields = R.drawable.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                if (field.getName().startsWith(brushName)
                        && !field.getName().endsWith("_thumb")) {
                    resIds.add(getResources().getIdentifier(
                            field.getName(), "drawable", App.PACKAGENAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resIds;
    }

    /**
     * Builds a downloaded brush's frames from the folder of the given path. The brush name is the
     * last path segment after every "_dl" is removed. Example: "/x/brushes/star_dl" gives the name
     * "star" and the folder "/x/brushes/", from which entries such as "/x/brushes/star1" are
     * picked. File.list returns null for a missing folder, and the loop then throws.
     */
    private ArrayList<String> makeResourcePathList(String mSDFilePath) {

        ArrayList<String> resPaths = new ArrayList<String>();

        String brushName = mSDFilePath.replace("_dl", "");
        int start = brushName.lastIndexOf("/");
        brushName = brushName.substring(start+1);

        String folderPath = mSDFilePath.substring(0, mSDFilePath.lastIndexOf("/") + 1);

        File itemFolder = new File(folderPath);
        String[] itemlist = itemFolder.list();

        for (int i=0; i<itemlist.length; i++) {
            try {
                if (itemlist[i].startsWith(brushName)
                        && !itemlist[i].endsWith("_thumb")) {
                    resPaths.add(itemFolder + "/" + itemlist[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resPaths;
    }

    /**
     * The listener is told the brush mode before the tool changes. This is the only tool that
     * shows the resizer. Its scale comes from the listener's current brush scale.
     */
    public void createToolBrush(boolean isDownload, int resourceid, String path) {

        mDecorationViewListener.setBrushMode(isDownload, resourceid, path);

        tool.inactivate();
        tool = null;

        DecorationToolBrush newtool = new DecorationToolBrush(this);

        ArrayList<Integer> resids = null;
        ArrayList<String> paths = null;

        if (isDownload) {
            paths = makeResourcePathList(path);
        } else {
            resids = makeResourceIdList(path);
        }

        newtool.create(isDownload, resids, paths);
        newtool.setBrushScale(mDecorationViewListener.getBrushScale());
        tool = newtool;
        mDecorationViewListener.showResizer();

//ＤＢ書き込み処理
        BrushHistoryDB manager = BrushHistoryDB.newInstance();
        try{
            Context cxt = getContext();
            manager.open(cxt);
            // Unlike the stamp history, a positive resource id is recorded together with the path.
            if (resourceid > 0) {
                manager.engrave(resourceid, path);
            } else {
                manager.engrave(0, path);
            }
        } finally{
            manager.close();
        }
    }

    public void setBrushScale(float scale) {
        if (tool instanceof DecorationToolBrush) {
            ((DecorationToolBrush)tool).setBrushScale(scale);
        }
    }

    public void createToolWordBrush(Resources res, String text, String fontPath,
            int lang, int fontColor) {

    }

    /**
     * The frame is sized to the effected bitmap and goes into the history, and is drawn, through
     * addFrame before the frame tool is installed. The history record also stores the current size
     * mode.
     */
    public void createToolFrame(boolean isDownload, int resid, String path)
    {
        tool.inactivate();
        tool = null;

        Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);
        FrameAttach att = new FrameAttach(getResources(),
                new Rect(0, 0, trimmed.getWidth(), trimmed.getHeight()));

        if (isDownload) {
            att.setAttachDownloadData(path);
        } else {
            att.setAttachDefaultData(resid);
        }
        addFrame(att);

        DecorationToolFrame newtool = new DecorationToolFrame(this);
        tool = newtool;
        mDecorationViewListener.hideResizer();

//ＤＢ書き込み処理
        FrameHistoryDB manager = FrameHistoryDB.newInstance();
        try{
            Context cxt = getContext();
            manager.open(cxt);
            if (resid > 0) {
                manager.engrave(resid, "", BitmapManager.mSizeKbn);
            } else {
                manager.engrave(0, path, BitmapManager.mSizeKbn);
            }
        } finally{
            manager.close();
        }

    }

    /**
     * Adds the filter as the newest history entry, making it active, without redrawing.
     */
    public void createToolFilter(String filterName, GPUImageOptionParam param)
    {
        tool.inactivate();
        tool = null;

        FilterAttach att = new FilterAttach(filterName, param);
        addFilter(att);
        DecorationToolFilter newtool = new DecorationToolFilter(this);
        tool = newtool;
        mDecorationViewListener.hideResizer();
    }

    /**
     * Changes the active filter in place, with no new history entry, so undo cannot reverse it. It
     * needs a non-null active filter.
     */
    public void updateToolFilter(String filterName, GPUImageOptionParam param) {
        ((FilterAttach)mFilterAtt).update(filterName, param);
    }

    /**
     * The stamp tool is installed before drawTemplate, because drawTemplate hands a trailing stamp
     * to tool.mCurrentAtt. If a filter is active afterwards, doEffect fills the effected bitmap
     * from the trimmed one before the redraw.
     */
    public void createToolTemplate(SnapeeTemplate template) {

        tool.inactivate();
        tool = null;

        DecorationToolStamp newtool = new DecorationToolStamp(this);
        tool = newtool;

        mDecorationViewListener.hideResizer();

        mTemplateItemsCount = drawTemplate(template);

        if (mFilterAtt != null) {
            ((FilterAttach)mFilterAtt).doEffect(
                    getContext(),
                    mDecorationViewListener.getTrimmedBitmap(true),
                    mDecorationViewListener.getEffectedBitmap(true));
        }

        drawAllItems();
    }

    /**
     * Rewinds the index by the count of the previous template. cleanupRedo then removes those
     * entries and anything after them, and the active frame and filter are searched again before
     * the new template is applied. Example: with an index of 6 and 3 entries from the last
     * template, the index becomes 3 and entries 4 onward are removed.
     */
    public void updateToolTemplate(SnapeeTemplate template) {
        mAtts.mCurrentIndex -= mTemplateItemsCount;
        cleanupRedo();
        mFrameAtt = findFrameAttach(mAtts.mCurrentIndex);
        mFilterAtt = findFilterAttach(mAtts.mCurrentIndex);
        mTemplateItemsCount = drawTemplate(template);
        if (mFilterAtt != null) {
            ((FilterAttach)mFilterAtt).doEffect(
                    getContext(),
                    mDecorationViewListener.getTrimmedBitmap(true),
                    mDecorationViewListener.getEffectedBitmap(true));
        }

        drawAllItems();
    }

    /**
     * Returns how many history entries it added. A null template adds one inactive "normal"
     * filter, which becomes the newest active filter, and returns 1. Item kinds 6, 1 and 3 become
     * a filter, stamp and frame. Other kinds are skipped and not counted. Each add goes through
     * addAttach, addFilter or addFrame, so redo entries are dropped, and every frame redraws at
     * once.
     */
    protected int drawTemplate(SnapeeTemplate template) {

        int c = 0;

        if (template == null) {

            mSelectPhotocode = null;
            FilterAttach att = new FilterAttach("normal", new GPUImageOptionParam());
            att.setIsActive(false);
            addFilter(att);
            c++;

            return c;
        }

        mSelectPhotocode = template.template_nm;

        for (SnapeeTemplate.Item item : template.items)
        {
            switch (item.item_kbn)
            {
                default: break;

                case 6: { // エフェクト
                    FilterAttach att = new FilterAttach(item.item_nm, new GPUImageOptionParam());
                    att.setPhotocode(true);
                    att.setIsActive(false);
                    addFilter(att);
                    c++;
                }
                break;
                case 1: { // スタンプ
                    // Size is a percentage: 150 gives a scale of 1.5.
                    float scale = item.size / 100.f;
                    ResizableAttach att = new ResizableAttach(getResources(), scale, item.rot);
                    att.setPhotocode(true);
                    PointF point = new PointF(item.x, item.y);

                    if (template.isDownload) {
                        // For downloaded templates, the item name is appended directly to
                        // template.path.
                        String filePath = template.path + item.item_nm;
                        att.setAttachTemplateData(filePath, point);
                    } else {
                        int resid = getResources().getIdentifier(item.item_nm, "drawable", App.PACKAGENAME);
                        att.setAttachTemplateData(resid, point);
                    }
                    att.setIsActive(false);
                    addAttach(att);
                    c++;
                }
                break;
                case 3: { // フレーム
                    Bitmap trimmed = mDecorationViewListener.getEffectedBitmap(true);
                    FrameAttach att = new FrameAttach(getResources(),
                            new Rect(0, 0, trimmed.getWidth(), trimmed.getHeight()));
                    att.setPhotocode(true);

                    int resid = getResources().getIdentifier(item.item_nm, "drawable", App.PACKAGENAME);
                    if (template.isDownload) {
                        String filePath = template.path + item.item_nm;
                        att.setAttachDownloadData(filePath);
                    } else {
                        att.setAttachDefaultData(resid);
                    }
                    att.setIsActive(false);
                    addFrame(att);
                    c++;
                }
                break;
            }

            // Compares by identity with the array's last element. When that last item is a stamp,
            // addAttach has just set the index to it, so it becomes the active item handed to the
            // stamp tool.
            if (item == template.items[template.items.length - 1]) {
                if (item.item_kbn == 1) {
                    Attach att = mAtts.attaches.get(mAtts.mCurrentIndex);
                    att.setIsActive(true);
                    tool.mCurrentAtt = att;
                }
            }
        }

        return c;
    }

    /**
     * The current item is tried first when it is a visible ResizableAttach. Otherwise items are
     * searched from the newest visible one, which is drawn on top, to the oldest. Redo-only
     * entries are skipped.
     */
    private Attach attFindByPoint(PointF point) {

        Attach ret = null;

        if (mAtts.attaches.isEmpty()) {
            return ret;
        }

        // 選択中のアイテムを優先し、外れていれば前面から順に探す
        if (mCurrentAtt instanceof ResizableAttach
                && mAtts.attaches.indexOf(mCurrentAtt) <= mAtts.mCurrentIndex
                && ((ResizableAttach)mCurrentAtt).isClicked(point)) {
            return mCurrentAtt;
        }

        int size = mAtts.attaches.size();
        for (int i = Math.min(size - 1, mAtts.mCurrentIndex); -1 < i; i--) {
            Attach attach = mAtts.attaches.get(i);
            // Only resizable items can be picked. Frames, filters and other items are passed over.
            if (attach instanceof ResizableAttach) {
                if (((ResizableAttach)attach).isClicked(point)) {
                    ret = attach;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * When att is found, it is removed and true is returned at once, with no redraw; mCurrentIndex
     * and the active frame and filter follow the removal. The redraw below runs only when att is
     * not in the list.
     */
    public boolean trashItem(Attach att) {
        if (att == null) {
            return false;
        }

        // Clears the selection before the removal, so mCurrentAtt never points at a trashed item.
        if (mCurrentAtt == att) {
            mCurrentAtt = null;
        }

        for (int i=0; i<mAtts.attaches.size(); i++) {
            if (mAtts.attaches.get(i) == att) {
                mAtts.attaches.remove(i);
                // Only a visible entry moves the index. Example: with an index of 4, removing
                // position 2 gives 3, while removing redo position 5 leaves 4.
                if (i <= mAtts.mCurrentIndex) {
                    mAtts.mCurrentIndex--;
                }
                if (att == mFrameAtt) {
                    mFrameAtt = findFrameAttach(mAtts.mCurrentIndex);
                }
                if (att == mFilterAtt) {
                    mFilterAtt = findFilterAttach(mAtts.mCurrentIndex);
                }
                return true;
            }
        }

        drawAllItems();

        return false;
    }

    /**
     * Clears only the shared listener; mInstance stays. getInstance(context, listener) sets a
     * listener again.
     */
    public void initDecorationViewListener() {
        mDecorationViewListener = null;
    }
}
