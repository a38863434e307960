/*
 * Loads ranking pages into the timeline view supplied by AbstractTimelinePresenter, using the
 * GetRanking interactor for the fetch. State shared with the superclass drives paging: isLoading
 * blocks overlapping refreshes, isRefresh makes the next page clear the list, isFinish stops
 * requests once the returned cursor is 0, and params carries the cursor between calls. Each page
 * also renders a header into a separate SnapRankingView, made of the ranking date plus a text
 * chosen by timelineApiUrl; that view must be set with setRankingView.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SnapRankingView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

import rx.Subscriber;

public class SnapRankingPresenter extends AbstractTimelinePresenter {
    private Context context;
    private final GetRanking getRanking;
    private SnapRankingView rankingView;

    @Inject
    public SnapRankingPresenter(@Named("fragment_context") Context context, GetTimeline getTimeline, Follow follow, Like like, Want want, Favorite favorite,
                                DeleteSnap deleteSnap, UpdatePrivateKbn updatePrivateKbn, GetRanking getRanking, ViolateReport violateReport) {
        super(context, getTimeline, follow, like, want, favorite, deleteSnap, updatePrivateKbn, violateReport);
        this.context = context;
        this.getRanking = getRanking;
    }

    @Override
    public void resume() {
        super.registerEvent();
    }

    /**
     * Because the ranking request is cancelled here, the loading flag and both indicators are
     * reset directly rather than left to onCompleted.
     */
    @Override
    public void pause() {
        getRanking.unsubscribe();
        if (isLoading) {
            isLoading = false;
            timelineView.showLoading(false);
            timelineView.setRefreshing(false);
        }
    }

    @Override
    public void destroyView() {
        super.destroyView();
        rankingView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Ignored while a load runs. Otherwise it sets isRefresh so the next onNext clears the
     * adapter, and clears isFinish so a list that had reached its end can load again. It then
     * calls getInitializeParams with the view's timeline parcelable before fetching.
     */
    @Override
    public void refresh() {
        if (!isLoading) {
            timelineView.setRefreshing(true);
            isRefresh = true;
            isFinish = false;
            getInitializeParams(timelineView.getTimelineParcelable());
            executeGetData(params);
        }
    }

    @Override
    protected void executeGetData(Params params) {
        // Nothing is requested once isFinish is set. The request uses the params field, which
        // onNext keeps updated with the latest cursor.
        if (!isFinish) {
            isLoading = true;
            getRanking.execute(timelineApiUrl, this.params, new SnapRankingPresenter.GetUserRankingSubscriber());
        }
    }

    public void setRankingView(SnapRankingView rankingView) {
        this.rankingView = rankingView;
    }
    private class GetUserRankingSubscriber extends Subscriber<Ranking<Snap>> {
        @Override
        public void onCompleted() {
            timelineView.showLoading(false);
            timelineView.setRefreshing(false);
            isLoading = false;
        }

        @Override
        public void onError(Throwable e) {
            SnpException error = (SnpException) e;
            errorHandle(context, error, timelineView);
            isLoading = false;
            timelineView.showLoading(false);
            timelineView.setRefreshing(false);
            timelineView.showRetryPage(true, ErrorMessageFactory.create(context, error));
        }

        @Override
        public void onNext(Ranking<Snap> ranking) {
            if (isRefresh) {
                timelineView.clearAdapter();
            }
            timelineView.renderTimeline(ranking.getEntities());

            // The header is the ranking date plus a suffix for the snap ranking or the want
            // ranking; any other URL gets the date alone.
            String headerText = ranking.getRankingDateStr(context);
            if (timelineApiUrl == TimelineApiUrl.SNAP_RANKING) {
                headerText += context.getResources().getString(R.string.snapeee_ranking_header_text);
            } else if (timelineApiUrl == TimelineApiUrl.WANT_RANKING) {
                headerText += context.getResources().getString(R.string.want_ranking_header_text);
            }

            // A returned cursor of 20 is stored for the next request. A cursor of 0 marks the last
            // page and sets isFinish, so executeGetData sends nothing more until refresh clears
            // it.
            if (ranking.getCursor() == 0) {
                isFinish = true;
            }
            params.put(RequestParameter.CURSOR, ranking.getCursor());

            // rankingView must be set before a page arrives, and destroyView sets it back to null.
            rankingView.renderRankingDate(headerText);
        }
    }
}
