/*
 * Background runner contract extending the standard Executor with a run method for an Interactor.
 */
package jp.co.dradanor.Snapeee.domain.executor;

public interface Executor extends java.util.concurrent.Executor {
    public void run(final Interactor interactor);

}
