/*
 * Looks up the consumer key for an SNS id through the auth repository and delivers it to the
 * callback on the main thread. execute stores the id in a long-lived Params object, keeps the
 * callback, and hands this interactor to the executor. run performs the lookup and posts
 * onLoadConsumerKey, or passes an SnpException to the inherited error handler.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class GetConsumerKeyImp extends AbstractInteractor implements GetConsumerKey {

    private AuthRepository mAuthRepository ;
    private Params          mParams = new Params();
    private Callback        mCallback;
    public GetConsumerKeyImp(Executor executor, MainThread mainThread, AuthRepository authRepository){
        super(executor, mainThread);
        mAuthRepository    = authRepository;
    }

    @Override
    public void execute(SnsId snsId, Callback callback) throws SnpException {
        // snsId.getId() runs on the caller's thread, so a null id throws here before anything is
        // queued.
        mParams.put(RequestParameter.SNS_ID, snsId.getId());
        mCallback  = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final ConsumerKey consumerKey = mAuthRepository.getConsumerKey(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onLoadConsumerKey(consumerKey);
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }
}
