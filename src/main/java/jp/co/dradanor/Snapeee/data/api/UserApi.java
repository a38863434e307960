/*
 * Implements UserRepository against the server for follows, profiles, like and want lists,
 * ranking, search, news, blocks, profile and icon edits, the daily notification and campaign news.
 * Reads go through getMethod and the inherited mapperEntity, mapperList or mapperRankingList.
 * Changes post createPostParams(params), and the profile and icon updates send image bytes with
 * multiPartPost. The follow and block changes instead parse the reply with
 * Mapper.getMapper().readValue into a Result and return only its flag, wrapping any IOException in
 * SnpException with SnpErrorCode.JSON_SERIALIZE. The own profile is the only reply in this class
 * written to ApiJsonChache.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import java.io.IOException;

import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.model.News;
import jp.co.dradanor.Snapeee.domain.model.NewsCount;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.Recommend;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.domain.model.UserRankingDetail;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.UserApiUrl;

/**
 * ユーザ周りAPI.
 */
public class UserApi extends AbstractApi implements UserRepository {
    /**
     * Constructor.
     */
    public UserApi(Context context, String endpoint) {
        super(context, endpoint);
    }

    ////////////////////////////////////follow start//////////////////////////////////////

    /**
     * 公式ユーザー情報取得.
     */
    @Override
    public ListData<Recommend> getRecommendUserList(Params params) throws SnpException {
        // Official users are mapped to Recommend, not to the UserFollow model used by the other
        // user lists.
        String response = getMethod(UserApiUrl.USER_READ_OFFICIAL.getId(), params);
        return mapperList(response, Recommend.class);
    }

    /**
     * 指定ユーザーによってフォローされているユーザーを取得する.
     */
    @Override
    public ListData<UserFollow> getFollowUserList(Params params) throws SnpException {
        String response = getMethod(UserApiUrl.READ_FOLLOWS.getId(), params);
        return mapperList(response, UserFollow.class);
    }

    /**
     * 指定ユーザーをフォローしているユーザーを取得する.
     */
    @Override
    public ListData<UserFollow> getFollowerUserList(Params params) throws SnpException {
        String response = getMethod(UserApiUrl.READ_FOLLOWERS.getId(), params);
        return mapperList(response, UserFollow.class);
    }

    /**
     * フォローするユーザーを作成.
     */
    @Override
    public boolean follow(Params params) throws SnpException {
        try {
            // The reply is parsed here rather than through mapperEntity. An IOException from
            // readValue is caught in this method and rethrown as SnpException with code
            // JSON_SERIALIZE.
            String response = postMethod(UserApiUrl.FOLLOW_CREATE.getId(), super.createPostParams(params));
            Result result = Mapper.getMapper().readValue(response, Result.class);
            // Only the boolean flag reaches the caller; the rest of the Result is dropped.
            return result.isResult();
        } catch (IOException ioe) {
            throw new SnpException(ioe, "okhttpのエラー", SnpErrorCode.JSON_SERIALIZE);
        }
    }

    /**
     * フォローを解除する.
     */
    @Override
    public boolean unfollow(Params params) throws SnpException {
        try {
            String response = postMethod(UserApiUrl.FOLLOW_DELETE.getId(), super.createPostParams(params));
            // These are the same parse-and-unwrap steps as in follow, but the rethrown
            // SnpException carries no message text.
            Result result = Mapper.getMapper().readValue(response, Result.class);
            return result.isResult();
        } catch (IOException ioe) {
            throw new SnpException(ioe, SnpErrorCode.JSON_SERIALIZE);
        }
    }
    ////////////////////////////////////follow end//////////////////////////////////////

    ////////////////////////////////////////profile start/////////////////////////////////////

    @Override
    public UserProfile getUserProfile(Params params) throws SnpException {
        // The fetch happens before the cache check below. That check parses TARGET_USERSEQ with
        // Long.parseLong, so the id must be numeric or a NumberFormatException is thrown.
        String respose = getMethod(UserApiUrl.READ_PROFILE.getId(), params);
        //自分のプロフィールの場合はcacheに保存
        if(HostUser.USERSEQ == Long.parseLong(params.get(RequestParameter.TARGET_USERSEQ))){
            // This runs only when the target is the host user, for example TARGET_USERSEQ "42"
            // with HostUser.USERSEQ 42. The raw reply is stored before mapping, with no emptiness
            // check.
            ApiJsonChache.getInstance().insert(mContext, CacheJsonId.USER_PROFILE, respose);
        }
        return (UserProfile) mapperEntity(respose, UserProfile.class);
    }

    /**
     * 指定したユーザーがいいねしているユーザー一覧.
     */
    @Override
    public ListData<UserFollow> getLikeUserList(Params params) throws SnpException {
        // The like and want lists both map to UserFollow, the same model used by the follow lists.
        String response = getMethod(UserApiUrl.READ_LIKE.getId(), params);
        return mapperList(response, UserFollow.class);
    }

    /**
     * 指定したユーザーが欲しい！しているユーザー一覧.
     */
    @Override
    public ListData<UserFollow> getWantUserList(Params params) throws SnpException {
        String response = getMethod(UserApiUrl.READ_WANT.getId(), params);
        return mapperList(response, UserFollow.class);
    }

