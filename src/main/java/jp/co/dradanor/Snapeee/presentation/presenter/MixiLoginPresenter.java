/*
 * Runs an authorization-code login for mixi inside a WebView. initialize() fetches the consumer
 * key for SnsId.MIXI, keeps the key and secret, and asks the view to load the authorize URL. The
 * view reports each finished page to onPageFinished. When the page is the redirect, the code value
 * is stored in mVerifier and accessTokenTask posts it with the key and secret to the token
 * endpoint. The token comes back to the view as an Intent. initialize must succeed before the
 * redirect page arrives, because accessTokenTask reads the key and secret that it stored.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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
import jp.co.dradanor.Snapeee.presentation.view.MixiLoginView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

public class MixiLoginPresenter extends BasePresenter implements Presenter<MixiLoginView> {

    private static final String URL_REQUEST_TOKEN = "https://mixi.jp/connect_authorize.pl";
    /**
     * Sent as redirect_uri in both the authorize and token requests, and matched in onPageFinished
     * to detect the end of the web login.
     */
    private static final String CALL_BACK = "http://app.example/login_success.html";
    private static final String URL_AUTH = "https://secure.mixi-platform.com/2/token";
    /**
     * Space-separated scope list sent unchanged as the "scope" query value.
     */
    private static final String PERMISSIONS = "r_profile r_profile_about_me r_voice w_voice r_photo w_photo r_message w_message";

    /**
     * key, keySecret and mVerifier stay empty strings until the consumer key callback and the
     * redirect page fill them.
     */
    private String key = "";
    private String keySecret = "";
    private String mVerifier = "";
    private Context context;
    private GetConsumerKey getConsumerKey;
    private PostToken postToken;
    private MixiLoginView mixiLoginView;

    /**
     * コンストラクタ
     */
    @Inject
    public MixiLoginPresenter(@Named("activity_context") Context context, GetConsumerKey getConsumerKey , PostToken postToken) {
        this.context = context;
        this.getConsumerKey = getConsumerKey;
        this.postToken = postToken;
    }

    @Override
    public void resume() {
        // 実行しない
    }

    @Override
    public void pause() {
        // 実行しない
    }

    @Override
    public void destroy() {
        // Every reference is cleared, including the use cases, so this presenter cannot start
        // another request after destroy.
        context = null;
        getConsumerKey = null;
        postToken = null;
        mixiLoginView = null;
    }

    @Override
    public void setView(MixiLoginView view) {
        this.mixiLoginView = view;
    }

    public void initialize(){
        mixiLoginView.isLoading(true);
        getConsumerKey.execute(SnsId.MIXI, new GetConsumerKey.Callback() {
            @Override
            public void onLoadConsumerKey(ConsumerKey consumerKey) {
                if (mixiLoginView != null) {
                    mixiLoginView.isLoading(false);
                    key = consumerKey.getKey();
                    keySecret = consumerKey.getSecret_key();
                    // TreeMap orders the query by key name, giving client_id, redirect_uri,
                    // response_type, scope whatever the insertion order.
                    SortedMap<String, String> params = new TreeMap<String, String>();
                    params.put("client_id", consumerKey.getKey());
                    params.put("redirect_uri", CALL_BACK);
                    params.put("response_type", "code");
                    params.put("scope", PERMISSIONS);
                    String requestTokenUri = URL_REQUEST_TOKEN + "?" + Tool.getUrlParam(params);
                    mixiLoginView.loadWeb(requestTokenUri);
                }
            }

            @Override
            public void error(SnpException e) {
                if (mixiLoginView != null) {
                    mixiLoginView.isLoading(false);
                    errorHandle(context, e, mixiLoginView);

                }
            }
        });
    }

    public void onPageFinished(String url){

        // A page counts as the redirect only when it is not the authorize page itself and its URL
        // begins with CALL_BACK.
        if (!url.startsWith(URL_REQUEST_TOKEN) && !TextUtils.isEmpty(url) && url.startsWith(CALL_BACK)) {
            // Only the first query parameter is read. For "<CALL_BACK>?code=abc" the split on "?"
            // gives "code=abc" and the split on "=" gives ["code","abc"], so "abc" becomes
            // mVerifier; a first parameter named "error" cancels the login instead.
            String[] urlParameter = url.split("\\?")[1].split("=");
            if (urlParameter[0].equals("error")) {
                mixiLoginView.cancel();
            } else {
                mVerifier = urlParameter[1];
                accessTokenTask();
            }
        }
    }

    /**
     * Depends on key and keySecret from initialize and on mVerifier from onPageFinished.
     */
    private void accessTokenTask() {
        mixiLoginView.isLoading(true);
        Params params = new Params();
        params.put(RequestParameter.CLIENT_ID, key);
        params.put(RequestParameter.CLIENT_SECRET, keySecret);
        params.put(RequestParameter.GRANT_TYPE, "authorization_code");
        params.put(RequestParameter.CODE, mVerifier);
        params.put(RequestParameter.REDIRECT_URL, CALL_BACK);
        postToken.execute(URL_AUTH, params, new PostToken.Callback() {
            @Override
            public void onLoadData(Token token) {
                // Unlike the initialize callbacks, neither callback here checks whether the view
                // has been cleared.
                mixiLoginView.isLoading(false);
                Intent intent = new Intent();
                intent.putExtra("sns_id", SnsId.MIXI.getId());
                intent.putExtra("token", token.getAccess_token());
                // The refresh token is what travels under the "token_secret" extra that snsLogin
                // later reads.
                intent.putExtra("token_secret", token.getRefresh_token());
                mixiLoginView.success(intent);
            }

            @Override
            public void error(SnpException e) {
                mixiLoginView.isLoading(false);
                errorHandle(context, e, mixiLoginView);
            }
        });
    }

}
