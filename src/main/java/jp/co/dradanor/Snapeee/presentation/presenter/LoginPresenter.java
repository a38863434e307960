/*
 * Drives the login screen for two paths. login() sends a user id and password through the Login
 * use case. snsLogin() turns the Intent returned by an SNS login screen into request params for
 * the SnsLogin use case. Both paths show a loading indicator before the request, and their
 * callbacks hide it and then either move to the host activity when HostUser reports a login or
 * show an error. setView must be called before either path, because both use loginView before the
 * request starts; destroy clears the view so that late callbacks skip all UI work through their
 * null checks.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.Interactor.Login;
import jp.co.dradanor.Snapeee.domain.Interactor.SnsLogin;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.LoginView;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * Log-in to Snapeee Presenter
 */
public class LoginPresenter extends BasePresenter implements Presenter<LoginView> {

    /**
     * Used for the preference write and for loading the error string in the callbacks.
     */
    private final Context context;
    /**
     * Null until setView and again after destroy, which is why every callback checks it before
     * touching the UI.
     */
    private LoginView loginView;
    private final Login login;
    private final SnsLogin snsLogin;

    /**
     * コンストラクタ
     * @param context Fragment Context
     * @param login Login API usecase
     * @param snsLogin SNS Login API usecase
     */
    @Inject
    public LoginPresenter(@Named("fragment_context")Context context, Login login , SnsLogin snsLogin) {
       this.context = context;
        this.login = login;
        this.snsLogin = snsLogin;
    }

    /**
     * ログイン情報取得
     */
    public void login(String userid, String password) {
        // Only the user id is logged; the password is passed straight to the use case.
        AppLog.d(LoginPresenter.class.getSimpleName(), userid);
        // Precondition: setView has run, otherwise this dereference fails before any request is
        // made.
        loginView.showLoading(true);
        login.execute(userid, password, new Login.Callback() {

             @Override
            public void onLoginInfo(User user) {
                AppLog.d(LoginPresenter.class.getSimpleName(),
                        "*******USERSEQ*******: " + user.getUserseq());
                // The response can arrive after destroy has cleared the view, in which case the
                // whole result is ignored, including the preference write below.
                if (loginView != null) {
                    loginView.showLoading(false);

                    // Login状態をisLoginにセット
                    PreferenceUtil.write(context, PreferenceKey.IS_LOGIN, true);
                    // The IS_LOGIN flag has already been written at this point, so it is set even
                    // when this check fails and the error branch runs.
                    if (HostUser.isLogin()) {
                        loginView.transitionHostActivity();
                    } else {
                        // Reached when the use case reports success but HostUser still has no
                        // logged-in user.
                        loginView.showError(context.getResources().getString(R.string.error));
                    }
                }
            }

            @Override
            public void error(SnpException e) {

                 // ログでコードを表示
                AppLog.e(LoginPresenter.class.getSimpleName(), e.getErrorCode());

                if (loginView != null) {
                    loginView.showLoading(false);
                    // The indicator is hidden first, then BasePresenter.errorHandle decides how
                    // the SnpException is shown on the view.
                    errorHandle(context, e, loginView);
                }
            }
        });
    }

    @Override
    public void resume() {
      }

    @Override
    public void pause() {
      }

    @Override
    public void destroy() {
        // Only the view is released; context and the use cases are final and stay referenced.
        loginView = null;

    }

    @Override
    public void setView(LoginView view) {
        this.loginView = view;
    }


    /**
     * Unlike login(), this path does not write the IS_LOGIN preference before checking HostUser.
     */
    public void snsLogin(Intent data) {

        loginView.showLoading(true);
        // A missing "sns_id" extra falls back to the SNAPEEE id. An Intent built by
        // MixiLoginPresenter carries SnsId.MIXI's id plus "token" and "token_secret", and
        // Tool.getSnsParams turns the id and the Intent extras into request params.
        SnsId snsId = SnsId.valueOfId(data.getIntExtra("sns_id", SnsId.SNAPEEE.getId()));
        Params params = Tool.getSnsParams(snsId, data);

        snsLogin.execute(params,new SnsLogin.Callback(){

            @Override
            public void onLogin(User user) {
                if (loginView != null) {
                    loginView.showLoading(false);
                    if (HostUser.isLogin()) {
                        loginView.transitionHostActivity();
                    } else {
                        loginView.showError(context.getResources().getString(R.string.error));
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                // Here errorHandle runs before the indicator is hidden, which is the reverse of
                // the order in login().
                if (loginView != null) {
                    errorHandle(context, e, loginView);
                    loginView.showLoading(false);
                }
            }
        });


    }
}
