/*
 * Reads the whole stored user-search history from CacheRepository and emits it as one
 * List<UserFollow> followed by completion, or passes an SnpException to onError. There is no
 * execute override taking parameters, so it is started through the inherited execute with only a
 * subscriber.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

public class GetUserSearchHistory extends UseCase {

    private CacheRepository mCacheRepository;

    public GetUserSearchHistory(Executor threadExecutor,
                                UIThread mainThread,
                                CacheRepository cacheRepository) {

        super(threadExecutor, mainThread);
        mCacheRepository = cacheRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<UserFollow>>() {
            @Override
            public void call(Subscriber<? super List<UserFollow>> subscriber) {
                try {
                    // Only the cache is read here; no other repository is involved.
                    List<UserFollow> list = mCacheRepository.findAllUserSearchHistory();
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    subscriber.onError(e);
                }

            }
        });
    }
}
