/*
 * Presents item accessors over the inherited user fields, so the item sequence is the same long as
 * the user sequence and the item image URL is the user image URL.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

/**
 * アイテム管理
 **/
public abstract class ItemManage extends UserManage {
	private String groupId;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/** アイテムSEQを取得 */
	public String getItemseq() {
		return String.valueOf(getUserSeq());
	}

	/** アイテムSEQを設定 */
	public void setItemseq(String itemseq) {
		// Long.valueOf throws NumberFormatException for null or non-numeric text.
		setUserSeq(Long.valueOf(itemseq));
	}

	/** アイテム画像URLを取得 */
	public String getItemImageUrl() {
		return getUserImageUrl();
	}

	/** アイテム画像URLを設定 */
	public void setItemImageUrl(String itemImageUrl) {
		setUserImageUrl(itemImageUrl);
	}
}
