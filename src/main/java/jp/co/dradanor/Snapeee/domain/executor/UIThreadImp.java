/*
 * Stateless injectable singleton that returns the RxAndroid main-thread scheduler on each
 * getScheduler call.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class UIThreadImp implements UIThread {
    @Inject
    public UIThreadImp() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
