/*
 * Generated binder for the splash screen: it looks up the content frame, title area and title
 * image by id, casts each to its field type and stores it in the activity; a missing id makes
 * findRequiredView fail, and unbind sets all three fields to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_content, "field 'content'");
    target.content = finder.castView(view, R.id.splash_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.splash_title_area, "field 'titleArea'");
    target.titleArea = finder.castView(view, R.id.splash_title_area, "field 'titleArea'");
    view = finder.findRequiredView(source, R.id.splash_title, "field 'titleImage'");
    target.titleImage = finder.castView(view, R.id.splash_title, "field 'titleImage'");
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.titleArea = null;
    target.titleImage = null;
  }
}
