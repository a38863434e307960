/*
 * Holds a LinkLog interactor and sends a link-tracking request for a URL through postLinkLog,
 * logging the URL and then success or failure locally. The lifecycle methods do nothing, and no
 * method here reports the outcome to the stored view.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.domain.Interactor.LinkLog;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.WebActivityView;
import jp.co.dradanor.Snapeee.util.AppLog;

public class WebPresenter extends BasePresenter implements Presenter<WebActivityView> {

	private WebActivityView webActivityView;

	private final LinkLog linkLog;

	@Inject
	public WebPresenter(LinkLog linkLog) {
		this.linkLog = linkLog;
	}

	@Override
	public void resume() {

	}


	@Override
	public void pause() {
	}

	@Override
	public void destroy() {

	}

	@Override
	public void setView(@NonNull WebActivityView view) {
		this.webActivityView = view;
	}

	public void postLinkLog(String url) {

		AppLog.i("ログ送信",url);

		// A false result and an SnpException both end in the same failure log line. Neither is
		// rethrown or retried.
		linkLog.execute(url, new LinkLog.Callback() {
			@Override
			public void onResult(boolean isSuccess) {
				if(isSuccess){
					AppLog.i("ログ送信","成功");
				}
				else{
					AppLog.i("ログ送信","失敗");
				}
			}

			@Override
			public void error(SnpException e) {
				AppLog.i("ログ送信","失敗");
				// ログの送信に失敗してもユーザーにエラーメッセージを出さない。
			}
		});
	}

}
