/*
 * Contract for locally cached data: hashtag and user search histories, snap post hashtags, cached
 * timeline JSON, the user profile and user items. History inserts and deletes report success as a
 * boolean and do not declare SnpException.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

public interface CacheRepository {

	// HashtagHistory

	public boolean insertHashtagHistory(String text);

	public boolean deleteHashtagHistory(String text);

	/**
	 * Deletion is keyed by a long userSeq, while insertUserSearchHistory receives userSeq as a
	 * String beside a long userId.
	 */
	public boolean deleteUserSearchHistory(long userSeq);

	public List<Hashtag> findAllHashtagHistory();

	// UserSearchHistory

	public boolean insertUserSearchHistory(long userId, String userSeq,
			String userImageUrl, String nickname, OfficialKbn offcialKbn);

	/**
	 * Entries come back as UserFollow objects.
	 */
	public List<UserFollow> findAllUserSearchHistory();

	// SnapPostHistory

	public List<SnapPostHashtag> findAllSnapPostHistory() throws SnpException;

	// Cache json

	public ListData<Snap> findTimeline(CacheJsonId id);

	// UserProfileCache

	public UserProfile findUserProfile() throws SnpException;

	// UserItems

	public List<UserItem> readUserItems() throws SnpException;

}
