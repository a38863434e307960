/*
 * Declares one transition callback beyond the shared LoadDataView hooks.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface UserRegisterView extends LoadDataView {

    /**
     * アクティビティに切り替えます
     */
    void transitionHostActivity();
}
