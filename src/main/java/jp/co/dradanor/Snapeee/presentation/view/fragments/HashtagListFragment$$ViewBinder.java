/*
 * Binds the hashtag list fragment's listView field to the view with id listView after the base
 * fragment's own bindings are applied, and clears it again on unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class HashtagListFragment$$ViewBinder<T extends HashtagListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The required lookup fails with the given field description if the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
