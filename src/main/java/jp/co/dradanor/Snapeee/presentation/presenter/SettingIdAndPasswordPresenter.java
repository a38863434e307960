/*
 * Sets a user id and password. submit first checks the password against its confirmation, then
 * sends the id and password to the EditUserIdPassword interactor. On success it stores the
 * returned user through HostUser.setDataByJson before telling the view. Unlike the other settings
 * presenters, no spinner is shown, and destroy leaves the view in place.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserIdPassword;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SettingIdAndPasswordView;

public class SettingIdAndPasswordPresenter extends BasePresenter
        implements Presenter<SettingIdAndPasswordView> {

    private final Context context;
    private final EditUserIdPassword editUserIdPassword;
    private SettingIdAndPasswordView settingIdAndPasswordView;

    @Inject
    public SettingIdAndPasswordPresenter(@Named("fragment_context") Context context,
                                         EditUserIdPassword editUserIdPassword) {
        this.context = context;
        this.editUserIdPassword = editUserIdPassword;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(SettingIdAndPasswordView view) {
        this.settingIdAndPasswordView = view;
    }

    /**
     * A confirmation that differs from the password is shown on the view and nothing is sent.
     */
    public void submit(Activity activity, String userid, String password, String confirmPassword){
        // password must be non-null or equals throws; a null confirmPassword simply counts as a
        // mismatch.
        if (!password.equals(confirmPassword)) {
            settingIdAndPasswordView.showError(context.getResources().getString(R.string.error_password_not_equals));
            return;
        }

        editUserIdPassword.execute(userid, password, new EditUserIdPassword.Callback() {
            @Override
            public void onUpdateUserIdPassword(User user) {
                // The user data is written before the view check, so it is stored even when no
                // view is attached.
                HostUser.setDataByJson(context, user);
                if(settingIdAndPasswordView != null) {
                    settingIdAndPasswordView.success();
                }
            }

            @Override
            public void error(SnpException e) {
                if(settingIdAndPasswordView != null) {
                    // Since destroy does not clear the view, this check passes unless
                    // setView(null) was called.
                    errorHandle(context, e, settingIdAndPasswordView);
                }
            }
        });
    }
}
