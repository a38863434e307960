/*
 * Ties subclasses' view binding to the life of the view. Views are bound in onViewCreated and
 * released in onDestroyView, so bound fields are non-null only between the two. The class also
 * holds the Navigator that subclass components inject, plus the retry and getScreenName hooks.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

/**
 * Base of the app's fragments: binds the views of the subclass's layout, holds the injected
 * Navigator and the retry page that a failed load shows.
 */
public class BaseFragment extends Fragment {

    /**
     * Filled only when a subclass's component injects it; otherwise null.
     */
    @Inject
    Navigator mNavigator;

    /** The retry page; bound only where the layout has one. */
    View mRetryPageLayout;

    /** The error text on the retry page. */
    TextView mErrorText;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can read bound fields only after calling super.onViewCreated, as
        // OssLisenceFragment does.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected FragmentModule getFragmentModule() {
        // Returns a new module on each call.
        return new FragmentModule(this);
    }

    /** Loads again after a failure; called from the retry page. */
    protected void retry() {
    }

    /** The screen name that analytics and the action log use. */
    protected String getScreenName() {
        // Example: PaletteEditFragment reports "PaletteEditFragment".
        return getClass().getSimpleName();
    }
}
