/*
 * Performs the login after SNS linking. execute stores the Params and callback in fields and hands
 * this interactor to the executor, and run calls AuthRepository.snsLogin with those fields. Before
 * the user is delivered, the returned Initialization is checked for either invalid-user flag; a
 * flagged user is reported as an SnpException with AUTH_INVALID_USER instead. execute and run
 * share the stored fields, so a second execute before run reads them replaces the first request's
 * params and callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * {@link SnsLogin}を実装
 */
public class SnsLoginImp extends AbstractInteractor implements SnsLogin {
    private SnsLogin.Callback mCallback;
    private AuthRepository mAuthRepository;
    private Params mParams;

    /**
     * @param executor        実行するためのexecutor
     * @param mainThread      UIスレッド投稿のためのMainThread
     * @param authRepository  認証系のリポジトリ
     */
    public SnsLoginImp(Executor executor,
                       MainThread mainThread,
                       AuthRepository authRepository) {
        super(executor, mainThread);
        mAuthRepository = authRepository;
    }

    @Override
    public void execute(Params params, SnsLogin.Callback SnsLoginCallback) throws SnpException {
        mParams = params;
        mCallback = SnsLoginCallback;
        //ここで実行
        this.getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            //ログイン
            final Initialization initialization = mAuthRepository.snsLogin(mParams);

            //無効ユーザーの場合
            if (initialization.isUser_is_invalid_force() || initialization.isUser_is_invalid()) {
                SnpException e = new SnpException("invalid user", SnpErrorCode.AUTH_INVALID_USER);
                error(mCallback, e);
                return;
            }

            //メインスレッドで実行
            this.getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onLogin(initialization.getUser());
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        //TODO パラメータに応じたValidate処理
    }
}
