/*
 * Finds three required views in the fragment's view tree by resource id, casts each one to its
 * field's type and stores it in the fragment. This runs after the base binder has bound its own
 * fields. Unbind clears the same fields after the base unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class UserListFragment$$ViewBinder<T extends UserListFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The description string names the target field, so ButterKnife can point to that field
        // when the view is missing.
        view = (View) finder.findRequiredView(source, R.id.progress_container, "field 'progressLayout'");
        target.progressLayout = (FrameLayout) finder.castView(view, R.id.progress_container, "field 'progressLayout'");
        view = (View) finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
        target.listContent = (FrameLayout) finder.castView(view, R.id.list_content, "field 'listContent'");
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.progressLayout = null;
        target.listContent = null;
        target.listView = null;

    }
}
