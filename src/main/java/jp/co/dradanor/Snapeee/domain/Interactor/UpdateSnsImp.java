/*
 * Updates SNS link data. exexute keeps a reference to the caller's Params and the callback and
 * hands this interactor to the executor. run validates, which currently accepts anything, calls
 * AuthRepository.updateSns and posts the returned User to the callback on the main thread. The
 * Params object is not copied here, so changes the caller makes to it before run reads it become
 * part of the request. An SnpException goes to error() with the same callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

public class UpdateSnsImp extends AbstractInteractor implements UpdateSns {

    private Callback mCallback;
    private AuthRepository mAuthRepository;
    private Params mParams;

    /**
     * @param executor
     * @param mainThread
     * @param mAuthRepository
     */
    public UpdateSnsImp(Executor executor, MainThread mainThread, AuthRepository mAuthRepository) {
        super(executor, mainThread);
        this.mAuthRepository = mAuthRepository;
    }


    @Override
    public void exexute(Params params, Callback updateSnsCallback) throws SnpException {
        mParams = params;
        this.mCallback = updateSnsCallback;
        //ここで実行
        this.getExecutor().run(this);
    }


    @Override
    public void run() {
        try {

            validateParameter(mParams);
            final User user = mAuthRepository.updateSns(mParams);
            //メインスレッドで実行
            this.getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onUpdateSns(user);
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
