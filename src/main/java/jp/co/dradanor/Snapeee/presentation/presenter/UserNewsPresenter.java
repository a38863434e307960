/*
 * Pages user news from GetUserNews into a UserNewsView, carrying a server cursor in params from
 * one request to the next. initialize and refresh start a load, and readMore fetches the next
 * page, while each response stores the returned cursor for the following call. A zero cursor marks
 * the end of the list. isLoading keeps requests from overlapping, and pause cancels a running load
 * and flags it so resume requests it again. setView must be called before initialize, because
 * every callback reaches the view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserNews;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;
import jp.co.dradanor.Snapeee.domain.model.News;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.presenter.subscriber.PostCampaignLogSubscriber;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.UserNewsView;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

import rx.Subscriber;

public class UserNewsPresenter extends BasePresenter implements Presenter<UserNewsView>{

    private static final String TAG = UserNewsPresenter.class.getSimpleName();

    private Context context;
    private GetUserNews getUserNews;
    private Follow follow;
    private PostCampaignLog postCampaignLog;

    /**
     * Holds only the paging cursor here; clearing it makes the next request fetch the first page
     * again.
     */
    private Params params = new Params();

    private UserNewsView userNewsView;

    /**
     * True from the moment getData sends a request until finish or pause clears it.
     */
    private boolean isLoading = false;

    /**
     * Set once a response carries cursor 0; after that getData sends nothing until refresh resets
     * it.
     */
    private boolean isFinish = false;

    /**
     * Cleared by finish after the first response ends, so only the first page can save the news
     * cursor.
     */
    private boolean isFirstRead = true;

    /**
     * Records a load cut off by pause so that resume can request it again.
     */
    private boolean isReloadPending = false;

    @Inject
    public UserNewsPresenter(@Named("fragment_context") Context context, GetUserNews getUserNews, Follow follow, PostCampaignLog postCampaignLog) {
        this.context = context;
        this.getUserNews = getUserNews;
        this.follow = follow;
        this.postCampaignLog = postCampaignLog;
    }

    public void initialize() {
        this.getData();
        userNewsView.showLoading(true);
    }

    /*
    * 追記読み込み呼び出し処理
    * */
    public void readMore() {
        // With 30 rendered items and no load running, another page is fetched; with 29 the view is
        // taken to hold everything and nothing is sent.
        if (!isLoading && !isFinish && userNewsView.getAdapterCount() >= 30) {
            this.getData();
        }
    }

    /*
    * リロード処理
    * */
    public void refresh() {
        // The flags and the cursor are reset before getData, otherwise isFinish would block the
        // request or the old cursor would be sent.
        this.isFirstRead = true;
        this.isFinish = false;
        params.clear();
        userNewsView.isShowRefreshing(true);
        this.getData();
    }

    private void getData() {
        // A call made while loading or after the end is dropped without any callback.
        if (!isLoading && !isFinish) {
            this.isLoading = true;
            getUserNews.execute(params , new GetUserNewsSubscriber());
        }
    }

    @Override
    public void resume() {
        this.registerEvent();
        if (isReloadPending) {
            isReloadPending = false;
            this.getData();
        }
    }

    @Override
    public void pause() {
        this.unregisterEvent();
        // Unsubscribing here stops callbacks from reaching the view while it is paused; resume
        // registers events again and reloads only a request that was cut off here.
        this.getUserNews.unsubscribe();
        this.postCampaignLog.unsubscribe();
        // isLoading is read before it is cleared, because otherwise resume could not tell that a
        // request was cut off.
        this.isReloadPending = isLoading;
        this.isLoading = false;
    }

    @Override
    public void destroy() {
        this.context = null;
        this.getUserNews = null;
        this.follow = null;
        this.userNewsView = null;
    }

    @Override
    public void setView(UserNewsView view) {
        this.userNewsView = view;
    }

    private class GetUserNewsSubscriber extends Subscriber<News> {

        @Override
        public void onCompleted() {
            finish();
        }

        @Override
        public void onError(Throwable e) {
            // Shared with onCompleted, so the spinner and flags are reset on both success and
            // failure.
            finish();

            SnpException error = (SnpException) e;
            userNewsView.showErrroPage(true, ErrorMessageFactory.create(context, error));
        }

        @Override
        public void onNext(News result) {

            // This uses the field, which stays true until the first response finishes, and not the
            // params check below.
            if (isFirstRead && result.getNews_count_cursor() > 0) {
                //初回読み込み時にnews_count_cursorを保存
                PreferenceUtil.write(context, PreferenceKey.NEWS_LAST_CURSOR , result.getNews_count_cursor());
            }

            // isFirstRead() is still true here because the cursor is put into params only further
            // down, so an empty first page shows the no-data state.
            if (isFirstRead() && (result.getEntities().size() == 0)) {
                userNewsView.noData();
            }

            if (result.getCursor() == 0) {
                isFinish = true;
            }

            // Stored even when it is zero; isFinish already stops any further request in that
            // case.
            params.put(RequestParameter.CURSOR, result.getCursor());
            userNewsView.renderUserNews(result.getEntities());

            if (result.getCampaigns() != null && result.getCampaigns().size() > 0) {
                userNewsView.renderCampaign(result.getCampaigns());
            }
        }

        private void finish() {
            userNewsView.showLoading(false);
            isLoading = false;
            isFirstRead = false;
            userNewsView.isShowRefreshing(false);
        }
    }

    public void createFollow(long targetUserseq, ScreenId screenId){
        this.follow.follow(targetUserseq, screenId);
    }

    public void deleteFollow(long targetUserseq, ScreenId screenId){
        this.follow.unfollow(targetUserseq, screenId);
    }

    /*
    *
    * 各種イベントリスナ
    *
    * */

    public void onEvent(OnFollowLoadEvent event){
        userNewsView.updateFollowInfo(event.getTargetUserseq(), event.isFollow());
    }

    /**
     * 初回リクエストかどうかを判定処理
     * @return true: 初回リクエスト / false: 追記読み込み
     */
    private boolean isFirstRead() {
        // True from construction or refresh until the first onNext stores a cursor.
        return (params == null || !params.containsKey(RequestParameter.CURSOR));
    }

    public void postCampaignLog(long campaignSeq) {
        postCampaignLog.execute(campaignSeq, new PostCampaignLogSubscriber());
    }
}
