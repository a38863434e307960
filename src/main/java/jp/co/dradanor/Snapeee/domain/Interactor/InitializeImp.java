/*
 * Runs app initialization. execute adds the registration id to the request parameters when it is
 * non-empty, saves the callback and hands this object to the executor, which calls run. run asks
 * AuthRepository for an Initialization and posts it to the main thread for onLoadInitialize. An
 * SnpException is logged and passed to the base class error handler with the same callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import android.text.TextUtils;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class InitializeImp extends AbstractInteractor implements Initialize {

    /**
     * Created once per instance and never cleared, so a registration id put by one execute stays
     * in the map for later calls on the same object.
     */
    private Params mParams = new Params();
    private AuthRepository mAuthRepository;
    private Initialize.Callback mCallback;

    public InitializeImp(Executor executor,
                         MainThread mainThread,
                         AuthRepository authRepository) {
        super(executor, mainThread);
        this.mAuthRepository = authRepository;
    }

    @Override
    public void execute(String registrationId, Initialize.Callback callback) throws SnpException {

        // A null or empty id adds nothing to the parameters.
        if (!TextUtils.isEmpty(registrationId)) {
            mParams.put(RequestParameter.REGISTRATION_ID, registrationId);
        }

        mCallback = callback;

        this.getExecutor().run(this);
    }

    @Override
    public void run() {

        try {
            // パラメータのチェック
            validateParameter(mParams);

            // Repositoryから初期化情報を取得
            final Initialization initialization = mAuthRepository.initialize(mParams);

            // UIスレッドに返却
            this.getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // initialization is final so that this Runnable, which runs later on the main
                    // thread, can read it.
                    mCallback.onLoadInitialize(initialization);
                }
            });

        } catch (SnpException e) {
            AppLog.e(InitializeImp.class.getSimpleName(), e.getMessage());
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {}
}
