/*
 * Stores and loads bitmaps as PNG files in the app's private internal storage. save, get,
 * changeName, haveImage and delete add ".png" to the name themselves, so callers pass names
 * without an extension. The string constants are prefixes for building those names, and
 * deleteTopName can remove every file that shares one. Failures are printed and reported as false
 * or null rather than thrown.
 */
package jp.co.dradanor.Snapeee.camera.utility;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalImageManager {

	public final static String PHOTO_DATA_TYPE = "0_";
	public final static String THUMB_DATA_TYPE = "1_";
	public final static String ICON_DATA_TYPE  = "2_";
	public final static String OTHER_DATA_TYPE = "3_";

	public final static String ACOUNT = "acount_";
	public final static String ONETIME = "onetime_";
	public final static String ONEDAY = "oneday_";
	public final static String OFFICIALCOVER = "officialcover_";
	public final static String CATEGORY_TAG = "category_tag_";

	public final static String NEWS_ICON = "news_icon_";
	public final static String NEWS_COMMENT_SNAP = "news_comment_snap_";

	public final static String USER_ICON = "user_icon";
	public final static String USER_COVER = "user_cover";

	/**
	 * Writes the image as PNG at quality 100, a value PNG compression ignores, and returns what
	 * compress reports. MODE_PRIVATE overwrites a file of the same name, and a null image ends in
	 * the NullPointerException catch, which returns false.
	 */
	public static boolean save(Context context, String fileName, Bitmap image) {
		try {
			ContextWrapper cw = new ContextWrapper(context);
			OutputStream out = cw.openFileOutput(fileName + ".png", Context.MODE_PRIVATE);
			boolean isSave = image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			return isSave;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null when the file is missing (without logging), when reading fails, or when
	 * BitmapFactory cannot decode the stream.
	 */
	public static Bitmap get(Context context, String imageName) {
		try {
			ContextWrapper cw = new ContextWrapper(context);
			InputStream in = cw.openFileInput(imageName+".png");
			Bitmap image = BitmapFactory.decodeStream(in);
			in.close();
			return image;
		} catch (FileNotFoundException e) {
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies the old file to the new name in 4 KiB chunks, then deletes the old file. A file that
	 * already has the new name is overwritten.
	 */
	public static boolean changeName(Context context, String beforename, String aftername) {
		try {
			ContextWrapper cw = new ContextWrapper(context);
			InputStream in = cw.openFileInput(beforename+".png");
			OutputStream out = cw.openFileOutput(aftername+".png", Context.MODE_PRIVATE);

			final int DEFAULT_BUFFER_SIZE = 1024 * 4;

			byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
	    	int size = 0;
	    	// read returns -1 at end of stream, so an empty source still yields an empty target
	    	// file.
	    	while (-1 != (size = in.read(buffer))) {
	    		out.write(buffer, 0, size);
	    	}

			cw.deleteFile(beforename + ".png");
			in.close();
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Scans the whole private file list for an exact name match, so the cost grows with the number
	 * of stored files.
	 */
	public static boolean haveImage(Context context, String fileName) {
		ContextWrapper cw = new ContextWrapper(context);
		String[] list = cw.fileList();
		for(int i=0; i<list.length; i++)
		{
		    if(list[i].equals(fileName + ".png")) return true;
		}
		return false;
	}

	public static boolean delete(Context context, String imageName) {
		ContextWrapper cw = new ContextWrapper(context);
		return cw.deleteFile(imageName+".png");
	}

	/**
	 * Deletes each name in turn and passes over names with no file.
	 */
	public static void delete(Context context, String[] imageNames) {
		ContextWrapper cw = new ContextWrapper(context);
		for(int i=0; i<imageNames.length; i++)
		{
		    if(cw.deleteFile(imageNames[i]+".png"))
		    {
		    }
		}
	}

	/**
	 * Matches raw file names by prefix without adding ".png", so any private file starting with
	 * fileNameTop is removed, not only images. For example, ONETIME removes "onetime_a.png".
	 */
	public static void deleteTopName(Context context, String fileNameTop) {
		ContextWrapper cw = new ContextWrapper(context);
		String[] list = cw.fileList();
		for(int i=0; i<list.length; i++)
		{
		    if(list[i].startsWith(fileNameTop))
		    {
			    if(cw.deleteFile(list[i]))
			    {
			    }
		    }
		}
	}

	/**
	 * Removes every file in the app's private files directory, whether it is an image or not.
	 */
	public static void deleteAll(Context context) {
		ContextWrapper cw = new ContextWrapper(context);
		String[] list = cw.fileList();
		for(int i=0; i<list.length; i++)
		{
		    if(cw.deleteFile(list[i]))
		    {
		    }
		}
	}
}
