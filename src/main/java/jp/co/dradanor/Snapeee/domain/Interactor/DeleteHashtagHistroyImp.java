/*
 * Removes one hashtag from the search history held by CacheRepository. execute stores the hashtag
 * and the callback and queues this object. run calls deleteHashtagHistory in the background and
 * posts the boolean to the main thread as onResult. An SnpException goes to error() instead. No
 * Params object is used, and validateParameter is empty and never called.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * ハッシュタグ検索履歴削除処理
 */
public class DeleteHashtagHistroyImp extends AbstractInteractor implements DeleteHashtagHistroy{

    /**
     * Read by run() on the executor thread after execute stores it, so a second execute before run
     * starts replaces the value.
     */
    private String mHashtag;
    private CacheRepository mCacheRepository;
    private DeleteHashtagHistroy.Callback mCallback;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *          {@link jp.co.dradanor.Snapeee.domain.executor.Executor#run(Interactor)}
     *          による実行のためのスレッドプール
     * @param mainThread
     *          よりUIスレッドとして{@link #post(Runnable)} 実行
     * @param mCacheRepository
     *          キャッシュリポジトリ
     */
    public DeleteHashtagHistroyImp(Executor executor, MainThread mainThread, CacheRepository mCacheRepository) {
        super(executor, mainThread);
        this.mCacheRepository = mCacheRepository;
    }


    @Override
    protected void validateParameter(Params params) throws SnpException {

    }

    @Override
    public void execute(String hashtag, Callback callback) {
        this.mHashtag = hashtag;
        this.mCallback = callback;

        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final boolean isSuccess = mCacheRepository.deleteHashtagHistory(mHashtag);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // A false return is delivered as onResult(false); only an exception reaches
                    // the error callback.
                    mCallback.onResult(isSuccess);
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }
}
