/*
 * Supplies the activity-scoped Context from the Activity passed in at construction.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import jp.co.dradanor.Snapeee.di.PerActivity;

/**
 * Holds the Activity that builds an activity-scoped component and hands it out as the
 * "activity_context" Context the activity presenters ask for.
 */
@Module
public class ActivityModule {
    /**
     * Stored as given. The constructor does no null check, so a null Activity only shows up when
     * the context factory throws on get().
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * The qualifier keeps this Context apart from the application and fragment ones.
     */
    @Named("activity_context")
    @PerActivity
    @Provides
    Context provideContext() {
        return activity;
    }
}
