/*
 * Declares news-screen callbacks. They render campaign and user news lists, toggle an error page
 * by tag and a refresh indicator, report the adapter count, update a user's follow state and show
 * an empty state.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.UserNews;

public interface UserNewsView extends LoadDataView {

    void renderCampaign(List<CampaignNews> campaigns);

    void renderUserNews(List<UserNews> userNews);

    void showErrroPage(boolean isVisible, String errorPageTag);

    @Override
    void showLoading(boolean isLoading);

    void isShowRefreshing(boolean isShow);

    int getAdapterCount();

    void updateFollowInfo(long userId, boolean isFollow);

    void noData();
}
