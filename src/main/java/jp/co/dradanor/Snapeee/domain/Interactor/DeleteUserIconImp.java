/*
 * Deletes a user icon. execute stores the callback and puts the image kind under IMAGE_KBN, then
 * passes this object to the executor, and run() calls the user repository. If the repository
 * returns without throwing, a main-thread post first broadcasts an OnUserProfileUpdateEvent on the
 * event bus and then calls onDeleteUserIcon(true). An SnpException goes to error() instead, so
 * this class never passes false to the callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnUserProfileUpdateEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

/**
 * ユーザアイコン削除
 */
public class DeleteUserIconImp extends AbstractInteractor implements DeleteUserIcon {

    private UserRepository mUserRepository;
    private Callback mCallback;
    private Params mParams;

    public DeleteUserIconImp(Executor threadExecutor, MainThread mainThread, UserRepository userRepository) {
        super(threadExecutor, mainThread);
        this.mUserRepository = userRepository;
        this.mParams = new Params();
    }

    @Override
    public void execute(int imageKbn, Callback callback) throws SnpException {
        this.mCallback = callback;
        this.mParams.put(RequestParameter.IMAGE_KBN, imageKbn);
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            // Any return value from the repository is not read; only a thrown SnpException counts
            // as failure.
            mUserRepository.deleteUserIcon(this.mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    getEventBus().post(new OnUserProfileUpdateEvent(true));
                    mCallback.onDeleteUserIcon(true);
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
