/*
 * Fills the external-service settings fragment's view fields from its layout and clears them
 * again. bind first calls the parent binder, then for each of twelve ids looks up the required
 * view in source, casts it to the field's declared type and stores it on target. unbind calls the
 * parent's unbind and then sets the same twelve fields to null. The two methods must stay in step
 * whenever a bound field is added or removed.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SettingExternalServiceFragment$$ViewBinder<T extends SettingExternalServiceFragment>
    extends BaseFragment$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Base-class fields are bound before this class's own, and unbind mirrors that order by
    // calling the parent first.
    super.bind(finder, target, source);

    // findRequiredView throws instead of returning null when the id is missing, and the quoted
    // text names the field in that error. castView then checks the view against the field's type,
    // so a layout that drops or retypes a view fails here at bind time.
    view = (View) finder.findRequiredView(source, R.id.setting_area, "field 'settingArea'");
    target.settingArea = (LinearLayout) finder.castView(view, R.id.setting_area, "field 'settingArea'");

    view = (View) finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");

    // Each external service has two ids, a row container and a checkbox, and both are bound
    // separately.
    view = (View) finder.findRequiredView(source, R.id.external_setting_twitter_area, "field 'twitterArea'");
    target.twitterArea = (LinearLayout) finder.castView(view, R.id.external_setting_twitter_area, "field 'twitterArea'");

    view = (View) finder.findRequiredView(source, R.id.setting_sns_twitter, "field 'twitterCheckbox'");
    target.twitterCheckbox = (CheckBox) finder.castView(view, R.id.setting_sns_twitter, "field 'twitterCheckbox'");

    view = (View) finder.findRequiredView(source, R.id.external_setting_facebook_area, "field 'facebookArea'");
    target.facebookArea = (LinearLayout) finder.castView(view, R.id.external_setting_facebook_area, "field 'facebookArea'");

    view = (View) finder.findRequiredView(source, R.id.setting_sns_facebook, "field 'facebookCheckbox'");
    target.facebookCheckbox = (CheckBox) finder.castView(view, R.id.setting_sns_facebook, "field 'facebookCheckbox'");

    view = (View) finder.findRequiredView(source, R.id.external_setting_mixi_area, "field 'mixiArea'");
    target.mixiArea = (LinearLayout) finder.castView(view, R.id.external_setting_mixi_area, "field 'mixiArea'");

    view = (View) finder.findRequiredView(source, R.id.setting_sns_mixi, "field 'mixiCheckbox'");
    target.mixiCheckbox = (CheckBox) finder.castView(view, R.id.setting_sns_mixi, "field 'mixiCheckbox'");

    view = (View) finder.findRequiredView(source, R.id.external_setting_sina_area, "field 'sinaArea'");
    target.sinaArea = (LinearLayout) finder.castView(view, R.id.external_setting_sina_area, "field 'sinaArea'");

    view = (View) finder.findRequiredView(source, R.id.setting_sns_sina, "field 'sinaCheckbox'");
    target.sinaCheckbox = (CheckBox) finder.castView(view, R.id.setting_sns_sina, "field 'sinaCheckbox'");

    view = (View) finder.findRequiredView(source, R.id.external_setting_ameba_area, "field 'amebaArea'");
    target.amebaArea = (LinearLayout) finder.castView(view, R.id.external_setting_ameba_area, "field 'amebaArea'");

    view = (View) finder.findRequiredView(source, R.id.setting_sns_ameba, "field 'amebaCheckbox'");
    target.amebaCheckbox = (CheckBox) finder.castView(view, R.id.setting_sns_ameba, "field 'amebaCheckbox'");
  }

  @Override public void unbind(T target) {

    super.unbind(target);

    // After this, every one of these fields reads null, so any use of them between unbind and the
    // next bind throws.
    target.settingArea = null;
    target.toolbar = null;
    target.twitterArea = null;
    target.twitterCheckbox = null;
    target.facebookArea = null;
    target.facebookCheckbox = null;
    target.mixiArea = null;
    target.mixiCheckbox = null;
    target.sinaArea = null;
    target.sinaCheckbox = null;
    target.amebaArea = null;
    target.amebaCheckbox = null;
  }
}
