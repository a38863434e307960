/*
 * Extends the TabLayout page listener so that one listener on the pager serves two roles: the
 * superclass moves the tab indicator, and the optional callback updates the search hint and the
 * active page.
 */
package jp.co.dradanor.Snapeee.presentation.listener;

import android.support.design.widget.TabLayout;

/**
 * Page-change listener of the search pager: it keeps the tab strip in step with the pages, as
 * TabLayout's own listener does, and tells the search screen which page is now shown.
 */
public class SearchOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    /**
     * Optional; while it is null, page changes only move the tabs.
     */
    private OnSearchPageChangeListener mOnSearchPageChangeListener;

    public SearchOnPageChangeListener(TabLayout tabLayout) {
        super(tabLayout);
    }

    public void setOnSearchPageChangeListener(OnSearchPageChangeListener listener) {
        mOnSearchPageChangeListener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        // Calling super first keeps the tab selection in step even when no callback is set. The
        // hint is then updated before the target page.
        super.onPageSelected(position);
        if (mOnSearchPageChangeListener != null) {
            mOnSearchPageChangeListener.setHintText(position);
            mOnSearchPageChangeListener.setFragment(position);
        }
    }

    public interface OnSearchPageChangeListener {
        /** Sets the search field's hint for the page at toPosition. */
        void setHintText(int toPosition);

        /** Makes the page at toPosition the target of the search. */
        void setFragment(int toPosition);
    }
}
