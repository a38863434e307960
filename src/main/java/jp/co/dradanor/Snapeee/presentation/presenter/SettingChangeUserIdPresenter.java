/*
 * Changes the user id. While a spinner shows, submit sends the new id with a password to the
 * EditUserId interactor. The callback then finishes the screen on success or shows an error
 * otherwise. Callbacks act only while a view is attached, since destroy sets the view to null.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserId;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SettingChangeUserIdView;

public class SettingChangeUserIdPresenter extends BasePresenter
        implements Presenter<SettingChangeUserIdView> {

    private final Context context;
    private final EditUserId editUserId;
    private SettingChangeUserIdView settingChangeUserIdView;

    @Inject
    public SettingChangeUserIdPresenter(@Named("fragment_context") Context context,
                                        EditUserId editUserId) {
        this.context = context;
        this.editUserId = editUserId;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        settingChangeUserIdView = null;
    }

    @Override
    public void setView(SettingChangeUserIdView view) {
        this.settingChangeUserIdView = view;
    }

    public void submit(String userid, String password){
        // Precondition: setView was called; with no view this line throws a NullPointerException.
        settingChangeUserIdView.showLoading(true);
        editUserId.execute(userid, password, new EditUserId.Callback() {
            @Override
            public void onUpdateUserId(boolean isSuccess) {
                if(settingChangeUserIdView != null){
                    settingChangeUserIdView.showLoading(false);
                    // A false result is treated as a plain failure and shown with the generic
                    // error text from the view's context; exceptions go to the error branch
                    // instead.
                    if(isSuccess){
                        settingChangeUserIdView.finish();
                    } else {
                        settingChangeUserIdView.showError(
                                settingChangeUserIdView.getContext().getResources()
                                        .getString(R.string.error));
                    }
                }

            }

            @Override
            public void error(SnpException e) {
                if(settingChangeUserIdView != null){
                    // The spinner is hidden first, so errorHandle works with the loading state
                    // already off.
                    settingChangeUserIdView.showLoading(false);
                    errorHandle(context, e, settingChangeUserIdView);
                }
            }
        });
    }
}
