/*
 * Base for attachments whose image comes from either a downloaded file path or a drawable resource
 * id, chosen by mIsDownload, which the two setters set. Resources is transient, so after
 * deserialization it must be set again through setmResources before any resource decode or name
 * lookup.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import java.io.Serializable;

public abstract class PackageAttach extends Attach implements Serializable {


	private static final long serialVersionUID = 2991206424756347311L;

	protected boolean mIsDownload;
	protected String  mFilePath;
	protected int     mResId;

	protected transient Resources mResources;

	public void setmResources(Resources mResources) {
		this.mResources = mResources;
	}

	protected boolean mIsPhotocode;

	public PackageAttach(){}

	public PackageAttach(Resources res) {
		mResources = res;
	}

	public void setAttachDownloadData(String filePath) {
		mIsDownload = true;
		mFilePath = filePath ;
	}

	public void setAttachDefaultData(@DrawableRes Integer resId ) {
		mIsDownload = false;
		// Unboxing a null Integer here throws NullPointerException.
		mResId = resId;

	}

	@Override
	public String getItemName() {
		// The name is null for photocode items, otherwise the file path if it is non-empty, else
		// the resource string for mResId with ".png" removed; it stays null if Resources is
		// missing or the id is not found.
		String itemName = null;
		if(mIsPhotocode)
			;
		else if(!TextUtils.isEmpty(mFilePath))
			itemName = mFilePath;
		else if (mResources != null) {
			try {
				itemName = mResources.getString(mResId).replace(".png", "");
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
		return itemName;
	}

	public void setPhotocode(boolean isPhotocode) {
		mIsPhotocode = isPhotocode;
	}
}
