/*
 * Yields LinkLog objects by resolving an Executor, a MainThread and a LogRepository from stored
 * providers and passing them to LogModule.provideLinkLog. The constructor and create only capture
 * the module and the providers. Each get() queries every provider in parameter order, calls the
 * module method, and throws when it gets null back.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.LinkLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;

public final class LogModule_ProvideLinkLogFactory implements Factory<LinkLog> {
  private final LogModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  public LogModule_ProvideLinkLogFactory(
      LogModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<LogRepository> logRepositoryProvider) {
    // Effective only with Java assertions enabled; otherwise a null dependency is stored and fails
    // later inside get().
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
  public LinkLog get() {
    // Because provideLinkLog builds a new LinkLogImp each time, every get() here returns a fresh
    // object.
    LinkLog provided =
        module.provideLinkLog(
            executorProvider.get(), mainThreadProvider.get(), logRepositoryProvider.get());
    // A null return from the module is rejected right here, so nothing downstream ever has to
    // check LinkLog for null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LinkLog> create(
      LogModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new LogModule_ProvideLinkLogFactory(
        module, executorProvider, mainThreadProvider, logRepositoryProvider);
  }
}
