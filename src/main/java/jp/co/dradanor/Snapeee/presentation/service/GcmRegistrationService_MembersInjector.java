/*
 * Fills the @Inject field of GcmRegistrationService. create takes an injector for the
 * IntentService supertype and a presenter provider. injectMembers runs the supertype injector
 * first and then sets mGcmRegistrationPresenter from the provider.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.GcmRegistrationPresenter;

public final class GcmRegistrationService_MembersInjector implements MembersInjector<GcmRegistrationService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<GcmRegistrationPresenter> mGcmRegistrationPresenterProvider;

  public GcmRegistrationService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<GcmRegistrationPresenter> mGcmRegistrationPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGcmRegistrationPresenterProvider != null;
    this.mGcmRegistrationPresenterProvider = mGcmRegistrationPresenterProvider;
  }

  @Override
  public void injectMembers(GcmRegistrationService instance) {
    // A null target throws NullPointerException straight away, so neither the supertype injector
    // nor the provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes a fresh get() from the provider, and its scope decides whether instances
    // share one presenter.
    instance.mGcmRegistrationPresenter = mGcmRegistrationPresenterProvider.get();
  }

  public static MembersInjector<GcmRegistrationService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<GcmRegistrationPresenter> mGcmRegistrationPresenterProvider) {
    return new GcmRegistrationService_MembersInjector(supertypeInjector, mGcmRegistrationPresenterProvider);
  }
}
