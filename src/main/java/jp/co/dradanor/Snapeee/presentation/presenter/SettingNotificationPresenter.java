/*
 * Turns the four notification switches from the settings screen into an EditNotification call and
 * reports the outcome back to the view. submit shows a loading state, and the interactor's
 * callback clears it and either closes the screen or shows an error. destroy drops the view, so a
 * callback that arrives later does nothing. setView must be called before submit.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.EditNotification;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SettingNotificationView;

public class SettingNotificationPresenter extends BasePresenter implements Presenter<SettingNotificationView> {
	
	private final EditNotification editNotification;
	private SettingNotificationView settingNotificationView;
	private final Context context;

	@Inject
	public SettingNotificationPresenter(@Named("fragment_context") Context context, EditNotification editNotification) {
		super();
		this.context = context;
		this.editNotification = editNotification;
	}
	
	public void submit(boolean isFollowNotification, boolean isLikeNotification, boolean isWantNotification, boolean isCommentNotification) {
		
		// There is no null check here, unlike in the callbacks, so a view must already be
		// attached.
		settingNotificationView.loadingSetting(true);

		
		
		editNotification.execute( isFollowNotification, isLikeNotification, isWantNotification, isCommentNotification, new EditNotification.Callback() {
			
			@Override
			public void onUpdate(boolean isSuccess) {
				// The result may come back after destroy() has cleared the view; this check drops
				// it then.
				if (settingNotificationView != null) {
					settingNotificationView.loadingSetting(false);

					if (isSuccess) {
						settingNotificationView.finish();
					} else {
						// A false result with no exception gets the generic error string, read
						// through the view's own context.
						settingNotificationView.showError(settingNotificationView.getContext().getResources().getString(R.string.error));
					}
				}
				
			}
			
			@Override
			public void error(SnpException e) {
				if (settingNotificationView != null) {
					settingNotificationView.loadingSetting(false);
					// Exceptions go to the inherited errorHandle, together with the injected
					// context.
					errorHandle(context, e, settingNotificationView);
				}
			}
		});
		
	}

	
	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void destroy() {
		settingNotificationView = null;
	}

	@Override
	public void setView(SettingNotificationView view) {
		this.settingNotificationView = view;
	}

}
