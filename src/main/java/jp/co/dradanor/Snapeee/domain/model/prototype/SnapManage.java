/*
 * Abstract snap bean that adds a snap sequence, a size value and an image URL to the user fields
 * it inherits, with public 550 by 550 size constants.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

/**
 * スナップ管理
 **/
public abstract class SnapManage extends UserManage {

	/**
	 * Stored apart from the inherited numeric user sequence, so getSeq still returns the user
	 * sequence, not this one.
	 */
	private String snapSeq;
	private int sizeKbn;
	private String snapImageUrl;

	/** スナップサイズの幅を定数で定義 */
	public static final int PHOTO_WIDTH = 550;

	/** スナップサイズの高さを定数で定義 */
	public static final int PHOTO_HEIGHT = 550;

	/** スナップSEQを取得 */
	public final String getSnapSeq() {
		return snapSeq;
	}

	/** スナップSEQを設定 */
	public final void setSnapSeq(String snapSeq) {
		this.snapSeq = snapSeq;
	}

	/** サイズ区分を取得 */
	public final int getSizeKbn() {
		return sizeKbn;
	}

	/** サイズ区分を設定 */
	protected final void setSizeKbn(int sizeKbn) {
		this.sizeKbn = sizeKbn;
	}

	/** スナップ画像URLを取得 */
	public final String getSnapImageUrl() {
		return snapImageUrl;
	}

	/** スナップ画像URLを設定 */
	public final void setSnapImageUrl(String snapImageUrl) {
		this.snapImageUrl = snapImageUrl;
	}

	/** データクリア */
	public void clear() {
	}
}
