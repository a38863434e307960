/*
 * Produces GetUserNews objects by resolving an Executor, a UIThread and a NewsRepository and
 * passing them to NewsModule.provideGetUserNews. The constructor and create store the module and
 * the providers without calling them. Each get() then queries all three in parameter order,
 * invokes the module method, and throws on a null return.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetUserNews;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;

public final class NewsModule_ProvideGetUserNewsFactory implements Factory<GetUserNews> {
  private final NewsModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsModule_ProvideGetUserNewsFactory(
      NewsModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    // These asserts only fire with Java assertions enabled; without them, null providers are kept
    // and fail later in get().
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
  public GetUserNews get() {
    // Every call resolves the providers again and the module method builds a new GetUserNews, so
    // results are not shared across calls.
    GetUserNews provided =
        module.provideGetUserNews(
            executorProvider.get(), uiThreadProvider.get(), newsRepositoryProvider.get());
    // A null from the module is reported here at once, so consumers get an exception, never a null
    // GetUserNews.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserNews> create(
      NewsModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsModule_ProvideGetUserNewsFactory(
        module, executorProvider, uiThreadProvider, newsRepositoryProvider);
  }
}
