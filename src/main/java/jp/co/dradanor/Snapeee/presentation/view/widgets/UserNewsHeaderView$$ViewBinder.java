/*
 * Connects UserNewsHeaderView's six view fields to the ids of the news row layout it inflates, and
 * clears them all on unbind so the header no longer holds those views. Every lookup is required,
 * so the layout must contain all six ids, including the pass time and snap image views that the
 * header then hides.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class UserNewsHeaderView$$ViewBinder<T extends UserNewsHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id, then casts it to the field's type; the quoted name labels the
   * error if either step fails.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_news_layout, "field 'mNewsLayout'");
    target.mNewsLayout = finder.castView(view, R.id.user_news_layout, "field 'mNewsLayout'");
    view = finder.findRequiredView(source, R.id.user_news_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.user_news_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.user_news_icon, "field 'mIconImage'");
    target.mIconImage = finder.castView(view, R.id.user_news_icon, "field 'mIconImage'");
    view = finder.findRequiredView(source, R.id.user_news_text, "field 'mUserNewsText'");
    target.mUserNewsText = finder.castView(view, R.id.user_news_text, "field 'mUserNewsText'");
    view = finder.findRequiredView(source, R.id.user_news_pass_time, "field 'mPassTime'");
    target.mPassTime = finder.castView(view, R.id.user_news_pass_time, "field 'mPassTime'");
    view = finder.findRequiredView(source, R.id.user_news_right, "field 'mSnapImage'");
    target.mSnapImage = finder.castView(view, R.id.user_news_right, "field 'mSnapImage'");
  }

  @Override public void unbind(T target) {
    target.mNewsLayout = null;
    target.mTitle = null;
    target.mIconImage = null;
    target.mUserNewsText = null;
    target.mPassTime = null;
    target.mSnapImage = null;
  }
}
