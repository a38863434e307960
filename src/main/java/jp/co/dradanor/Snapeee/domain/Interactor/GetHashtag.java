/*
 * Runs a hashtag search through SnapRepository as a one-shot RxJava stream. The caller passes
 * request Params to execute, which stores them in a field and then hands the subscriber to the
 * UseCase base. The observable built here reads that field when it is subscribed, emits the search
 * result once and completes, or passes an SnpException to onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

/**
 * ハッシュタグ取得API通信クラス（non-Javadoc）
 */
public class GetHashtag extends UseCase {
	private SnapRepository snapRepository;
	/**
	 * Starts as an empty Params, so the search still gets a non-null argument if the observable
	 * runs without a prior execute(Params, ...).
	 */
	private Params params = new Params();

	public GetHashtag(Executor threadExecutor, UIThread mainThreadScheduler, SnapRepository snapRepository) {
		super(threadExecutor, mainThreadScheduler);
		this.snapRepository = snapRepository;
	}

	/**
	 * ACTION実行時に呼び出される
	 * @param params パラメータをセットする
	 * @param UsecaseSubscriber
	 */
	public void execute(Params params, Subscriber UsecaseSubscriber) {
		this.params = params;
		super.execute(UsecaseSubscriber);
	}

	/**
	 * 通信を行う
	 * @description データ通信を行う際に必須
	 * @return
	 */
	@Override
	protected Observable<ListData<Hashtag>> buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<ListData<Hashtag>>() {
			@Override
			public void call(Subscriber<? super ListData<Hashtag>> subscriber) {
				try {
					// This call runs inside OnSubscribe, so the search happens on each
					// subscription, not when the observable is built.
					final ListData<Hashtag> results = snapRepository.searchHashtag(params);
					subscriber.onNext(results);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}

}
