/*
 * Fills a ChannelListAdapter.ViewItemHolder with the four views of one channel row, looking each
 * up by id and casting it to its field's type; unbind clears the same four fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class ChannelListAdapter$ViewItemHolder$$ViewBinder<T extends ChannelListAdapter.ViewItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. A missing id or a mismatched type ends binding with an error that names
   * the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channel_list_area, "field 'mChannelListArea'");
    target.mChannelListArea = finder.castView(view, R.id.channel_list_area, "field 'mChannelListArea'");
    view = finder.findRequiredView(source, R.id.channel_list_content, "field 'mListContent'");
    target.mListContent = finder.castView(view, R.id.channel_list_content, "field 'mListContent'");
    view = finder.findRequiredView(source, R.id.channel_list_image, "field 'mListImage'");
    target.mListImage = finder.castView(view, R.id.channel_list_image, "field 'mListImage'");
    view = finder.findRequiredView(source, R.id.channel_list_title, "field 'mChannelTitle'");
    target.mChannelTitle = finder.castView(view, R.id.channel_list_title, "field 'mChannelTitle'");
  }

  /**
   * Releases the row's views so the holder holds none until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mChannelListArea = null;
    target.mListContent = null;
    target.mListImage = null;
    target.mChannelTitle = null;
  }
}
