/*
 * Fills and clears the two message areas of the empty-list row for one's own profile. Unlike the
 * header binder it uses findRequiredView, so a layout missing either id fails at bind time with an
 * error naming the field instead of leaving it null.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class ProfileAdapter$ViewNoDataMyselfHolder$$ViewBinder<T extends ProfileAdapter.ViewNoDataMyselfHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_myself_snap_area, "field 'mNoDataSnap'");
    target.mNoDataSnap = finder.castView(view, R.id.no_data_myself_snap_area, "field 'mNoDataSnap'");
    view = finder.findRequiredView(source, R.id.no_data_myself_favorite_area, "field 'mNoDataFavorite'");
    target.mNoDataFavorite = finder.castView(view, R.id.no_data_myself_favorite_area, "field 'mNoDataFavorite'");
  }

  @Override public void unbind(T target) {
    target.mNoDataSnap = null;
    target.mNoDataFavorite = null;
  }
}
