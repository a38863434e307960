/*
 * Builds PalatteCreate objects on request by calling ItemModule.providePalatteCreate with an
 * Executor, a MainThread and an ItemRepository taken from the stored providers. The constructor
 * and create only record the module and the providers. Each get() resolves the three dependencies
 * in parameter order, calls the module, and throws if the module returns null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.PalatteCreate;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;

public final class ItemModule_ProvidePalatteCreateFactory implements Factory<PalatteCreate> {
  private final ItemModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public ItemModule_ProvidePalatteCreateFactory(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    // The asserts only take effect with assertions enabled; otherwise a null argument is kept and
    // first fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert itemRepositoryProvider != null;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public PalatteCreate get() {
    // Provider values are requested on every get(), so a new PalatteCreate is made per call unless
    // the module method itself returns a shared object.
    PalatteCreate provided =
        module.providePalatteCreate(
            executorProvider.get(), mainThreadProvider.get(), itemRepositoryProvider.get());
    // A null result is not allowed to propagate; it is reported at once with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PalatteCreate> create(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new ItemModule_ProvidePalatteCreateFactory(
        module, executorProvider, mainThreadProvider, itemRepositoryProvider);
  }
}
