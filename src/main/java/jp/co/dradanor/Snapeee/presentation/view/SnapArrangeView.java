/*
 * Declares no members beyond the loading, error and context hooks inherited from LoadDataView.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SnapArrangeView extends LoadDataView {
}
