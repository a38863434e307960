/*
 * Produces ReadAllItems objects for injection by handing an Executor, a MainThread and an
 * ItemRepository from the stored providers to ItemModule.provideReadAllItems. Construction,
 * directly or through create, only records the module and its three providers. Each get() resolves
 * those providers in argument order, invokes the module method, and refuses a null outcome.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;

public final class ItemModule_ProvideReadAllItemsFactory implements Factory<ReadAllItems> {
  private final ItemModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public ItemModule_ProvideReadAllItemsFactory(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    // The checks depend on assertions being enabled; with them off, a missing provider surfaces
    // only later, as a NullPointerException in get().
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
  public ReadAllItems get() {
    // Providers are queried on each call, and nothing is kept between calls. Any sharing of
    // ReadAllItems depends on the module method and the providers.
    ReadAllItems provided =
        module.provideReadAllItems(
            executorProvider.get(), mainThreadProvider.get(), itemRepositoryProvider.get());
    // Converts a null from provideReadAllItems into an exception, so consumers never receive a
    // null ReadAllItems.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReadAllItems> create(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new ItemModule_ProvideReadAllItemsFactory(
        module, executorProvider, mainThreadProvider, itemRepositoryProvider);
  }
}
