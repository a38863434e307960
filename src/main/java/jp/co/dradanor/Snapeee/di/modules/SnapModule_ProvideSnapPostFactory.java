/*
 * Supplies SnapPost objects by handing the SnapRepository from its provider to
 * SnapModule.provideSnapPost on each get(). No executor or thread object is passed in.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.SnapPost;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideSnapPostFactory implements Factory<SnapPost> {
  private final SnapModule module;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideSnapPostFactory(
      SnapModule module,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These checks are active only when assertions are enabled. Otherwise a null is stored as
    // given.
    assert module != null;
    this.module = module;
    assert snapRepositoryProvider != null;
    this.snapRepositoryProvider = snapRepositoryProvider;
  }

  @Override
  public SnapPost get() {  
    SnapPost provided = module.provideSnapPost(snapRepositoryProvider.get());
    // get() never returns null. A null from the module throws a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SnapPost> create(
      SnapModule module,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideSnapPostFactory(module, snapRepositoryProvider);
  }
}
