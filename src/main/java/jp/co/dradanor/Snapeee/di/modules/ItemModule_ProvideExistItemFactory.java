/*
 * Gives Dagger an ExistItem by delegating to ItemModule.provideExistItem, which constructs a new
 * ExistItemImp from the executor, main thread and item repository. Those three values are drawn
 * from their providers anew on each get call.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ExistItem;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;

public final class ItemModule_ProvideExistItemFactory implements Factory<ExistItem> {
  private final ItemModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public ItemModule_ProvideExistItemFactory(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    // These assertions work only when enabled. Otherwise a null surfaces as a NullPointerException
    // during get.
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
  public ExistItem get() {
    // Arguments are resolved left to right: executor, then main thread, then item repository.
    ExistItem provided = module.provideExistItem(executorProvider.get(), mainThreadProvider.get(), itemRepositoryProvider.get());
    // Required by Dagger's non-null contract. provideExistItem returns a newly constructed object,
    // so it cannot supply null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExistItem> create(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new ItemModule_ProvideExistItemFactory(module, executorProvider, mainThreadProvider, itemRepositoryProvider);
  }
}
