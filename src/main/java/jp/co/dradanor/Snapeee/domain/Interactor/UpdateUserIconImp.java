/*
 * Uploads a new user icon. execute puts the image kbn into the reused mParams, keeps the icon
 * bytes and callback in fields, and hands this interactor to the executor. run sends both to
 * UserRepository.updateUserIcon and posts the result to the main thread. For a non-null
 * Initialization, OnUserProfileUpdateEvent(true) is posted before onUpdate(true) is called. An
 * SnpException goes to error() instead.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnUserProfileUpdateEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

/**
 * ユーザーアイコン変更
 */
public class UpdateUserIconImp extends AbstractInteractor implements UpdateUserIcon {

    private UserRepository mUserRepository;
    private Callback mCallback;
    //Parameter
    private Params mParams = new Params();
    //byte[]のアイコン
    private byte[] mUserIcon;

    public UpdateUserIconImp(Executor executor, MainThread mainThread, UserRepository mUserRepository) {
        super(executor, mainThread);
        this.mUserRepository = mUserRepository;
    }


    @Override
    public void execute(int imageKbn, byte[] userIcon, Callback updateUserIcon) throws SnpException {
        mParams.put(RequestParameter.IMAGE_KBN, imageKbn);
        // The byte array is kept by reference, not copied, so the caller must not change it until
        // run has sent it.
        this.mUserIcon = userIcon;
        this.mCallback = updateUserIcon;
        getExecutor().run(this);
    }


    @Override
    public void run() {
        try {
            final Initialization initialization = mUserRepository.updateUserIcon(mParams, mUserIcon);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // On a null result the event does not fire and the callback is told the
                    // update did not succeed.
                    if(initialization != null) {
                        getEventBus().post(new OnUserProfileUpdateEvent(true));
                        mCallback.onUpdate(true);
                    } else {
                        mCallback.onUpdate(false);
                    }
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
