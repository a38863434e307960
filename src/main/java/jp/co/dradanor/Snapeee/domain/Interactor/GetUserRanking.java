/*
 * Fetches a Ranking of UserRankingDetail entries from UserRepository with caller-supplied
 * parameters and emits it as one item followed by completion; an SnpException goes to onError.
 * execute stores the parameters in a field and then hands the subscriber to the base UseCase. The
 * observable reads that field when subscribed, and no parameter check is made here.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.UserRankingDetail;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetUserRanking extends UseCase {

    private UserRepository mUserRepository;

    private Params mParams;

    public GetUserRanking(Executor threadExecutor,
                          UIThread mainThread,
                          UserRepository userRepository) {

        super(threadExecutor, mainThread);
        this.mUserRepository = userRepository;
    }

    @SuppressWarnings("unchecked")
    public void execute(Params params, Subscriber UsecaseSubscriber) {
        mParams = params;
        super.execute(UsecaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Ranking<UserRankingDetail>>() {
            @Override
            public void call(Subscriber<? super Ranking<UserRankingDetail>> subscriber) {
                try {
                    // The repository result is emitted unchanged, so the parameters alone decide
                    // which ranking is requested.
                    Ranking<UserRankingDetail> ranking = mUserRepository.getUserRanking(mParams);
                    subscriber.onNext(ranking);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
