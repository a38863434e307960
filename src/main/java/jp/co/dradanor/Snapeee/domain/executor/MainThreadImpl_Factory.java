/*
 * Dagger factory held as a single enum constant; get makes a new MainThreadImpl each call and
 * create returns the constant.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import dagger.internal.Factory;

public enum MainThreadImpl_Factory implements Factory<MainThreadImpl> {
    INSTANCE;

    @Override public MainThreadImpl get() {
        return new MainThreadImpl();
    }

    public static Factory<MainThreadImpl> create() {
        return INSTANCE;
    }
}
