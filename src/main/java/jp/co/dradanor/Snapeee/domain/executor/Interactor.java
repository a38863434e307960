/*
 * Unit of work handed to Executor.run; its run holds the task body.
 */
package jp.co.dradanor.Snapeee.domain.executor;

public interface Interactor {
    public void run();
}
