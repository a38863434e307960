/*
 * Loads the hashtags used for snap posts and passes them to a title view as plain strings.
 * initialize starts the GetSnapPostHashtag use case with an inner subscriber. Its onNext reduces
 * each SnapPostHashtag to its hashtag text and hands the list to the view, while onError sends the
 * failure through the BasePresenter error handling. setView has to come before results arrive,
 * because the subscriber reads the snapTitleView field directly. pause cancels the running request
 * and destroy drops the view reference.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.model.SnapPostHashtag;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SnapTitleView;

import rx.Subscriber;

public class SnapTitlePresenter extends BasePresenter implements Presenter<SnapTitleView> {

    /**
     * Set by setView and cleared by destroy; both subscriber callbacks read it when they fire.
     */
    private SnapTitleView snapTitleView;
    private final Context context;
    private final GetSnapPostHashtag getSnapPostHashtag;

    @Inject
    public SnapTitlePresenter(
            @Named("fragment_context") Context context,
            GetSnapPostHashtag getSnapPostHashtag
    ) {
        this.context = context;
        this.getSnapPostHashtag = getSnapPostHashtag;
    }

    public void initialize() {
        // A new subscriber is created on each call, so calling initialize again after pause starts
        // a separate request.
        this.getSnapPostHashtag.execute(new GetSnapPostHashtagSubscriber());
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        // resume is empty, so a request cancelled here is not restarted until initialize is called
        // again.
        this.getSnapPostHashtag.unsubscribe();
    }

    @Override
    public void destroy() {
        this.snapTitleView = null;
    }

    @Override
    public void setView(SnapTitleView view) {
        this.snapTitleView = view;
    }

    private class GetSnapPostHashtagSubscriber extends Subscriber<List<SnapPostHashtag>>{

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // errorHandle takes an SnpException, so the Throwable is cast before it is passed on.
            final SnpException error = (SnpException) e;
            errorHandle(SnapTitlePresenter.this.context, error, snapTitleView);
        }

        @Override
        public void onNext(List<SnapPostHashtag> list) {
            // The order of the incoming list is kept: models with hashtags "a" and "b" become
            // ["a", "b"], and an empty list gives the view an empty list.
            List<String> temp = new ArrayList<>();
            for (SnapPostHashtag snapPostHashtag : list) {
                temp.add(snapPostHashtag.getHashtag());
            }
            snapTitleView.readSnapHashtagPost(temp);
        }
    }
}
