/*
 * Fetches the list of countries from the category repository and emits it as a single item through
 * an RxJava Observable for the UseCase base; it takes no request parameters.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Country;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetCountry extends UseCase {
	private CategoryRepository  categoryRepository;
	public GetCountry(Executor executor, UIThread uiThread, CategoryRepository  categoryRepository){
		super(executor, uiThread);
		this.categoryRepository = categoryRepository;
	}
	@Override protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<List<Country>>() {
			// The repository is queried on each subscription. An SnpException goes to onError and
			// nothing is emitted.
			@Override public void call(Subscriber<? super List<Country>> subscriber) {
				try {		
					List<Country> results = categoryRepository.getCountries();
					subscriber.onNext(results);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}
}
