/*
 * Supplies GetPaletteEditData objects to the dependency graph by pulling four values from their
 * providers and handing them to ItemModule.provideGetPaletteEditData. The constructor and the
 * static create method both only store the module and the providers. Every call to get() then asks
 * each provider for a value, in the order the module method declares its parameters. It passes
 * them on and rejects a null result.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetPaletteEditData;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;

public final class ItemModule_ProvideGetPaletteEditDataFactory implements Factory<GetPaletteEditData> {
  private final ItemModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public ItemModule_ProvideGetPaletteEditDataFactory(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    // These asserts run only when Java assertions are enabled at launch. Without that, a null
    // provider is stored as is and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert itemRepositoryProvider != null;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public GetPaletteEditData get() {
    // Nothing is cached in this class, so each call fetches values from the providers and invokes
    // the module method again. Whether instances end up shared depends on those providers and on
    // the module method.
    GetPaletteEditData provided =
        module.provideGetPaletteEditData(
            executorProvider.get(),
            uiThreadProvider.get(),
            cacheRepositoryProvider.get(),
            itemRepositoryProvider.get());
    // A null from the module method becomes an immediate exception here, instead of being passed
    // on to whatever depends on GetPaletteEditData.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor. It is typed as Factory, so callers
   * need not depend on this concrete class.
   */
  public static Factory<GetPaletteEditData> create(
      ItemModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new ItemModule_ProvideGetPaletteEditDataFactory(
        module,
        executorProvider,
        uiThreadProvider,
        cacheRepositoryProvider,
        itemRepositoryProvider);
  }
}
