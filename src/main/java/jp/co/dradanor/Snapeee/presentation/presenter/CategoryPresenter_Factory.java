/*
 * Builds CategoryPresenter instances for Dagger. get() takes a Context, a GetCategory and a Follow
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new object, so field and method injection happen after construction. Each get() call makes a
 * fresh presenter, and nothing is cached here.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCategory;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetCategory> getCategoryProvider;
  private final Provider<Follow> followProvider;

  /**
   * The null checks are Java asserts, so they run only when assertions are enabled. Otherwise a
   * null argument is stored and fails only when get() dereferences it.
   */
  public CategoryPresenter_Factory(MembersInjector<CategoryPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetCategory> getCategoryProvider, Provider<Follow> followProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getCategoryProvider != null;
    this.getCategoryProvider = getCategoryProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
  }

  @Override public CategoryPresenter get() {  
    CategoryPresenter instance = new CategoryPresenter(contextProvider.get(), getCategoryProvider.get(), followProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CategoryPresenter> create(MembersInjector<CategoryPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetCategory> getCategoryProvider, Provider<Follow> followProvider) {  
    return new CategoryPresenter_Factory(membersInjector, contextProvider, getCategoryProvider, followProvider);
  }
}
