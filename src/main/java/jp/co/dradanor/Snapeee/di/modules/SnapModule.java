/*
 * Declares how the Snap use-case objects are built for Dagger injection. Each @Provides method
 * receives an executor, a thread handle and a repository from the graph and returns a newly
 * constructed object, so every injection gets its own instance. No method here caches or scopes
 * its result. The SnapModule_Provide...Factory classes hold a SnapModule and call these methods
 * with arguments in the declared order, so changing a parameter list changes what those factories
 * must supply.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.ArrangeLog;
import jp.co.dradanor.Snapeee.domain.Interactor.ArrangeLogImp;
import jp.co.dradanor.Snapeee.domain.Interactor.BusinessPost;
import jp.co.dradanor.Snapeee.domain.Interactor.BusinessPostImp;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnapImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.FavoriteImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetFavorite;
import jp.co.dradanor.Snapeee.domain.Interactor.GetPostChannelList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapDetail;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.LikeImp;
import jp.co.dradanor.Snapeee.domain.Interactor.SaveToStrage;
import jp.co.dradanor.Snapeee.domain.Interactor.SaveToStrageImp;
import jp.co.dradanor.Snapeee.domain.Interactor.SnapPost;
import jp.co.dradanor.Snapeee.domain.Interactor.SnapPostImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbnImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnapTitle;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnapTitleImp;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReportImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.Interactor.WantImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;

/**
 * Dagger binds each result by the method's return type, not by the concrete class. Methods typed
 * as an interface, such as Like or DeleteSnap, let consumers depend on that interface while an Imp
 * class does the work.
 */
@dagger.Module
public class SnapModule {

    /**
     * The module has no fields, so any instance behaves the same; the factories just keep a
     * reference to call through.
     */
    public SnapModule() {
    }

    /**
     * GetTimeline and GetFavorite take the same four dependencies, including a CacheRepository.
     * They are bound as concrete classes rather than through an interface.
     */
    @Provides
    public GetTimeline provideGetTimeline(Executor executor, UIThread uiThread,
                                          TimelineRepository timelineRepository, CacheRepository cacheRepository) {
        return new GetTimeline(executor, uiThread, timelineRepository, cacheRepository);
    }

    @Provides
    public GetFavorite provideGetFavorite(Executor executor, UIThread uiThread,
                                          TimelineRepository timelineRepository, CacheRepository cacheRepository) {
        return new GetFavorite(executor, uiThread, timelineRepository, cacheRepository);
    }

    /**
     * Like, Want and Favorite share one shape: executor, MainThread and SnapRepository passed
     * straight to the Imp constructor in that order.
     */
    @Provides
    public Like provideLike(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new LikeImp(executor, mainThread, snapRepository);
    }

    @Provides
    public Want provideWant(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new WantImp(executor, mainThread, snapRepository);
    }

    @Provides
    public Favorite provideFavorite(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new FavoriteImp(executor, mainThread, snapRepository);
    }

    /**
     * Read-style bindings such as GetSnapDetail receive a UIThread, while the Imp-backed actions
     * around it receive a MainThread; swapping the two types would fail to match these constructor
     * signatures.
     */
    @Provides
    public GetSnapDetail provideGetSnapDetail(Executor executor, UIThread uiThread, SnapRepository snapRepository) {
        return new GetSnapDetail(executor, uiThread, snapRepository);
    }

    /**
     * SnapPost, SaveToStrage and BusinessPost take only the repository, so no Executor or thread
     * handle is resolved when they are injected.
     */
    @Provides
    public SnapPost provideSnapPost(SnapRepository snapRepository) {
        return new SnapPostImp(snapRepository);
    }

    @Provides
    public SaveToStrage provideSaveToStrage(SnapRepository snapRepository) {
        return new SaveToStrageImp(snapRepository);
    }

    @Provides
    public DeleteSnap provideDeleteSnap(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new DeleteSnapImp(executor, mainThread, snapRepository);
    }

    @Provides
    public UpdatePrivateKbn provideUpdatePrivateKbn(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new UpdatePrivateKbnImp(executor, mainThread, snapRepository);
    }

    @Provides
    public UpdateSnapTitle provideUpdateSnapTitle(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new UpdateSnapTitleImp(executor, mainThread, snapRepository);
    }

    /**
     * From here on the methods are package-private. Dagger can still reach them because the
     * factories that call them sit in this same package.
     */
    @Provides
    GetPostChannelList provideGetPostChannelList(Executor executor, UIThread uiThread, SnapRepository snapRepository) {
        return new GetPostChannelList(executor, uiThread, snapRepository);
    }

    @Provides
    ViolateReport provideViolateReport(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new ViolateReportImp(executor, mainThread, snapRepository);
    }

    @Provides
    BusinessPost provideBusinessPost(SnapRepository snapRepository) {
        return new BusinessPostImp(snapRepository);
    }

    /**
     * ArrangeLog is the only binding here backed by LogRepository instead of SnapRepository or
     * TimelineRepository.
     */
    @Provides
    ArrangeLog provideArrangeLog(Executor executor, MainThread mainThread, LogRepository logRepository) {
        return new ArrangeLogImp(executor, mainThread, logRepository);
    }

    /**
     * GetRanking reads from TimelineRepository like GetTimeline, but needs no CacheRepository.
     */
    @Provides
    GetRanking provideGetRanking(Executor executor, UIThread uiThread, TimelineRepository timelineRepository) {
        return new GetRanking(executor, uiThread, timelineRepository);
    }
}
