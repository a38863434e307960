/*
 * Binds PaletteEditFragment's list view on top of the base retry-page fields, and clears all of
 * them on unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the single list view; the layout must contain R.id.listView.
 */
public class PaletteEditFragment$$ViewBinder<T extends PaletteEditFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base retry-page fields are bound first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Called from onDestroyView; listView stays null until the view is built again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
