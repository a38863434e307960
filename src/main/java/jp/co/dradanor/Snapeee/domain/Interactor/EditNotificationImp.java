/*
 * Saves the user's notification settings. execute turns each of the four booleans into 1 or 0
 * under its own request key, stores the callback and passes this object to the executor. run()
 * sends the parameters through the auth repository's editNotification. On the main thread it then
 * reports onUpdate(true) when an Initialization came back and onUpdate(false) when the result was
 * null. An SnpException from validation or the repository is passed to error().
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class EditNotificationImp extends AbstractInteractor implements EditNotification {

    private Params mParams;
    private AuthRepository mAuthRepository;
    private Callback mCallback;

    /**
     * Constructor
     */
    public EditNotificationImp(Executor threadExecutor, MainThread mainThread, AuthRepository authRepository) {
        super(threadExecutor, mainThread);
        this.mParams = new Params();
        this.mAuthRepository = authRepository;
    }

    @Override
    public void execute(boolean isFollowNotification, boolean isLikeNotification, boolean isWantNotification, boolean isCommentNotification, Callback callback) throws SnpException {
        this.mCallback = callback;

        // Booleans are sent as ints. For example, likes on and the rest off gives IS_NEWS_LIKE 1
        // and the other three keys 0.
        mParams.put(RequestParameter.IS_NEWS_FOLLOWER, isFollowNotification ? 1 : 0);
        mParams.put(RequestParameter.IS_NEWS_LIKE, isLikeNotification ? 1 : 0);
        mParams.put(RequestParameter.IS_NEWS_WANT, isWantNotification ? 1 : 0);
        mParams.put(RequestParameter.IS_NEWS_COMMENT, isCommentNotification ? 1 : 0);

        this.getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);
            final Initialization user = mAuthRepository.editNotification(mParams);
            getMainThread().post(new Runnable() {
                public void run() {
                    mCallback.onUpdate(user != null);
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
