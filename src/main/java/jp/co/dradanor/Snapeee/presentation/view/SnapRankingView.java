/*
 * Declares one callback that shows the ranking date, passed as a string.
 */
package jp.co.dradanor.Snapeee.presentation.view;

public interface SnapRankingView extends LoadDataView {

    void renderRankingDate(String date);
}
