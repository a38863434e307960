/*
 * Binds the profile fragment's four layout views after the base class binds its own, and clears
 * them again on unbind. bind finds each view by resource id with findRequiredView and casts it to
 * the field's type. The quoted text names the field in the failure message. unbind runs the base
 * unbind first and then nulls the same four fields, so the fragment keeps no reference to a view
 * that is gone.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // coordinatorLayout takes the view whose id is recycler_content, the same id its @Bind
    // annotation names in the fragment.
    view = finder.findRequiredView(source, R.id.recycler_content, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.recycler_content, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_recycle_content, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recycle_content, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_container, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_container, "field 'progress'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.coordinatorLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progress = null;
  }
}
