/*
 * Fetches a snap ranking from TimelineRepository for a chosen API endpoint and request Params, and
 * emits it once through RxJava. execute stores both in fields and then calls the UseCase base. The
 * observable passes them to getSnapRanking on subscription and completes after one Ranking, or
 * routes an SnpException to onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

import rx.Observable;
import rx.Subscriber;

public class GetRanking extends UseCase {

	/**
	 * This field and mParams stay null until execute(TimelineApiUrl, Params, ...) runs. Starting
	 * through the inherited execute alone would hand nulls to the repository.
	 */
	private TimelineApiUrl mApiUrl;
	private Params mParams;
	private TimelineRepository timelineRepository;

	public GetRanking(Executor threadExecutor, UIThread mainThreadScheduler,
                      TimelineRepository timelineRepository) {
		super(threadExecutor, mainThreadScheduler);
		this.timelineRepository = timelineRepository;
	}
	public void execute(TimelineApiUrl api, Params params, Subscriber UsecaseSubscriber) {
		mApiUrl = api;
		mParams = params;
		super.execute(UsecaseSubscriber);
	}

	/**
	 * 通信を行う
	 *
	 * @return
     * @description データ通信を行う際に必須
	 */
	@Override
	protected Observable<Ranking<Snap>> buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<Ranking<Snap>>() {
			@Override
			public void call(Subscriber<? super Ranking<Snap>> subscriber) {
				try {
					final Ranking<Snap> results =
							timelineRepository.getSnapRanking(mApiUrl, mParams);
					subscriber.onNext(results);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}

}
