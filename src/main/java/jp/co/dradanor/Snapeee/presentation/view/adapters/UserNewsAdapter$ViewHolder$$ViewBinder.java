/*
 * Connects a news list item's view holder to its layout: bind looks up seven required child views
 * by resource id in the given source, casts each to its field's type and stores it on the holder,
 * and unbind clears those same seven fields. Bind must run before the holder's fields are read,
 * and after unbind they are null.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class UserNewsAdapter$ViewHolder$$ViewBinder<T extends UserNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from source, findRequiredView fails with an error quoting this field
    // description, so a layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.user_news_layout, "field 'mNewsLayout'");
    target.mNewsLayout = finder.castView(view, R.id.user_news_layout, "field 'mNewsLayout'");
    view = finder.findRequiredView(source, R.id.user_news_icon, "field 'mIconImage'");
    target.mIconImage = finder.castView(view, R.id.user_news_icon, "field 'mIconImage'");
    view = finder.findRequiredView(source, R.id.user_news_official_mark, "field 'mOfficialIcon'");
    target.mOfficialIcon = finder.castView(view, R.id.user_news_official_mark, "field 'mOfficialIcon'");
    view = finder.findRequiredView(source, R.id.user_news_text, "field 'mUserNewsText'");
    target.mUserNewsText = finder.castView(view, R.id.user_news_text, "field 'mUserNewsText'");
    view = finder.findRequiredView(source, R.id.user_news_pass_time, "field 'mPassTime'");
    target.mPassTime = finder.castView(view, R.id.user_news_pass_time, "field 'mPassTime'");
    view = finder.findRequiredView(source, R.id.user_news_right, "field 'mThumbImage'");
    target.mThumbImage = finder.castView(view, R.id.user_news_right, "field 'mThumbImage'");
    view = finder.findRequiredView(source, R.id.user_news_follow_button, "field 'mFollowButton'");
    target.mFollowButton = finder.castView(view, R.id.user_news_follow_button, "field 'mFollowButton'");
  }

  /**
   * Nulling each field drops the holder's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.mNewsLayout = null;
    target.mIconImage = null;
    target.mOfficialIcon = null;
    target.mUserNewsText = null;
    target.mPassTime = null;
    target.mThumbImage = null;
    target.mFollowButton = null;
  }
}
