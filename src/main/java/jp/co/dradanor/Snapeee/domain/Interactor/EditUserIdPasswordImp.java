/*
 * Sets the user ID and password in one request. execute stores both under USER_ID and PASSWORD,
 * keeps the callback and passes this object to the executor. run() validates them and calls the
 * auth repository's editUserIdPassword. A returned Initialization carrying either invalid-user
 * flag is rejected through error() with AUTH_INVALID_USER. Otherwise the User inside the
 * Initialization is posted to onUpdateUserIdPassword on the main thread, and any SnpException goes
 * to error().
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
 * ユーザID、パスワード編集
 */
public class EditUserIdPasswordImp extends AbstractInteractor implements EditUserIdPassword {

    private AuthRepository mAuthRepository;
    private Callback mCallback;
    private Params mParams;


    public EditUserIdPasswordImp(Executor threadExecutor, MainThread mainThread, AuthRepository authRepository) {
        super(threadExecutor, mainThread);
        this.mParams = new Params();
        this.mAuthRepository = authRepository;
    }

    @Override
    public void execute(String userId,String password, final Callback callback) throws SnpException {
        this.mParams.put(RequestParameter.USER_ID, userId);
        this.mParams.put(RequestParameter.PASSWORD, password);
        this.mCallback = callback;
        this.getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(this.mParams);
            final Initialization initialization = mAuthRepository.editUserIdPassword(this.mParams);
            // Either flag is enough. The return stops the success post, so for a flagged user the
            // callback gets only the error.
            if (initialization.isUser_is_invalid_force() || initialization.isUser_is_invalid()) {
                SnpException exception = new SnpException("invalid user", SnpErrorCode.AUTH_INVALID_USER);
                error(mCallback, exception);
                return;
            }
            getMainThread().post(new Runnable() {
                public void run() {
                    mCallback.onUpdateUserIdPassword(initialization.getUser());
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // Both values follow the same order of checks: too long, then empty, then not
        // alphanumeric. An empty value is therefore reported as required before the filter sees
        // it.
        String userId = params.get(RequestParameter.USER_ID);
        String password = params.get(RequestParameter.PASSWORD);
        // With a limit of n, an ID of n characters passes and one of n+1 fails with
        // CHARACTER_SIZE_TOO_LONG, with the limit passed into the exception.
        if (userId.length() > Validate.USER_ID.getValue()) {
            throw new SnpException("userId is too long!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG, R.string.user_id, Validate.USER_ID.getValue());
        }
        if (userId.length() == 0) {
            throw new SnpException("userid is required", SnpErrorCode.REQUIRED_PARAMETER, R.string.user_id);
        }
        if (!AlphanumericFilter.match(userId)) {
            throw new SnpException("userid is alphanumeric", SnpErrorCode.ALPAH_NUMERIC, R.string.user_id);
        }
        // EditPasswordImp checks the current password's characters before its length; this class
        // checks length first.
        if (password.length() > Validate.PASSWORD.getValue()) {
            throw new SnpException("password is too long!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG, R.string.password, Validate.PASSWORD.getValue());
        }
        if (password.length() == 0) {
            throw new SnpException("password is required", SnpErrorCode.REQUIRED_PARAMETER, R.string.password);
        }
        if (!AlphanumericFilter.match(password)) {
            throw new SnpException("password is alphanumeric", SnpErrorCode.ALPAH_NUMERIC, R.string.password);
        }
    }

}
