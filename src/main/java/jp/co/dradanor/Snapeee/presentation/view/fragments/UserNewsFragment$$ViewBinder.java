/*
 * Finds four required views of the fragment by resource id, casting each one to its field's type.
 * This happens after the base binder has bound its own fields. Unbind sets the same four fields
 * back to null after the base unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class UserNewsFragment$$ViewBinder<T extends UserNewsFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.list, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
        // The view with id list_content is cast to CoordinatorLayout here, so the layout must use
        // that type for the id or binding fails.
        target.listContent = (CoordinatorLayout) finder.castView(view, R.id.list_content, "field 'listContent'");
        view = (View) finder.findRequiredView(source, R.id.progress_container, "field 'progressLayout'");
        target.progressLayout = (FrameLayout) finder.castView(view, R.id.progress_container, "field 'progressLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling these fields drops this binder's references to the views once the fragment
        // unbinds.
        target.swipeRefreshLayout = null;
        target.listView = null;
        target.listContent = null;
        target.progressLayout = null;
    }
}
