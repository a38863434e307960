/*
 * Declares a user list that renders UserFollow data and reports its adapter count and search text.
 * It can show an error page or empty state, and add or remove block-user adapters by user id.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.UserFollow;

public interface UserListView extends LoadDataView {

    int getAdapterCount();

    void renderData(List<UserFollow> data);

    void createBlockUserRendarAdapter(long userId);

    @Override
    void showLoading(boolean isLoading);

    void showErrorPage(boolean isVisible, String where);

    void clearAdapter();

    void noData();

    void removeBlockUserRenderAdapter(long userId);

    String getSearchText();

    void loadFollowData(long userId, boolean isFollow);
}
