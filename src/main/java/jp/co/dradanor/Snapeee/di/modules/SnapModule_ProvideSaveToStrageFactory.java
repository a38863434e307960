/*
 * Supplies SaveToStrage objects by passing only a SnapRepository, taken from its provider on each
 * get(), to SnapModule.provideSaveToStrage. No executor or thread dependency is involved.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.SaveToStrage;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

public final class SnapModule_ProvideSaveToStrageFactory implements Factory<SaveToStrage> {
  private final SnapModule module;
  private final Provider<SnapRepository> snapRepositoryProvider;

  public SnapModule_ProvideSaveToStrageFactory(
      SnapModule module,
      Provider<SnapRepository> snapRepositoryProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert snapRepositoryProvider != null;
    this.snapRepositoryProvider = snapRepositoryProvider;
  }

  @Override
  public SaveToStrage get() {  
    SaveToStrage provided = module.provideSaveToStrage(snapRepositoryProvider.get());
    // A null module result becomes a NullPointerException rather than a null return.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SaveToStrage> create(
      SnapModule module,
      Provider<SnapRepository> snapRepositoryProvider) {
    return new SnapModule_ProvideSaveToStrageFactory(module, snapRepositoryProvider);
  }
}
