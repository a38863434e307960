/*
 * Lifts a block on another user. execute records the target user number both in the request
 * parameters and in a field, then hands this object to the executor, whose run() asks the user
 * repository to delete the block. The boolean result decides what the main-thread post reaches:
 * onDeleteBlock with the same target number, or error() with a FAIL code. Exceptions thrown by
 * validation or the repository go to error() instead.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

public class DeleteUserBlockImp extends AbstractInteractor implements DeleteUserBlock {

    private Params mParams;
    private UserRepository mUserRepository;
    private Callback mCallback;
    /**
     * Kept apart from mParams so the success callback can hand the number back without reading it
     * out of the request.
     */
    private long mTargetUserseq;


    /**
     * Constructor
     */
    public DeleteUserBlockImp(Executor threadExecutor, MainThread mainThread, UserRepository userRepository) {
        super(threadExecutor, mainThread);
        this.mParams = new Params();
        this.mUserRepository = userRepository;
    }

    /**
     * ユーザブロック解除
     */
    public void execute(long targetUserseq, Callback callback) throws SnpException {
        this.mTargetUserseq = targetUserseq;
        this.mParams.put(RequestParameter.TARGET_USERSEQ, targetUserseq);
        this.mCallback = callback;
        // The fields above must be set before this call because run() reads them. A second execute
        // before run() finishes would replace them.
        this.getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);
            // A false result is turned into a FAIL exception on the main thread and reported
            // through error().
            final boolean isSuccess = mUserRepository.deleteUserBlock(mParams);
            getMainThread().post(new Runnable() {
                public void run() {
                    if (isSuccess) {
                        mCallback.onDeleteBlock(mTargetUserseq);
                    } else {
                        // The posted runnable is outside the try below, so error() is called
                        // directly here.
                        error(mCallback, new SnpException(SnpErrorCode.FAIL));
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
