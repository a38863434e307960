/*
 * Connects the ranking fragment's fields to views in the inflated layout and later clears them.
 * bind runs the BaseFragment binder first, then looks up each id through the Finder and casts the
 * result to the field's type. unbind calls the base unbind and then nulls the same five fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class UserRankingFragment$$ViewBinder<T extends UserRankingFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Optional field with automatic cast
    view = finder.findOptionalView(source, R.id.snap_content, null);
    target.content = (FrameLayout) finder.castView(view, R.id.snap_content, "field 'content'");
    // Required field with automatic cast
    view = finder.findRequiredView(source, R.id.recycler_content, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.recycler_content, "field 'coordinatorLayout'");
    // Required field with automatic cast
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // Required field with automatic cast
    view = finder.findRequiredView(source, R.id.fragment_recycle_content, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recycle_content, "field 'recyclerView'");
    // Required field with automatic cast
    view = finder.findRequiredView(source, R.id.progress_container, "field 'progress'");
    target.progress = (FrameLayout) finder.castView(view, R.id.progress_container, "field 'progress'");
  }

  /**
   * Dropping the view references here means the fragment holds no views once they are unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.content = null;
    target.coordinatorLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progress = null;
  }
}
