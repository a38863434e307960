/*
 * Holds the injected context and the attached view. logout hands everything to HostUser with that
 * context, and the lifecycle methods only attach and drop the view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.view.SettingView;

/**
 * Presenter of the settings screen. Its only action is the logout; the screen's other rows go
 * straight to the navigator.
 */
public class SettingPresenter extends BasePresenter implements Presenter<SettingView> {

    private final Context context;
    private SettingView settingView;

    @Inject
    public SettingPresenter(@Named("fragment_context") Context context) {
        this.context = context;
    }

    /**
     * Clears the session, the preferences, the Realm cache and the stored user. The caller then
     * leaves the screen through Navigator.logout.
     */
    public void logout() {
        HostUser.logout(context);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Drops the view reference. logout uses only the context, so it still works after this.
        settingView = null;
    }

    @Override
    public void setView(SettingView view) {
        this.settingView = view;
    }
}
