/*
 * Supplies the hashtags offered on the post screen by reading the stored post history from
 * CacheRepository, and emits them once through RxJava. It takes no parameters, so the inherited
 * execute starts it. Each subscription calls findAllSnapPostHistory, emits the whole list and
 * completes, and an SnpException goes to onError instead.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.SnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

/**
 * 投稿画面用のハッシュタグを取得する
 * 
 */
public class GetSnapPostHashtag extends UseCase {

    private CacheRepository mCacheRepository;

    public GetSnapPostHashtag(Executor threadExecutor, UIThread mainThreadScheduler,
                              CacheRepository cacheRepository) {
        super(threadExecutor, mainThreadScheduler);
        mCacheRepository = cacheRepository;
    }

    /**
     * 通信を行う
     * 
     * @description データ通信を行う際に必須
     * @return
     */
    @Override
    protected Observable<List<SnapPostHashtag>> buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<SnapPostHashtag>>() {
            @Override
            public void call(Subscriber<? super List<SnapPostHashtag>> subscriber) {
                try {
                    // This runs at subscription time, so subscribing again reads the cache again
                    // instead of reusing an earlier list.
                    final List<SnapPostHashtag> results = mCacheRepository.findAllSnapPostHistory();
                    subscriber.onNext(results);
                    subscriber.onCompleted();
                } catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
