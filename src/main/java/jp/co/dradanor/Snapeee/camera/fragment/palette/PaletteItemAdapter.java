/*
 * ArrayAdapter that turns each PackLineWrapper into a list row: a title bar for title lines, or a
 * strip of the line's element views for item lines. Rows are reused through a ViewHolder, while
 * the element views come from the PackLine and are moved into the current row after leaving any
 * earlier parent. In the frame palette, elements whose size class differs from
 * BitmapManager.mSizeKbn are wrapped under a shaded aspect-ratio label and cannot be tapped.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.decoration.Element.FrameElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.ImageElement;
import jp.co.dradanor.Snapeee.camera.decoration.Element.WordElementView;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.Tool;

public class PaletteItemAdapter extends ArrayAdapter<PackLineWrapper> {

    protected LayoutInflater mInflater;
    /**
     * Palette tab index from PaletteHostFragment; selects the thumbnail size and whether frame
     * locking applies.
     */
    private int itemType;
    private int thumbSize;
    /**
     * The three lock overlay layouts are created only for the FRAME type; other types leave them
     * null, and only frame items are locked.
     */
    private RelativeLayout.LayoutParams hideLayoutWideLP;
    private RelativeLayout.LayoutParams hideLayoutTallLP;
    private RelativeLayout.LayoutParams hideLayoutSquareLP;

    @SuppressWarnings("deprecation")
    PaletteItemAdapter(Context context, int type) {
        // Resource id 0 is passed because getView builds rows itself and never uses ArrayAdapter's
        // default layout.
        super(context, 0);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemType = type;
        switch (type) {
            case PaletteHostFragment.HISTORY:
                thumbSize = (int) getContext().getResources()
                        .getDimension(R.dimen.palette_item_size);
                break;
            case PaletteHostFragment.STAMP:
                thumbSize = (int) getContext().getResources()
                        .getDimension(R.dimen.palette_item_size);
                break;
            case PaletteHostFragment.BRUSH:
                // The cast binds before the multiplication, so the dimension is truncated, then
                // doubled; e.g. 48.6px gives 48, then 96.
                thumbSize = (int) getContext().getResources()
                        .getDimension(R.dimen.palette_item_size) * 2;
                break;
            case PaletteHostFragment.FRAME:
                thumbSize = (int) getContext().getResources()
                        .getDimension(R.dimen.palette_item_size) * 2;

                // The overlay is 5dp narrower than the cell, with height three quarters of width;
                // e.g. thumbSize 192 and 5dp = 10px give width 182 and height (int) 136.5 = 136,
                // so the wide overlay is 182x136, the tall one 136x182 and the square one 182x182.
                int width = thumbSize - Tool.dp2px(getContext(), 5);
                int height = (int) (width * 0.75f);
                hideLayoutWideLP = new RelativeLayout.LayoutParams(
                        width, height);
                hideLayoutTallLP = new RelativeLayout.LayoutParams(
                        height, width);
                hideLayoutSquareLP = new RelativeLayout.LayoutParams(
                        width, width);

                hideLayoutTallLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                hideLayoutWideLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                hideLayoutSquareLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            // FRAME falls through into default, which only breaks.
            default:
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackLineWrapper pack = getItem(position);
        ViewHolder holder;
        // New rows get a title bar and an item line stacked vertically; each row shows only one of
        // them, depending on the line type.
        if (convertView == null) {
            convertView = new LinearLayout(getContext());
            ((LinearLayout) convertView).setOrientation(LinearLayout.VERTICAL);
            // レイアウトxmlからタイトル行クラスを生成
            holder = new ViewHolder();
            holder.titleBar = (LinearLayout) mInflater.inflate(
                    R.layout.palette_pack_title, null, false);
            holder.titleBar.setOnClickListener(null);
            holder.icon = (ImageView) holder.titleBar
                    .findViewById(R.id.palette_packIcon);
            holder.name = (TextView) holder.titleBar
                    .findViewById(R.id.palette_packName);

            ((LinearLayout) convertView).addView(holder.titleBar);

            holder.itemLine = new LinearLayout(getContext());
            holder.itemLine.setGravity(Gravity.CENTER);
            holder.itemLine.setOnClickListener(null);
            holder.itemLine.setBackgroundColor(0x50FFFFFF);
            int padding = Tool.dp2px(getContext(), 5);
            holder.itemLine.setPadding(padding, 0,
                    padding, padding * 2);

            ((LinearLayout) convertView).addView(holder.itemLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row keeps its old elements, so the item line is emptied before this line's
            // elements are added.
            holder.itemLine.removeAllViews();
        }
        if (pack.packline.isTitle()) {
            holder.titleBar.setVisibility(View.VISIBLE);
            holder.itemLine.setVisibility(View.GONE);
            // Icon id 999 is not used as a resource; the btn_download drawable is shown instead.
            if (pack.packline.getIconId() != 999) {
                holder.icon.setImageResource(pack.packline.getIconId());
            } else {
                holder.icon.setImageResource(R.drawable.btn_download);
            }
            holder.name.setText(pack.packline.getPackName());
        } else {
            holder.titleBar.setVisibility(View.GONE);
            holder.itemLine.setVisibility(View.VISIBLE);
            // Elements that are neither ImageElement nor WordElementView are skipped silently.
            ArrayList<?> items = pack.packline.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object obj = pack.packline.getItems().get(i);
                if (obj instanceof ImageElement) {
                    ImageElement item = (ImageElement) obj;
                    setImageElement(holder, item);
                } else if (obj instanceof WordElementView) {
                    WordElementView item = (WordElementView) obj;
                    this.setWordElementView(holder, item);
                }
            }
        }
        return convertView;
    }

    protected void setWordElementView(final ViewHolder holder, WordElementView item) {

        // A view can have only one parent, so it is detached from the row it last appeared in
        // before being added here; that parent is assumed to be a LinearLayout item line.
        if (item.getParent() != null) {
            ((LinearLayout) item.getParent()).removeView(item);
        }
        holder.itemLine.addView(item);
    }

    protected void setImageElement(final ViewHolder holder, final ImageElement item) {
        // setImage is called for every element, locked or not.
        item.setImage();
        // フレーム画像の場合はロックをかける
        if (itemType == PaletteHostFragment.FRAME
                && BitmapManager.mSizeKbn != ((FrameElementView) item)
                .getSizekbn()) {
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent())
                        .removeView(item);
            }
            RelativeLayout frameLayout = new RelativeLayout(
                    getContext());

            // 画像のタッチ無効化
            item.setClickable(false);

            frameLayout.addView(item);

            // Added after the element, the shaded label draws on top and covers it.
            TextView hideView = new TextView(getContext());
            hideView.setGravity(Gravity.CENTER);
            hideView.setBackgroundResource(R.color.shadow);

            hideView.setTextColor(getContext().getResources().getColor(
                    R.color.white));
            // Size class 1 is labelled 3:4 with the tall overlay, 2 is 4:3 with the wide overlay,
            // and any other value is 1:1 with the square overlay.
            switch (((FrameElementView) item).getSizekbn()) {
                case 1:
                    hideView.setText("3:4");
                    hideView.setLayoutParams(hideLayoutTallLP);
                    break;
                case 2:
                    hideView.setText("4:3");
                    hideView.setLayoutParams(hideLayoutWideLP);
                    break;
                default:
                    hideView.setText("1:1");
                    hideView.setLayoutParams(hideLayoutSquareLP);
                    break;
            }

            frameLayout.addView(hideView);
            holder.itemLine.addView(frameLayout);
        } else {

            // Unlocked items are placed straight into the item line; their old parent may be an
            // item line or a lock wrapper.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            holder.itemLine.addView(item);
        }
    }



    /**
     * Caches a row's title bar parts and item line so reused rows skip inflation and view lookups.
     */
    static class ViewHolder {
        LinearLayout titleBar;
        LinearLayout itemLine;
        ImageView icon;
        TextView name;
    }
}
