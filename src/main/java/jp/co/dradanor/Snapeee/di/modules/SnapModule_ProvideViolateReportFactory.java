/*
 * Supplies ViolateReport objects by pulling an Executor, a MainThread and a SnapRepository from
 * their providers and handing them to SnapModule.provideViolateReport. The constructor and create
 * only store the module and the providers. All dependency lookup and object creation happen inside
 * get(), once per call, with nothing cached here.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideViolateReportFactory implements Factory<ViolateReport> {
  private final SnapModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideViolateReportFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These checks run only when the JVM enables assertions. Without that, a null provider is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert snapRepositoryProvider != null;
    this.snapRepositoryProvider = snapRepositoryProvider;
  }

  @Override
  public ViolateReport get() {  
    // Left-to-right argument evaluation queries the executor provider first, then the main thread
    // provider, then the repository provider.
    ViolateReport provided = module.provideViolateReport(executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // A null return from the module is converted into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ViolateReport> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideViolateReportFactory(module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
