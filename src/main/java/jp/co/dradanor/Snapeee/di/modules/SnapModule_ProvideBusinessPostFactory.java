/*
 * Builds BusinessPost objects by passing one SnapRepository, fetched from its provider on each
 * get(), to SnapModule.provideBusinessPost. No executor or thread handle is involved.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.BusinessPost;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideBusinessPostFactory implements Factory<BusinessPost> {
  private final SnapModule module;

  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideBusinessPostFactory(
      SnapModule module, Provider<SnapRepository> snapRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert snapRepositoryProvider != null;
    this.snapRepositoryProvider = snapRepositoryProvider;
  }

  @Override
  public BusinessPost get() {
    // Each call yields a new BusinessPostImp, because the module constructs one per invocation.
    BusinessPost provided = module.provideBusinessPost(snapRepositoryProvider.get());
    // Cannot trigger with the current module, since new never returns null. It guards against a
    // future module method returning null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BusinessPost> create(
      SnapModule module, Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideBusinessPostFactory(module, snapRepositoryProvider);
  }
}
