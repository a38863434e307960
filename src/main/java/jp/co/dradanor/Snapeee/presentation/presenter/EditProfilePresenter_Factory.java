/*
 * Dagger factory for EditProfilePresenter. get() asks each of its four providers for a value and
 * constructs the presenter in the constructor's order: context, EditProfile, GetCountry,
 * DeleteUserIcon. It then hands the instance to the members injector for field and method
 * injection. Each get() returns a new presenter, while the providers decide whether the
 * interactors behind them are shared.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCountry;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final MembersInjector<EditProfilePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EditProfile> editProfileProvider;
  private final Provider<GetCountry> getCountryProvider;
  private final Provider<DeleteUserIcon> deleteUserIconProvider;

  /**
   * Each null check is a Java assert, so with assertions disabled a null provider is accepted and
   * fails only when get() calls it.
   */
  public EditProfilePresenter_Factory(MembersInjector<EditProfilePresenter> membersInjector, Provider<Context> contextProvider, Provider<EditProfile> editProfileProvider, Provider<GetCountry> getCountryProvider, Provider<DeleteUserIcon> deleteUserIconProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert editProfileProvider != null;
    this.editProfileProvider = editProfileProvider;
    assert getCountryProvider != null;
    this.getCountryProvider = getCountryProvider;
    assert deleteUserIconProvider != null;
    this.deleteUserIconProvider = deleteUserIconProvider;
  }

  @Override public EditProfilePresenter get() {  
    EditProfilePresenter instance = new EditProfilePresenter(contextProvider.get(), editProfileProvider.get(), getCountryProvider.get(), deleteUserIconProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator with the same parameters as the constructor; it adds no caching.
   */
  public static Factory<EditProfilePresenter> create(MembersInjector<EditProfilePresenter> membersInjector, Provider<Context> contextProvider, Provider<EditProfile> editProfileProvider, Provider<GetCountry> getCountryProvider, Provider<DeleteUserIcon> deleteUserIconProvider) {  
    return new EditProfilePresenter_Factory(membersInjector, contextProvider, editProfileProvider, getCountryProvider, deleteUserIconProvider);
  }
}
