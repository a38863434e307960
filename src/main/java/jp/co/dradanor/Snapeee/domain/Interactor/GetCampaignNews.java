/*
 * Wraps the user repository's campaign news request in an RxJava Observable for the UseCase base,
 * whose executor and UI thread come from the constructor.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetCampaignNews extends UseCase {
    private final UserRepository userRepository;

    public GetCampaignNews(Executor executor, UIThread uiThread,
                           UserRepository userRepository){
        super(executor, uiThread);
        this.userRepository = userRepository;
    }

    @Override protected Observable buildUseCaseObservable() {
        // Observable.create defers the repository call until subscription, so each subscriber
        // triggers its own fetch. On success exactly one ListData is emitted and then completion.
        // An SnpException becomes onError with no item emitted.
        return Observable.create(new Observable.OnSubscribe<ListData<CampaignNews>>() {
            @Override
            public void call(Subscriber<? super ListData<CampaignNews>> subscriber) {
                try {
                    ListData<CampaignNews> canpaignNews = userRepository.getCanpaignNews();
                    subscriber.onNext(canpaignNews);
                    subscriber.onCompleted();
                } catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
