/*
 * Reads the stored hashtag history from CacheRepository and delivers it as a single-item RxJava
 * stream. It needs no parameters, so callers use the inherited execute. Each subscription calls
 * findAllHashtagHistory once, emits the whole list and then completes; an SnpException from the
 * cache goes to onError instead.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

/**
 * 検索ワード履歴取得クラス（non-Javadoc）
 */
public class GetHashtagHistory extends UseCase {

	private CacheRepository cacheRepository;

	public GetHashtagHistory(Executor threadExecutor,
							 UIThread mainThreadScheduler,
							 CacheRepository cacheRepository) {
		super(threadExecutor, mainThreadScheduler);
		this.cacheRepository = cacheRepository;
	}

	/**
	 * 通信を行う
	 *
	 * @return
	 * @description データ通信を行う際に必須
	 */
	@Override
	protected Observable<List<Hashtag>> buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<List<Hashtag>>() {
			@Override
			public void call(Subscriber<? super List<Hashtag>> subscriber) {
				try {
					// This runs when the observable is subscribed, not when it is built, so each
					// subscriber triggers its own read of the history.
					final List<Hashtag> results = cacheRepository.findAllHashtagHistory();
					subscriber.onNext(results);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}
}
