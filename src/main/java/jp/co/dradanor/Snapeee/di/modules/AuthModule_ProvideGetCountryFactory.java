/*
 * Wraps AuthModule.provideGetCountry as a Dagger Factory. Unlike the other AuthModule factories
 * here it draws on a UIThread and a CategoryRepository rather than MainThread and AuthRepository;
 * get() resolves the executor, UI thread and repository and passes them to the module.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetCountry;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;

/**
 * Supplies GetCountry through AuthModule; the method is unscoped, so every get() yields a new one.
 */
public final class AuthModule_ProvideGetCountryFactory implements Factory<GetCountry> {
  private final AuthModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<UIThread> uiThreadProvider;
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public AuthModule_ProvideGetCountryFactory(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // These checks take effect only with assertions enabled; otherwise a null provider is stored
    // and fails on the first get().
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
  public GetCountry get() {
    // Providers are asked in parameter order on each call, so the module always receives current
    // values from the bindings.
    GetCountry provided = module.provideGetCountry(executorProvider.get(), uiThreadProvider.get(), categoryRepositoryProvider.get());
    // A null from the non-@Nullable module method is rejected here rather than being handed to the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCountry> create(
      AuthModule module,
      Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new AuthModule_ProvideGetCountryFactory(module, executorProvider, uiThreadProvider, categoryRepositoryProvider);
  }
}
