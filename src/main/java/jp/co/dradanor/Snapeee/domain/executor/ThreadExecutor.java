/*
 * Runs both Interactor objects and plain Runnables on one ThreadPoolExecutor created in the
 * constructor; the @Singleton scope lets one pool serve every injection point of its component.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs interactors and RxJava work on a pool of background threads. Work beyond the pool size
 * waits in the queue; idle threads end after the keep-alive time.
 */
@Singleton
public class ThreadExecutor implements Executor {
    private static final int POOL_SIZE = 3;
    private static final long KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public ThreadExecutor() {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past three threads. With five tasks submitted at once, three run and two wait.
        this.threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Without this the three core threads would live forever; with it, a thread idle for ten
        // seconds ends, and a new one starts on the next task.
        this.threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void run(final Interactor interactor) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
