/*
 * Base thumbnail view for decoration items, built either from a file on storage or from a bundled
 * drawable name. The constructor derives the full item's path or resource id from the thumbnail's
 * and sets a default square size and padding, which subclasses then resize. setImage must be
 * called to actually load the thumbnail. A click re-enables touch on the decoration view and hands
 * this element to the arrange fragment, and recycle releases any decoded bitmap.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.camera.fragment.SnapArrangeFragment;
import jp.co.dradanor.Snapeee.util.Tool;

public abstract class ImageElement extends ImageView implements View.OnClickListener {

    protected int mViewType;
    protected String mSDshumbnailPath;
    public Bitmap mBitmap;
    protected String mSDFilePath;
    private BitmapFactory.Options mBfOptions;
    protected int mThumbWidth;
    protected int mThumbPadding;
    public int mThumbResID;
    public int mAttachResID;
    protected String mThumbFileName;
    public boolean isDownload = false;
    private int mBarType = 0;

    /**
     * Bar-type constructor: it records only the bar type and leaves paths, resource ids, size and
     * padding unset.
     */
    public ImageElement(Context context, int barType) {
        super(context);
        mBarType = barType;
    }

    public ImageElement(Context context, String shopPath, Boolean sdCard_flg) {
        super(context);

        isDownload = sdCard_flg;

        if (isDownload) {
            mSDshumbnailPath = shopPath;
            // The full-size item path is the thumbnail path with "2_thumbnail" replaced by
            // "1_item" and "_thumb_dl" by "_dl". For example, dir/2_thumbnail/a_thumb_dl.png
            // becomes dir/1_item/a_dl.png.
            mSDFilePath = mSDshumbnailPath.replace("2_thumbnail", "1_item");
            mSDFilePath = mSDFilePath.replace("_thumb_dl", "_dl");

            mBfOptions = new BitmapFactory.Options();
            mBfOptions.inJustDecodeBounds = true;

            mBfOptions.inDither = false;
            mBfOptions.inPurgeable = true;
            mBfOptions.inInputShareable = true;

            // With inJustDecodeBounds true, decodeFile reads only the image dimensions into
            // mBfOptions and returns no bitmap, so no pixels are loaded here.
            BitmapFactory.decodeFile(mSDshumbnailPath, mBfOptions);

            mBfOptions.inJustDecodeBounds = false;
        } else {
            mThumbFileName = shopPath;

            mThumbResID = getResources().getIdentifier(mThumbFileName, "drawable", getContext().getPackageName());
            // The attach resource is looked up by the thumbnail name with "_thumb" removed, so
            // star_thumb becomes star. getIdentifier returns 0 when no drawable has that name.
            mAttachResID = getResources().getIdentifier(mThumbFileName.replace("_thumb", ""), "drawable", getContext().getPackageName());

        }

        // This is the default square size from resources; subclass constructors overwrite
        // mThumbWidth and the layout params after this returns.
        mThumbWidth = (int) getContext().getResources().getDimension(
                R.dimen.palette_item_size);

        setAdjustViewBounds(true);
        mThumbPadding = Tool.dp2px(this.getContext(), 5);
        setScaleType(ScaleType.FIT_CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(mThumbWidth, mThumbWidth));
    }

    public int getBarType() {
        return mBarType;
    }

    /**
     * Downloaded items decode the thumbnail file on each call and keep the result in mBitmap for
     * recycle. Bundled items use the resource id and leave mBitmap as it was.
     */
    public void setImage() {
        if (isDownload) {
            BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
            bitmapOption.inJustDecodeBounds = false;

            bitmapOption.inDither = false;
            bitmapOption.inPurgeable = true;
            bitmapOption.inInputShareable = true;

            mBitmap = BitmapFactory.decodeFile(mSDshumbnailPath, bitmapOption);
            setImageBitmap(mBitmap);
        } else {
            setImageResource(mThumbResID);
        }
        this.setPadding(mThumbPadding, 0, mThumbPadding, 0);
    }

    @Override
    public void onClick(View v) {
        DecorationView.getInstance().setTouchEnabled(true);
        SnapArrangeFragment.getInstance().changeAttach(this);
    }

    public int getScaledWidth() {
        return mThumbWidth;
    }

    /**
     * The drawable is cleared before recycling so the view does not draw a recycled bitmap.
     * mBitmap is then nulled, so a repeat call only clears the drawable.
     */
    public void recycle() {
        this.setImageDrawable(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            this.setImageDrawable(null);
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
