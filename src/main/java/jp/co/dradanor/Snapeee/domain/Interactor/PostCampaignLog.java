/*
 * Sends a campaign log request through the log repository as an RxJava use case. execute stores
 * the campaign sequence in the params field and lets the base UseCase run the observable for the
 * given subscriber. buildUseCaseObservable returns an Observable that calls canpaignLog when
 * subscribed. It then emits the single Result and completes, or passes the SnpException to
 * onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

import rx.Observable;
import rx.Subscriber;

public class PostCampaignLog extends UseCase {

    private Params params = new Params();
    private final LogRepository logRepository;

    public PostCampaignLog(Executor executor, UIThread uiThread, LogRepository logRepository) {
        super(executor, uiThread);
        this.logRepository = logRepository;
    }

    /**
     * The params are filled before super.execute, so they are in place when the observable reads
     * them.
     */
    public void execute(long campaignseq, Subscriber UsecaseSubscriber) {
        params.put(RequestParameter.CAMPAIGN_SEQ, campaignseq);

        super.execute(UsecaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Result>() {
            @Override
            public void call(Subscriber<? super Result> subscriber) {
                try {
                    Result result = logRepository.canpaignLog(params);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
