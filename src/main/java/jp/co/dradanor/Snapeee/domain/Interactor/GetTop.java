/*
 * Fetches the top-screen Top data from CategoryRepository and emits it to the subscriber as one
 * item followed by completion; an SnpException becomes onError instead. execute stores the refresh
 * flag and then starts the base UseCase, and the flag is passed straight to getTopData.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Top;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetTop extends UseCase {

    private CategoryRepository categoryRepository;

    private boolean isRefresh;

    public GetTop(Executor threadExecutor,
                  UIThread mainThread,
                  CategoryRepository categoryRepository) {

        super(threadExecutor, mainThread);
        this.categoryRepository = categoryRepository;
    }

    public void execute(boolean isRefresh, Subscriber UsecaseSubscriber) {
        this.isRefresh = isRefresh;
        super.execute(UsecaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Top>() {
            @Override
            public void call(Subscriber<? super Top> subscriber) {
                try {
                    // isRefresh is read from the field when the subscription runs, not copied at
                    // build time, so the value used is the one the field holds at that moment.
                    final Top data = categoryRepository.getTopData(isRefresh);
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    subscriber.onError(e);
                }

            }
        });
    }
}
