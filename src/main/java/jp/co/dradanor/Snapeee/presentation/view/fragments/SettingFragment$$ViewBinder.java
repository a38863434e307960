/*
 * Connects SettingFragment's fourteen LinearLayout fields to the views of its inflated layout, and
 * clears them again. bind first lets the BaseFragment binder handle the parent's fields. It then
 * looks up each field's view by its R.id and casts it to the field's type. unbind calls the parent
 * and then sets the same fields back to null. Every field needs an entry in both methods, so
 * adding or removing a @Bind field in SettingFragment means editing both.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each pair of lines finds a required view in source and casts it into the matching field. The
   * quoted text names the field, so a missing id or a failed cast reports which field it was.
   * Every id must therefore exist in the layout that source holds, or binding fails at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so BaseFragment's own bound fields are set before these.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.setting_edit_profile, "field 'editProfile'");
    target.editProfile = finder.castView(view, R.id.setting_edit_profile, "field 'editProfile'");
    view = finder.findRequiredView(source, R.id.setting_userid_password, "field 'editUserId'");
    target.editUserId = finder.castView(view, R.id.setting_userid_password, "field 'editUserId'");
    view = finder.findRequiredView(source, R.id.setting_confirm_stamp, "field 'confirmStamp'");
    target.confirmStamp = finder.castView(view, R.id.setting_confirm_stamp, "field 'confirmStamp'");
    view = finder.findRequiredView(source, R.id.setting_notification_news, "field 'notificateNews'");
    target.notificateNews = finder.castView(view, R.id.setting_notification_news, "field 'notificateNews'");
    view = finder.findRequiredView(source, R.id.setting_external_service, "field 'externalService'");
    target.externalService = finder.castView(view, R.id.setting_external_service, "field 'externalService'");
    view = finder.findRequiredView(source, R.id.setting_invite_friend, "field 'inviteFriend'");
    target.inviteFriend = finder.castView(view, R.id.setting_invite_friend, "field 'inviteFriend'");
    view = finder.findRequiredView(source, R.id.setting_block_user, "field 'blockUser'");
    target.blockUser = finder.castView(view, R.id.setting_block_user, "field 'blockUser'");
    view = finder.findRequiredView(source, R.id.setting_about_snapeee, "field 'aboutSnapeee'");
    target.aboutSnapeee = finder.castView(view, R.id.setting_about_snapeee, "field 'aboutSnapeee'");
    view = finder.findRequiredView(source, R.id.setting_how_snapeee, "field 'tutorial'");
    target.tutorial = finder.castView(view, R.id.setting_how_snapeee, "field 'tutorial'");
    view = finder.findRequiredView(source, R.id.setting_how_decoration, "field 'howDecoration'");
    target.howDecoration = finder.castView(view, R.id.setting_how_decoration, "field 'howDecoration'");
    view = finder.findRequiredView(source, R.id.setting_how_point, "field 'howPoint'");
    target.howPoint = finder.castView(view, R.id.setting_how_point, "field 'howPoint'");
    view = finder.findRequiredView(source, R.id.setting_review, "field 'review'");
    target.review = finder.castView(view, R.id.setting_review, "field 'review'");
    view = finder.findRequiredView(source, R.id.setting_bug_report, "field 'bugReport'");
    target.bugReport = finder.castView(view, R.id.setting_bug_report, "field 'bugReport'");
    view = finder.findRequiredView(source, R.id.setting_logout, "field 'logout'");
    target.logout = finder.castView(view, R.id.setting_logout, "field 'logout'");
  }

  /**
   * After this runs the fragment no longer holds the row views. Any code that reads these fields
   * before the next bind gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.editProfile = null;
    target.editUserId = null;
    target.confirmStamp = null;
    target.notificateNews = null;
    target.externalService = null;
    target.inviteFriend = null;
    target.blockUser = null;
    target.aboutSnapeee = null;
    target.tutorial = null;
    target.howDecoration = null;
    target.howPoint = null;
    target.review = null;
    target.bugReport = null;
    target.logout = null;
  }
}
