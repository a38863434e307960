/*
 * Dagger factory that builds a new InitializePresenter on each get call from three providers, read
 * in constructor order. There is no members injector, so the constructor is the only place this
 * presenter gets its dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Initialize;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;

public final class InitializePresenter_Factory implements Factory<InitializePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReadAllItems> readAllItemsProvider;

  private final Provider<Initialize> initializeProvider;

  public InitializePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ReadAllItems> readAllItemsProvider,
      Provider<Initialize> initializeProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert readAllItemsProvider != null;
    this.readAllItemsProvider = readAllItemsProvider;
    assert initializeProvider != null;
    this.initializeProvider = initializeProvider;
  }

  @Override
  public InitializePresenter get() {  
    return new InitializePresenter(
        contextProvider.get(), readAllItemsProvider.get(), initializeProvider.get());
  }

  public static Factory<InitializePresenter> create(
      Provider<Context> contextProvider,
      Provider<ReadAllItems> readAllItemsProvider,
      Provider<Initialize> initializeProvider) {  
    return new InitializePresenter_Factory(
        contextProvider, readAllItemsProvider, initializeProvider);
  }
}
