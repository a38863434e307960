/*
 * Runs an authorization-code login for Qzone in a WebView. initialize() fetches the SnsId.QZONE
 * consumer key and loads the authorize URL in the view. onPageFinished detects the redirect and
 * stores the code. accessTokenTask then uses GetAccessToken for two GET requests in sequence: the
 * first returns form-style text whose first value is the access token, and the second, sent with
 * that token, returns text whose second value is the user id. Both values go back to the view in
 * an Intent; a failure in either request runs errorHandle and then the view's fail().
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessToken;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.QzoneLoginView;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 *  Qzone Presenter
 */
public class QzoneLoginPresenter extends BasePresenter implements Presenter<QzoneLoginView> {

    /**
     * CALL_BACK2 is the value sent as redirect_uri, while pages are matched against the full
     * CALL_BACK with its scheme.
     */
    private static final String CALL_BACK = "http://app.example/login_success.html";
    private static final String CALL_BACK2 = "app.example/login_success.html";
    private static final String URL_REQUEST_TOKEN = "https://graph.qq.com/oauth2.0/authorize";
    private static final String ACCSESS_TOKEN_URL = "https://graph.qq.com/oauth2.0/token";
    private static final String GET_MY_ID_URL = "https://graph.z.qq.com/moc2/me";
    private static final String scope = "get_user_info,add_share";

    private String key = "";
    private String keySecret = "";
    private String verifier = "";
    /**
     * Set in the first token callback and read inside the nested callback, so the second request
     * always runs after the first has succeeded.
     */
    private String accessToken;
    private Context context;
    private GetConsumerKey getConsumerKey;
    private GetAccessToken getAccessToken;
    private QzoneLoginView qzonLoginView;

    /**
     * コンストラクタ
     *
     * @param context        context
     * @param getConsumerKey usecase
     * @param getAccessToken usecase
     */
    @Inject
    public QzoneLoginPresenter(@Named("activity_context") Context context, GetConsumerKey getConsumerKey, GetAccessToken getAccessToken) {
        this.context = context;
        this.getConsumerKey = getConsumerKey;
        this.getAccessToken = getAccessToken;
    }

    /**
     * 初期化
     */
    public void initialize(){
        qzonLoginView.loading(true);
        getConsumerKey.execute(SnsId.QZONE, new GetConsumerKey.Callback() {
            @Override
            public void onLoadConsumerKey(ConsumerKey consumerKey) {
                if (qzonLoginView != null) {
                    qzonLoginView.loading(false);
                    key = consumerKey.getKey();
                    keySecret = consumerKey.getSecret_key();
                    // TreeMap orders the query keys as client_id, display, redirect_uri,
                    // response_type, scope.
                    SortedMap<String, String> params = new TreeMap<String, String>();
                    params.put("client_id", key);
                    params.put("redirect_uri", CALL_BACK2);
                    params.put("response_type", "code");
                    params.put("scope", scope);
                    params.put("display", "mobile");

                    String requestTokenUri = URL_REQUEST_TOKEN + "?" + Tool.getUrlParam(params);
                    qzonLoginView.loadWebview(requestTokenUri);
                }
            }

            @Override
            public void error(SnpException e) {
                // Unlike the success callback, this path does not check whether the view has been
                // cleared.
                qzonLoginView.loading(false);
                errorHandle(context, e, qzonLoginView);
            }
        });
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
        context = null;
        getConsumerKey = null;
        getAccessToken = null;
        qzonLoginView = null;
    }

    @Override
    public void setView(QzoneLoginView view) {
        this.qzonLoginView = view;
    }

    public void onPageFinished(String url) {

        // A null URL is ignored; there is no "error" branch as in the mixi flow, so the first
        // query value is always taken as the code.
        if (url != null && url.startsWith(CALL_BACK)) {
            // For "<CALL_BACK>?code=abc" the split on "?" gives "code=abc", the split on "=" gives
            // ["code","abc"], and "abc" becomes verifier.
            String[] urlParameter = url.split("\\?")[1].split("=");
            verifier = urlParameter[1];
            accessTokenTask();
        }
    }

    /**
     * AccessToken取得
     */
    private void accessTokenTask() {
        qzonLoginView.loading(true);
        // The token request sends all parameters as the query string of a GET rather than as a
        // POST body.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("grant_type", "authorization_code");
        params.put("client_id", key);
        params.put("client_secret", keySecret);
        params.put("redirect_uri", CALL_BACK2);
        params.put("code", verifier);

        // URLを生成
        String requestTokenUri = ACCSESS_TOKEN_URL + "?" + Tool.getUrlParam(params);

        getAccessToken.execute(requestTokenUri, new GetAccessToken.Callback() {
            @Override
            public void onloadAccessToken(String accessToken) {
                // A response such as "access_token=T&k=v" splits on "&" to "access_token=T", then
                // on "=" to give T.
                String[] accessTokenAry = accessToken.split("&")[0].split("=");
                QzoneLoginPresenter.this.accessToken = accessTokenAry[1];
                SortedMap<String, String> params = new TreeMap<String, String>();
                params.put("access_token", QzoneLoginPresenter.this.accessToken);
                String accessUrl = GET_MY_ID_URL + "?" + Tool.getUrlParam(params);
                getAccessToken.execute(accessUrl, new GetAccessToken.Callback() {
                    @Override
                    public void onloadAccessToken(String accessToken) {
                        // The second response is read by position: for "k1=v1&k2=U" the second
                        // pair yields U as the uid.
                        String[] urlPatameters = accessToken.split("&");
                        String[] userId = urlPatameters[1].split("=");

                        Intent data = new Intent();
                        data.putExtra("sns_id", SnsId.QZONE.getId());
                        data.putExtra("token", QzoneLoginPresenter.this.accessToken);
                        data.putExtra("uid", userId[1]);
                        qzonLoginView.success(data);
                    }

                    @Override
                    public void error(SnpException e) {
                        // Both failure paths call errorHandle first, then fail() on the view.
                        errorHandle(context, e, qzonLoginView);
                        qzonLoginView.fail();
                    }
                });
            }

            @Override
            public void error(SnpException e) {
                errorHandle(context, e, qzonLoginView);
                qzonLoginView.fail();
            }
        });
    }
}
