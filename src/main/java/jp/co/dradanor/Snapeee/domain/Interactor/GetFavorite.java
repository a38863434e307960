/*
 * Loads a favorites timeline for a user, serving the host user's first page from the cache when
 * allowed and otherwise calling the timeline API. execute stores the caller's Params and a refresh
 * flag, which the OnSubscribe reads at subscription time. Either path emits one ListData and
 * completes, and an SnpException becomes onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

import rx.Observable;
import rx.Subscriber;

public class GetFavorite extends UseCase {
	
	private Params mParams;
	private boolean mRefresh;
	private TimelineRepository mTimelineRepository;
    private CacheRepository    mCacheRepository;
	
	public GetFavorite( Executor executor, UIThread uiThread, TimelineRepository timelineRepository, CacheRepository cacheRepository){
		super(executor,uiThread);
		this.mTimelineRepository = timelineRepository;
        this.mCacheRepository    = cacheRepository;
	}

    public void execute(Params params,boolean isRefresh,Subscriber  UsecaseSubscriber) {
        this.mParams = params;
    	this.mRefresh = isRefresh;
        super.execute(UsecaseSubscriber);
    }

	
	@Override protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<ListData<Snap>>() {
			@Override public void call(Subscriber<? super  ListData<Snap>> subscriber) {
				try {

                    // The cache is tried only when refresh is off, TARGET_USERSEQ equals
                    // HostUser.USERSEQ and no CURSOR is present, which is the host user's first
                    // page. TARGET_USERSEQ must be stored as a decimal String, since it is cast to
                    // String before parsing. For example, the host user with no cursor and five
                    // cached snaps gets those five without any API call.
                    if(mRefresh == false && Long.valueOf((String) mParams.get(RequestParameter.TARGET_USERSEQ)) == HostUser.USERSEQ && !mParams.containsKey(RequestParameter.CURSOR)) {
                        // キャッシュから取得
                        ListData<Snap> results = mCacheRepository.findTimeline(CacheJsonId.USER_FAVORITE);
                        // A null or empty cache entry falls through to the API call.
                        if (results != null && results.getDatas().size() > 0) {
                                AppLog.i("GetTimelineImp", "*********: Favotite: キャッシュから呼び出し********");
                                subscriber.onNext(results);
                                subscriber.onCompleted();
                                return;
                        }
                    }

                    // APIから取得
                    ListData<Snap> results = mTimelineRepository.getTimeline(TimelineApiUrl.FAVORITE, mParams);
                    AppLog.i("GetTimelineImp", "*********: Favotite: API" + "から呼び出し********");
                    subscriber.onNext(results);
                    subscriber.onCompleted();


				} catch (SnpException e) {
					subscriber.onError(e);
				}
		   }
		});
	 }
}
