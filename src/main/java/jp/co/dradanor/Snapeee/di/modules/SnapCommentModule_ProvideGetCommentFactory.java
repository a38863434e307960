/*
 * Supplies GetComment objects to the Dagger graph by delegating to
 * SnapCommentModule.provideGetComment. The module and three providers are fixed when the factory
 * is built, through the constructor or create. Each get() then pulls an Executor, a UIThread and a
 * SnapRepository from those providers and hands them to the module. A null result is rejected.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetComment;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapCommentModule_ProvideGetCommentFactory implements Factory<GetComment> {
  private final SnapCommentModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapCommentModule_ProvideGetCommentFactory(
      SnapCommentModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently and fails only once get() dereferences it.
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
  public GetComment get() {
    // Java evaluates arguments left to right, so every call asks the executor provider first, then
    // the UI thread, then the repository. Nothing is cached between calls.
    GetComment provided =
        module.provideGetComment(
            executorProvider.get(), uiThreadProvider.get(), snapRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor that returns the object typed as Factory<GetComment>.
   */
  public static Factory<GetComment> create(
      SnapCommentModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapCommentModule_ProvideGetCommentFactory(
        module, executorProvider, uiThreadProvider, snapRepositoryProvider);
  }
}
