/*
 * Account operations go through AuthApi, and the results are mirrored into local state. Calls that
 * return an Initialization (login, registration, initialize, edits, SNS login and registration-id
 * update) pass it to setLocalCache before returning it. setLocalCache writes the user into
 * HostUser and stores the review-request flag in preferences. The SNS link and unlink calls write
 * the returned User into HostUser directly. The consumer key, token, token URI, access token and
 * withdraw calls return the API result without touching local state. Each API call runs before any
 * local write, so when it throws SnpException the previously cached user stays as it was.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.AbstractApi;
import jp.co.dradanor.Snapeee.data.api.AuthApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Token;
import jp.co.dradanor.Snapeee.domain.model.TokenUri;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;

/**
 * Extends AbstractApi with the same context and endpoint, and also keeps its own AuthApi, which
 * does the actual requests.
 */
public class AuthApiRepository extends AbstractApi implements AuthRepository {

    private AuthApi mAuthApi;
    private Context mContext;

    public AuthApiRepository(Context context, String endPoint){
        super(context, endPoint);
        mAuthApi = new AuthApi(context, endPoint);
        mContext = context;
    }

    @Override
    public Initialization login(Params params) throws SnpException{
        Initialization init = mAuthApi.login(params);
        // Runs only after login returns normally, and it needs a non-null Initialization whose
        // getUser() is the account to store as the host user.
        setLocalCache(init);

        return init;
    }

    @Override
    public Initialization regist(Params params, byte[] byteImage) throws SnpException {
        Initialization init = mAuthApi.regist(params, byteImage);
        setLocalCache(init);

        return init;
    }

    @Override
    public Initialization initialize(Params params) throws SnpException {
        Initialization init = mAuthApi.initialize(params);
        setLocalCache(init);

        return init;
    }

    @Override
    public Initialization editUserIdPassword(Params params) throws SnpException {
        Initialization init = mAuthApi.editUserIdPassword(params);
        setLocalCache(init);

        return init;
    }

    @Override
    public Initialization editUserId(Params params) throws SnpException {
        Initialization init = mAuthApi.editUserId(params);
        setLocalCache(init);

        return init;
    }

    @Override
    public Initialization editPassword(Params params) throws SnpException {
        Initialization init = mAuthApi.editPassword(params);
        setLocalCache(init);

        return init;
    }

    @Override
    public Initialization editNotification(Params params) throws SnpException {
        Initialization init = mAuthApi.editNotification(params);
        setLocalCache(init);

        return init;
    }

    /**
     * The consumer key is only returned, not stored in preferences or HostUser.
     */
    @Override
    public ConsumerKey getConsumerKey(Params params) throws SnpException {
        ConsumerKey consumerKey = mAuthApi.getConsumerKey(params);

        return consumerKey;
    }

    @Override
    public Initialization snsLogin(Params params) throws SnpException {
        Initialization initialization = mAuthApi.snsLogin(params);
        setLocalCache(initialization);

        return initialization;
    }

    /**
     * Unlike the other methods, this one declares no SnpException.
     */
    @Override
    public Token postToken(String url, Params params) {
        return mAuthApi.postToken(url, params);
    }

    @Override
    public TokenUri getTokenUri(Params params) throws SnpException {
        return mAuthApi.getTokenUri(params);
    }

    @Override
    public String getAccessToken(String accessToken) throws SnpException {
        return mAuthApi.getAccessToken(accessToken);
    }

    @Override
    public User updateSns(Params params) throws SnpException {
        // Only the host user is refreshed here; the review-request preference is left unchanged
        // because no Initialization is involved.
        User user = mAuthApi.updateSns(params);

        // ホストユーザーの情報を更新
        HostUser.setDataByJson(mContext, user);

        return user;
    }

    @Override
    public User deleteSns(Params params) throws SnpException {
        User user = mAuthApi.deleteSns(params);

        // レスポンスから新しいユーザーのデータを取得
        // ホストユーザーの情報を更新
        HostUser.setDataByJson(mContext, user);

        return user;
    }

    @Override
    public Result withdraw(Params params) throws SnpException {
        // The result is returned as is, and HostUser and preferences are not cleared by this
        // method.
        Result result = mAuthApi.withdraw(params);

        return result;
    }

    @Override
    public Initialization updateRegistrationId(Params params) throws SnpException {
        final Initialization init = mAuthApi.updateRegistrationId(params);

        // The registration-id update returns a full Initialization, so it refreshes the same
        // cached state as login.
        setLocalCache(init);

        return init;
    }

    /* Private Method ========================================================= */

    /**
     * アカウント情報が含まれるレスポンスをキャッシュする
     * @param initialization アカウント情報
     */
    private void setLocalCache(Initialization initialization){
        // ホストユーザの更新
        HostUser.setDataByJson(mContext, initialization.getUser());

        // レビュー依頼の可否
        PreferenceUtil.write(mContext, PreferenceKey.IS_REQUEST_REVIEW, initialization.is_request_review());
    }

}
