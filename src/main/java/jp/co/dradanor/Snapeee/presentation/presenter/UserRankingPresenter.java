/*
 * Presents a paged user ranking. getData requests ten entries at a time through GetUserRanking,
 * and the inner subscriber renders each page, stores the returned cursor in the shared params for
 * the next request, and sets isFinish when the cursor comes back as 0. isLoading and isFinish gate
 * getData, so readMore cannot start overlapping or past-the-end requests. setView must be called
 * before initialize or any callback, because most paths dereference the view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.UserRankingDetail;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.UserRankingView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

import rx.Subscriber;

public class UserRankingPresenter extends BasePresenter implements Presenter<UserRankingView> {

	private final Context context;

	private final GetUserRanking getUserRanking;
	private final Follow follow;
	private final Like like;

	private UserRankingView userRankingView;

	/**
	 * Reused across pages. The CURSOR entry written by onNext is what advances paging, and refresh
	 * clears it.
	 */
	private Params params = new Params();

	private boolean isFinish = false;
	private boolean isLoading = false;

	@Inject
	public UserRankingPresenter(@Named("fragment_context") Context context,
	                            GetUserRanking getUserRanking, Follow follow, Like like) {
		this.context = context;
		this.getUserRanking = getUserRanking;
		this.follow = follow;
		this.like = like;
	}


	public void initialize() {
		userRankingView.showLoading(true);
		getData();
	}


	public void readMore() {
		getData();
	}


	@Override
	public void resume() {
		registerEvent();
	}


	@Override
	public void pause() {
		// Cancels the in-flight request and clears isLoading so later getData() calls can run.
		getUserRanking.unsubscribe();
		isLoading = false;
	}


	@Override
	public void destroy() {
		unregisterEvent();
		userRankingView = null;
	}

	public void getData() {
		// The first call sends LIMIT 10 with no cursor. A reply with cursor 10 stores CURSOR 10,
		// so the next readMore sends that value. A later reply with cursor 0 sets isFinish, and
		// every further call returns here until refresh.
		if (isLoading || isFinish) return;
		isLoading = true;

		params.put(RequestParameter.LIMIT, 10);
		getUserRanking.execute(params, new GetUserRankingSubscriber());
	}

	public void createFollow(long targetUserseq,ScreenId screenId) {
		follow.follow(targetUserseq,screenId);
	}

	public void deleteFollow(long targetUserseq,ScreenId screenId) {
		follow.unfollow(targetUserseq,screenId);
	}

	public void createLike(long snapseq, ScreenId  screenId,Like.Callback callback) {
		like.createLike(snapseq,screenId,callback);
	}

	public void deleteLike(long snapseq,ScreenId  screenId, Like.Callback callback) {
		like.deleteLike(snapseq,screenId,callback);
	}

	@Override
	public void setView(UserRankingView view) {
		this.userRankingView = view;
	}

	public void refresh() {
		// Dropping the cursor and resetting isFinish makes the next getData fetch the first page
		// again. It still returns early if a request is loading.
		params.clear();
		isFinish = false;
		userRankingView.isVisibleIsLoading(true);
		getData();
	}


	private class GetUserRankingSubscriber extends Subscriber<Ranking<UserRankingDetail>> {

		@Override
		public void onCompleted() {
			isLoading = false;
			userRankingView.isVisibleIsLoading(false);
			userRankingView.showLoading(false);
		}


		@Override
		public void onError(Throwable e) {
			SnpException error = (SnpException) e;
			// Flags and indicators are reset as in onCompleted, so a later readMore or refresh can
			// request again. The error then goes to the shared handler and to the retry page.
			isLoading = false;
			userRankingView.isVisibleIsLoading(false);
			userRankingView.showLoading(false);
			errorHandle(context, error, userRankingView);
			userRankingView.showRetryPage(true, ErrorMessageFactory.create(context, error));
		}


		@Override
		public void onNext(Ranking<UserRankingDetail> userRanking) {

			// nullSafe
			if(userRanking == null) return;

			if (userRanking.getCursor() == 0) {
				isFinish = true;
			}

			params.put(RequestParameter.CURSOR, userRanking.getCursor());
			userRankingView.renderUserRanking(userRanking.getEntities());

			// The header is the ranking's date string followed by the localized suffix, and it is
			// rewritten on every page.
			userRankingView.showHeader(userRanking.getRankingDateStr(context) + context.getResources().getString(R.string.user_ranking_header_text));
		}
	}

	public void onEvent(OnSnapLoadEvent event) {
		userRankingView.updateSnap(event.result);
	}

	public void onEvent(OnFollowLoadEvent event) {
		userRankingView.updateFollow(event.getTargetUserseq(),event.isFollow());
	}


}
