/*
 * Provides one shared instance, created when the class loads and returned by getInstance; the
 * private constructor blocks any other instance.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import android.content.Context;

public class HostActivityUseCase {

    private static final HostActivityUseCase mInstance = new HostActivityUseCase();

    private HostActivityUseCase() {}

    public static final HostActivityUseCase getInstance() {
        return mInstance;
    }

    public boolean isDayFirstStart(Context context) {
        return true;
    }
}
