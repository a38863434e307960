/*
 * Declares one callback that renders recommended users from a ListData wrapper of Recommend items,
 * not from a plain List.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import jp.co.dradanor.Snapeee.domain.model.Recommend;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;

public interface RecommendUserListView extends LoadDataView {

    void renderReccomendUserList(ListData<Recommend> recommendListData);

}
