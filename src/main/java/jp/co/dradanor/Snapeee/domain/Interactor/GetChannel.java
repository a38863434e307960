/*
 * Fetches one channel for a tag sequence from the category repository and emits it through a
 * single-item RxJava Observable for the UseCase base.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

import rx.Observable;
import rx.Subscriber;

public class GetChannel extends UseCase {

	private CategoryRepository categoryRepository;
	/**
	 * One Params instance lives for the whole object. Each execute puts the TAGSEQ entry into it
	 * again before subscribing, and the repository reads it at subscription time.
	 */
	private Params params = new Params();
	public GetChannel(Executor executor, UIThread uiThread, CategoryRepository categoryRepository){
		super(executor, uiThread);
		this.categoryRepository = categoryRepository;
	}

    public void execute(long tagseq, Subscriber  UsecaseSubscriber) {
    	params.put(RequestParameter.TAGSEQ, tagseq);
        super.execute(UsecaseSubscriber);
    }

	@Override protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<Channel>() {
			@Override public void call(Subscriber<? super Channel> subscriber) {
				try {
					Channel channel = categoryRepository.getChannel(params);
					subscriber.onNext(channel);
					subscriber.onCompleted();
				} catch (SnpException e) {
					// On SnpException the subscriber gets onError and no channel.
					subscriber.onError(e);
				}
			}
		});
	}
}
