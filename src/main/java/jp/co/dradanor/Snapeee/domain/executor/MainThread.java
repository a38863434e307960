/*
 * Contract for handing a Runnable to another thread; MainThreadImpl targets the Android main
 * looper.
 */
package jp.co.dradanor.Snapeee.domain.executor;

public interface MainThread {
    public void post(final Runnable runnable);
}
