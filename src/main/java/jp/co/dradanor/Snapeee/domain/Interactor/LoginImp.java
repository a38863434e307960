/*
 * Logs a user in through the auth repository and hands the resulting User to the callback on the
 * main thread. execute puts the id and password into a Params field that is reused across calls,
 * then hands the object to the executor. run calls login. It rejects a null Initialization, or one
 * whose invalid or forced-invalid flag is set, with an AUTH_INVALID_USER error. Each run takes
 * exactly one of the error path or the success post.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

public class LoginImp extends AbstractInteractor implements Login {

    private AuthRepository mAuthRepository;
    private Params mParams = new Params();
    private Callback mCallback;

    public LoginImp(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        super(executor, mainThread);
        this.mAuthRepository = authRepository;
    }

    @Override
    public void execute(String userid, String password, Callback callback) {
        mParams.put(RequestParameter.USER_ID, userid);
        mParams.put(RequestParameter.PASSWORD, password);
        this.mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        SnpException exception;
        try {
            validateParameter(mParams);
            AppLog.d(LoginImp.class.getSimpleName(), mAuthRepository);
            final Initialization initialization = mAuthRepository.login(mParams);
            // A null result from login is treated the same as a flagged user, not as a separate
            // failure kind.
            if (initialization == null) {
                exception = new SnpException("invalid user", SnpErrorCode.AUTH_INVALID_USER);
                error(mCallback, exception);
            } else {
                // Either flag alone is enough to reject. For example, isUser_is_invalid false with
                // isUser_is_invalid_force true still yields AUTH_INVALID_USER.
                if (initialization.isUser_is_invalid_force() || initialization.isUser_is_invalid()) {
                    exception = new SnpException("invalid user", SnpErrorCode.AUTH_INVALID_USER);
                    error(mCallback, exception);
                    // Without this return, control would fall through to the success post, and the
                    // caller would get both an error and onLoginInfo.
                    return;
                }
                getMainThread().post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onLoginInfo(initialization.getUser());
                    }
                });
            }
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // do nothing
    }
}
