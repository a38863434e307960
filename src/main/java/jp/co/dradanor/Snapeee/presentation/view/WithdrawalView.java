/*
 * Declares a single sendEmail callback on top of the shared LoadDataView hooks.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface WithdrawalView extends LoadDataView {

    void sendEmail();
}
