/*
 * Keeps the host screen's unread-news badges and campaign dialog up to date. On resume it asks for
 * unread counts since the cursor stored in preferences, but at most once per 90-second window: the
 * count subscriber writes the success time, and isReadNewsCount checks that time on the next
 * resume. Campaign news and the campaign log are fetched only when a caller asks. setView must run
 * before resume, because both the no-cursor branch and the subscribers draw on the view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCampaignNews;
import jp.co.dradanor.Snapeee.domain.Interactor.GetNotReadNewsCount;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.NewsCount;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.presentation.presenter.subscriber.PostCampaignLogSubscriber;
import jp.co.dradanor.Snapeee.presentation.view.HostActivityView;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

import rx.Subscriber;

public class HostActivityPresenter extends BasePresenter implements Presenter<HostActivityView>{

	/**
	 * Throttle window in milliseconds: 90000 ms is 90 seconds between count requests.
	 */
	private long READ_NEWS_COUNT_PERIOD_TIME = 90000;
	private final Context context;

	@Inject
	public HostActivityPresenter(@Named("activity_context")Context context,
								 GetNotReadNewsCount getNotReadNewsCount,
								 GetCampaignNews getCampaignNews,
								 PostCampaignLog postCampaignLog){
		this.context = context;
		this.getNotReadNewsCount = getNotReadNewsCount;
		this.getCampaignNews = getCampaignNews;
		this.postCampaignLog = postCampaignLog;
	}

	private final GetNotReadNewsCount getNotReadNewsCount;
	private final GetCampaignNews getCampaignNews;
	private final PostCampaignLog postCampaignLog;
	private HostActivityView hostActivityView;

	/**
	 * 未読ニュースカウント取得処理
	 */
	public void getNotificationCount(){
        // A cursor of zero or less, such as when nothing has been stored yet, skips the request
        // and has the view draw its default state.
        long lastCursor = PreferenceUtil.readLong(context, PreferenceKey.NEWS_LAST_CURSOR);
        if(lastCursor > 0){
            getNotReadNewsCount.execute(lastCursor, new GetNotReadNewsCountSubscriber());
        }else{
	        hostActivityView.rederNotificationNews();
        }
	}

	@Override
	public void resume() {
		if(isReadNewsCount()){
			getNotificationCount();
		}
	}

	@Override
	public void pause() {
		// Cancels the count and campaign loads; a campaign log post that has started is not
		// cancelled.
		getNotReadNewsCount.unsubscribe();
		getCampaignNews.unsubscribe();
	}

	@Override
	public void destroy() {
	}

	@Override
	public void setView(HostActivityView object) {
		hostActivityView = object;
	}

	/**
	 * Worked example: last success at 1,000,000 ms gives a limit of 1,090,000; at 1,050,000 the
	 * result is false, at 1,090,001 it is true. With no stored time it is always true.
	 */
	private boolean isReadNewsCount(){
		boolean isRead = true;
		long readCountLastTime = PreferenceUtil.readLong(context, PreferenceKey.READ_NEWS_COUNT_LAST_TIME);
		if(readCountLastTime > 0) {
			readCountLastTime = readCountLastTime + READ_NEWS_COUNT_PERIOD_TIME;
			if(System.currentTimeMillis() <= readCountLastTime){
				isRead = false;
			}
		}
		return isRead;
	}

	//GetCampaignNews
    public void getCampaignNews(){
        getCampaignNews.execute(new GetCampaignNewsSubscriber());
    }

	//PostCampaignLog
    public void postCampaignLog(long campaignSeq){
        // Uses the shared PostCampaignLogSubscriber, so the result is handled outside this
        // presenter.
        postCampaignLog.execute(campaignSeq, new PostCampaignLogSubscriber());
    }

	/**
	 * 未読ニュースカウントサブスクライバー
	 */
	private class GetNotReadNewsCountSubscriber extends Subscriber<NewsCount> {

		@Override
		public void onCompleted() { }

		@Override
		public void onError(Throwable throwable) {
			// The error is only logged; no time is written, so the next resume tries again.
			AppLog.e(HostActivityPresenter.class.getSimpleName(), throwable.getMessage());
		}

		@Override
		public void onNext(NewsCount newsCount) {
			hostActivityView.renderNotificationNewsCount(newsCount.getSummary_count());
			hostActivityView.renderNotificationDecoCount(newsCount.getDecoration_count());
			// The campaign button is only shown here and never hidden; a count of zero leaves it
			// as it is.
			if (newsCount.getCanpaign_count() > 0) {
				hostActivityView.renderCampaignButton();
			}
            // Written only on success, which starts the next 90-second window.
            PreferenceUtil.write(context, PreferenceKey.READ_NEWS_COUNT_LAST_TIME, System.currentTimeMillis());
		}
	}

	/**
	 * キャンペーン情報を取得するサブスクライバー
	 */
	private class GetCampaignNewsSubscriber extends Subscriber<ListData<CampaignNews>> {

		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable throwable) {

			AppLog.e(HostActivityPresenter.class.getSimpleName(), throwable.getMessage());
		}

		@Override
		public void onNext(ListData<CampaignNews> campaignNewsListData) {
			// Only the first campaign is shown; a null result, a null list or an empty list shows
			// nothing.
			if (campaignNewsListData != null
					&& campaignNewsListData.getDatas() != null
					&& campaignNewsListData.getDatas().size() > 0){
				hostActivityView.displayCampaignDaialog(campaignNewsListData.getDatas().get(0));
			}
		}
	}
}
