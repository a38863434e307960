/*
 * Acts as a pass-through for notification taps. onCreate clears the notification icon, routes the
 * message extra to one of three screens, and finishes itself without setting any layout.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.os.Bundle;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.util.Tool;

public class NotificationActivity extends BaseActivity {

	private static final String TAG = NotificationActivity.class.getSimpleName();

	public static final String SNP_NOTIFICATION = "snpNptofication";

	/*************************************************
	 * *********LifeCycle
	 ***********************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		removeNotificationIcon();
		//获得消息，进行相应处理
		String msg = getIntent().getStringExtra(SNP_NOTIFICATION);
		HostUser.loginByDatabase(getApplicationContext());

		// Login state is read only after loginByDatabase has restored it. With no user logged in,
		// the app goes to splash. If Tool.isRunning is true, the screen for the message opens
		// directly; otherwise the host screen starts with the message.
		if (!HostUser.isLogin()){
			mNavigator.splash(this);
		} else if (Tool.isRunning()){
			openScreenByGcm(msg);
		} else {
			startActivity(mNavigator.host(this, msg));
		}

		//清空页面
		finish();
	}
}
