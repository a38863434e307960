/*
 * Binds the hashtag edit fragment's five layout views to its fields and clears them again on
 * unbind. It runs after the base binder, so the base fragment's fields are handled first. Each
 * view is looked up by id in the source and cast to the field's type, and the description string
 * names that field in the error raised when the view is missing or has the wrong type.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapHashtagEditFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.fragments.SnapHashtagEditFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so views declared on BaseFragment are bound before this
    // fragment's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_hashtag_content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.edit_hashtag_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.edit_hashtag_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.edit_hashtag_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.snaptitle_tag_area, "field 'tagArea'");
    target.tagArea = (LinearLayout) finder.castView(view, R.id.snaptitle_tag_area, "field 'tagArea'");
    view = finder.findRequiredView(source, R.id.snaptitle_input_tag_area, "field 'inputTagArea'");
    target.inputTagArea = (LinearLayout) finder.castView(view, R.id.snaptitle_input_tag_area, "field 'inputTagArea'");
    view = finder.findRequiredView(source, R.id.snaptitle_tag, "field 'hashtagText'");
    target.hashtagText = (AutoCompleteTextView) finder.castView(view, R.id.snaptitle_tag, "field 'hashtagText'");
  }

  @Override public void unbind(T target) {
    // The fields are set to null after the base unbind, so the fragment keeps no view references
    // once its views are released.
    super.unbind(target);

    target.content = null;
    target.toolbar = null;
    target.tagArea = null;
    target.inputTagArea = null;
    target.hashtagText = null;
  }
}
