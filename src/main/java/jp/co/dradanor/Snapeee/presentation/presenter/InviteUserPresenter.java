/*
 * Follows the same presenter lifecycle as the other screens. setView attaches the view, resume and
 * pause do nothing, and destroy drops the view reference.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.presentation.view.InviteUserView;

/**
 * Presenter of the invite-user screen. Only InviteUserPresenter_Factory constructs it and nothing
 * calls it, so it holds no more than its context and its view.
 */
public class InviteUserPresenter extends BasePresenter implements Presenter<InviteUserView> {

    /**
     * The named fragment context, supplied by the injector.
     */
    private final Context context;
    private InviteUserView inviteUserView;

    @Inject
    public InviteUserPresenter(@Named("fragment_context") Context context) {
        this.context = context;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Clearing the view lets the screen be collected after destruction. A later setView call
        // attaches a view again.
        inviteUserView = null;
    }

    @Override
    public void setView(InviteUserView view) {
        this.inviteUserView = view;
    }
}
