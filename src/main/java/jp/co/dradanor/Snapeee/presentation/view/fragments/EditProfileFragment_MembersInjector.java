/*
 * Dagger members injector that fills EditProfileFragment's injected fields. It first runs the
 * BaseFragment injector, then sets editProfilePresenter from its provider; create builds one from
 * both dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.EditProfilePresenter;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<EditProfilePresenter> editProfilePresenterProvider;

  public EditProfileFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<EditProfilePresenter> editProfilePresenterProvider) {
    // The null checks are plain asserts, so they only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert editProfilePresenterProvider != null;
    this.editProfilePresenterProvider = editProfilePresenterProvider;
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider get happens on each injectMembers call; whether that yields a new presenter
    // depends on the provider's binding scope.
    instance.editProfilePresenter = editProfilePresenterProvider.get();
  }

  public static MembersInjector<EditProfileFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<EditProfilePresenter> editProfilePresenterProvider) {
    return new EditProfileFragment_MembersInjector(supertypeInjector, editProfilePresenterProvider);
  }
}
