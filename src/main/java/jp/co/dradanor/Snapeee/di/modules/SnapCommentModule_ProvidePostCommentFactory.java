/*
 * Builds PostComment objects for injection by calling SnapCommentModule.providePostComment with
 * values drawn from three providers. Creation happens once through the constructor or create, and
 * the four references stay fixed after that. Every get() resolves an Executor, a MainThread and a
 * SnapRepository afresh, passes them in that order, and throws if the module returns null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.PostComment;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapCommentModule_ProvidePostCommentFactory implements Factory<PostComment> {
  private final SnapCommentModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapCommentModule_ProvidePostCommentFactory(
      SnapCommentModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // With assertions disabled these checks do nothing, so a null provider is accepted here and
    // only surfaces as a NullPointerException inside get().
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
  public PostComment get() {
    // Unlike the GetComment factory, this one takes a MainThread rather than a UIThread, matching
    // providePostComment's second parameter.
    PostComment provided =
        module.providePostComment(
            executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same result as calling the constructor, typed as Factory<PostComment>.
   */
  public static Factory<PostComment> create(
      SnapCommentModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapCommentModule_ProvidePostCommentFactory(
        module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
