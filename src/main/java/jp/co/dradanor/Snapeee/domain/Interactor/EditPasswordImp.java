/*
 * Changes the account password. execute stores the current password under PASSWORD and the new one
 * under NEW_PASSWORD, keeps the callback and passes this object to the executor. run() validates
 * both values, calls the auth repository's editPassword, and checks the returned Initialization
 * for either invalid-user flag before anything else. A flagged user ends in error() with
 * AUTH_INVALID_USER; otherwise onUpdatePassword(true) is posted to the main thread. Any
 * SnpException from validation or the repository also goes to error().
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.filter.AlphanumericFilter;

/**
 * パスワード編集
 */
public class EditPasswordImp extends AbstractInteractor implements EditPassword {

    private AuthRepository mAuthRepository;
    private Callback mCallback;
    private Params mParams;


    public EditPasswordImp(Executor threadExecutor, MainThread mainThread, AuthRepository authRepository) {
        super(threadExecutor, mainThread);
        this.mParams = new Params();
        this.mAuthRepository = authRepository;
    }

    @Override
    public void execute(String oldPassword, String newPassword, final Callback callback) throws SnpException {
        this.mParams.put(RequestParameter.PASSWORD, oldPassword);
        this.mParams.put(RequestParameter.NEW_PASSWORD, newPassword);
        this.mCallback = callback;
        this.getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(this.mParams);
            final Initialization initialization = mAuthRepository.editPassword(this.mParams);
            // The invalid-user check comes before the success post, and the early return keeps
            // onUpdatePassword from also firing for a flagged user.
            if (initialization.isUser_is_invalid_force() || initialization.isUser_is_invalid()) {
                SnpException exception = new SnpException("invalid user", SnpErrorCode.AUTH_INVALID_USER);
                error(mCallback, exception);
                return;
            }
            getMainThread().post(new Runnable() {
                public void run() {
                    mCallback.onUpdatePassword(true);
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // The order of checks decides which error is raised. For the current password the
        // character filter runs before the length checks, so an empty current password is judged
        // by AlphanumericFilter before the required check is reached. For the new password both
        // length checks come first.
        final String password = params.get(RequestParameter.PASSWORD);
        final String newPassword = params.get(RequestParameter.NEW_PASSWORD);
        if (!AlphanumericFilter.match(password)) {
            throw new SnpException("password is alphanumeric", SnpErrorCode.ALPAH_NUMERIC, R.string.password);
        }
        // The limit is Validate.PASSWORD's value, which is also passed into the exception. A
        // length equal to the limit passes and one more character fails.
        if (password.length() > Validate.PASSWORD.getValue()) {
            throw new SnpException("password is too long!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG, R.string.password, Validate.PASSWORD.getValue());
        }
        if (password.length() == 0) {
            throw new SnpException("password is required", SnpErrorCode.REQUIRED_PARAMETER, R.string.password);
        }
        if (newPassword.length() > Validate.PASSWORD.getValue()) {
            throw new SnpException("new password is too long!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG, R.string.password, Validate.PASSWORD.getValue());
        }
        if (newPassword.length() == 0) {
            throw new SnpException("new password is required", SnpErrorCode.REQUIRED_PARAMETER, R.string.password);
        }
        if (!AlphanumericFilter.match(newPassword)) {
            throw new SnpException("new password is alphanumeric", SnpErrorCode.ALPAH_NUMERIC, R.string.password);
        }
    }

}
