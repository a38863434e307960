/*
 * Binds the timeline fragment's layout views into its fields after the base fragment's own views
 * are bound, and clears them again on unbind. Three views are required, while the content frame
 * and the two progress views may be absent, in which case their fields are left null.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class AbstractTimelineFragment$$ViewBinder<T extends AbstractTimelineFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * super.bind runs first so the base fragment's fields are set before these; if a required view
   * is missing, binding stops with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_content, "field 'recyclerlayout'");
    target.recyclerlayout = (CoordinatorLayout) finder.castView(view, R.id.recycler_content, "field 'recyclerlayout'");
    // Optional lookup: when there is no snap_content view, null goes through castView and content
    // ends up null.
    view = (View) finder.findOptionalView(source, R.id.snap_content, null);
    target.content = (FrameLayout) finder.castView(view, R.id.snap_content, "field 'content'");
    view = (View) finder.findOptionalView(source, R.id.progress_container, null);
    target.progressLayout = (FrameLayout) finder.castView(view, R.id.progress_container, "field 'progressLayout'");
    view = (View) finder.findOptionalView(source, R.id.progress_bar, null);
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.fragment_recycle_content, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recycle_content, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field bound above is nulled after the parent's unbind, so the fragment drops its view
    // references once the view is gone.
    target.recyclerlayout = null;
    target.content = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
