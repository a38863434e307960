/*
 * Dagger factory for GcmRegistrationPresenter with no members injector, so get() wraps the
 * provider's current UpdateRegistrationId in a new presenter on each call. The constructor's null
 * check is an assert and runs only when assertions are enabled.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationId;

public final class GcmRegistrationPresenter_Factory implements Factory<GcmRegistrationPresenter> {
  private final Provider<UpdateRegistrationId> updateRegistrationIdProvider;

  public GcmRegistrationPresenter_Factory(Provider<UpdateRegistrationId> updateRegistrationIdProvider) {  
    assert updateRegistrationIdProvider != null;
    this.updateRegistrationIdProvider = updateRegistrationIdProvider;
  }

  @Override public GcmRegistrationPresenter get() {  
    return new GcmRegistrationPresenter(updateRegistrationIdProvider.get());
  }

  public static Factory<GcmRegistrationPresenter> create(Provider<UpdateRegistrationId> updateRegistrationIdProvider) {  
    return new GcmRegistrationPresenter_Factory(updateRegistrationIdProvider);
  }
}
