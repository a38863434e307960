/*
 * Loads comments from the snap repository using caller-built Params and emits them as one ListData
 * through an RxJava Observable for the UseCase base.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetComment extends UseCase {

	private Params params;
	private SnapRepository snapRepository;
	
	public GetComment( Executor executor, UIThread uiThread, SnapRepository snapRepository){
		super(executor,uiThread);
		this.snapRepository = snapRepository;
	}
    public void execute(Params params,Subscriber  UsecaseSubscriber) {
        // The caller's Params object is kept by reference and passed unchanged to getCommentData
        // when the subscription runs. It must therefore already hold every request parameter,
        // since nothing here adds or checks any.
        this.params = params;
    	super.execute(UsecaseSubscriber);
    }
	@Override protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<ListData<Comment>>() {
			@Override public void call(Subscriber<? super ListData<Comment>> subscriber) {
				try {
					ListData<Comment> comments = snapRepository.getCommentData(params);
					subscriber.onNext(comments);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}	
}
