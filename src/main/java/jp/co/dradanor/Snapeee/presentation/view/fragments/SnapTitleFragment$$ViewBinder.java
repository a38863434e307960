/*
 * Connects the seven view fields of SnapTitleFragment to views in its inflated layout and clears
 * them again. Each step runs after the base binder has handled the fields BaseFragment declares.
 * bind looks up each id with findRequiredView, so a view missing from the layout makes binding
 * fail. It then casts the view to the field's declared type. The quoted field name is the
 * description the finder reports in that error.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapTitleFragment$$ViewBinder<T extends SnapTitleFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are bound before this class's own.
    super.bind(finder, target, source);

    View view;
    // The same local is reused for every lookup; each result is cast and stored before the next id
    // is looked up.
    view = finder.findRequiredView(source, R.id.snap_post_content, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.snap_post_content, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.snaptitle_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.snaptitle_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.snaptitle_tag_area, "field 'tagArea'");
    target.tagArea = finder.castView(view, R.id.snaptitle_tag_area, "field 'tagArea'");
    view = finder.findRequiredView(source, R.id.snaptitle_input_tag_area, "field 'inputTagArea'");
    target.inputTagArea = finder.castView(view, R.id.snaptitle_input_tag_area, "field 'inputTagArea'");
    view = finder.findRequiredView(source, R.id.counter_title_text_input_layout, "field 'counterTitleLayout'");
    target.counterTitleLayout = finder.castView(view, R.id.counter_title_text_input_layout, "field 'counterTitleLayout'");
    view = finder.findRequiredView(source, R.id.snaptitle_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.snaptitle_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.snaptitle_tag, "field 'hashtagText'");
    target.hashtagText = finder.castView(view, R.id.snaptitle_tag, "field 'hashtagText'");
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared too, so after unbind the fragment holds no views from the old
    // hierarchy.
    super.unbind(target);

    target.scrollView = null;
    target.toolbar = null;
    target.tagArea = null;
    target.inputTagArea = null;
    target.counterTitleLayout = null;
    target.titleText = null;
    target.hashtagText = null;
  }
}
