/*
 * Adapts AppModule.provideExecutor to Dagger's Factory, passing it the ThreadExecutor from the
 * injected provider, so the module decides which Executor is handed out for that ThreadExecutor.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.ThreadExecutor;

/**
 * Hands the ThreadExecutor from its provider to AppModule.provideExecutor on every get().
 */
public final class AppModule_ProvideExecutorFactory implements Factory<Executor> {
  private final AppModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * The assertions guard the two arguments only when they are enabled; otherwise a null argument
   * fails at the first get().
   */
  public AppModule_ProvideExecutorFactory(
      AppModule module,
      Provider<ThreadExecutor> threadExecutorProvider) {
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public Executor get() {
    // The ThreadExecutor provider is asked on every call before the module runs; a null Executor
    // from the module throws a NullPointerException.
    Executor provided = module.provideExecutor(threadExecutorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Executor> create(
      AppModule module,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new AppModule_ProvideExecutorFactory(module, threadExecutorProvider);
  }
}
