/*
 * Builds GetPostChannelList objects by calling SnapModule.provideGetPostChannelList with an
 * Executor, a UIThread and a SnapRepository from providers. GetPostChannelList is bound as a
 * concrete class rather than an interface. The module method is package-private, which this
 * factory can call because it shares the package.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetPostChannelList;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideGetPostChannelListFactory
    implements Factory<GetPostChannelList> {
  private final SnapModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideGetPostChannelListFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // Checked only with assertions enabled; otherwise nulls reach get() unchanged.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert snapRepositoryProvider != null;
    this.snapRepositoryProvider = snapRepositoryProvider;
  }

  @Override
  public GetPostChannelList get() {
    // Every call asks each provider again and receives a new GetPostChannelList from the module.
    GetPostChannelList provided =
        module.provideGetPostChannelList(
            executorProvider.get(), uiThreadProvider.get(), snapRepositoryProvider.get());
    // Cannot be reached while the module returns the result of new.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor, typed as Factory<GetPostChannelList>.
   */
  public static Factory<GetPostChannelList> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideGetPostChannelListFactory(
        module, executorProvider, uiThreadProvider, snapRepositoryProvider);
  }
}
