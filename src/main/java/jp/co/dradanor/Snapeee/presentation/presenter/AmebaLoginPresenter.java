/*
 * Runs an OAuth authorization-code login inside a web view. initialize fetches the app's consumer
 * key and secret, builds the authorize URL and has the view load it. The view reports each
 * finished page to onPageFinished, which waits for the callback page and pulls the code from its
 * query. accessTokenTask then posts that code with the key and secret to the token endpoint and
 * passes the resulting tokens to the view in an Intent; key, keySecret and verifier carry state
 * between these steps, so initialize must complete before the callback page is handled.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.Interactor.PostToken;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.Token;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.AmebaLoginView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

public class AmebaLoginPresenter extends BasePresenter implements Presenter<AmebaLoginView> {

	private static final String CALL_BACK = "https://oauth.ameba.jp/static/connect_authorize_success.html?";
    private static final String URL_REQUEST_TOKEN = "https://oauth.ameba.jp/authorize";
    private static final String ACCSESS_TOKEN_URL = "https://oauth.ameba.jp/token";

	private Context context;
	private GetConsumerKey getConsumerKey;
	private PostToken postToken;
	private AmebaLoginView amebaLoginView;

	/**
	 * These stay as empty strings until the consumer-key callback and onPageFinished fill them.
	 */
	private String verifier = "";
	private String key = "";
	private String keySecret = "";

    @Inject
	public AmebaLoginPresenter(@Named("activity_context") Context context, GetConsumerKey getConsumerKey, PostToken postToken) {
		this.context = context;
		this.getConsumerKey = getConsumerKey;
		this.postToken = postToken;
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void destroy() {
		this.context = null;
		this.getConsumerKey = null;
		this.postToken = null;
		this.amebaLoginView = null;
	}

	@Override
	public void setView(AmebaLoginView view) {
		this.amebaLoginView = view;
	}


	public void initialize() {
		amebaLoginView.loading(true);
		getConsumerKey.execute(SnsId.AMEBA, new GetConsumerKey.Callback() {
			@Override
			public void onLoadConsumerKey(ConsumerKey consumerKey) {
                if (amebaLoginView != null) {
					amebaLoginView.loading(false);
					key = consumerKey.getKey();
					keySecret = consumerKey.getSecret_key();
					// A SortedMap gives the query parameters a fixed key order before
					// Tool.getUrlParam turns them into the query string.
					SortedMap<String, String> params = new TreeMap<String, String>();
					params.put("response_type", "code");
					params.put("client_id", key);
					params.put("scope", "w_ameba");
					params.put("display", "smartphone");
					String requestTokenUri = URL_REQUEST_TOKEN + "?" + Tool.getUrlParam(params);
					amebaLoginView.loadWebview(requestTokenUri);
                }
			}

			@Override
			public void error(SnpException e) {
				if (amebaLoginView != null) {
					amebaLoginView.loading(false);
					errorHandle(context, e, amebaLoginView);
					amebaLoginView.fail();
				}

			}
		});
	}

	public void onPageFinished(String url) {
		if (url != null && url.startsWith(CALL_BACK)) {
			// Takes the text after the first '?' and splits it on '='. A query with no '=' gives
			// one element and counts as a cancel; otherwise the second element is the code, so
			// 'code=abc' gives ['code', 'abc'] and a verifier of 'abc'.
			String[] urlParameter = url.split("\\?")[1].split("=");
			if (urlParameter.length == 1) {
				amebaLoginView.cancel();
			} else {
				verifier = urlParameter[1];
				accessTokenTask();
			}
		}
	}

	private void accessTokenTask() {
		amebaLoginView.loading(true);
		Params params = new Params();
		params.put(RequestParameter.GRANT_TYPE, "authorization_code");
		params.put(RequestParameter.CLIENT_ID, key);
		params.put(RequestParameter.CLIENT_SECRET, keySecret);
		params.put(RequestParameter.CODE, verifier);

		postToken.execute(ACCSESS_TOKEN_URL, params, new PostToken.Callback() {
			@Override
			public void onLoadData(Token token) {
				// The refresh token is stored under the token_secret key, next to the access token
				// and the SNS id.
				Intent data = new Intent();
				data.putExtra("sns_id", SnsId.AMEBA.getId());
				data.putExtra("token", token.getAccess_token());
				data.putExtra("token_secret", token.getRefresh_token());
				amebaLoginView.success(data);
			}

			@Override
			public void error(SnpException e) {
				errorHandle(context, e, amebaLoginView);
				amebaLoginView.fail();
			}
		});
	}
}
