/*
 * Base for use cases built as RxJava Observables. Subclasses supply the Observable, and execute
 * subscribes the given Subscriber with work scheduled on the injected executor and results
 * delivered on the UI thread's scheduler. The resulting Subscription is kept so that unsubscribe
 * can cancel it later.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * UseCaseを構築してくれるクラス。
 */
public abstract class UseCase {

    private final Executor executor;
    private final UIThread uiThread;
    /**
     * Starts as an empty subscription, so unsubscribe before any execute needs no null check. Each
     * execute replaces it, so only the latest run can be cancelled.
     */
    private Subscription subscription = Subscriptions.empty();

    /**
     * Constructor
     *
     * @param executor
     * @param uiThread
     */
    protected UseCase(Executor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    /**
     * UseCaseで実行するObservableを構築する
     *
     * @return
     */
    protected abstract Observable buildUseCaseObservable();

    /**
     * Usecase実行用メソッド
     *
     * @param UsecaseSubscriber
     */
    public void execute(Subscriber UsecaseSubscriber) {
        this.subscription = this.buildUseCaseObservable()
                .subscribeOn(Schedulers.from(this.executor))
                .observeOn(this.uiThread.getScheduler())
                .subscribe(UsecaseSubscriber);
    }

    public void unsubscribe() {
        if (!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

}
