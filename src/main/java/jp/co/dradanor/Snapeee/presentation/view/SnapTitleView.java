/*
 * Declares a single callback that takes a List of String values named spannedList.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

public interface SnapTitleView extends LoadDataView {

    void readSnapHashtagPost(List<String> spannedList);
}
