/*
 * Declares only a finish callback beyond the loading, error and context hooks of LoadDataView.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SettingChangeUserIdView extends LoadDataView {

    void finish();
}
