/*
 * Runs the Twitter OAuth sign-in for a login screen using twitter4j. initialize builds an
 * OAuthAuthorization from twitter4j's ConfigurationContext and fetches the consumer key through
 * GetConsumerKey. getRequestToken then obtains a request token off the main thread and hands its
 * authorization URL to the view's web view. As pages finish loading, onPageFinished watches for a
 * cancel or for the callback URL and pulls the verifier out of the callback. getTokenTask then
 * trades the request token and verifier for an access token, which goes to the view. The
 * TwitterKey held in twitter carries the OAuth object, request token and verifier between these
 * steps, so setView and initialize must run before onPageFinished.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.TwitterKey;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.TwitterLoginView;
import jp.co.dradanor.Snapeee.util.AppAsyncTask;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationContext;

public class TwitterLoginPresenter extends BasePresenter implements Presenter<TwitterLoginView> {

    /**
     * Redirect target sent when asking for the request token; onPageFinished treats any loaded URL
     * starting with this prefix as the end of authorization.
     */
    private static final String CALL_BACK_URL = "http://callback.example/login_success.html";

    // ・コンテキスト
    private Context context;
    // ・コンシューマキー取得Interactor
    private GetConsumerKey getConsumerKey;
    // ・OAuth認証をするTwitterクラス
    private TwitterKey twitter = null;
    // ・ビューインターフェース
    private TwitterLoginView twitterLoginView;


    /**
     * Built by dependency injection with the activity context; the view is attached later through
     * setView, and the OAuth state is only created in initialize.
     */
    @Inject
    public TwitterLoginPresenter(@Named("activity_context") Context context,
                          GetConsumerKey getConsumerKey) {
        this.context = context;
        this.getConsumerKey = getConsumerKey;
    }


    @Override
    public void resume() {
        //do nothing
    }


    @Override
    public void pause() {
        //do nothing
    }


    /**
     * Releases the context, interactor, OAuth state and view; the other methods read these fields,
     * so nothing else should be called on this instance afterwards.
     */
    @Override
    public void destroy() {
        context = null;
        getConsumerKey = null;
        twitter = null;
        twitterLoginView = null;
    }


    @Override
    public void setView(TwitterLoginView twitterLoginView) {
        this.twitterLoginView = twitterLoginView;
    }


    /*********************************************************************
     * 【public】 アプリ初期化時の処理
     *
     * @return void
     *********************************************************************/
    public void initialize() {

        // ・TwitterクラスにOAuth認証に使用するオブジェクトを
        // ・インスタンス化してセットする
        Configuration conf = ConfigurationContext.getInstance();
        // This one OAuthAuthorization is read back in both tasks, so the consumer key set in
        // getRequestToken is still on it when getTokenTask asks for the access token.
        OAuthAuthorization oAuthAuthorization = new OAuthAuthorization(conf);
        twitter = new TwitterKey(oAuthAuthorization);

        // Loading is shown before the asynchronous key request and hidden again in both callbacks,
        // on success and on error.
        twitterLoginView.loading(true);

        // ・APIを叩いてコンシューマキーを取得する
        this.getConsumerKey.execute(SnsId.TWITTER, new GetConsumerKey.Callback() {

            @Override
            public void onLoadConsumerKey(ConsumerKey consumerKey) {

                // ・ローディング中を解除する
                twitterLoginView.loading(false);
                // ・リクエストトークンを取得する
                getRequestToken(consumerKey);
            }

            @Override
            public void error(SnpException e) {
                // ・ローディング中を解除する
                twitterLoginView.loading(false);
                // ・エラーハンドリング
                errorHandle(context, e, twitterLoginView);
            }
        });
    }


    /*********************************************************************
     * 【private】 リクエストトークン取得
     *
     * @param consumerKey
     * @return void
     *********************************************************************/
    private void getRequestToken(final ConsumerKey consumerKey) throws SnpException {

        // The network call for the request token runs in doInBackground; onPostExecute then stores
        // the token and opens its authorization URL in the view.
        new AppAsyncTask<Integer, Void, RequestToken>(){

            @Override
            protected RequestToken doInBackground(Integer ...params) {
                try {
                    OAuthAuthorization oauth = twitter.getoAuth();

                    // ・OAuth認証にコンシューマキーをセットする
                    oauth.setOAuthConsumer(consumerKey.getKey(), consumerKey.getSecret_key());

                    // ・リクエストトークンを取得して返す
                    return oauth.getOAuthRequestToken(CALL_BACK_URL);

                } catch (TwitterException e) {

                    // A twitter4j failure is turned into an SnpException with the code
                    // SNS_REQUEST_TOKEN.
                    throw new SnpException("Twitter認識リクエストトークン取得に失敗しました", SnpErrorCode.SNS_REQUEST_TOKEN);
                }
            }

            @Override
            protected void onPostExecute(RequestToken requestToken) {
                // A null token leaves the view untouched: no page is loaded and fail is not
                // called.
                if(requestToken != null){

                    try {
                        // Storing the token on the shared TwitterKey is what lets getTokenTask
                        // read it later together with the verifier.
                        twitter.setRequestToken(requestToken);

                        // ・WEBVIEWのロード
                        twitterLoginView.loadWebview(twitter.getRequestToken().getAuthorizationURL());

                    } catch (SnpException e) {
                        //・リクエストトークン取得エラー
                        errorHandle(context, e, twitterLoginView);
                        twitterLoginView.fail();
                    }
                }
            }
        }.run();
    }


    /*********************************************************************
     * 【public】 ロード完了時に呼ばれるメソッド
     *
     * @param url
     * @return void
     *********************************************************************/
    public void onPageFinished(String url) {

        // The cancel check comes first, so any URL containing "denied" cancels, even if it also
        // starts with the callback URL.
        if (url.indexOf("denied") > -1) {

            // ・キャンセルボタン押下
            this.twitterLoginView.cancel();
        } else if (!TextUtils.isEmpty(url) && url.startsWith(CALL_BACK_URL)) {

            // ・Twitter認証成功

            // ・認証成功後のURLからverifierを切り出してAPI接続時に利用する
            // ・URLの形式例）http://www.example.com/twitter_oauth_callback.php?oauth_token=hogehoge&oauth_verifier=hugahuga
            String[] urlParameter = url.split("\\?")[1].split("&");
            // Only the first two query parameters are checked. Example: a callback ending in
            // ?oauth_token=a&oauth_verifier=b splits into [oauth_token=a, oauth_verifier=b]; the
            // first does not match, so the verifier becomes b. If neither matches, no verifier is
            // set and getTokenTask still runs.
            if (urlParameter[0].startsWith("oauth_verifier=")) {
                this.twitter.setVerifer(urlParameter[0].split("=")[1]);
            } else if (urlParameter[1].startsWith("oauth_verifier=")) {
                this.twitter.setVerifer(urlParameter[1].split("=")[1]);
            }

            // ・トークン取得タスクを実行
            getTokenTask();
        }
    }


    /*********************************************************************
     * 【private】 アクセストークン取得タスク
     *
     * @param
     * @return void
     *********************************************************************/
    private void getTokenTask() {

        // The TwitterKey is passed as the task parameter, so doInBackground reads the OAuth
        // object, request token and verifier from twitter[0].
        new AppAsyncTask<TwitterKey, Void, AccessToken>() {

            /*********************************************************************

             * 【protected】 アクセストークン取得タスク バックグラウンド処理
             *
             * @param twitter
             * @return AccessToken
             *********************************************************************/
            @Override
            protected AccessToken doInBackground(TwitterKey... twitter) {

                try {
                    OAuthAuthorization oauth = twitter[0].getoAuth();

                    // ・アクセストークンを取得して返す
                    return oauth.getOAuthAccessToken(twitter[0].getRequestToken(), twitter[0].getVerifer());
                } catch (TwitterException e) {
                    // The twitter4j exception is kept as the cause, with the code
                    // SNS_ACCESS_TOKEN.
                    throw new SnpException(e,"アクセストークン取得エラー", SnpErrorCode.SNS_ACCESS_TOKEN);
                }
            }

            /*********************************************************************
             * 【protected】 アクセストークン取得タスク メイン処理
             *
             * @param accessToken
             * @return void
             *********************************************************************/
            @Override
            protected void onPostExecute(AccessToken accessToken) {

                super.onPostExecute(accessToken);

                // A null token shows the generic error string and reports failure; otherwise the
                // token, the secret and the screen name go to the view's success.
                if (accessToken == null) {

                    twitterLoginView.showError(context.getResources().getString(R.string.error));
                    twitterLoginView.fail();
                } else {

                    twitterLoginView.success(accessToken.getToken(), accessToken.getTokenSecret(), accessToken.getScreenName());
                }
            }

        }.run(twitter);
    }


}
