/*
 * Sends a new push registration id to the server and discards the response. updateRegistrationId
 * puts the token into the reused mParams and hands this interactor to the executor, and run passes
 * those params to AuthRepository.updateRegistrationId. There is no callback: a failure is only
 * written to the log, so callers never learn whether the update succeeded.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class UpdateRegistrationIdImp extends AbstractInteractor implements UpdateRegistrationId {

    /**
     * AuthRepository
     */
    private AuthRepository mAuthRepository;

    /**
     * Params
     */
    private Params mParams = new Params();

    /**
     * Constructor
     *
     * @param executor          executor
     * @param mainThread        UIスレッド投稿用
     * @param mAuthRepository   auth 系のリポジトリ
     */
    public UpdateRegistrationIdImp(Executor executor, MainThread mainThread, AuthRepository mAuthRepository) {
        super(executor, mainThread);
        this.mAuthRepository = mAuthRepository;
    }

    /**
     * リクエスト
     */
    @Override
    public void updateRegistrationId(String token) {
        // The same key is overwritten on each call, so the map only ever holds the latest token.
        mParams.put(RequestParameter.REGISTRATION_ID, token);
        getExecutor().run(this);
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
    }

    /**
     * RegistrationIDの更新のみ
     * レスポンスは捨てる
     *
     */
    @Override
    public void run() {
        try {
            mAuthRepository.updateRegistrationId(mParams);
        } catch (SnpException e) {
            AppLog.e("RegistrationID", "更新に失敗しました");
        }
    }
}
