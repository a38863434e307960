/*
 * Loads a page of snaps for one of several timeline kinds and emits it as one ListData<Snap>
 * through an RxJava Observable, which the base UseCase subscribes for the caller. execute records
 * the endpoint, parameters and refresh flag, then passes the subscriber to the base class, which
 * gets the stream from buildUseCaseObservable. A non-refresh first-page request for the follow
 * timeline, or for the host user's own snaps or favorites, is served from CacheRepository when a
 * non-empty copy exists. Every other request goes to TimelineRepository.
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

public class GetTimeline extends UseCase {

    private static final String TAG = GetTimeline.class.getSimpleName();

    private final TimelineRepository timelineRepository;
    private final CacheRepository cacheRepository;

    private Params params;
    private TimelineApiUrl apiUrl;
    private boolean isRefresh;

    public GetTimeline(Executor threadExecutor,
                       UIThread mainThread,
                       TimelineRepository timelineRepository,
                       CacheRepository cacheRepository) {

        super(threadExecutor, mainThread);
        this.timelineRepository = timelineRepository;
        this.cacheRepository = cacheRepository;
    }

    @SuppressWarnings("unchecked")
    public void execute(TimelineApiUrl api, Params params, Subscriber UsecaseSubscriber)
            throws SnpException {
        // Sets isRefresh to true, so calls through this overload always skip the cache and go to
        // the API.
        execute(api, params, true, UsecaseSubscriber);
    }

    /**
     * The arguments are stored in fields that the observable copies when it is built, so each call
     * fetches with its own URL and refresh flag; params stays the caller's map.
     */
    public void execute(TimelineApiUrl api, Params params, boolean isRefresh, Subscriber UsecaseSubscriber)
            throws SnpException {
        this.params = params;
        this.apiUrl = api;
        this.isRefresh = isRefresh;
        super.execute(UsecaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        final Params params = this.params;
        final TimelineApiUrl apiUrl = this.apiUrl;
        final boolean isRefresh = this.isRefresh;
        return Observable.create(new Observable.OnSubscribe<ListData<Snap>>() {
            @Override
            public void call(Subscriber<? super ListData<Snap>> subscriber) {
                try {
                    ListData<Snap> results = null;
                    // キャッシュから読み出す
                    if (!isRefresh && !params.containsKey(RequestParameter.CURSOR)) {
                        // Only first-page, non-refresh loads reach here, because a CURSOR
                        // parameter marks a later page, which always comes from the API. FOLLOW
                        // uses its cache for any target. USER and FAVORITE use theirs only when
                        // TARGET_USERSEQ, parsed from a String, equals the host user's sequence
                        // number. Other endpoints leave results null.
                        if (apiUrl == TimelineApiUrl.FOLLOW) {
                            results = cacheRepository.findTimeline(CacheJsonId.TIMELINE_FOLLOW);
                        } else if (apiUrl == TimelineApiUrl.USER &&
                                Long.valueOf((String) params.get(RequestParameter.TARGET_USERSEQ)) == HostUser.USERSEQ) {
                            results = cacheRepository.findTimeline(CacheJsonId.USER_SNAP);
                        } else if (apiUrl == TimelineApiUrl.FAVORITE &&
                                Long.valueOf((String) params.get(RequestParameter.TARGET_USERSEQ)) == HostUser.USERSEQ) {
                            results = cacheRepository.findTimeline(CacheJsonId.USER_FAVORITE);
                        }

                        // キャッシュがある場合は、キャッシュから返す
                        if (results != null && results.getDatas().size() > 0) {
                            // Reached only with a non-empty cached list; a null or empty cache
                            // falls through to the API call below, so an empty cached timeline
                            // never prevents a fetch.
                            AppLog.i(TAG, "*********" + apiUrl.getId() + ": キャッシュから呼び出し********");
                            subscriber.onNext(results);
                            subscriber.onCompleted();
                            // Returning here skips the API request, so the subscriber gets one
                            // onNext followed by onCompleted.
                            return;
                        }
                    }

                    // キャッシュがない場合は、Apiから返す
                    results = timelineRepository.getTimeline(apiUrl, params);
                    // Reached when refresh is requested, a cursor is present, the endpoint has no
                    // cache, or the cache was empty; the repository result is emitted as returned.
                    AppLog.i(TAG, "*********" + apiUrl.getId() + ": APIから呼び出し********");
                    subscriber.onNext(results);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    // Only an SnpException from either repository becomes onError here.
                    subscriber.onError(e);
                }

            }
        });
    }
}
