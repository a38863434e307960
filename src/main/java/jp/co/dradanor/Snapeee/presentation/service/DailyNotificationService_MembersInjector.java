/*
 * Fills the @Inject field of DailyNotificationService. create takes an injector for the
 * IntentService supertype and a presenter provider. injectMembers applies the supertype injector
 * first, then stores one presenter from the provider in the package-private field.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.DailyNotificationPresenter;

public final class DailyNotificationService_MembersInjector implements MembersInjector<DailyNotificationService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<DailyNotificationPresenter> dailyNotificationPresenterProvider;

  public DailyNotificationService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<DailyNotificationPresenter> dailyNotificationPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dailyNotificationPresenterProvider != null;
    this.dailyNotificationPresenterProvider = dailyNotificationPresenterProvider;
  }

  @Override
  public void injectMembers(DailyNotificationService instance) {
    // A null instance fails at once with NullPointerException, before either injector or provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call, so whether two service instances
    // share a presenter depends on the provider's scope.
    instance.dailyNotificationPresenter = dailyNotificationPresenterProvider.get();
  }

  public static MembersInjector<DailyNotificationService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<DailyNotificationPresenter> dailyNotificationPresenterProvider) {
    return new DailyNotificationService_MembersInjector(supertypeInjector, dailyNotificationPresenterProvider);
  }
}
