/*
 * Loads the user's News from NewsRepository with caller-supplied parameters and emits it as one
 * item followed by completion; an SnpException becomes onError instead. execute stores the
 * parameters in a field before starting the base UseCase, and the observable reads that field when
 * subscribed.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.News;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetUserNews extends UseCase {

    private final NewsRepository newsRepository;

    private Params params;

    public GetUserNews(Executor threadExecutor,
                       UIThread mainThread,
                       NewsRepository newsRepository) {

        super(threadExecutor, mainThread);
        this.newsRepository = newsRepository;
    }

    public void execute(Params params, Subscriber UsecaseSubscriber) {
        this.params = params;
        super.execute(UsecaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<News>() {
            @Override
            public void call(Subscriber<? super News> subscriber) {
                try {
                    // Reads the params field when the subscription runs, rather than a copy taken
                    // when the observable was built.
                    final News data = newsRepository.getUserNews(params);
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    subscriber.onError(e);
                }

            }
        });
    }
}
