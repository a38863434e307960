/*
 * Declares a loading toggle for notification settings and a finish callback.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SettingNotificationView extends LoadDataView {

    void loadingSetting(boolean loading);

    void finish();
}
