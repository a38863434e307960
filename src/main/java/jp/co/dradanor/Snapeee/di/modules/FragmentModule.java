/*
 * Exposes one Fragment, given to the constructor, both as the fragment-scoped Fragment and as a
 * named Context taken from its host Activity.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import jp.co.dradanor.Snapeee.di.PerFragment;

/**
 * Holds the Fragment that builds a fragment-scoped component. Its Context is the Activity the
 * fragment is attached to, so the fragments build their component once attached.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    Fragment provideFragment() {
        return fragment;
    }

    /**
     * The qualifier keeps this Context apart from the application and activity ones.
     */
    @Named("fragment_context")
    @PerFragment
    @Provides
    Context provideContext() {
        // getActivity() returns null while the fragment is detached, and the matching factory
        // turns that null into a NullPointerException, so the Context must not be requested before
        // attachment.
        return fragment.getActivity();
    }
}
