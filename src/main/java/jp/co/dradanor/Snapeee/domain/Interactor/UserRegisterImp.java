/*
 * Registers a new user. execute puts the user name into the reused mParams, keeps the icon bytes
 * and callback, and hands this interactor to the executor. run checks the name length, then calls
 * AuthRepository.regist with the params and icon and posts the User from the returned
 * Initialization to onRegister on the main thread. A name that is too long never reaches the
 * repository; the SnpException it raises goes to error(), along with repository failures.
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

/**
 * {@link UserRegister}を実装するクラス
 *
 */
public class UserRegisterImp extends AbstractInteractor implements UserRegister {
    private AuthRepository mAuthRepository;
    private Callback mCallback;
    //Parameter
    private Params mParams = new Params();
    //byte[]のアイコン
    private byte[] mUserIcon;


    /**
     * @param executor        実行するためのexecutor
     * @param mainThread      UIスレッド投稿のためのMainThread
     * @param mAuthRepository 裏処理コール
     */
    public UserRegisterImp(Executor executor,
                           MainThread mainThread,
                           AuthRepository mAuthRepository) {
        super(executor, mainThread);
        this.mAuthRepository = mAuthRepository;
    }

    @Override
    public void execute(String userName, byte[] userIcon, Callback userRegister) {
        // USER_NAME is the only key ever put, so overwriting it on each call leaves no data from
        // an earlier registration in the request.
        mParams.put(RequestParameter.USER_NAME, userName);
        this.mCallback = userRegister;
        this.mUserIcon = userIcon;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            this.validateParameter(mParams);
            final Initialization initialization = mAuthRepository.regist(mParams, mUserIcon);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onRegister(initialization.getUser());
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }

    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        String userNanme = params.get(RequestParameter.USER_NAME);
        // Only names strictly longer than Validate.USER_NAME are rejected, so a name of exactly
        // that length passes.
        if (userNanme.length() > Validate.USER_NAME.getValue()) {
            throw new SnpException("User Name character size too long!! ",
                    SnpErrorCode.CHARACTER_SIZE_TOO_LONG,
                    R.string.user_name,
                    25);
        }
    }
}
