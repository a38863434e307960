/*
 * Sets a CategoryFragment's injected fields for Dagger. injectMembers rejects a null instance,
 * lets the BaseFragment injector set the inherited fields first, then sets categoryPresenter from
 * its provider. create is a static factory that calls the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.CategoryPresenter;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CategoryPresenter> categoryPresenterProvider;

  public CategoryFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CategoryPresenter> categoryPresenterProvider) {
    // These null checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert categoryPresenterProvider != null;
    this.categoryPresenterProvider = categoryPresenterProvider;
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether fragments share a presenter
    // depends on the provider's binding.
    instance.categoryPresenter = categoryPresenterProvider.get();
  }

  public static MembersInjector<CategoryFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CategoryPresenter> categoryPresenterProvider) {
    return new CategoryFragment_MembersInjector(supertypeInjector, categoryPresenterProvider);
  }
}
