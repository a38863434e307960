/*
 * Gives Dagger a DailyNotification by calling InitializeModule.provideDailyNotification with an
 * executor, main thread and user repository taken from their providers. That module method always
 * constructs a new DailyNotificationImp, so every get call returns a distinct object.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DailyNotification;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

public final class InitializeModule_ProvideDailyNotificationFactory implements Factory<DailyNotification> {
  private final InitializeModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InitializeModule_ProvideDailyNotificationFactory(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Active only with assertions enabled. Otherwise a null is stored and fails when get first
    // dereferences it.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DailyNotification get() {
    // Provider calls happen in argument order on every invocation: executor first, user repository
    // last.
    DailyNotification provided = module.provideDailyNotification(executorProvider.get(), mainThreadProvider.get(), userRepositoryProvider.get());
    // This enforces Dagger's non-null contract for @Provides methods. provideDailyNotification
    // returns a newly constructed object, so it cannot trigger this branch.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DailyNotification> create(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InitializeModule_ProvideDailyNotificationFactory(module, executorProvider, mainThreadProvider, userRepositoryProvider);
  }
}
