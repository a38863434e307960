/*
 * Supplies the RxJava Scheduler used to run work on the UI thread.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import rx.Scheduler;

public interface UIThread {
    public Scheduler getScheduler();
}
