/*
 * Dagger factory held as a single enum constant; get makes a new UIThreadImp each call and create
 * returns the constant.
 */
package jp.co.dradanor.Snapeee.domain.executor;

import dagger.internal.Factory;

public enum UIThreadImp_Factory implements Factory<UIThreadImp> {
    INSTANCE;

    @Override public UIThreadImp get() {
        return new UIThreadImp();
    }

    public static Factory<UIThreadImp> create() {
        return INSTANCE;
    }
}