    /**
     * ユーザランキング取得.
     */
    @Override
    public Ranking<UserRankingDetail> getUserRanking(Params params) throws SnpException {
        String response = getMethod(UserApiUrl.USER_RANKING.getId(), params);
        // mapperRankingList returns a Ranking of UserRankingDetail, not a ListData.
        return mapperRankingList(response, UserRankingDetail.class);
    }

    @Override
    public ListData<UserFollow> searchUser(Params params) throws SnpException {
        // Search results reuse the UserFollow model of the follow lists.
        String response = getMethod(UserApiUrl.USER_SEARCH.getId(), params);
        return mapperList(response, UserFollow.class);
    }

    ///////////////////////////////////////profile end//////////////////////////////////////

    ///////////////////////////////////////news start//////////////////////////////////////

    @Override
    public News getUserNews(Params params) throws SnpException {
        String response = getMethod(UserApiUrl.READ_NEWS.getId(), params);
        // News arrives as a single News object rather than as a ListData.
        return (News) mapperEntity(response, News.class);
    }

    @Override
    public NewsCount getNotReadNewsCount(Params params) throws SnpException {
        String responce = getMethod(UserApiUrl.NO_READ_NEWS_COUNT.getId(), params);
        // The reply maps to NewsCount, so the unread count is fetched without loading any news
        // items.
        return (NewsCount)mapperEntity(responce,NewsCount.class);
    }

    ////////////////////////////////////////news end///////////////////////////////////////

    //////////////////////////////////////block start//////////////////////////////////////
    /**
     * 自分のブロックしているユーザを取得.
     */
    @Override
    public ListData<UserFollow> getUserBlock(Params params) throws SnpException {
        final String response = getMethod(UserApiUrl.READ_BLOCK_USER.getId(), params);
        // Blocked users share the UserFollow model with the follow lists.
        return mapperList(response, UserFollow.class);
    }

    @Override
    public boolean createUserBlock(Params params) throws SnpException {
        try {
            // This uses the same direct readValue parse as follow, so a reply that cannot be
            // parsed surfaces as SnpException with JSON_SERIALIZE.
            String response = postMethod(UserApiUrl.CREATE_BLOCK_USER.getId(), createPostParams(params));
            Result result = Mapper.getMapper().readValue(response, Result.class);
            return result.isResult();
        } catch (IOException ioe) {
            throw new SnpException(ioe, SnpErrorCode.JSON_SERIALIZE);
        }
    }

    @Override
    public boolean deleteUserBlock(Params params) throws SnpException {
        try {
            // This mirrors createUserBlock with the DELETE_BLOCK_USER path, and only the result
            // flag is returned.
            String response = postMethod(UserApiUrl.DELETE_BLOCK_USER.getId(), super.createPostParams(params));
            Result result = Mapper.getMapper().readValue(response, Result.class);
            return result.isResult();
        } catch (IOException ioe) {
            throw new SnpException(ioe, SnpErrorCode.JSON_SERIALIZE);
        }
    }

    ///////////////////////////////////////block end//////////////////////////////////////

    ////////////////////////////////////initialize start//////////////////////////////////////

    /**
     * ユーザのアイコンを削除.
     */
    @Override
    public Initialization deleteUserIcon(Params param) throws SnpException {
        // Icon deletion posts form params and returns an Initialization model, as do the two image
        // updates below.
        final String response = postMethod(UserApiUrl.DELETE_USER_ICON.getId(),createPostParams(param));
        return (Initialization) mapperEntity(response,Initialization.class);
    }

    /**
     * ユーザのプロフィールを変更.
     */
    @Override
    public Initialization updateUserProfile(Params param,byte[] byteImage) throws SnpException {
        // Params and image bytes go out in one multiPartPost call. The profile and icon updates
        // differ only in their UserApiUrl path.
        final String response = multiPartPost(UserApiUrl.UPDATE_PROFILE.getId(),param,byteImage);
        return (Initialization) mapperEntity(response,Initialization.class);
    }

    /**
     * ユーザのアイコンを変更.
     */
    @Override
    public Initialization updateUserIcon(Params param,byte[] byteImage) throws SnpException {
        final String response = multiPartPost(UserApiUrl.UPDATE_USER_ICON.getId(),param,byteImage);
        return (Initialization) mapperEntity(response,Initialization.class);
    }
    ///////////////////////////////////initialize end//////////////////////////////////////

    //////////////////////////////////////notification start//////////////////////////////

    @Override
    public Result dailyNotification() throws SnpException {
        // Params are built here rather than passed in, and the registration id is the only field
        // set.
        final Params params = new Params();
        // The id is read from PreferenceUtil under GCM_REGISTRATION_ID and put without any check,
        // then sent as REGISTRATION_ID on a GET.
        final String registrationId = PreferenceUtil.read(mContext, PreferenceKey.GCM_REGISTRATION_ID);
        params.put(RequestParameter.REGISTRATION_ID, registrationId);
        final String response = getMethod(UserApiUrl.DAILY_NOTIFICATION.getId(),params);
        return (Result) mapperEntity(response,Result.class);
    }

    //////////////////////////////////////notification end/////////////////////////////////

    @Override
    public ListData<CampaignNews> getCanpaignNews() throws SnpException {
        // This call takes no input, so an empty Params is passed to getMethod. The reply maps to a
        // ListData of CampaignNews.
        final String response = getMethod(UserApiUrl.GET_CANPAIGN.getId(),new Params());
        return mapperList(response,CampaignNews.class);
    }
}
