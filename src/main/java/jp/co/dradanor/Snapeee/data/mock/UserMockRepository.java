/*
 * Stands in for the user repository with fixed results. Only getUserProfile returns data: a
 * hardcoded profile built the same way regardless of params. Every other query returns null and
 * every follow or block action returns false, so callers must null-check results and treat false
 * as not applied. None of the methods actually throws the declared SnpException.
 */
package jp.co.dradanor.Snapeee.data.mock;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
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

public class UserMockRepository implements UserRepository {
    /**
     * Params is ignored; the caller always gets null instead of a ListData.
     */
    @Override
    public ListData<Recommend> getRecommendUserList(Params params) throws SnpException {
    return null;
    }

    @Override
    public ListData<UserFollow> getFollowUserList(Params params) throws SnpException {
        return null;
    }

    @Override
    public ListData<UserFollow> getFollowerUserList(Params params) throws SnpException {
        return null;
    }

    /**
     * Always reports the follow as not performed; no state is kept, so a later query shows no
     * change.
     */
    @Override
    public boolean follow(Params params) throws SnpException {
        return false;
    }

    /**
     * Like follow, always returns false without touching any state.
     */
    @Override
    public boolean unfollow(Params params) throws SnpException {
        return false;
    }

    /**
     * Builds a new UserProfile on every call with identical values, whatever params ask for, so
     * any requested user id or seq gets this same profile.
     */
    @Override
    public UserProfile getUserProfile(Params params) throws SnpException {
        UserProfile profile = new UserProfile();

        profile.setUserseq(10602L);
        profile.setUser_nm("taro");
        profile.setUser_id("testuser01");
        profile.setUser_image_url("http://dev.img.photoapp.example/usr/USR_80ee1be5eaca.jpg");
        // Two image URLs are set: the plain one and the full-size one, which follow the same
        // file-name pattern under separate paths.
        profile.setUser_full_image_url("http://dev.img.photoapp.example/usr_full/USR_FULL_80ee1be5eaca.jpg");
        profile.setFollow_cnt(138);
        profile.setFollower_cnt(488);
        // The value 2 is passed through as given; this class assigns no meaning to it.
        profile.setUser_official_kbn(2);
        profile.setMemo("あいうえおかくけこ");

        return profile;
    }

    @Override
    public ListData<UserFollow> getLikeUserList(Params params) throws SnpException {
        return null;
    }

    @Override
    public ListData<UserFollow> getWantUserList(Params params) throws SnpException {
        return null;
    }

    @Override
    public Ranking<UserRankingDetail> getUserRanking(Params params) throws SnpException {
        return null;
    }

    @Override
    public ListData<UserFollow> searchUser(Params params) throws SnpException {
        return null;
    }

    @Override
    public News getUserNews(Params params) throws SnpException {
        return null;
    }

    @Override
    public ListData<UserFollow> getUserBlock(Params params) throws SnpException {
        return null;
    }

    /**
     * Block removal and creation both return false and change nothing, so a block list read
     * afterwards is still null.
     */
    @Override
    public boolean deleteUserBlock(Params params) throws SnpException {
        return false;
    }

    @Override
    public boolean createUserBlock(Params params) throws SnpException {
        return false;
    }

    @Override
    public Initialization deleteUserIcon(Params params) throws SnpException {
        return null;
    }

    /**
     * The image bytes and params are ignored and null is returned, so the caller receives no
     * Initialization to act on.
     */
    @Override
    public Initialization updateUserProfile(Params params, byte[] userImage) throws SnpException {
        return null;
    }

    @Override
    public NewsCount getNotReadNewsCount(Params params) throws SnpException {
        return null;
    }

    @Override
    public Result dailyNotification() throws SnpException {
        return null;
    }

    /**
     * Same as updateUserProfile: the icon bytes are not read and the result is null.
     */
    @Override
    public Initialization updateUserIcon(Params params, byte[] userIcon) throws SnpException {
        return null;
    }

    @Override
    public ListData<CampaignNews> getCanpaignNews() throws SnpException {
        return null;
    }
}
