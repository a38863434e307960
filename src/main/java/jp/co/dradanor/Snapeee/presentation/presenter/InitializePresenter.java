/*
 * Runs two startup calls from a service context, each with its own retry counter: readAllItems
 * loads the user's items, and initialize sends the stored GCM token. On an error each call starts
 * itself again until its counter reaches the limit. When initialize reports the user as invalid,
 * or invalid in force, it opens InvaliduserDialogActivity.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.Interactor.Initialize;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.activities.InvaliduserDialogActivity;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

public class InitializePresenter {

	private static final String TAG = InitializePresenter.class.getSimpleName();
	/**
	 * Allows five retries after the first attempt, six tries in total for each call.
	 */
	private static final int LIMIT_RETRY_COUNT = 5;

	private ReadAllItems readAllItems;
	private Initialize initialize;
	/**
	 * These counters are never reset, even after a success, so the limit covers the whole life of
	 * this presenter.
	 */
	private int readAllItemsRetryCount = 0;
	private int initializeRetryCount = 0;

	private final Context context;

	@Inject
	public InitializePresenter(@Named("service_context") Context context, ReadAllItems readAllItems, Initialize initialize) {
		this.context = context;
		this.readAllItems = readAllItems;
		this.initialize = initialize;
	}

	public void readAllItems() {
		readAllItems.execute(new ReadAllItems.Callback() {
			@Override
			public void onLoadUserItem(ListData<UserItem> listData) {
				AppLog.i(TAG, "readAllItems is success");
			}

			@Override
			public void error(SnpException e) {
				// Counts 0 to 4 each lead to a new attempt; at 5 the calls stop. The error is
				// logged every time, the last one included.
				if (readAllItemsRetryCount < LIMIT_RETRY_COUNT) {
					readAllItemsRetryCount++;
					readAllItems();
				}
				AppLog.e(TAG, e.getMessage());
			}});
	}

	public void initialize() {
		String gcmToken = PreferenceUtil.read(context, PreferenceKey.GCM_REGISTRATION_ID);
		initialize.execute(gcmToken, new Initialize.Callback() {
			@Override
			public void onLoadInitialize(Initialization initialization) {
				AppLog.i(TAG, "initialize is success");
				if (initialization.isUser_is_invalid() || initialization.isUser_is_invalid_force()) {
					Intent intent = new Intent(context, InvaliduserDialogActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// FLAG_ACTIVITY_NEW_TASK is needed because the context here is a service
					// context, not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}

			@Override
			public void error(SnpException e) {
				// Here the error is logged only when another attempt is made; once the limit is
				// reached the failure is not logged.
				if (initializeRetryCount < LIMIT_RETRY_COUNT) {
					initializeRetryCount++;
					initialize();
					AppLog.e(TAG, e.getMessage());
				}
			}});
	}
}
