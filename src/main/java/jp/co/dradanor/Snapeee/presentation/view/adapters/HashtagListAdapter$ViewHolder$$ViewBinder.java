/*
 * Fills the two view fields of a hashtag row holder. bind finds each required view by resource id
 * in the source, casts it into the holder field, and passes the field name for error reporting.
 * unbind sets both fields back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class HashtagListAdapter$ViewHolder$$ViewBinder<T extends HashtagListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_hashtag_text, "field 'searchHashtagText'");
    target.searchHashtagText = finder.castView(view, R.id.search_hashtag_text, "field 'searchHashtagText'");
    view = finder.findRequiredView(source, R.id.search_hashtg_delete_history_button, "field 'deleteHashtagButton'");
    target.deleteHashtagButton = finder.castView(view, R.id.search_hashtg_delete_history_button, "field 'deleteHashtagButton'");
  }

  @Override public void unbind(T target) {
    target.searchHashtagText = null;
    target.deleteHashtagButton = null;
  }
}
