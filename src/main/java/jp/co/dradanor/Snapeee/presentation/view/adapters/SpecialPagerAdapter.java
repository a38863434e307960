/*
 * Backs a ViewPager with one ImageView per Information item. instantiateItem builds the view,
 * loads its image with Picasso and adds it to the container; destroyItem removes it again. A tap
 * is logged and passed to the optional OnItemEventListener. The list is held by reference, so the
 * pager sees changes to it only after notifyDataSetChanged.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Information;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * Pages of the specials banner on the Top tab: one full-size image per Information, tappable.
 */
public class SpecialPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Information> items;
    /**
     * Read at tap time, so a listener set after the pages are built still receives their taps.
     */
    private OnItemEventListener onItemEventListener;

    public SpecialPagerAdapter(Context context, List<Information> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the ImageView itself, so an identity check
        // is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position is final so the click handler can log it; the page's Information is captured
        // the same way.
        final Information information = items.get(position);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty image URL becomes null so only the placeholder is drawn.
        Picasso.with(context).load(
                TextUtils.isEmpty(information.getImage_url()) ? null : information.getImage_url()
        ).placeholder(Tool.getPlaceholder()).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap is neither logged nor forwarded.
                if (onItemEventListener != null) {
                    PureeUtil.log(SpecialPagerAdapter.class, "onClickImage", position);
                    onItemEventListener.onClickImage(information, true);
                }
            }
        });

        // The page fills the pager, and CENTER_CROP above trims the image to that size without
        // distorting it.
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    /**
     * Null removes the listener; taps then do nothing.
     */
    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    public interface OnItemEventListener {
        /**
         * @param isSpecial always true here; it tells this banner's taps apart from other image
         *                  lists on the same screen
         */
        void onClickImage(Information information, boolean isSpecial);
    }
}
