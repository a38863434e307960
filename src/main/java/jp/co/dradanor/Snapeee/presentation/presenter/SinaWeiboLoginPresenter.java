/*
 * Drives a Sina Weibo OAuth2 authorization-code login through a web view owned by the view.
 * initialize fetches the app's consumer key, builds the authorize URL and hands it to the view to
 * load. The view then reports each finished page to onPageFinished, which waits for the redirect
 * to CALL_BACK and takes the code from it. accessTokenTask exchanges that code for a token and
 * returns the token data to the view in an Intent. key, keySecret and verifier are shared between
 * these steps, so the call order is setView, initialize, and then page callbacks.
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
import jp.co.dradanor.Snapeee.presentation.view.SinaWeiboLoginView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

public class SinaWeiboLoginPresenter extends BasePresenter implements Presenter<SinaWeiboLoginView> {

    private static final String URL_REQUEST_TOKEN = "https://api.weibo.com/oauth2/authorize";
    private static final String ACCSESS_TOKEN_URL = "https://api.weibo.com/oauth2/access_token";
    /**
     * Sent as the redirect URI in both the authorize request and the token request, and used as
     * the prefix that marks the redirect page in onPageFinished.
     */
    private static final String CALL_BACK = "http://app.example/login_success.html";
    private Context context;
    private GetConsumerKey getConsumerKey;
    private PostToken postToken;
    private SinaWeiboLoginView sinaWeiboLoginView;
    /**
     * key and keySecret are set only when the consumer-key fetch succeeds, and verifier is set
     * only by onPageFinished. The token request sends them as they are, so it needs both earlier
     * steps to have finished first.
     */
    private String key = "";
    private String keySecret = "";
    private String verifier = "";

    @Inject
    public SinaWeiboLoginPresenter(@Named("activity_context") Context context, GetConsumerKey getConsumerKey, PostToken postToken) {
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

    /**
     * Drops the view and collaborators. The initialize callbacks check for a null view, so a
     * consumer key that arrives after this is ignored.
     */
    @Override
    public void destroy() {
        context = null;
        getConsumerKey = null;
        postToken = null;
        sinaWeiboLoginView = null;
    }

    @Override
    public void setView(SinaWeiboLoginView view) {
        this.sinaWeiboLoginView = view;
    }

    public void initialize() {

        // The spinner is cleared in both callbacks, so it does not stay on after success or
        // failure.
        sinaWeiboLoginView.loading(true);

        getConsumerKey.execute(SnsId.SINA, new GetConsumerKey.Callback() {

            @Override
            public void onLoadConsumerKey(ConsumerKey consumerKey) {
                if (sinaWeiboLoginView != null) {
                    sinaWeiboLoginView.loading(false);
                    key = consumerKey.getKey();
                    keySecret = consumerKey.getSecret_key();

                    // A TreeMap is used so the query keys come out in sorted order: client_id,
                    // display, redirect_uri, response_type.
                    SortedMap<String, String> params = new TreeMap<>();
                    params.put("client_id", key);
                    params.put("redirect_uri", CALL_BACK);
                    params.put("response_type", "code");
                    params.put("display", "mobile");

                    String requestTokenUri = URL_REQUEST_TOKEN + "?" + Tool.getUrlParam(params);

                    sinaWeiboLoginView.loadWebview(requestTokenUri);
                }
            }

            @Override
            public void error(SnpException exception) {
                if (sinaWeiboLoginView != null) {
                    sinaWeiboLoginView.loading(false);
                    errorHandle(context, exception, sinaWeiboLoginView);
                }
            }
        });
    }


    /**
     * Pages outside CALL_BACK are ignored. On the redirect, a URL containing "error_uri" cancels
     * the login. Otherwise the code is taken from the query: "…/login_success.html?code=abc"
     * splits on "?" to "code=abc", then on "=" to ["code","abc"], which gives "abc".
     */
    public void onPageFinished(String url) {
        if (url != null && url.startsWith(CALL_BACK)) {
            if (url.indexOf("error_uri") > -1 ) {
                sinaWeiboLoginView.cancel();
            } else {
                String[] urlParameter = url.split("\\?")[1].split("=");
                verifier = urlParameter[1];
                accessTokenTask();
            }
        }
    }

    /**
     * Posts an authorization_code grant made up of the stored client id, secret, code and redirect
     * URI to the token endpoint.
     */
    private void accessTokenTask() {
        sinaWeiboLoginView.loading(true);

        Params params = new Params();
        params.put(RequestParameter.CLIENT_ID, key);
        params.put(RequestParameter.CLIENT_SECRET, keySecret);
        params.put(RequestParameter.GRANT_TYPE,"authorization_code");
        params.put(RequestParameter.CODE, verifier);
        params.put(RequestParameter.REDIRECT_URL, CALL_BACK);

        postToken.execute(ACCSESS_TOKEN_URL, params, new PostToken.Callback() {
            @Override
            public void onLoadData(Token token) {
                sinaWeiboLoginView.loading(false);

                // The refresh token is put under the "token_secret" extra, next to the access
                // token, the uid and the SINA id.
                Intent data = new Intent();
                data.putExtra("sns_id", SnsId.SINA.getId());
                data.putExtra("token", token.getAccess_token());
                data.putExtra("token_secret", token.getRefresh_token());
                data.putExtra("uid", token.getUid());

                sinaWeiboLoginView.success(data);
            }

            @Override
            public void error(SnpException exception) {
                sinaWeiboLoginView.loading(false);
                errorHandle(context, exception, sinaWeiboLoginView);
                // fail is called after the shared error handling, so the view can close the login
                // after the error is shown.
                sinaWeiboLoginView.fail();
            }
        });
    }
}
