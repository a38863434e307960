/*
 * Changes a password. submit shows a spinner and passes the old and new password to the
 * EditPassword interactor. Its callback closes the screen on success or shows a generic error on
 * failure. destroy clears the view reference from setView, and both callback branches check it, so
 * late results after destroy do nothing.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.EditPassword;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SettingChangePasswordView;

public class SettingChangePasswordPresenter extends BasePresenter
        implements Presenter<SettingChangePasswordView> {

    private final Context context;
    private final EditPassword mEditPassword;
    private SettingChangePasswordView settingChangePasswordView;

    @Inject
    public SettingChangePasswordPresenter(@Named("fragment_context") Context context,
                                          EditPassword mEditPassword) {
        this.context = context;
        this.mEditPassword = mEditPassword;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        settingChangePasswordView = null;
    }

    @Override
    public void setView(SettingChangePasswordView view) {
        this.settingChangePasswordView = view;
    }

    public void submit(String oldPassword, String newPassword){
        // setView must come first; a null view throws here.
        this.settingChangePasswordView.showLoading(true);
        mEditPassword.execute(oldPassword, newPassword, new EditPassword.Callback() {
            @Override
            public void onUpdatePassword(boolean isSuccess) {
                if(settingChangePasswordView != null){
                    settingChangePasswordView.showLoading(false);
                    // A false result is a rejected change, not an exception, so it gets the plain
                    // error string from the view's own context instead of going through
                    // errorHandle.
                    if(isSuccess){
                        settingChangePasswordView.finish();
                    } else {
                        settingChangePasswordView.showError(
                                settingChangePasswordView.getContext().getResources().getString(R.string.error));
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if(settingChangePasswordView != null){
                    // The spinner is hidden before errorHandle runs.
                    settingChangePasswordView.showLoading(false);
                    errorHandle(context, e, settingChangePasswordView);
                }
            }
        });
    }
}
