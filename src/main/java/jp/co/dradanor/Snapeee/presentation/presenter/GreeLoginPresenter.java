/*
 * Runs an OAuth 1 style account link through a web view for the SNS whose id is SnsId.GREE.
 * initialize() asks GetSnsLinkUrl for a request-token URI. GetAccessToken turns that URI into a
 * query string holding oauth_token and oauth_token_secret, and the view is sent to the authorize
 * page for that token. When the web view reaches the callback URL, onPageFinished reads the
 * verifier and calls GetSnsLinkUrl again with the token, secret and verifier. The answer is parsed
 * into an Intent passed to success(). oauthToken and oauthTokenSecret are shared between these
 * steps, so the steps must run in this order.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessToken;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnsLinkUrl;
import jp.co.dradanor.Snapeee.domain.model.TokenUri;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.GreeLoginView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * GREE 連携へのプレゼンター
 */
public class GreeLoginPresenter extends BasePresenter implements Presenter<GreeLoginView> {

    private static final String OAUTH_URL = "https://open.gree.jp/oauth/authorize?oauth_token=";
    private static final int GREE_RETRY_MAX = 15;

    private String verifier = "";
    /**
     * The token and secret set in getGreeTokenUrl are read again in onPageFinished, so they must
     * outlive the round trip through the web view.
     */
    private String oauthToken = "";
    private String oauthTokenSecret = "";
    /**
     * Marks the redirect after the user approves; onPageFinished only parses URLs that start with
     * it.
     */
    private String CALL_BACK = "http://login.example/login_success.html";

    private Context mContext;
    private GetSnsLinkUrl getSnsLinkUrl;
    private GreeLoginView greeLoginView;
    private GetAccessToken getAccessToken;

    @Inject
    public GreeLoginPresenter(@Named("activity_context") Context context, GetSnsLinkUrl getSnsLinkUrl, GetAccessToken getAccessToken) {
        this.mContext = context;
        this.getSnsLinkUrl = getSnsLinkUrl;
        this.getAccessToken = getAccessToken;
    }

    public void initialize() {
        // setView must be called first, since the view is used here without a check.
        greeLoginView.loading(true);
        Params params = new Params();
        params.put(RequestParameter.SNS_ID, SnsId.GREE.getId());
        getSnsLinkUrl.execute(params, new GetSnsLinkUrl.Callback() {
            @Override
            public void onLoadUrl(TokenUri tokenUri) {
                if (greeLoginView != null) {
                    greeLoginView.loading(false);
                    getGreeTokenUrl(tokenUri.getToken_uri());
                }
            }

            @Override
            public void error(SnpException e) {
                if (greeLoginView != null) {
                    greeLoginView.loading(false);
                    errorHandle(mContext, e, greeLoginView);
                    greeLoginView.fail();
                }
            }
        });
    }

    private void getGreeTokenUrl(String uri) {
        // A URI that does not start with "http" counts as a failure and stops the flow before any
        // token request.
        if (!uri.startsWith("http")) {
            greeLoginView.showError(mContext.getResources().getString(R.string.error));
            greeLoginView.fail();
            return;
        }

        getAccessToken.execute(uri, new GetAccessToken.Callback() {
            @Override
            public void onloadAccessToken(String accessToken) {

                if (greeLoginView != null) {
                    if (!TextUtils.isEmpty(accessToken)) {
                        // Parsed as key=value pairs joined by '&'. For example,
                        // "oauth_token=abc&oauth_token_secret=xyz&x=1" sets oauthToken to "abc"
                        // and oauthTokenSecret to "xyz" and ignores the other key.
                        String[] keyValues = accessToken.split("&");
                        for (int i = 0; i < keyValues.length; i++) {
                            String[] keyValue = keyValues[i].split("=");
                            String key = keyValue[0];
                            if (key.equals("oauth_token")) {
                                oauthToken = keyValue[1];
                            } else if (key.equals("oauth_token_secret")) {
                                oauthTokenSecret = keyValue[1];
                            }
                        }
                        String oauthUrl = OAUTH_URL + oauthToken;
                        if (TextUtils.isEmpty(oauthUrl)) {
                            greeLoginView.fail();
                        } else {
                            greeLoginView.loadWebview(oauthUrl);
                        }
                    } else {
                        greeLoginView.fail();
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                errorHandle(mContext, e, greeLoginView);
            }
        });
    }

    /**
     * CALLBACKのURLをチェック
     */
    public void onPageFinished(String url) {
        if (greeLoginView != null) {
            // A URL containing "denied" anywhere cancels the flow; this is checked before the
            // callback prefix.
            if (url.indexOf("denied") > -1) {
                greeLoginView.cancel();
            } else if (url != null && url.startsWith(CALL_BACK)) {
                // Takes the part after the first '?' and reads the value of its second parameter
                // as the verifier. For example, "...?oauth_token=t&oauth_verifier=v" gives "v".
                // Position decides, not the parameter name.
                String[] urlParameter = url.split("\\?")[1].split("&");
                verifier = urlParameter[1].split("=")[1];
                Params param = new Params();
                param.put(RequestParameter.SNS_ID, SnsId.GREE.getId());
                param.put(RequestParameter.OAUTH_TOKEN, oauthToken);
                param.put(RequestParameter.OAUTH_TOKEN_SECRET, oauthTokenSecret);
                param.put(RequestParameter.OAUTH_VERIFIER, verifier);
                accessTokenTask(param);
            }
        }
    }

    /**
     * AccessToken を取得
     */
    private void accessTokenTask(Params param) {
        if (greeLoginView != null) {
            greeLoginView.loading(true);
            // The same interactor as in initialize, now given the token, secret and verifier,
            // returns the access token string.
            getSnsLinkUrl.execute(param, new GetSnsLinkUrl.Callback() {
                @Override
                public void onLoadUrl(TokenUri tokenUri) {
                    greeLoginView.loading(false);
                    getAccessToken(tokenUri.getToken_uri());
                }

                @Override
                public void error(SnpException e) {
                    if (greeLoginView != null) {
                        greeLoginView.loading(false);
                        errorHandle(mContext, e, greeLoginView);
                        greeLoginView.fail();
                    }
                }
            });
        }
    }

    private void getAccessToken(String param) {
        if (greeLoginView != null) {
            if (param != null && param.length() != 0) {
                //接続成功
                String[] urlPatameters = param.split("&");
                String[] token = urlPatameters[0].split("=");
                String[] token_secret = urlPatameters[1].split("=");

                Intent data = new Intent();
                data.putExtra("sns_id", SnsId.GREE.getId());
                data.putExtra("token", token[1]);
                data.putExtra("token_secret", token_secret[1]);
                greeLoginView.success(data);
            } else {
                greeLoginView.fail();
            }
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The context, interactors and view are dropped so a finished screen is not held. The null
        // view checks in the callbacks then skip results that arrive afterwards.
        mContext = null;
        getSnsLinkUrl = null;
        getAccessToken = null;
        greeLoginView = null;
    }

    @Override
    public void setView(GreeLoginView view) {
        greeLoginView = view;
    }

}
