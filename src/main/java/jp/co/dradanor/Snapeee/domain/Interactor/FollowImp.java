/*
 * Follows or unfollows a user through the user repository and announces the outcome on the event
 * bus instead of through a callback. follow and unfollow record the target user, screen and a mode
 * flag, then hand this interactor to the executor. run builds Params from those fields and
 * doAction picks the repository call. The posted task then publishes an OnFollowLoadEvent, while
 * repository exceptions go to the inherited main-thread exception path.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

public class FollowImp extends AbstractInteractor implements Follow {

	private UserRepository mUserRepository;
    private long          mTargetUserseq;
	/**
	 * 0 means follow and 1 means unfollow; doAction and the event's follow flag both test for 0.
	 */
	private int           mKbn;
    private ScreenId      mScreenId;

	public FollowImp(Executor executor, MainThread mainThread,UserRepository userRepository){
		super(executor, mainThread);
        mUserRepository  = userRepository;
	}

    @Override
    public void follow(final long targetUserseq, ScreenId screenId) throws SnpException {
        mTargetUserseq   = targetUserseq;
        mKbn             = 0;
        mScreenId        = screenId;
        getExecutor().run(this);
    }

    @Override
    public void unfollow(final long targetUserseq, ScreenId screenId) throws SnpException {
        mTargetUserseq   = targetUserseq;
        mKbn             = 1;
        mScreenId        = screenId;
        getExecutor().run(this);
    }

	@Override
	protected void validateParameter(Params params) throws SnpException {

	}

    @Override
    public void run() {
        // Params are built before the try, so a null screen id throws from getId outside the
        // SnpException handler.
        Params params = new Params();
        params.put(RequestParameter.TARGET_USERSEQ, mTargetUserseq);
        params.put(RequestParameter.SCREEN_ID, mScreenId.getId());
        try {
            validateParameter(params);
            final boolean result = doAction(params);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // A false repository result goes the way of an exception, as an OnErrorEvent
                    // with code FAIL, and no follow event is posted for it.
                    if(!result){
                        postMainThreadException(new SnpException(SnpErrorCode.FAIL));
                        return;
                    }
                    // result is always true at this point. The third argument tells listeners
                    // whether this was a follow (true) or an unfollow (false). The posted task
                    // reads mTargetUserseq and mKbn when it runs, not when it was posted.
                    getEventBus().post(new OnFollowLoadEvent(result, mTargetUserseq, (mKbn == 0)));
                }
            });

        } catch (SnpException e) {
            super.postMainThreadException(e);
        }
    }

	private boolean doAction(Params params) throws SnpException {
		if(mKbn == 0) {
			return mUserRepository.follow(params);
		}else {
			return mUserRepository.unfollow(params);
		}
	}
}
