/*
 * Registers a new user. registUser compresses the chosen icon to JPEG bytes and sends them with
 * the name through the UserRegister interactor. Its callback then either shows an error or marks
 * the app as logged in and moves to the host screen. Both steps share the view set by setView, and
 * destroy clears it, so results that arrive after destroy are dropped.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.Interactor.UserRegister;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.UserRegisterView;
import jp.co.dradanor.Snapeee.util.BitmapUtil;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

public class RegisterPresenter extends BasePresenter implements Presenter<UserRegisterView> {

    private final Context context;
    private final UserRegister userRegister;
    private UserRegisterView userRegisterView;

    @Inject
    public RegisterPresenter( @Named("fragment_context") Context context, UserRegister UserRegister){
        this.context = context;
        this.userRegister = UserRegister;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        userRegisterView = null;
    }

    @Override
    public void setView(UserRegisterView view) {
        this.userRegisterView = view;
    }

    /**
     * setView must have been called first; with a null view this line throws.
     */
    public void registUser(String userName, Bitmap userIcon){
        userRegisterView.showLoading(true);
        byte[] iconBitmap = BitmapUtil.getByteArray(userIcon, Bitmap.CompressFormat.JPEG);
        userRegister.execute(userName, iconBitmap, new UserRegister.Callback() {
            @Override
            public void onRegister(User user) {
                if(RegisterPresenter.this.userRegisterView != null){
                    RegisterPresenter.this.userRegisterView.showLoading(false);
                    // A null user counts as a failed registration and gets the generic error text
                    // rather than going through errorHandle.
                    if(user == null){
                        RegisterPresenter.this.userRegisterView.showError(
                                RegisterPresenter.this.context.getResources().getString(R.string.error));
                    } else {
                        // On success the local image stored under "user_icon" is removed and the
                        // IS_LOGIN flag is written before the transition, so the flag is saved
                        // before the host activity is started.
                        LocalImageManager.delete(RegisterPresenter.this.context, "user_icon");
                        PreferenceUtil.write(RegisterPresenter.this.context, PreferenceKey.IS_LOGIN, true);
                        RegisterPresenter.this.userRegisterView.transitionHostActivity();
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if (RegisterPresenter.this.userRegisterView != null) {
                    // Here the spinner is hidden after errorHandle runs, the reverse of the order
                    // used in the settings presenters.
                    RegisterPresenter.this.errorHandle(RegisterPresenter.this.context, e, RegisterPresenter.this.userRegisterView);
                    RegisterPresenter.this.userRegisterView.showLoading(false);
                }
            }
        });

    }

}
