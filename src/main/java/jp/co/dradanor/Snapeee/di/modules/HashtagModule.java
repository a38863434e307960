/*
 * Builds each hashtag interactor by passing a background Executor, a thread handle and one
 * repository straight to its constructor. Dagger calls these methods through per-method factories
 * and supplies the arguments from other bindings.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Module;
import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteHashtagImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtagHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertHashtagHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertHashtagHistoryImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateHashtagImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

/**
 * Binds the hashtag interactors. None is scoped. The reading use cases take UIThread; the
 * interfaces backed by an Imp class take MainThread. History lives in CacheRepository, the
 * hashtags of a snap in SnapRepository.
 */
@Module
public class HashtagModule {
    /**
     * Dagger matches bindings by return type, not by method name, so each return type here may be
     * provided only once in a component.
     */
    @Provides
    GetHashtag provideGetHashtag(Executor executor, UIThread uiThread, SnapRepository snapRepository) {
        return new GetHashtag(executor, uiThread, snapRepository);
    }

    @Provides
    DeleteHashtag provideDeleteHashtag(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        // The concrete DeleteHashtagImp is returned under the DeleteHashtag type, so injection
        // sites depend on DeleteHashtag only and the implementation can be changed here alone.
        return new DeleteHashtagImp(executor, mainThread, snapRepository);
    }

    /**
     * The method name does not match its return type; renaming it has no effect on what gets
     * injected.
     */
    @Provides
    UpdateHashtag provideUpdateSnaphashtag(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new UpdateHashtagImp(executor, mainThread, snapRepository);
    }

    @Provides
    GetHashtagHistory provideGetHashtagHistory(Executor executor, UIThread uiThread, CacheRepository cacheRepository) {
        return new GetHashtagHistory(executor, uiThread, cacheRepository);
    }

    @Provides
    InsertHashtagHistory provideInsertHashtagHistory(Executor executor, MainThread mainThread, CacheRepository cacheRepository) {
        return new InsertHashtagHistoryImp(executor, mainThread, cacheRepository);
    }

    /**
     * Unlike GetHashtag, this reader draws on CacheRepository rather than SnapRepository.
     */
    @Provides
    GetSnapPostHashtag provideGetSnapPostHashtag(Executor executor, UIThread uiThread, CacheRepository cacheRepository) {
        return new GetSnapPostHashtag(executor, uiThread, cacheRepository);
    }
}
