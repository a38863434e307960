/*
 * Plain holder of user fields with getters and setters, carrying the same data as UserManage but
 * keeping the sequence as a String, so no number parsing happens when it is set.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ユーザ管理
 **/
public class UserBean implements Parcelable {
	/**
	 * All three flags start false until their setters are called.
	 */
	private boolean isBusinessUser, isBusinessTest, isWakabaUser;

	private String userSeq;

	private String userName;

	private String userImageUrl;

	/**
	 * Defaults to 0 when never set.
	 */
	private int userOfficialKbn;

	/** ユーザSEQを取得 */
	public String getUserSeq() {
		return userSeq;
	}

	/** ユーザSEQを設定 */
	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}

	/** ユーザ名を取得 */
	public String getUserName() {
		return userName;
	}

	/** ユーザ名を設定 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/** ユーザ画像URLを取得 */
	public String getUserImageUrl() {
		return userImageUrl;
	}

	/** ユーザ画像URLを設定 */
	public void setUserImageUrl(String userImageUrl) {
		this.userImageUrl = userImageUrl;
	}

	/** ユーザー公式区分を取得 */
	public int getUserOfficialKbn() {
		return userOfficialKbn;
	}

	/** ユーザー公式区分を設定 */
	public void setUserOfficialKbn(int userOfficialKbn) {
		this.userOfficialKbn = userOfficialKbn;
	}

	public boolean isBusinessUser() {
		return isBusinessUser;
	}

	/**
	 * These setters carry an Is prefix, unlike UserManage's setBusinessUser, setBusinessTest and
	 * setWakabaUser, so code cannot switch between the two types using the same setter names.
	 */
	public void setIsBusinessUser(boolean isBusinessUser) {
		this.isBusinessUser = isBusinessUser;
	}

	public boolean isBusinessTest() {
		return isBusinessTest;
	}

	public void setIsBusinessTest(boolean isBusinessTest) {
		this.isBusinessTest = isBusinessTest;
	}

	public boolean isWakabaUser() {
		return isWakabaUser;
	}

	public void setIsWakabaUser(boolean isWakabaUser) {
		this.isWakabaUser = isWakabaUser;
	}

	@Override
	public int describeContents() {
		// Returning 0 tells Android the parceled contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
