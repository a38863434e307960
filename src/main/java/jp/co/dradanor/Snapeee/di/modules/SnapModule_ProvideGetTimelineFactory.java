/*
 * Supplies GetTimeline objects by asking four providers for an Executor, a UIThread, a
 * TimelineRepository and a CacheRepository, then passing them to SnapModule.provideGetTimeline.
 * The create method and the constructor only store the module and the providers. Each get() call
 * resolves every dependency again and calls the module again, because the factory holds no built
 * instance.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;

public final class SnapModule_ProvideGetTimelineFactory implements Factory<GetTimeline> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<TimelineRepository> timelineRepositoryProvider;
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public SnapModule_ProvideGetTimelineFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // The null checks apply only when assertions are enabled. Otherwise a null provider is kept
    // and fails on the first get().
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
  public GetTimeline get() {  
    // Java evaluates arguments left to right, so on every call the providers are queried in order:
    // executor, UI thread, timeline repository, cache repository.
    GetTimeline provided = module.provideGetTimeline(executorProvider.get(), uiThreadProvider.get(), timelineRepositoryProvider.get(), cacheRepositoryProvider.get());
    // The module method must not return null. Null is reported as a NullPointerException instead
    // of being handed to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTimeline> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new SnapModule_ProvideGetTimelineFactory(module, executorProvider, uiThreadProvider, timelineRepositoryProvider, cacheRepositoryProvider);
  }
}
