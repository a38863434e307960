/*
 * Creates GetNotReadNewsCount objects by taking an Executor, a UIThread and a NewsRepository from
 * their providers and handing them to NewsModule.provideGetNotReadNewsCount. Building the factory
 * only captures the module and the three providers. Each get() resolves them in the order the
 * module method declares, calls it, and throws if it returns null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetNotReadNewsCount;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;

public final class NewsModule_ProvideGetNotReadNewsCountFactory
    implements Factory<GetNotReadNewsCount> {
  private final NewsModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsModule_ProvideGetNotReadNewsCountFactory(
      NewsModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    // Active only with assertions enabled. If they are off, a null argument is stored silently and
    // causes a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert newsRepositoryProvider != null;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public GetNotReadNewsCount get() {
    // Providers are consulted on every call, and the module method creates a new object each time,
    // so no two get() results are the same instance.
    GetNotReadNewsCount provided =
        module.provideGetNotReadNewsCount(
            executorProvider.get(), uiThreadProvider.get(), newsRepositoryProvider.get());
    // Rejects a null result immediately instead of injecting it into dependants.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetNotReadNewsCount> create(
      NewsModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsModule_ProvideGetNotReadNewsCountFactory(
        module, executorProvider, uiThreadProvider, newsRepositoryProvider);
  }
}
