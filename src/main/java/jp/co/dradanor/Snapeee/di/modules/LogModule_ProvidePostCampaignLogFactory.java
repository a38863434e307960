/*
 * Builds PostCampaignLog objects on demand by resolving an Executor, a UIThread and a
 * LogRepository and feeding them to LogModule.providePostCampaignLog. Creating the factory,
 * through the constructor or create, only stores the module and these providers. Each get() pulls
 * one value from each provider, in the order the module method expects, and fails fast on a null
 * result.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;

public final class LogModule_ProvidePostCampaignLogFactory implements Factory<PostCampaignLog> {
  private final LogModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  public LogModule_ProvidePostCampaignLogFactory(
      LogModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<LogRepository> logRepositoryProvider) {
    // With assertions disabled these lines do nothing, and a null provider is only noticed once
    // get() calls it.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert logRepositoryProvider != null;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public PostCampaignLog get() {
    // Since providePostCampaignLog constructs a new PostCampaignLog on each call, repeated get()
    // calls return distinct objects.
    PostCampaignLog provided =
        module.providePostCampaignLog(
            executorProvider.get(), uiThreadProvider.get(), logRepositoryProvider.get());
    // Stops a null PostCampaignLog from reaching consumers by throwing instead.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostCampaignLog> create(
      LogModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new LogModule_ProvidePostCampaignLogFactory(
        module, executorProvider, uiThreadProvider, logRepositoryProvider);
  }
}
