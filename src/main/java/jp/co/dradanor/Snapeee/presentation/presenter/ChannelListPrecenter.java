/*
 * Fills a ChannelListView from a Category the caller already has. initialize() pushes the header
 * image URL and name, then the channel list, to the view attached by setView. It loads nothing
 * itself, so setView must come before initialize, and destroy drops the view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.domain.model.Category;
import jp.co.dradanor.Snapeee.presentation.view.ChannelListView;

public class ChannelListPrecenter extends BasePresenter implements Presenter<ChannelListView> {

    private ChannelListView channelListView;
    private final Context context;

    @Inject
    public ChannelListPrecenter(@Named("fragment_context") Context context) {
        this.context = context;
    }

    /**
     * Does nothing if no view is attached or after destroy.
     */
    public void initialize(Category category) {
        if (channelListView != null) {
            channelListView.renderHeader(category.getCategory_image_url(), category.getCategory_name());
            channelListView.renderChannelList(category.getChannels());
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        channelListView = null;
    }

    @Override
    public void setView(ChannelListView view) {
        channelListView = view;
    }
}
