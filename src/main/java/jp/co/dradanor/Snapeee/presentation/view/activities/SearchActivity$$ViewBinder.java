/*
 * Generated binder that looks up the search screen's toolbar, tab strip and pager in the given
 * source by resource id, casts each to its field type and writes it into the activity; unbind
 * clears the same three fields so the views are no longer held.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these three views stops binding.
    view = finder.findRequiredView(source, R.id.search_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.search_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.search_menu_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.search_menu_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.search_content, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
