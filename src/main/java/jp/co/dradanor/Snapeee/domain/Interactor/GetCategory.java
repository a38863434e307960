/*
 * Loads category pick-up data from the category repository as a single-item RxJava Observable for
 * the UseCase base, with a refresh flag passed through to the repository.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.PickUp;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetCategory extends UseCase {
	
	private CategoryRepository categoryRepository;
    private boolean isRefresh;
	public GetCategory(Executor executor, UIThread uiThread, CategoryRepository categoryRepository){
		super(executor, uiThread);
		this.categoryRepository = categoryRepository;
	}
    public void execute(boolean isRefresh,Subscriber  UsecaseSubscriber) {
        // The flag must be stored before super.execute, because the OnSubscribe below reads the
        // field, not a captured copy, when the subscription runs.
        this.isRefresh = isRefresh;
        super.execute(UsecaseSubscriber);
    }
	@Override protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<PickUp>() {
			@Override public void call(Subscriber<? super PickUp> subscriber) {
				try {
					PickUp result = categoryRepository.getCategory(isRefresh);
					subscriber.onNext(result);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}	
}
