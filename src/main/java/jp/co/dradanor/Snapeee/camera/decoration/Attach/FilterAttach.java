/*
 * Holds a filter name and a set of brightness, contrast, saturation and sharpness values and
 * applies them to a bitmap; draw does nothing. doEffect copies the source into the destination,
 * then runs the named filter with these values, or for the normal name only the colour adjustment.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.Serializable;

import jp.co.dradanor.Snapeee.domain.model.GPUImageOptionParam;
import jp.co.dradanor.Snapeee.filter.NdkFilterManager;
import jp.co.dradanor.Snapeee.util.manager.GPUImageFilterManager;

public class FilterAttach extends Attach implements Serializable {
	private static final long serialVersionUID = 2452349909922343593L;

	public static final String FILTER_NORMAL = "normal";
	public String mFilterName = FILTER_NORMAL;
	public GPUImageOptionParam params;

	protected boolean mIsPhotocode;

	public FilterAttach(String filterName, GPUImageOptionParam params) {
		update(filterName, params);
	}

	public void update(String filterName, GPUImageOptionParam params) {
		this.mFilterName = filterName;
		this.params = new GPUImageOptionParam(params);
	}

	@Override
	public void draw(Canvas c, Paint p) {}

	public void doEffect(Context context, Bitmap org, Bitmap dst) {
		NdkFilterManager.copyBitmap(org, dst);
		// A null name takes the filter branch, because only an exact "normal" gets the colour-only
		// path.
		if (mFilterName == null || !mFilterName.equals(FILTER_NORMAL)) {
			GPUImageFilterManager.filterByIndex(context, dst, mFilterName, params.brightness, params.contrast, params.saturation, params.sharpness, false);
		} else {
			GPUImageFilterManager.colorSetting(dst, params.brightness, params.contrast, params.saturation, params.sharpness);
		}
	}

	@Override
	public String getItemName() {
		// Photocode items and empty names yield null; a name such as "sepia" yields
		// "filter_sepia".
		if(mIsPhotocode || TextUtils.isEmpty(mFilterName))
			return null;
		return "filter_" + mFilterName;
	}

	public void setPhotocode(boolean isPhotocode) {
		mIsPhotocode = isPhotocode;
	}


}
