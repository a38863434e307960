/*
 * Runs the DailyNotification interactor once per dailyNotification() call and only logs the
 * outcome: the boolean result at info level, or the exception message at error level. It holds no
 * view, so nothing is shown to the user and there is no lifecycle to manage.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.domain.Interactor.DailyNotification;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;

/**
 * 毎日配信通知
 */
public class DailyNotificationPresenter {

    private static final String TAG = DailyNotificationPresenter.class.getSimpleName();

    private DailyNotification dailyNotification;

    @Inject
    public DailyNotificationPresenter(DailyNotification dailyNotification) {
        this.dailyNotification = dailyNotification;
    }

    public void dailyNotification() {
        dailyNotification.execute(new DailyNotification.Callback() {
            @Override
            public void onResult(boolean result) {
                AppLog.i(TAG, result);
            }

            @Override
            public void error(SnpException e) {
                AppLog.e(TAG, e.getMessage());
            }
        });
    }
}
