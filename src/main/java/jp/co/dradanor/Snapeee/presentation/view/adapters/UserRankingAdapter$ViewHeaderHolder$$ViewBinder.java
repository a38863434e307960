/*
 * Attaches the header row's text view to its holder: bind looks up the required
 * ranking_header_text view in the source and stores it in headerText, and unbind sets that field
 * back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Field and method binding for ButterKnife.
 */
public class UserRankingAdapter$ViewHeaderHolder$$ViewBinder<T extends UserRankingAdapter.ViewHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ranking_header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.ranking_header_text, "field 'headerText'");
  }

  @Override public void unbind(T target) {
    target.headerText = null;
  }
}
