/*
 * Supplies GetFavorite objects by passing four provider-resolved values to
 * SnapModule.provideGetFavorite: an Executor, a UIThread, a TimelineRepository and a
 * CacheRepository. This is the only factory here with five stored references. Each get() resolves
 * all four dependencies again and receives a newly constructed GetFavorite.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetFavorite;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;

public final class SnapModule_ProvideGetFavoriteFactory implements Factory<GetFavorite> {
  private final SnapModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * Needed because GetFavorite, like GetTimeline, takes a cache repository in addition to the
   * timeline repository.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public SnapModule_ProvideGetFavoriteFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Asserts are skipped unless the JVM enables them, so a null provider may be stored and fail
    // in get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert timelineRepositoryProvider != null;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetFavorite get() {
    // Evaluation is left to right, so the cache repository is resolved last. A failure in an
    // earlier provider means it is never requested.
    GetFavorite provided =
        module.provideGetFavorite(
            executorProvider.get(),
            uiThreadProvider.get(),
            timelineRepositoryProvider.get(),
            cacheRepositoryProvider.get());
    // The module uses new, so this branch cannot fire unless that method changes.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Mirrors the constructor argument for argument; the two repository providers must stay in this
   * order to match it.
   */
  public static Factory<GetFavorite> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new SnapModule_ProvideGetFavoriteFactory(
        module, executorProvider, uiThreadProvider, timelineRepositoryProvider, cacheRepositoryProvider);
  }
}
