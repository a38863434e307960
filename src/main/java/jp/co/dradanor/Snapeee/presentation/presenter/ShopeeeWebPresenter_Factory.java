/*
 * Dagger factory for ShopeeeWebPresenter: get() pulls a Context and the Follow, ExistItem,
 * PalatteCreate and ReadAllItems interactors from five providers, constructs the presenter, then
 * applies the members injector. create() is a static shortcut to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ExistItem;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.PalatteCreate;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;

public final class ShopeeeWebPresenter_Factory implements Factory<ShopeeeWebPresenter> {
  private final MembersInjector<ShopeeeWebPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Follow> followProvider;
  private final Provider<ExistItem> existItemProvider;
  private final Provider<PalatteCreate> palatteCreateProvider;
  private final Provider<ReadAllItems> readAllItemsProvider;

  /**
   * The asserts check each of the six arguments for null only when assertions are enabled;
   * otherwise nulls are stored and only surface when get() calls the provider.
   */
  public ShopeeeWebPresenter_Factory(MembersInjector<ShopeeeWebPresenter> membersInjector, Provider<Context> contextProvider, Provider<Follow> followProvider, Provider<ExistItem> existItemProvider, Provider<PalatteCreate> palatteCreateProvider, Provider<ReadAllItems> readAllItemsProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert existItemProvider != null;
    this.existItemProvider = existItemProvider;
    assert palatteCreateProvider != null;
    this.palatteCreateProvider = palatteCreateProvider;
    assert readAllItemsProvider != null;
    this.readAllItemsProvider = readAllItemsProvider;
  }

  @Override
  public ShopeeeWebPresenter get() {  
    // The argument order must match the presenter constructor: context, follow, existItem,
    // palatteCreate, readAllItems. The providers are queried on every call, so each presenter gets
    // whatever instance the provider's scope yields.
    ShopeeeWebPresenter instance = new ShopeeeWebPresenter(contextProvider.get(), followProvider.get(), existItemProvider.get(), palatteCreateProvider.get(), readAllItemsProvider.get());
    // Runs after the constructor, so member injection sees the fields the constructor has set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the factory typed as Factory, which hides the concrete class from callers.
   */
  public static Factory<ShopeeeWebPresenter> create(MembersInjector<ShopeeeWebPresenter> membersInjector, Provider<Context> contextProvider, Provider<Follow> followProvider, Provider<ExistItem> existItemProvider, Provider<PalatteCreate> palatteCreateProvider, Provider<ReadAllItems> readAllItemsProvider) {  
    return new ShopeeeWebPresenter_Factory(membersInjector, contextProvider, followProvider, existItemProvider, palatteCreateProvider, readAllItemsProvider);
  }
}
