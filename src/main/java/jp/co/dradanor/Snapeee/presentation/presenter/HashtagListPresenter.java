/*
 * Drives a hashtag search screen: the view's search text decides whether the user sees stored
 * history (empty text) or server suggestions (any other text), and two inner Rx subscribers push
 * each result into the view. State is shared between calls: params holds the one request
 * parameter, preSearchText is the last text actually searched, and hashtags is the last suggestion
 * list, kept so it can be shown again without a new request. setView must run before searchInit,
 * deleteHistory or any result arrives, because all of them use the view directly. pause cancels
 * both loads so their callbacks stop reaching the view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.HashtagHistoryCache;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtagHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertHashtagHistory;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.HashtagListView;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

import rx.Subscriber;

public class HashtagListPresenter extends BasePresenter implements Presenter<HashtagListView>{

	private final Context context;

	@Inject
	public HashtagListPresenter(@Named("fragment_context")Context context, GetHashtag getHashtag, InsertHashtagHistory insertHashtagHistory, GetHashtagHistory getHashtagHistory){
		this.context = context;
		this.getHashtag = getHashtag;
		this.insertHashtagHistory = insertHashtagHistory;
		this.getHashtagHistory = getHashtagHistory;
	}

	private List<Hashtag> hashtags;

	/**
	 * Reused for every search and cleared each time, so a request carries only the current hashtag
	 * text.
	 */
	private Params params = new Params();

	private HashtagListView hashtagListView;

	/**
	 * Starts empty so that the first non-empty search text always counts as changed in searchInit.
	 */
	private String preSearchText = "";

	private final GetHashtag getHashtag;
	private final InsertHashtagHistory insertHashtagHistory;
	private final GetHashtagHistory getHashtagHistory;

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
		// Only the two load use cases are cancelled; a history insert already started is left to
		// finish.
		getHashtag.unsubscribe();
		getHashtagHistory.unsubscribe();
	}

	@Override
	public void destroy() {
		// After this the presenter cannot be reused: searchInit calls preSearchText.equals and the
		// subscribers use the view, and both are now null.
		hashtags = null;
		preSearchText = null;
		hashtagListView = null;
	}

	@Override
	public void setView(HashtagListView object) {
		this.hashtagListView = object;
	}

	/**
	 * The text is recorded before the request starts, so a later searchInit with the same text
	 * knows the search has already been made.
	 */
	public void search(String input){
		params.clear();
		params.put(RequestParameter.HASHTAG, input);
		//直前のテキストを格納しておく
		preSearchText = input;
		getData();
	}
	/**
	 * Chooses what to show from the current text, e.g. "" loads history; "cat" after a search for
	 * "ca" starts a new search; "cat" again with an empty adapter re-renders the cached hashtags
	 * without a request; "cat" again with rows already shown does nothing.
	 */
	public void searchInit(){
		if(TextUtils.isEmpty(hashtagListView.getSearchText())){
			findHistory();
		}else if(!preSearchText.equals(hashtagListView.getSearchText())) {
			search(hashtagListView.getSearchText());
		}else if(hashtagListView.getAdapterDataCount() == 0){
			hashtagListView.renderHashtag(hashtags);
		}
	}

	private void getData(){
		getHashtag.execute(params, new GetHashtagSubscriber());
	}

	public void findHistory(){
		getHashtagHistory.execute(new GetHashtagHistorySubscriber());
	}
	/**
	 * The insert result is only logged; failures go to the shared errorHandle with the current
	 * view.
	 */
	public void insertHistory(String hashtag){
		insertHashtagHistory.execute(hashtag, new InsertHashtagHistory.Callback() {
			@Override
			public void onResult(boolean isInsert) {
				AppLog.d("++++ ハッシュタグ履歴登録 : ", isInsert);
			}

			@Override
			public void error(SnpException e) {
				errorHandle(context, e, hashtagListView);
			}
		});
	}
	public void deleteHistory(String hashtag){
		// Deletes the row whose "hashtag" column matches, directly in the cache and on this
		// thread, before the view is updated.
		HashtagHistoryCache.getInstance().delete(context, Hashtag.class, "hashtag", hashtag);
		hashtagListView.remove(hashtag);
		// Refreshes the list, so with an empty search box the history is loaded again from the
		// cache that was just changed.
		searchInit();
	}

	/**
	 * 検索サジェストサブスクライバー
	 */
	private class GetHashtagSubscriber extends Subscriber<ListData<Hashtag>> {

		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable throwable) {
			// The cast requires the use case to fail only with SnpException; any other Throwable
			// would throw ClassCastException here.
			SnpException error = (SnpException)throwable;
			errorHandle(context, error, hashtagListView);
		}

		@Override
		public void onNext(ListData<Hashtag> hashtagListData) {
			// Clearing first makes each result replace the old rows instead of being added after
			// them.
			hashtagListView.clearAdapter();
			// Kept so searchInit can show this same list again when the adapter has been emptied.
			hashtags = hashtagListData.getDatas();
			hashtagListView.renderHashtag(hashtags);
		}
	}

	/**
	 * ハッシュタグ履歴取得サブスクライバー
	 */
	private class GetHashtagHistorySubscriber extends Subscriber<List<Hashtag>> {

		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable throwable) {
			SnpException error = (SnpException)throwable;
			errorHandle(context, error, hashtagListView);
		}

		@Override
		public void onNext(List<Hashtag> hashtags) {
			// A null or empty history leaves the rows already on screen unchanged.
			if(hashtags != null && hashtags.size() != 0){
				hashtagListView.clearAdapter();
				hashtagListView.renderHashtag(hashtags);
			}
		}
	}

}
