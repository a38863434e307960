/*
 * Supplies GetRanking objects by passing an Executor, a UIThread and a TimelineRepository, each
 * taken from its provider, to SnapModule.provideGetRanking. Unlike the GetFavorite factory, no
 * CacheRepository is resolved. Each get() produces a new GetRanking because the module constructs
 * one per call.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetRanking;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;

public final class SnapModule_ProvideGetRankingFactory implements Factory<GetRanking> {
  private final SnapModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  public SnapModule_ProvideGetRankingFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    // Effective only when JVM assertions are on; without them, null references are stored and fail
    // on first use in get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert timelineRepositoryProvider != null;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetRanking get() {
    // Providers are consulted in argument order: executor, UI thread, then timeline repository.
    GetRanking provided =
        module.provideGetRanking(
            executorProvider.get(), uiThreadProvider.get(), timelineRepositoryProvider.get());
    // The module returns the result of new, so this guard only matters if that method is changed.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, typed as Factory<GetRanking>.
   */
  public static Factory<GetRanking> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new SnapModule_ProvideGetRankingFactory(
        module, executorProvider, uiThreadProvider, timelineRepositoryProvider);
  }
}
