/*
 * Connects HashtagModule.provideGetHashtag to Dagger's Provider interface. Each get() draws an
 * Executor, a UIThread and a SnapRepository from the stored providers and returns the GetHashtag
 * the module constructs. Because a UIThread, not a MainThread, is requested, a component must bind
 * UIThread for this factory to resolve.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtag;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

/**
 * Supplies GetHashtag through HashtagModule; the method is unscoped, so every get() yields a new one.
 */
public final class HashtagModule_ProvideGetHashtagFactory implements Factory<GetHashtag> {
  private final HashtagModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public HashtagModule_ProvideGetHashtagFactory(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is accepted
    // here and throws from get().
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
  public GetHashtag get() {
    // Dependencies are fetched fresh on each call and passed by position, so their order must
    // match the module method's parameters.
    GetHashtag provided = module.provideGetHashtag(executorProvider.get(), uiThreadProvider.get(), snapRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetHashtag> create(
      HashtagModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new HashtagModule_ProvideGetHashtagFactory(module, executorProvider, uiThreadProvider, snapRepositoryProvider);
  }
}
