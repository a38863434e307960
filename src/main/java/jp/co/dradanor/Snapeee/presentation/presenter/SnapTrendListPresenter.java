/*
 * Fetches the list of post channels and passes it unchanged to a trend list view. initialize
 * starts the GetPostChannelList use case with an inner subscriber. onNext renders the channels and
 * onError sends the failure through the BasePresenter error handling. The view must be set before
 * results arrive, because the subscriber reads snapTrendListView directly. pause cancels the
 * request and destroy clears the view reference.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.domain.Interactor.GetPostChannelList;
import jp.co.dradanor.Snapeee.domain.model.PostChannel;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SnapTrendListView;

import rx.Subscriber;

public class SnapTrendListPresenter extends BasePresenter implements Presenter<SnapTrendListView> {

    /**
     * Written by setView and destroy; read by both subscriber callbacks.
     */
    private SnapTrendListView snapTrendListView;
    private final Context context;
    private final GetPostChannelList getPostChannelList;

    @Inject
    public SnapTrendListPresenter(
            @Named("fragment_context") Context context,
            GetPostChannelList getPostChannelList
            ) {
        this.context = context;
        this.getPostChannelList = getPostChannelList;

    }

    public void initialize() {
        // Each call passes a fresh subscriber, so a second initialize starts an independent
        // request.
        this.getPostChannelList.execute(new GetPostChannelListSubscriber());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
        // resume does nothing, so once this cancels a request, nothing fetches again until
        // initialize runs.
        this.getPostChannelList.unsubscribe();
    }

    @Override
    public void destroy() {
        this.snapTrendListView = null;

    }

    @Override
    public void setView(SnapTrendListView view) {
        this.snapTrendListView = view;
    }

    private class GetPostChannelListSubscriber extends Subscriber<List<PostChannel>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // errorHandle expects an SnpException, so the Throwable is cast first.
            final SnpException error = (SnpException) e;
            errorHandle(SnapTrendListPresenter.this.context,error,snapTrendListView);
        }

        @Override
        public void onNext(List<PostChannel> postChannels) {
            // The list goes to the view as received, with no filtering or copying here.
            snapTrendListView.renderTrendList(postChannels);
        }
    }
}
