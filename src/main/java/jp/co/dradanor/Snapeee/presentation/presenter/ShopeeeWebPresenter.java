/*
 * Drives a WebView shop screen by acting on JSON messages the page sends through urlAction, each
 * carrying an "actionid" that selects navigation, a point update or an item download. The download
 * path chains callbacks: checkDownload asks ExistItem and shows a confirm dialog, downloadItem
 * runs PalatteCreate, updateItem refreshes the user item cache through ReadAllItems, and
 * ItemDownloadUtil fetches the file before downloadSuccess notifies the view. The
 * follow-and-download action calls Follow first and resumes the same check when an
 * OnFollowLoadEvent arrives. The item fields set by urlAction are shared state that these later
 * callbacks read, so a newer message overwrites what a pending flow will use. setView and
 * initialize must run before urlAction.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.cache.UserItemCache;
import jp.co.dradanor.Snapeee.domain.Interactor.AbstractInteractor;
import jp.co.dradanor.Snapeee.domain.Interactor.ExistItem;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.PalatteCreate;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.ShopeeeWebView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.ItemDownloadUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopeeeWebPresenter extends BasePresenter implements Presenter<ShopeeeWebView> {

	/**
	 * Values of the "actionid" field; an id with no case in urlAction, such as ACTION_PROFILE,
	 * passes through the switch with no effect.
	 */
	private static final int ACTION_DOWNLOAD = 2;
	private static final int ACTION_EDIT_PALETTE = 3;
	private static final int ACTION_WEBPAGE = 4;
	private static final int ACTION_EVENT = 5;
	private static final int ACTION_PROFILE = 6;
	private static final int ACTION_CAMERA = 7;
	private static final int ACTION_FOLLOW_DOWNLOAD = 8;
	private static final int ACTION_UPDATE_POINT = 9;
	
	private ConnectivityManager connectivityManager;
	
	private boolean isBackResult = false;
	private boolean backDoubleTap = false;
	private boolean isDownloaded;
	private boolean isBuying;
	/**
	 * Alternates on negative point reports so that a failed update triggers only one retry in a
	 * row: a first -1 calls updatePoint and sets the flag, a second -1 only clears it, and a third
	 * retries again.
	 */
	private boolean isPointError;

	private final Context context;
	private final Follow follow;
	private final ExistItem existItem;
	private final ReadAllItems readAllItems;
	private final PalatteCreate palatteCreate;
	
	//ダウンロード
	private String itemName;
	/**
	 * Download fields, written by urlAction and read later by the ExistItem, PalatteCreate and
	 * file download callbacks.
	 */
	private long itemseq;
	private String itemDlUrl;
	private String productId;
	private int itemGroupId;
	private int price;
	private int point;
	
	/**
	 * Target user fields, used only by the follow-and-download action.
	 */
	private long targetUserseq;
	private String targetUserName;
	
	private ShopeeeWebView shopeeeWebView;

	/**
	 * JSON key names used in the page's action messages; getId returns the raw key string.
	 */
	private enum JsonObjectKeys {

		ITEMSEQ("itemseq"),
		ITEM_ID("item_id"),
		NAME("name"),
		DOWNLOAD_URL("download_url"),
		ITEM_GROUP_ID("item_group_id"),
		PRICE("price"),
		POINT("point"),
		IS_DOWNLOADED("is_downloaded"),
		TAGSEQ("tagseq"),
		TARGET_USERSEQ("target_userseq"),
		TARGET_USER_NM("target_user_nm"),
		USER_POINT("user_point");


		private String key;
		JsonObjectKeys(String _key) {
			key = _key;
		}
		
		public String getId() {
			return key;
		}
	};

	
	@Inject
	public ShopeeeWebPresenter(@Named("fragment_context") Context context, Follow follow, ExistItem existItem, PalatteCreate palatteCreate, ReadAllItems readAllItems) {
		super();
		this.context = context;
		this.follow = follow;
		this.existItem = existItem;
		this.palatteCreate = palatteCreate;
		this.readAllItems = readAllItems;

	}
	
	/**
	 * Without this call, urlAction ignores every message because connectivityManager is null;
	 * resume() also fills it in if it is still missing.
	 */
	public void initialize() {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	/**
	 * Returns nothing, so it only logs the URL and cannot stop the WebView from loading it.
	 */
	public void shouldOverrideUrlLoading(final WebView view, final String url) {
        AppLog.i(ShopeeeWebPresenter.class.getSimpleName(), url);
	}

	public void onPageFinished(final WebView view, final String url) {
        AppLog.i(ShopeeeWebPresenter.class.getSimpleName(), url);
	}

	public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		// WebViewClient error codes are negative constants, so any reported load error shows the
		// network error view.
		if (errorCode < 0) {
			shopeeeWebView.errorView(R.string.error_network_invailable);
		}
	}
	
	@Override
	public void resume() {
		// Paired with unregisterEvent in pause, so the onEvent handlers receive events only while
		// the screen is resumed.
		super.registerEvent();
		if(null == connectivityManager) {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		// getActiveNetworkInfo returns null when no network is active, which is why null is tested
		// before isConnected.
		final NetworkInfo network = connectivityManager.getActiveNetworkInfo();
		if(null != network && network.isConnected()) {
			shopeeeWebView.updatePoint();
		}else {
			shopeeeWebView.errorView(R.string.error_network_invailable);
		}
	}
	
	@Override
	public void pause() {
		super.unregisterEvent();
	}

	@Override
	public void destroy() {

	}

	@Override
	public void setView(ShopeeeWebView view) {
		this.shopeeeWebView = view;
	}
	
	public void urlAction(String paramStr) {
		// With no connectivity manager the message is dropped silently; with no connection only an
		// error is shown.
		if(null != connectivityManager) {
			NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
	
			if (null != nInfo && nInfo.isConnected()) {
				
				try {
					// The page sends the JSON percent-encoded; if UTF-8 were reported as
					// unsupported, the raw string would be parsed as is.
					paramStr = URLDecoder.decode(paramStr, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				AppLog.i("paramStr", paramStr);
	
				// A malformed message or a missing key throws JSONException, which is only
				// printed; in the download cases, fields read before the bad key keep their new
				// values.
				try {
					JSONObject jsonObj = new JSONObject(paramStr);
					int actionId = jsonObj.getInt("actionid");
					
					switch (actionId) {
					case ACTION_WEBPAGE:
					
						String webUrl = jsonObj.getString("url");

						shopeeeWebView.web(webUrl);
						break;
						
					// All eight item keys are required; for example a message with "actionid":2,
					// "price":0, "point":50 and "is_downloaded":false stores the item and leads to
					// a point download dialog.
					case ACTION_DOWNLOAD:
						itemseq = jsonObj.getLong(JsonObjectKeys.ITEMSEQ.getId());
						productId = jsonObj.getString(JsonObjectKeys.ITEM_ID.getId());
						itemName = jsonObj.getString(JsonObjectKeys.NAME.getId());
						itemDlUrl = jsonObj.getString(JsonObjectKeys.DOWNLOAD_URL.getId());
						itemGroupId = jsonObj.getInt(JsonObjectKeys.ITEM_GROUP_ID.getId());
						price = jsonObj.getInt(JsonObjectKeys.PRICE.getId());
						point = jsonObj.getInt(JsonObjectKeys.POINT.getId());
						isDownloaded = jsonObj.getBoolean(JsonObjectKeys.IS_DOWNLOADED.getId());
						
						downloadStartup();
						checkDownload();

						break;
					
					case ACTION_EDIT_PALETTE:

						shopeeeWebView.editPalette();
						break;
						
					case ACTION_EVENT:
						
						long tagseq = jsonObj.getLong(JsonObjectKeys.TAGSEQ.getId());
						
						shopeeeWebView.snapeeeChannel(tagseq);
						
						break;
					case ACTION_CAMERA:
						
						long eventTagseq = jsonObj.getLong(JsonObjectKeys.TAGSEQ.getId());
						
						shopeeeWebView.camera(eventTagseq);
						
						break;
					// Stores the same item fields plus the target user, but the download check
					// waits until the follow result comes back as an event.
					case ACTION_FOLLOW_DOWNLOAD:
						
						targetUserseq = jsonObj.getLong(JsonObjectKeys.TARGET_USERSEQ.getId());
						targetUserName = jsonObj.getString(JsonObjectKeys.TARGET_USER_NM.getId());
						itemseq = jsonObj.getLong(JsonObjectKeys.ITEMSEQ.getId());
						productId = jsonObj.getString(JsonObjectKeys.ITEM_ID.getId());
						itemName = jsonObj.getString(JsonObjectKeys.NAME.getId());
						itemGroupId = jsonObj.getInt(JsonObjectKeys.ITEM_GROUP_ID.getId());
						itemDlUrl = jsonObj.getString(JsonObjectKeys.DOWNLOAD_URL.getId());
						price = jsonObj.getInt(JsonObjectKeys.PRICE.getId());
						point = jsonObj.getInt(JsonObjectKeys.POINT.getId());
						isDownloaded = jsonObj.getBoolean(JsonObjectKeys.IS_DOWNLOADED.getId());
						followDL();
						break;
					// For {"actionid":9,"user_point":120} the view shows "120pt"; a negative value
					// stands for a failed read and takes the retry path.
					case ACTION_UPDATE_POINT:
						int userPoint = jsonObj.getInt(JsonObjectKeys.USER_POINT.getId());
						AppLog.i("ポイント更新",userPoint +"pt");
						if(userPoint > -1) {
							shopeeeWebView.setPoint(userPoint +"pt");
							isPointError = false;
						}else{
							if(!isPointError){
								shopeeeWebView.updatePoint();
								isPointError = true;
							}else {
							isPointError = false;
							}
							}
						break;
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				shopeeeWebView.showError(context.getResources().getString(R.string.error_network_invailable));
			}
		}
		
	}
	
	private void followDL() {
		// Hidden again either by the check callbacks after a successful follow or by the
		// OnErrorEvent handler.
		shopeeeWebView.showLoading(true);
		follow.follow(targetUserseq,ScreenId.DECO);
	}

	private void downloadStartup() {
	}

	private void checkDownload() {
		// Without external storage the error is shown and ExistItem is never asked.
		if (!App.HAS_SD_CARD) {
			shopeeeWebView.showError(context.getResources().getString(R.string.no_sdcard));
		} else {

			shopeeeWebView.showLoading(true);
		
		existItem.execute(itemseq, new ExistItem.Callback() {
			
			@Override
			public void onDownloadOk() {
				shopeeeWebView.showLoading(false);
				// Only items priced at zero or below may go on; a positive price is reported as an
				// invalid item.
				if(price > 0) {
					shopeeeWebView.showError(context.getResources().getString(R.string.error_invalid_item));
				}else {
					String title = null;
					String text = null;
					// An already downloaded item gets the re-download wording; otherwise a zero
					// price gets text with the name and the point cost, so a point of 50 gives
					// "50pt".
					if(isDownloaded) {
						title = context.getResources().getString(R.string.shop_item_redownload);
						text = context.getResources().getString(R.string.shop_item_isRedownload, itemName);
					}else if(price == 0) {
						title = context.getResources().getString(R.string.download);
						text = context.getResources().getString(R.string.shop_item_point_download, itemName,point +"pt");
					}

					shopeeeWebView.downloadDialog(title, text);
					
				}
			}
			
			
			@Override
			public void onDonotDownload() {
				shopeeeWebView.showLoading(false);
				shopeeeWebView.showError(context.getResources().getString(R.string.error_invalid_item));
			}
			
			@Override
			public void error(SnpException e) {
				shopeeeWebView.showLoading(false);
				errorHandle(context, e, shopeeeWebView);
			}
		});
		}
	}
	
	/**
	 * Relies on the item fields stored by the last download message; on success the loading
	 * indicator stays on until updateItem's callback.
	 */
	public void downloadItem() {
		shopeeeWebView.showLoading(true);

		palatteCreate.execute(itemseq, new PalatteCreate.Callback() {
			@Override
			public void onCreate(boolean isSuccess) {
				if(isSuccess) {
					// The loading indicator stays on through the item refresh, and updateItem
					// hides it.
					updateItem();
				}else {
					shopeeeWebView.showLoading(false);
					shopeeeWebView.showError(context.getResources().getString(R.string.error_download_failed));
				}
				
			}

			@Override
			public void error(SnpException e) {
				shopeeeWebView.showLoading(false);
				errorHandle(context, e,shopeeeWebView);
			}
		});

	}
	
	private void updateItem() {
		readAllItems.execute(new ReadAllItems.Callback() {

			@Override
			public void onLoadUserItem(ListData<UserItem> userItems) {
				// アイテムデータをキャッシュに保存
				if (userItems != null) {
					// Loading is hidden before the file transfer starts, so no indicator is shown
					// here during the download itself.
					shopeeeWebView.showLoading(false);

					// UserItem最新化
					UserItemCache.getInstance().deleteInsert(context, UserItem.class, userItems.getDatas());
					
					// A result of 0 counts as success; any other code shows the download failure
					// message.
					ItemDownloadUtil.OnItemDownloadListener listener = new ItemDownloadUtil.OnItemDownloadListener() {
						

						@Override
						public void onDownloadFinish(int result, File resultFile) {
							if (result == 0) {
								downloadSuccess();
							} else {
								shopeeeWebView.showError(context.getResources().getString(R.string.error_download_failed));
							}
						}
					};
					// The view's activity must be a BaseActivity, or the cast throws
					// ClassCastException.
					ItemDownloadUtil.downloadTask((BaseActivity)shopeeeWebView.getActivity(), itemDlUrl, listener);

				}
			}
			
			@Override
			public void error(SnpException e) {
				shopeeeWebView.showLoading(false);
				errorHandle(context, e, shopeeeWebView);
			}
		});
	}
	
	/**
	 * Refreshes the point display, then reports the stored name, seq and group id to the view.
	 */
	private void downloadSuccess() {
		shopeeeWebView.updatePoint();
		shopeeeWebView.downloadSuccess(itemName, itemseq, itemGroupId);
	}

	// ///////////////
	// Event Bus
	//////////////////
	public void onEvent(OnFollowLoadEvent event) {
		// Only a successful follow posts this event; a failed one arrives as OnErrorEvent below.
		if(event.isSuccess()) {
			// Runs the same check as ACTION_DOWNLOAD, using the item fields saved by the
			// follow-and-download message.
			downloadStartup();
			checkDownload();
		}
	}

	public void onEvent(AbstractInteractor.OnErrorEvent event) {
		// Posted only by a failed follow (FollowImp); hides the loading indicator shown by followDL().
		shopeeeWebView.showLoading(false);
	}

}
