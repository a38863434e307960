/*
 * Declares host-screen callbacks that show news and deco notification counts, render news
 * notifications and a campaign button, and open a dialog for one CampaignNews.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import jp.co.dradanor.Snapeee.domain.model.CampaignNews;

public interface HostActivityView extends LoadDataView {

    void renderNotificationNewsCount(int count);

    void renderNotificationDecoCount(int count);

    void rederNotificationNews();

    void renderCampaignButton();

    void displayCampaignDaialog(CampaignNews campainDialog);
}
