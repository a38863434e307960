/*
 * Dagger factory for DailyNotificationPresenter. It takes no members injector, so get() only
 * constructs a new presenter around the provider's current DailyNotification. The constructor's
 * null check is an assert and runs only with assertions enabled.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DailyNotification;

public final class DailyNotificationPresenter_Factory implements Factory<DailyNotificationPresenter> {
  private final Provider<DailyNotification> dailyNotificationProvider;

  public DailyNotificationPresenter_Factory(Provider<DailyNotification> dailyNotificationProvider) {  
    assert dailyNotificationProvider != null;
    this.dailyNotificationProvider = dailyNotificationProvider;
  }

  @Override public DailyNotificationPresenter get() {  
    return new DailyNotificationPresenter(dailyNotificationProvider.get());
  }

  public static Factory<DailyNotificationPresenter> create(Provider<DailyNotification> dailyNotificationProvider) {  
    return new DailyNotificationPresenter_Factory(dailyNotificationProvider);
  }
}
