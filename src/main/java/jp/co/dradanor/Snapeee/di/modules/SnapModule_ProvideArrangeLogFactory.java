/*
 * Hands out ArrangeLog objects by calling SnapModule.provideArrangeLog with an Executor, a
 * MainThread and a LogRepository taken from providers on each get(). That module method constructs
 * a new ArrangeLogImp every time, so repeated get() calls yield distinct objects.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ArrangeLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;

public final class SnapModule_ProvideArrangeLogFactory implements Factory<ArrangeLog> {
  private final SnapModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  public SnapModule_ProvideArrangeLogFactory(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<LogRepository> logRepositoryProvider) {
    // Active only under enabled JVM assertions; without them, null references pass through and
    // fail later in get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert logRepositoryProvider != null;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public ArrangeLog get() {
    // Providers are queried in argument order: executor, main thread, then log repository.
    ArrangeLog provided =
        module.provideArrangeLog(
            executorProvider.get(), mainThreadProvider.get(), logRepositoryProvider.get());
    // provideArrangeLog returns the result of new, which cannot be null, so this throw is reached
    // only if the module method is changed to return null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ArrangeLog> create(
      SnapModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new SnapModule_ProvideArrangeLogFactory(
        module, executorProvider, mainThreadProvider, logRepositoryProvider);
  }
}
