/*
 * A font tile in the word palette that opens the word-stamp editor for its font, or offers to
 * download the font first when the file is missing on storage. The full constructor inflates and
 * binds the tile, derives a zip URL from the font file name, and shows a download badge when the
 * file is absent. The shorter constructor only stores the path and language code and sizes the
 * view. mNeedDownload is computed once at init and is cleared only after a successful download,
 * which sends later clicks to the editor.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Element;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.fragment.SnapArrangeFragment;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.FontDownloadUtil;
import jp.co.dradanor.Snapeee.util.Tool;

public class WordElementView extends RelativeLayout implements View.OnClickListener {

    @Bind(R.id.palette_font_text)
    ImageView mPaletteFont;
    @Bind(R.id.palette_font_download)
    ImageView mDownload;
    private int mFontDrawbleResId;
    /**
     * Only the second constructor sets this; the first leaves it at 0, and onClick passes that
     * value on.
     */
    private int mLangCode;
    private boolean mNeedDownload = false;
    private String mFontPath;
    private String mFontDownloadUrl;
    private Activity mActivity;

    public WordElementView(Context context, @DrawableRes int fontDrawbleId, String fontPath, Activity activity) {
        super(context);

        this.mFontDrawbleResId = fontDrawbleId;
        this.mActivity = activity;
        this.mFontPath = fontPath;

        int length = fontPath.length();
        int lastSlash = fontPath.lastIndexOf("/");
        // The file name is the text after the last "/", or the whole path when there is no slash.
        // The URL then swaps its extension for .zip, so fonts/abc.ttf yields the font_download_url
        // string plus abc.zip. A name with no "." makes lastIndexOf return -1, and substring then
        // throws.
        String fileName = fontPath.substring(lastSlash + 1, length);

        //zip download URL
        this.mFontDownloadUrl = context.getResources().getString(R.string.font_download_url) + fileName.substring(0, fileName.lastIndexOf(".")) + ".zip";

        init(context);
        setSize();
    }

    public WordElementView(Context ctx, String fontPath, int lang_code) {
        super(ctx);

        this.mLangCode = lang_code;
        this.mFontPath = fontPath;

        setSize();
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.palette_font_element, this, true);
        // Binding must come before the view fields are used below, since the generated binder is
        // what fills mPaletteFont and mDownload.
        ButterKnife.bind(this, root);

        mPaletteFont.setImageDrawable(context.getResources().getDrawable(mFontDrawbleResId));
        mNeedDownload = neeedDownload();

        if (mNeedDownload) {
            mDownload.setVisibility(View.VISIBLE);
        } else {
            mDownload.setVisibility(View.GONE);
        }

        setOnClickListener(this);
    }


    @Override //Differ from thumbnail click, font element should be one click
    public void onClick(View v) {
        // A missing font opens a confirmation dialog. Only OK starts the download; cancel does
        // nothing, so the tile still needs a download.
        if (mNeedDownload) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(R.string.check)
                    .setMessage(R.string.font_download)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // downloadTask is given the activity and the zip URL, and it reports
                            // the outcome through this listener.
                            FontDownloadUtil.downloadTask(mActivity, mFontDownloadUrl, new FontDownloadUtil.OnFontDownloadListener() {
                                @Override
                                public void onDownloadFinish(boolean isSuccess) {
                                    // On success the badge hides and later clicks go straight to
                                    // the editor. On failure a short error toast appears and the
                                    // flag stays set, so the next click asks again.
                                    if(isSuccess) {
                                        mDownload.setVisibility(View.GONE);
                                        mNeedDownload = false;

                                        new AlertDialog.Builder(mActivity)
                                                .setMessage(R.string.shop_item_download_success).show();
                                    } else {
                                        Toast.makeText(mActivity, R.string.error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();

        } else {
            // The fragment receives the font path, the language code and an empty string.
            SnapArrangeFragment.getInstance().openWordStampFragment(mFontPath, mLangCode, "");
        }
    }

    private void setSize() {
        int height = Tool.dp2px(getContext(), 50);
        // This uses the same three-per-row width as the frame tiles, with a fixed 50dp height.
        int mThumbWidth = (App.WINDOW_WIDTH - Tool.dp2px(getContext(), 10)) / 3;
        setLayoutParams(new RelativeLayout.LayoutParams(mThumbWidth, height));
    }

    /**
     * Returns true when no file exists at mFontPath. Only init calls it, so the result is not
     * refreshed if the file appears later.
     */
    private boolean neeedDownload() {
        File file = new File(mFontPath);
        if (!file.exists()) {
            return true;
        } else {
            return false;
        }
    }
}
