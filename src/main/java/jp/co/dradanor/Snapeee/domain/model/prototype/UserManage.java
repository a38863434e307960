/*
 * Concrete user bean on top of BeanManage that keeps the sequence as a long and exposes it as text
 * through getSeq and setSeq, so ItemManage and SnapManage inherit one shared sequence field. It
 * also holds a name, an image URL, an official value and three flags, and implements Parcelable
 * with a static CREATOR.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ユーザ管理
 **/
public class UserManage extends BeanManage implements Parcelable {
	/**
	 * Defaults to 0, so getSeq on a fresh instance returns "0".
	 */
	private long userSeq;
	private String userName;
	private String userImageUrl;
	private int userOfficialKbn;
	private boolean isBusinessUser, isBusinessTest, isWakabaUser;

	/** ユーザ画像サイズの幅を定数で定義 */
	public static final int USER_IMAGE_WIDTH = 50;

	/** ユーザ画像サイズの高さを定数で定義 */
	public static final int USER_IMAGE_HEIGHT = 50;

	/** シーケンス取得 */
	public String getSeq() {
		return String.valueOf(userSeq);
	}

	/** シーケンス設定 */
	public void setSeq(String seq) {
		// Long.valueOf throws NumberFormatException for null or non-numeric text, and leading
		// zeros are lost: setSeq("007") stores 7, and getSeq then returns "7".
		this.userSeq = Long.valueOf(seq);
	}

	/** ユーザSEQを取得 */
	public final long getUserSeq() {
		return userSeq;
	}

	/** ユーザSEQを設定 */
	public final void setUserSeq(long userSeq) {
		this.userSeq = userSeq;
	}

	/** ユーザ名を取得 */
	public final String getUserName() {
		return userName;
	}

	/** ユーザ名を設定 */
	public final void setUserName(String userName) {
		this.userName = userName;
	}

	/** ユーザ画像URLを取得 */
	public final String getUserImageUrl() {
		return userImageUrl;
	}

	/** ユーザ画像URLを設定 */
	public void setUserImageUrl(String userImageUrl) {
		this.userImageUrl = userImageUrl;
	}

	protected void setUserOfficialKbn(int userOfficialKbn) {
		this.userOfficialKbn = userOfficialKbn;
	}

	public int getUserOfficialKbn() {
		return userOfficialKbn;
	}

	/** 表紙フラグを取得 */
	public boolean isShowCover() {
		return false;
	}

	public boolean isBusinessUser() {
		return isBusinessUser;
	}

	public void setBusinessUser(boolean isBusinessUser) {
		this.isBusinessUser = isBusinessUser;
	}

	public boolean isBusinessTest() {
		return isBusinessTest;
	}

	public void setBusinessTest(boolean isBusinessTest) {
		this.isBusinessTest = isBusinessTest;
	}

	public boolean isWakabaUser() {
		return isWakabaUser;
	}

	public void setWakabaUser(boolean isWakabaUser) {
		this.isWakabaUser = isWakabaUser;
	}

	/** データクリア */
	public void clear() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	/**
	 * Android looks up this static field by name to rebuild instances from a parcel and to
	 * allocate typed arrays.
	 */
	public static final Parcelable.Creator<UserManage> CREATOR = new Parcelable.Creator<UserManage>() {
		public UserManage createFromParcel(Parcel in) {
			return new UserManage(in);
		}

		public UserManage[] newArray(int size) {
			return new UserManage[size];
		}
	};

	public UserManage() {
	}

	private UserManage(Parcel in) {

	}
}
