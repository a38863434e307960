/*
 * Saves one user into the search-history cache and reports the result on the main thread. execute
 * copies its arguments into fields and hands this object to the executor. run reads those fields,
 * calls the cache repository's insert, and posts the boolean result to the callback. A repository
 * failure goes to the base class's error helper instead. Because the request lives in fields, one
 * instance serves one request at a time: a second execute before run has read the fields can
 * overwrite them.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

public class InsertUserSearchHistoryImp extends AbstractInteractor implements InsertUserSearchHistory {

    private CacheRepository mCacheRepository;
    private long mUserseq;
    private String mUserId;
    private String mUserNm;
    private String mUserImageUrl;
    private OfficialKbn mOfficialKbn;
    private boolean mIsFollow;
    private Callback mCallback;

    public InsertUserSearchHistoryImp (Executor executor, MainThread mainThread, CacheRepository cacheRepository) {
        super(executor, mainThread);
        this.mCacheRepository = cacheRepository;
    }
    /**
     * 履歴に保存
     * @param userseq   ユーザ識別ID
     * @param userid    ユーザID
     * @param userNm    ユーザ名
     * @param userImageUrl  ユーザ画像URL
     * @param officialKbn   ユーザ区分
     * @param isFollow  フォロー有無
     * @param callback  保存後のコールバック
     */
    @Override
    public void execute(long userseq, String userid, String userNm, String userImageUrl, OfficialKbn officialKbn, boolean isFollow, Callback callback) {
        this.mUserseq = userseq;
        this.mUserId = userid;
        this.mUserNm = userNm;
        this.mUserImageUrl = userImageUrl;
        this.mOfficialKbn = officialKbn;
        this.mIsFollow = isFollow;
        this.mCallback = callback;
        // All fields must be set before this hand-off, since run reads them rather than taking
        // arguments.
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final boolean isSuccess = mCacheRepository.insertUserSearchHistory(mUserseq, mUserId, mUserNm, mUserImageUrl, mOfficialKbn);
            // Posting the result, rather than calling the callback here, makes onResult run on the
            // main thread and not on the executor's thread.
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onResult(isSuccess);
                }
            });
        } catch (SnpException e) {
            // On SnpException the callback gets no onResult call; it hears of the failure only
            // through error().
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // do nothing
    }
}
