/*
 * Declares callbacks that render a header from a display name and official logo value, and a list
 * of channels.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Channel;

public interface ChannelListView extends LoadDataView {

    void renderHeader(String displayName, String officialKbnLogo);

    void renderChannelList(List<Channel> channels);

}
