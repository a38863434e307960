/*
 * Contract for user operations: follow and block lists, profile reads and edits, recommendations,
 * search, news, rankings, notifications and campaign news. Every method throws SnpException, and
 * most take Params.
 */
package jp.co.dradanor.Snapeee.domain.repository;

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
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface UserRepository {

	/**
	 * Each list read returns ListData, with UserFollow entries for the want, like, follow,
	 * follower, search and block lists.
	 */
	ListData<UserFollow> getWantUserList(Params params) throws SnpException;

	ListData<UserFollow> getLikeUserList(Params params) throws SnpException;

	UserProfile getUserProfile(Params params) throws SnpException;

	/**
	 * getNotReadNewsCount and getUserNews repeat NewsRepository's signatures.
	 */
	NewsCount getNotReadNewsCount(Params params) throws SnpException;

	ListData<Recommend> getRecommendUserList(Params params)
			throws SnpException;

	ListData<UserFollow> getFollowUserList(Params params) throws SnpException;

	ListData<UserFollow> getFollowerUserList(Params params) throws SnpException;

	ListData<UserFollow> searchUser(Params params) throws SnpException;

	/**
	 * follow and unfollow report success as a boolean.
	 */
	boolean follow(Params params) throws SnpException;

	boolean unfollow(Params params) throws SnpException;

	/**
	 * Profile and icon updates pass image data as a byte array and return Initialization, as
	 * deleteUserIcon does.
	 */
	Initialization updateUserProfile(Params params, byte[] bytes)
			throws SnpException;

	Initialization updateUserIcon(Params params, byte[] bytes)
			throws SnpException;

	Initialization deleteUserIcon(Params params) throws SnpException;

	/**
	 * Blocking is a create, read and delete trio; create and delete return boolean, and the read
	 * returns ListData.
	 */
	boolean createUserBlock(Params params) throws SnpException;

	ListData<UserFollow> getUserBlock(Params params) throws SnpException;

	boolean deleteUserBlock(Params params) throws SnpException;

	News getUserNews(Params params) throws SnpException;

	Ranking<UserRankingDetail> getUserRanking(Params params)
			throws SnpException;

	/**
	 * dailyNotification and getCanpaignNews take no Params.
	 */
	Result dailyNotification() throws SnpException;

	ListData<CampaignNews> getCanpaignNews() throws SnpException;

}
