/*
 * Supplies GetSnapDetail objects by taking an Executor, a UIThread and a SnapRepository from their
 * providers and passing them to SnapModule.provideGetSnapDetail. The static create method and the
 * constructor only store the module and the three providers. Nothing is built until get() is
 * called, and no result is kept between calls.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapDetail;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideGetSnapDetailFactory implements Factory<GetSnapDetail> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideGetSnapDetailFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Without that, a null argument is
    // stored silently and fails later, when get() dereferences it.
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
  public GetSnapDetail get() {  
    GetSnapDetail provided = module.provideGetSnapDetail(executorProvider.get(), uiThreadProvider.get(), snapRepositoryProvider.get());
    // A null from the module becomes a NullPointerException here, so callers of get() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetSnapDetail> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideGetSnapDetailFactory(module, executorProvider, uiThreadProvider, snapRepositoryProvider);
  }
}
