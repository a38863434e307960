/*
 * Declares one success callback beyond the shared loading, error and context hooks.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SettingIdAndPasswordView extends LoadDataView {

    void success();

}
