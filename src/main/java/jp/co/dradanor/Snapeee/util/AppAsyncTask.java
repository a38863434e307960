/*
 * Base for the app's background tasks: run() puts a task on AsyncTask's shared thread pool, not
 * the serial executor that execute() uses, and returns the task itself.
 */
package jp.co.dradanor.Snapeee.util;

import android.os.AsyncTask;

/**
 * AsyncTask started with run(...). Tasks run on the thread pool, so a long task (such as the
 * progress of a snap post) does not hold back the others.
 */
public abstract class AppAsyncTask<P, G, R> extends AsyncTask<P, G, R> {

    /**
     * Starts the task with the given params and returns it, as execute does.
     */
    public AppAsyncTask<P, G, R> run(P... params) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        return this;
    }
}
