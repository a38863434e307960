/*
 * Declares a single finish callback on top of the shared LoadDataView hooks.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SnapHashtagEditView extends LoadDataView {

    void finish();
}
