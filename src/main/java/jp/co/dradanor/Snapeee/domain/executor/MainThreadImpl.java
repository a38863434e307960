/*
 * Posts runnables to the Android main looper through one Handler made at construction; bound as an
 * injectable singleton.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainThreadImpl implements MainThread {
    private Handler handler;

    @Inject
    public MainThreadImpl() {
        // Using getMainLooper makes the Handler target the UI thread whichever thread builds this
        // object.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
