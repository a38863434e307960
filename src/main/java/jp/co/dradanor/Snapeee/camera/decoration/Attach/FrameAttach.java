/*
 * Draws a single frame image, decoded from a file or a resource, stretched into the rectangle
 * given at construction, and recycles the bitmap after each draw.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.Serializable;

import jp.co.dradanor.Snapeee.domain.model.deco.RectFSerializable;

public class FrameAttach extends PackageAttach implements Serializable {
	private static final long serialVersionUID = 7563420934366711303L;

	private RectFSerializable mFrameSize;

	public FrameAttach(Rect sezerect) {
		super();
		mFrameSize = new RectFSerializable(sezerect);

	}

	public FrameAttach(Resources res, Rect sezerect) {
		super(res);
		mFrameSize = new RectFSerializable(sezerect);

	}



	@Override
	public void draw(Canvas c, Paint p) {
		// Nothing is drawn when the download path is null or the resource id is 0.
		if(mIsDownload){
			if(mFilePath != null) {
				Bitmap frame = BitmapFactory.decodeFile(mFilePath);
				// A failed decode yields null, and the catch logs the resulting exception so
				// drawing goes on.
				try {
					// A null source rect scales the whole bitmap into mFrameSize.
					c.drawBitmap(frame, null, mFrameSize, p);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				if (frame != null)
					frame.recycle();
			}
		}else {
			if(mResId != 0) {
				Bitmap frame = BitmapFactory.decodeResource(mResources, mResId);
				try {
					c.drawBitmap(frame, null, mFrameSize, p);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				if (frame != null)
					frame.recycle();
			}
		}

	}
}
