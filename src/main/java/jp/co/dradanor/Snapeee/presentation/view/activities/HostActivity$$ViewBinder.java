/*
 * Binds the seven view fields of a HostActivity target to the views with matching ids, and clears
 * them again. bind looks each id up with findRequiredView, which fails when the view is missing,
 * and castView converts it to the field's type. unbind sets each of those fields back to null, so
 * the activity stops holding its views.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class HostActivity$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only a description used in failure messages; each id must stay
    // paired with its target field when a view is added or renamed.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.menuTabs, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.menuTabs, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.contentPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.contentPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatButton'");
    target.floatButton = finder.castView(view, R.id.fab, "field 'floatButton'");
    view = finder.findRequiredView(source, R.id.host_snap_post_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.host_snap_post_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.home_root, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.home_root, "field 'coordinatorLayout'");
  }

  @Override
  public void unbind(T target) {
    target.appBarLayout = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.floatButton = null;
    target.progressBar = null;
    target.coordinatorLayout = null;
  }
}
