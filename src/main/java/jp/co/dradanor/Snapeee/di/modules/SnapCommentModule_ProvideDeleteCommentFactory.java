/*
 * Supplies DeleteComment objects by resolving an Executor, a MainThread and a SnapRepository from
 * stored providers and passing them to SnapCommentModule.provideDeleteComment. The constructor and
 * create only record the module and the providers. Each get() requests one value per provider, in
 * the module method's parameter order, calls it, and throws if the result is null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteComment;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapCommentModule_ProvideDeleteCommentFactory
    implements Factory<DeleteComment> {
  private final SnapCommentModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapCommentModule_ProvideDeleteCommentFactory(
      SnapCommentModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These checks only run with assertions enabled; otherwise a null provider is stored and fails
    // later inside get().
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
  public DeleteComment get() {
    // The module method builds a new DeleteCommentImp on every call, so each get() returns a fresh
    // DeleteComment.
    DeleteComment provided =
        module.provideDeleteComment(
            executorProvider.get(), mainThreadProvider.get(), snapRepositoryProvider.get());
    // Guards consumers from receiving null by throwing as soon as the module method returns it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor, but its return type is Factory, which keeps callers
   * independent of this class.
   */
  public static Factory<DeleteComment> create(
      SnapCommentModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapCommentModule_ProvideDeleteCommentFactory(
        module, executorProvider, mainThreadProvider, snapRepositoryProvider);
  }
}
