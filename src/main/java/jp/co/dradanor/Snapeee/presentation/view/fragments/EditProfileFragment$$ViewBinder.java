/*
 * Binds the edit-profile fragment's view fields to the views in its layout and clears them again.
 * bind first lets the parent binder fill the BaseFragment fields, then finds each of twelve views
 * by resource id and casts it to the field's declared type. unbind runs the parent's unbind and
 * sets the same twelve fields back to null. Both methods must stay in step with the @Bind
 * annotations on the fragment.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class EditProfileFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.fragments.EditProfileFragment> extends jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail. The
   * quoted text names the affected field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for each lookup. castView converts it to the field's type, so an id that
    // points at a view of another class fails here rather than later.
    View view;
    view = finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.setting_area, "field 'settingArea'");
    target.settingArea = finder.castView(view, R.id.setting_area, "field 'settingArea'");
    view = finder.findRequiredView(source, R.id.setting_profile_name_text, "field 'userName'");
    target.userName = finder.castView(view, R.id.setting_profile_name_text, "field 'userName'");
    view = finder.findRequiredView(source, R.id.setting_profile_icon_area, "field 'iconArea'");
    target.iconArea = finder.castView(view, R.id.setting_profile_icon_area, "field 'iconArea'");
    view = finder.findRequiredView(source, R.id.setting_user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.setting_user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.setting_profile_country, "field 'mCountry'");
    target.mCountry = finder.castView(view, R.id.setting_profile_country, "field 'mCountry'");
    view = finder.findRequiredView(source, R.id.setting_profile_url1_text, "field 'url1'");
    target.url1 = finder.castView(view, R.id.setting_profile_url1_text, "field 'url1'");
    view = finder.findRequiredView(source, R.id.setting_profile_url2_text, "field 'url2'");
    target.url2 = finder.castView(view, R.id.setting_profile_url2_text, "field 'url2'");
    view = finder.findRequiredView(source, R.id.setting_profile_memo_text, "field 'memo'");
    target.memo = finder.castView(view, R.id.setting_profile_memo_text, "field 'memo'");
    view = finder.findRequiredView(source, R.id.setting_profile_mail_text, "field 'mail'");
    target.mail = finder.castView(view, R.id.setting_profile_mail_text, "field 'mail'");
    view = finder.findRequiredView(source, R.id.setting_profile_gender_text, "field 'gender'");
    target.gender = finder.castView(view, R.id.setting_profile_gender_text, "field 'gender'");
    view = finder.findRequiredView(source, R.id.setting_profile_birth_text, "field 'birthDay'");
    target.birthDay = finder.castView(view, R.id.setting_profile_birth_text, "field 'birthDay'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree. Code that touches
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.settingArea = null;
    target.userName = null;
    target.iconArea = null;
    target.userIcon = null;
    target.mCountry = null;
    target.url1 = null;
    target.url2 = null;
    target.memo = null;
    target.mail = null;
    target.gender = null;
    target.birthDay = null;
  }
}
