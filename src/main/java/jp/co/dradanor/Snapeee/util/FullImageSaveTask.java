/*
 * Downloads the full-size variant of an image URL, decodes it into a Bitmap and saves it through
 * PhotoSaver, with a loading dialog shown from onPreExecute until onPostExecute. The path
 * PhotoSaver returns decides whether a success or an error toast is shown.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.dradanor.Snapeee.R;

public class FullImageSaveTask extends AppAsyncTask<String, Integer, String> {

	protected ProgressDialog mDialog;
	private Context context;
	private String imageUrl;

	public FullImageSaveTask(Activity context, String imageUrl) {
		this.context = context;
		this.imageUrl = imageUrl;

		return;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		mDialog = new ProgressDialog(context);
		mDialog.setMessage(context.getResources().getString(R.string.loading));
		mDialog.show();

		return;
	}

	@Override
	protected String doInBackground(String... param) {

		String filePath = null;

		try{

			// フルサイズ画像のURLに変換
			String fullImageUrl = imageUrl.replace("snp/", "snp_full/").replace("SNP_", "SNP_FULL_");

		    // Both replace calls rewrite every match, e.g. .../snp/SNP_12.jpg becomes
		    // .../snp_full/SNP_FULL_12.jpg.
		    URL url = new URL(fullImageUrl);
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    conn.setDoInput(true);
		    conn.connect();

		    InputStream stream = conn.getInputStream();
		    BitmapFactory.Options bfOptions=new BitmapFactory.Options();

		    bfOptions.inDither=false;
		    bfOptions.inPurgeable=true;
		    bfOptions.inInputShareable=true;
		    bfOptions.inTempStorage=new byte[16*1024]; // 16kB

		    Bitmap image = BitmapFactory.decodeStream(stream,null,bfOptions);
		    stream.close();

		    conn.disconnect();

		    filePath = PhotoSaver.save(context, image);
		}
		catch(Exception e){
		    // Any failure, from building the URL through decoding to saving, returns null, which
		    // onPostExecute shows as the error toast.
		    return filePath;
		}

		return filePath;
		}

	@Override
	protected void onPostExecute(String filePath) {
		super.onPostExecute(filePath);

		mDialog.dismiss();

		if (context != null) {
			if (!TextUtils.isEmpty(filePath)) {
				Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
			}
			// Clearing the reference after the toast means the finished task no longer holds the
			// activity.
			context = null;
		}
	}
}
