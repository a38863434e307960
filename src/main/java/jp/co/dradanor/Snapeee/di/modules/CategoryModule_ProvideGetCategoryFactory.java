/*
 * Wraps CategoryModule.provideGetCategory as a Dagger Factory. The constructor or create() keeps
 * the module and providers for the executor, UI thread and CategoryRepository; each get() resolves
 * those three, calls the module method with them and throws if it returns null.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetCategory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;

/**
 * Supplies GetCategory through CategoryModule; the method is unscoped, so every get() yields a new one.
 */
public final class CategoryModule_ProvideGetCategoryFactory implements Factory<GetCategory> {
  private final CategoryModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoryModule_ProvideGetCategoryFactory(
      CategoryModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // Assertions run only when the JVM enables them; with them off, a null argument is stored
    // silently and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GetCategory get() {
    // Providers are queried in parameter order on every call, so the module receives whatever each
    // binding yields at that moment.
    GetCategory provided = module.provideGetCategory(executorProvider.get(), uiThreadProvider.get(), categoryRepositoryProvider.get());
    // The module method is not marked @Nullable, so a null result is treated as a wiring error and
    // thrown at once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCategory> create(
      CategoryModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryModule_ProvideGetCategoryFactory(module, executorProvider, uiThreadProvider, categoryRepositoryProvider);
  }
}
