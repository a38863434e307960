/*
 * Connects the notification settings fragment's layout views to its fields by resource id, and
 * releases them again. bind lets the base binder fill inherited fields first. It then binds the
 * toolbar, the outer area and, for each of four kinds (follow, like, want and comment), a row
 * layout plus its checkbox. unbind clears the base fields and nulls all ten, so no destroyed view
 * is held.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SettingNotificationFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.presentation.view.fragments.SettingNotificationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout.
    // castView fails the same way if the view is not the field's declared type, for example a
    // checkbox field whose id points at a plain layout.
    view = finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.setting_notification_area, "field 'settingArea'");
    target.settingArea = finder.castView(view, R.id.setting_notification_area, "field 'settingArea'");
    view = finder.findRequiredView(source, R.id.setting_notification_follow_area, "field 'followArea'");
    target.followArea = finder.castView(view, R.id.setting_notification_follow_area, "field 'followArea'");
    view = finder.findRequiredView(source, R.id.setting_notification_follow, "field 'followImage'");
    target.followImage = finder.castView(view, R.id.setting_notification_follow, "field 'followImage'");
    view = finder.findRequiredView(source, R.id.setting_notification_like_area, "field 'likeArea'");
    target.likeArea = finder.castView(view, R.id.setting_notification_like_area, "field 'likeArea'");
    view = finder.findRequiredView(source, R.id.setting_notification_like, "field 'likeImage'");
    target.likeImage = finder.castView(view, R.id.setting_notification_like, "field 'likeImage'");
    view = finder.findRequiredView(source, R.id.setting_notification_want_area, "field 'wantArea'");
    target.wantArea = finder.castView(view, R.id.setting_notification_want_area, "field 'wantArea'");
    view = finder.findRequiredView(source, R.id.setting_notification_want, "field 'wantImage'");
    target.wantImage = finder.castView(view, R.id.setting_notification_want, "field 'wantImage'");
    view = finder.findRequiredView(source, R.id.setting_notification_comment_area, "field 'commentArea'");
    target.commentArea = finder.castView(view, R.id.setting_notification_comment_area, "field 'commentArea'");
    view = finder.findRequiredView(source, R.id.setting_notification_comment, "field 'commentImage'");
    target.commentImage = finder.castView(view, R.id.setting_notification_comment, "field 'commentImage'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field assigned in bind is nulled here; a field added to bind without a matching line
    // here would keep its view alive after unbinding.
    target.toolbar = null;
    target.settingArea = null;
    target.followArea = null;
    target.followImage = null;
    target.likeArea = null;
    target.likeImage = null;
    target.wantArea = null;
    target.wantImage = null;
    target.commentArea = null;
    target.commentImage = null;
  }
}
