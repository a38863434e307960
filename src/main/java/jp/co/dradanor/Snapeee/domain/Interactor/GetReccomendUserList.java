/*
 * Fetches the recommended-user list from UserRepository and emits it once through RxJava. execute
 * stores the request Params in a field and then starts the UseCase base. The observable passes
 * them to getRecommendUserList on subscription, emits the ListData unchanged and completes, or
 * passes an SnpException to onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Recommend;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

/** おすすめユーザ情報取得クラス */
public class GetReccomendUserList extends UseCase {

    private final UserRepository userRepository;
    /**
     * Unlike the other fields, this has no default, so it is null until execute(Params, ...) sets
     * it. The field must be set before super.execute, since the observable reads it rather than
     * taking an argument.
     */
    private Params mParams;

    public GetReccomendUserList(Executor threadExecutor,
                                UIThread mainThreadScheduler,
                                UserRepository useRepository) {
        super(threadExecutor, mainThreadScheduler);
        userRepository = useRepository;
    }

    public void execute(Params params, Subscriber UsecaseSubscriber) {
        mParams = params;
        super.execute(UsecaseSubscriber);
    }

    @Override
    protected Observable<ListData<Recommend>> buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<ListData<Recommend>>() {
            @Override
            public void call(Subscriber<? super ListData<Recommend>> subscriber) {
                try {
                    // The repository call runs inside OnSubscribe, so each subscription sends a
                    // new request with whatever mParams holds at that moment.
                    final ListData<Recommend> dataList = userRepository
                            .getRecommendUserList(mParams);
                    subscriber.onNext(dataList);
                    subscriber.onCompleted();
                } catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
