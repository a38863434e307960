/*
 * Stores a hashtag in the cached history through the executor. execute saves the hashtag and
 * callback, then hands this object to the executor, which calls run. run calls
 * CacheRepository.insertHashtagHistory and posts its boolean result to the main thread for
 * onResult. An SnpException goes to the base error handler with the same callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

public class InsertHashtagHistoryImp extends AbstractInteractor implements InsertHashtagHistory {

    private CacheRepository mCacheRepository;
    private InsertHashtagHistory.Callback mCallback;
    private String mHashtag;

    public InsertHashtagHistoryImp(Executor executor,
                                   MainThread mainThread,
                                   CacheRepository cacheRepository) {
        super(executor, mainThread);
        mCacheRepository = cacheRepository;
    }

    @Override
    public void execute(String hashtag, InsertHashtagHistory.Callback callback) {
        mCallback = callback;
        mHashtag = hashtag;

        this.getExecutor().run(this);
    }

    @Override
    public void run() {

        try {
            // result is final so the main-thread Runnable below can read it.
            final boolean result = mCacheRepository.insertHashtagHistory(mHashtag);
            this.getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onResult(result);
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {}
}
