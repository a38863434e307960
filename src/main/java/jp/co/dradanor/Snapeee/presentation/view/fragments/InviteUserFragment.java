/*
 * Implements InviteUserView on top of BaseFragment, with empty loading and error callbacks.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.presentation.presenter.InviteUserPresenter;
import jp.co.dradanor.Snapeee.presentation.view.InviteUserView;

/**
 * Invite-user screen. Only its injected presenter exists: no component injects this fragment and
 * no screen opens it, so it has no layout of its own.
 */
public class InviteUserFragment extends BaseFragment implements InviteUserView {

    /**
     * Stays null until something injects it.
     */
    @Inject
    InviteUserPresenter inviteUserPresenter;

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context getContext() {
        // Returns the activity, which is null while the fragment is detached.
        return getActivity();
    }
}
