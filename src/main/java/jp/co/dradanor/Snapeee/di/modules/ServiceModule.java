/*
 * Makes a single IntentService, passed in at construction, available to injection, both as itself
 * and as a Context.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.app.IntentService;
import android.content.Context;

import dagger.Provides;

import javax.inject.Named;

import jp.co.dradanor.Snapeee.di.PerService;

@dagger.Module
public class ServiceModule {
    private final IntentService intentService;

    public ServiceModule(IntentService intentService) {
        this.intentService = intentService;
    }

    @PerService
    @Provides
    IntentService provideIntentService() {
        return intentService;
    }

    /**
     * The same service object is also exposed as a Context, under the name service_context. An
     * injection point must carry that qualifier to receive it.
     */
    @Named("service_context")
    @PerService
    @Provides
    Context provideContext() {
        return intentService;
    }
}
