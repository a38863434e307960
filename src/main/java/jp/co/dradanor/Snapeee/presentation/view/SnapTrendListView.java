/*
 * Declares one callback that renders a list of PostChannel trend entries.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.PostChannel;

public interface SnapTrendListView extends LoadDataView {

    void renderTrendList(List<PostChannel> trendList);

}
