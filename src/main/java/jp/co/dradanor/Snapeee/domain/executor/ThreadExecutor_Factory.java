/*
 * Supplies ThreadExecutor to the dependency graph. The enum's single constant holds no state, so
 * create() can return it to every caller, and get() needs no constructor arguments.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import dagger.internal.Factory;

/**
 * Dagger factory; a new ThreadExecutor is built on each get(), with singleton scope applied by the
 * component.
 */
public enum ThreadExecutor_Factory implements Factory<ThreadExecutor> {
    INSTANCE;

    @Override public ThreadExecutor get() {
        return new ThreadExecutor();
    }

    public static Factory<ThreadExecutor> create() {
        return INSTANCE;
    }
}
