/*
 * Declares a single finish callback on top of the shared LoadDataView hooks.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SettingChangePasswordView extends LoadDataView {

    void finish();
}
