package jp.co.dradanor.Snapeee.domain.model.prototype;

/**
 * フォロー管理
 **/
public interface FollowManage {

	/**
	 * フォローフラグを取得
	 * 
	 * @return boolean
	 */
	boolean isFollow();

	/**
	 * フォローフラグを設定
	 * 
	 * @param isFollow
	 */
	void setFollow(boolean isFollow);
}
