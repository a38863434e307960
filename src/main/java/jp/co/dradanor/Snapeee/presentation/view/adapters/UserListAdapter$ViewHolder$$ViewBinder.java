/*
 * Connects the nine view fields of UserListAdapter.ViewHolder to the views inside a row, and later
 * clears them. bind looks up each layout id in source through ButterKnife's Finder and casts the
 * result to the field's declared type, so one missing id fails the whole bind. unbind sets the
 * same nine fields back to null so the holder stops referring to the row's views.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.dradanor.Snapeee.R;

public class UserListAdapter$ViewHolder$$ViewBinder<T extends UserListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is assigned to its field before the
    // next lookup replaces it.
    View view;
    // findRequiredView fails when the id is absent from source. The quoted field name is only used
    // to identify the field in that failure's message.
    view = finder.findRequiredView(source, R.id.user_list_user_icon_layout, "field 'userListUserIconLayout'");
    target.userListUserIconLayout = finder.castView(view, R.id.user_list_user_icon_layout, "field 'userListUserIconLayout'");
    view = finder.findRequiredView(source, R.id.user_list_user_image_icon, "field 'userListUserImageicon'");
    target.userListUserImageicon = finder.castView(view, R.id.user_list_user_image_icon, "field 'userListUserImageicon'");
    view = finder.findRequiredView(source, R.id.user_list_official_icon, "field 'userListOfficialIcon'");
    target.userListOfficialIcon = finder.castView(view, R.id.user_list_official_icon, "field 'userListOfficialIcon'");
    view = finder.findRequiredView(source, R.id.user_list_user_info_layout, "field 'userListUserInfoLayout'");
    target.userListUserInfoLayout = finder.castView(view, R.id.user_list_user_info_layout, "field 'userListUserInfoLayout'");
    view = finder.findRequiredView(source, R.id.user_list_top_text, "field 'userListTopText'");
    target.userListTopText = finder.castView(view, R.id.user_list_top_text, "field 'userListTopText'");
    view = finder.findRequiredView(source, R.id.user_list_bottom_text, "field 'userListBottomText'");
    target.userListBottomText = finder.castView(view, R.id.user_list_bottom_text, "field 'userListBottomText'");
    view = finder.findRequiredView(source, R.id.user_list_follow_button, "field 'userListFollowButton'");
    target.userListFollowButton = finder.castView(view, R.id.user_list_follow_button, "field 'userListFollowButton'");
    view = finder.findRequiredView(source, R.id.user_list_block_button, "field 'userListBlockButton'");
    target.userListBlockButton = finder.castView(view, R.id.user_list_block_button, "field 'userListBlockButton'");
    view = finder.findRequiredView(source, R.id.user_list_history_delete_button, "field 'historyDeleteButton'");
    target.historyDeleteButton = finder.castView(view, R.id.user_list_history_delete_button, "field 'historyDeleteButton'");
  }

  /**
   * Must clear exactly the fields that bind assigned; a field added to bind but left out here
   * would keep its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.userListUserIconLayout = null;
    target.userListUserImageicon = null;
    target.userListOfficialIcon = null;
    target.userListUserInfoLayout = null;
    target.userListTopText = null;
    target.userListBottomText = null;
    target.userListFollowButton = null;
    target.userListBlockButton = null;
    target.historyDeleteButton = null;
  }
}
