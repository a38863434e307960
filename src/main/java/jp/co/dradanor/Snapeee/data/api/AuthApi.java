/*
 * Implements AuthRepository over HTTP: each operation picks an AuthApiUrl path and one of
 * AbstractApi's transports, then maps the JSON reply into a model class. Form POSTs go through
 * createPostParams and postMethod, registration goes through multiPartPost, and lookups go through
 * getMethod. These three paths all add common parameters and turn error_code replies into
 * SnpException. The token calls instead use the raw ByteStream methods with a URL supplied by the
 * caller.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Token;
import jp.co.dradanor.Snapeee.domain.model.TokenUri;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.AuthApiUrl;

/**
 * ユーザー系のAPIレイヤ
 */
public class AuthApi extends AbstractApi implements AuthRepository {

    /**
     * endpoint becomes mEndpont, the base each AuthApiUrl path is appended to. The class extends
     * AbstractApi with no type argument, so T is erased and mapperEntity returns Object, which is
     * why every method casts to the class it passes in.
     */
    public AuthApi(Context context, String endpoint) {
        super(context, endpoint);
    }

    //ログイン
    @Override
    public Initialization login(Params params) throws SnpException {
        //POST呼び出し
        String postResponseStr = postMethod(AuthApiUrl.LOGIN.getId(), super.createPostParams(params));
        //マッピング先
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }

    //新規登録処理
    @Override
    public Initialization regist(Params params, byte[] bitmap) throws SnpException {
        // bitmap goes in the image part of a multipart/form-data POST together with the params
        // fields; a null bitmap sends the fields only.
        String multiPartPostStr = multiPartPost(AuthApiUrl.CREATE.getId(), params, bitmap);
        return (Initialization) mapperEntity(multiPartPostStr, Initialization.class);
    }

    //初期化
    @Override
    public Initialization initialize(Params params) throws SnpException {
        //GET呼び出し
        String getResponseStr = getMethod(AuthApiUrl.INITIALIZE.getId(), params);
        // initialize uses GET, so params and the common parameters travel in the query string.
        return (Initialization) mapperEntity(getResponseStr, Initialization.class);
    }

    /**
     * Sets the login id and password in one call; this and the edit methods below post a form from
     * createPostParams and read back an Initialization.
     */
    @Override
    public Initialization editUserIdPassword(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.SET_USERID_PASSWORD.getId(), super.createPostParams(params));
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }

    @Override
    public Initialization editUserId(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.EDIT_USERID.getId(), super.createPostParams(params));
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }

    @Override
    public Initialization editPassword(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.EDIT_PASSWORD.getId(), super.createPostParams(params));
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }

    @Override
    public Initialization editNotification(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.EDIT_NOTIFICATION.getId(), super.createPostParams(params));
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }

    //ConsumerKey
    @Override
    public ConsumerKey getConsumerKey(Params params) throws SnpException {
        //GET呼び出し
        String getResponseStr = getMethod(AuthApiUrl.READ_SNS_CONSUMER_KEY.getId(), params);
        // The consumer key is fetched with GET; a reply that cannot be mapped reports
        // JSON_SERIALIZE with the raw text in the message.
        return (ConsumerKey) mapperEntity(getResponseStr, ConsumerKey.class);
    }

    //SNSログイン
    @Override
    public Initialization snsLogin(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.SNS_LOGIN.getId(), super.createPostParams(params));
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }

    //Stringクラスからそれぞれのクラスのオブジェクトに変換（シリアライズ）する
    @Override
    public Token postToken(String accessUrl, Params params) {
        //リクエストトークン、アクセストークンを取得するために用意されたメソッド
        String byteStream = postResponseByteStream(accessUrl, params);
        // This text skips the status and error_code checks, so an error reply is not recognised as
        // one here; it is either mapped into Token or fails as JSON_SERIALIZE.
        return (Token) mapperEntity(byteStream, Token.class);
    }

    //SNS連携用URLを取得する
    @Override
    public TokenUri getTokenUri(Params params) throws SnpException {
        // The link URL is looked up with GET like the other lookups and mapped to TokenUri.
        String getResponseStr = getMethod(AuthApiUrl.SNS_LINK_URL.getId(), params);
        return (TokenUri) mapperEntity(getResponseStr, TokenUri.class);
    }

    //アクセストークン getメソッド
    @Override
    public String getAccessToken(String accessToken) throws SnpException {
        // 第2引数のparamsはいらない
        return getResponseByteStream(accessToken, new Params());
    }

    /**
     * Changes an SNS link through a form POST; here and in deleteSns the reply is read as a User
     * rather than an Initialization.
     */
    @Override
    public User updateSns(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.SNS_UPDATE.getId(), super.createPostParams(params));
        return (User) mapperEntity(postResponseStr, User.class);
    }

    @Override
    public User deleteSns(Params params) throws SnpException {
        String postResponseStr = postMethod(AuthApiUrl.SNS_DELETE.getId(), super.createPostParams(params));
        return (User) mapperEntity(postResponseStr,User.class);
    }

    @Override
    public Result withdraw(Params params) throws SnpException {
        // createPostParams is called without super, but AuthApi does not override it, so this is
        // the same inherited method.
        String postResponseStr = postMethod(AuthApiUrl.WITHDRAW.getId(), createPostParams(params));
        return (Result) mapperEntity(postResponseStr,Result.class);
    }

    @Override
    public Initialization updateRegistrationId(Params params) throws SnpException {
        // Posts the registration id form; the reply is mapped to Initialization, as in login.
        String postResponseStr = postMethod(AuthApiUrl.UPDATE_REGISTRATION_ID.getId(), super.createPostParams(params));
        return (Initialization) mapperEntity(postResponseStr, Initialization.class);
    }
}
