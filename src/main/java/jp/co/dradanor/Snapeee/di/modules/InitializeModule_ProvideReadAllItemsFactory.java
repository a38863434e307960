/*
 * Provides ReadAllItems to Dagger using InitializeModule.provideReadAllItems. ItemModule declares
 * a method with the same name and parameters, but this factory always calls the InitializeModule
 * one.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;

public final class InitializeModule_ProvideReadAllItemsFactory implements Factory<ReadAllItems> {
  private final InitializeModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public InitializeModule_ProvideReadAllItemsFactory(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    // These asserts are skipped unless assertions are enabled, which leaves null detection to the
    // first get call.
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
    // Each call fetches the executor, main thread and item repository in that order, and yields a
    // new ReadAllItemsImp from the module.
    ReadAllItems provided = module.provideReadAllItems(executorProvider.get(), mainThreadProvider.get(), itemRepositoryProvider.get());
    // Enforces the non-null rule for @Provides methods that lack @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReadAllItems> create(
      InitializeModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new InitializeModule_ProvideReadAllItemsFactory(module, executorProvider, mainThreadProvider, itemRepositoryProvider);
  }
}
