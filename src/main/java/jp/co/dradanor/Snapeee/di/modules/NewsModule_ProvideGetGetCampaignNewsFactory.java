/*
 * Supplies GetCampaignNews objects by resolving an Executor, a UIThread and a UserRepository from
 * stored providers and passing them to NewsModule.provideGetGetCampaignNews. The constructor and
 * create only store the module and the providers. Each get() asks every provider once, in
 * parameter order, invokes the module method, and refuses a null result.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetCampaignNews;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

public final class NewsModule_ProvideGetGetCampaignNewsFactory
    implements Factory<GetCampaignNews> {
  private final NewsModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewsModule_ProvideGetGetCampaignNewsFactory(
      NewsModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks apply only when assertions are enabled; otherwise a null provider is accepted
    // and first fails during get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetCampaignNews get() {
    // The repository here comes from a UserRepository provider, matching the module method's
    // signature rather than the NewsRepository used by the other news factories.
    GetCampaignNews provided =
        module.provideGetGetCampaignNews(
            executorProvider.get(), uiThreadProvider.get(), userRepositoryProvider.get());
    // A null from the module is turned into an exception, so callers never receive a null
    // GetCampaignNews.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCampaignNews> create(
      NewsModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewsModule_ProvideGetGetCampaignNewsFactory(
        module, executorProvider, uiThreadProvider, userRepositoryProvider);
  }
}
