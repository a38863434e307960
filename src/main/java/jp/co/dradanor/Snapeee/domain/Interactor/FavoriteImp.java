/*
 * Adds or removes a favorite on a snap through the snap repository and reports the boolean outcome
 * on the main thread. createFavorite and deleteFavorite only record the snap sequence, screen,
 * callback and a mode flag, then hand this interactor to the executor. run builds fresh Params
 * from those fields, lets doAction pick the repository call by the flag, and posts favoriteFinish.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class FavoriteImp extends AbstractInteractor implements Favorite {

	private SnapRepository mSnapRepository;
    private Favorite.Callback mCallback;
    private long  mSnapseq;
	/**
	 * Mode flag read by doAction: 0 after createFavorite, 1 after deleteFavorite.
	 */
	private int   mKbn;
    private ScreenId mScreenId;
	public FavoriteImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
		super(executor, mainThread);
		mSnapRepository = snapRepository;
	}

    @Override
    public void createFavorite(long snapseq, ScreenId screenId, Callback callback) {
        this.mSnapseq   = snapseq;
        this.mCallback = callback;
        this.mKbn       = 0;
        this.mScreenId   = screenId;
        getExecutor().run(this);
    }

    @Override
    public void deleteFavorite(long snapseq, ScreenId screenId, Callback callback)  {
        this.mSnapseq   = snapseq;
        this.mCallback = callback;
        this.mKbn       = 1;
        this.mScreenId   = screenId;
        getExecutor().run(this);
    }

	@Override
	public void run() {

		try {

            // Params are rebuilt on every run, so nothing from an earlier request is carried over.
            // A null screen id throws a NullPointerException at getId, which the SnpException
            // handler does not catch.
            Params params = new Params();
            params.put(RequestParameter.SNAPSEQ, mSnapseq);
            params.put(RequestParameter.SCREEN_ID, mScreenId.getId());
			validateParameter(params);
			final Result result = doAction(params);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.favoriteFinish(result.isResult());
                }
            });
			
		} catch (SnpException e) {
			error(mCallback, e);
		}
	}

	@Override
	protected void validateParameter(Params params) throws SnpException {

	}

    /**
     * Any value other than 0 selects favoriteDelete, so only the exact 0 set by createFavorite
     * creates a favorite.
     */
    private Result doAction(Params params) throws SnpException {
        if(mKbn == 0) {
            return mSnapRepository.favoriteCreate(params);
        } else {
            return mSnapRepository.favoriteDelete(params);
        }
    }
}
