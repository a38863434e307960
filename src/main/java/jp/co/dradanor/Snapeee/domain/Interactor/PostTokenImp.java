/*
 * Requests a token from the auth repository for an access URL and Params supplied by the caller,
 * then posts the Token to the callback on the main thread. execute stores the URL, the callback
 * and the caller's own Params reference, then hands the object to the executor; run reads all
 * three. Because the reference is stored and not copied, changes the caller makes to that Params
 * before run reads it reach the request.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Token;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

public class PostTokenImp extends AbstractInteractor implements PostToken {

    private AuthRepository mAuthRepository;
    private Params mParams;
    private Callback mCallback;
    private String mAccessUrl;

    public PostTokenImp(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        super(executor, mainThread);
        this.mAuthRepository = authRepository;
    }

    @Override
    public void execute(String accessUrl, Params params, Callback callback) throws SnpException {
        this.mAccessUrl = accessUrl;
        this.mParams = params;
        this.mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);
            final Token token = mAuthRepository.postToken(mAccessUrl, mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onLoadData(token);
                }
            });
        } catch (SnpException e) {
            // A repository failure goes to the base class error helper, and onLoadData is not
            // called.
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // do nothing
    }
}
