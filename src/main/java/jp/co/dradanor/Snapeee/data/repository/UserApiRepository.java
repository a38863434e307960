/*
 * Implements the user repository by delegating each call to one UserApi built from the given
 * context and endpoint. Most methods return the API result unchanged and let SnpException
 * propagate. The three methods that delete or update the icon or profile also copy the user part
 * of the returned Initialization into HostUser through setDataByJson, using the stored context.
 * This keeps the locally held host user data matched to the server's response.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.UserApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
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

public class UserApiRepository extends BaseApiRepository implements UserRepository {
	/**
	 * The API client shared by every method, created once in the constructor.
	 */
	private UserApi mApi;
    /**
     * Context handed to HostUser.setDataByJson after icon and profile changes.
     */
    private Context context;
    private String endpoint;

	public UserApiRepository(Context c, String endpoint) {
        context = c;
        this.endpoint = endpoint;
		this.mApi = new UserApi(c, endpoint);
	}

    /**
     * List queries such as this one return the UserApi's ListData without filtering or caching at
     * this layer.
     */
    @Override
    public ListData<Recommend> getRecommendUserList(Params params) throws SnpException {
        return this.mApi.getRecommendUserList(params);
    }

    @Override
    public ListData<UserFollow> getFollowUserList(Params params) throws SnpException {
        return this.mApi.getFollowUserList(params);
    }
    @Override
    public ListData<UserFollow> getFollowerUserList(Params params) throws SnpException {
        return this.mApi.getFollowerUserList(params);
    }
    /**
     * The boolean comes straight from UserApi; the same holds for unfollow and for creating or
     * deleting a block.
     */
    @Override
    public boolean follow(Params params) throws SnpException {
        return this.mApi.follow(params);
    }
    @Override
    public boolean unfollow(Params params) throws SnpException {
        return this.mApi.unfollow(params);
    }
    @Override
    public UserProfile getUserProfile(Params params) throws SnpException {
        return this.mApi.getUserProfile(params);
    }
    @Override
    public ListData<UserFollow> getLikeUserList(Params params) throws SnpException {
        return this.mApi.getLikeUserList(params);
    }
    @Override
    public ListData<UserFollow> getWantUserList(Params params) throws SnpException {
        return this.mApi.getWantUserList(params);
    }
    @Override
    public Ranking<UserRankingDetail> getUserRanking(Params params) throws SnpException {
        return this.mApi.getUserRanking(params);
    }
    @Override
    public ListData<UserFollow> searchUser(Params params) throws SnpException {
        return this.mApi.searchUser(params);
    }
    @Override
    public News getUserNews(Params params) throws SnpException {
        return this.mApi.getUserNews(params);
    }

    /**
     * The unread count is fetched on every call, because this repository keeps no cache of it.
     */
    @Override
    public NewsCount getNotReadNewsCount(Params params) throws SnpException {
        return this.mApi.getNotReadNewsCount(params);
    }

    @Override
    public ListData<UserFollow> getUserBlock(Params params) throws SnpException {
        return this.mApi.getUserBlock(params);
    }
    @Override
    public boolean createUserBlock(Params params) throws SnpException {
        return this.mApi.createUserBlock(params);
    }
    @Override
    public boolean deleteUserBlock(Params params) throws SnpException {
        return this.mApi.deleteUserBlock(params);
    }
    /**
     * HostUser is updated only after the API call returns, so if the call throws SnpException the
     * stored user data stays as it was.
     */
    @Override
    public Initialization deleteUserIcon(Params params) throws SnpException {
        Initialization initialization = this.mApi.deleteUserIcon(params);
        HostUser.setDataByJson(this.context, initialization.getUser());
        return initialization;
    }
    @Override
    public Initialization updateUserProfile(Params params, byte[] bytes) throws SnpException {
        Initialization initialization = this.mApi.updateUserProfile(params, bytes);
        HostUser.setDataByJson(this.context, initialization.getUser());
        return initialization;
    }
    @Override
    public Initialization updateUserIcon(Params params, byte[] bytes) throws SnpException {
        Initialization initialization = this.mApi.updateUserIcon(params, bytes);
        HostUser.setDataByJson(this.context, initialization.getUser());
        return initialization;
    }

    /**
     * Takes no params, and the Result is returned as UserApi gives it.
     */
    @Override
    public Result dailyNotification() throws SnpException {
        return this.mApi.dailyNotification();
    }

    @Override
    public ListData<CampaignNews> getCanpaignNews() throws SnpException {
        return this.mApi.getCanpaignNews();
    }

}
