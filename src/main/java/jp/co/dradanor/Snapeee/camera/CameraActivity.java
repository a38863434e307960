/*
 * Runs a picture flow of capture or gallery pick, then trimming, then optional decoration, then
 * either a post screen or a result returned to the caller. Each step's fragment is placed in
 * R.id.content, and public methods such as onFinishSnap, onFinishTrimming and onFinishDecoration
 * move the flow to the next step. The original, trimmed, effected and decoration bitmaps are held
 * in fields and also kept as named files through LocalImageManager, so a later step or a recreated
 * activity can reload them. Intent extras read in onCreate choose the mode and are written to and
 * read from the instance state. The back key is passed to the current fragment through
 * CameraBackKeyListener.
 */
package jp.co.dradanor.Snapeee.camera;

import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.fragment.SnapArrangeFragment;
import jp.co.dradanor.Snapeee.camera.fragment.SnapFragment;
import jp.co.dradanor.Snapeee.camera.fragment.SnapTrimmingFragment;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapPostFragment;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppAsyncTask;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.ProgressAsyncTask;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

public class CameraActivity extends AppActivity {

	/**
	 * File key under which onSaveInstanceState stores the original picture, read again in
	 * onRestoreInstanceState.
	 */
	private static final String SAVE_PHOTO = "onetime_PHOTO";
	private static final String SAVE_SIZEKBN = "sizeKbn";
	public static final int REQUEST_CODE_CAMERA = 100;
	public static final int REQUEST_CODE_GALLERY = 101;

	//サイズKBN
	public static final int ICON_SIZE = 40;
	/**
	 * Size kinds held in sizeType; makeSettingDecorationImage scales THUMBNAIL_SIZE to half the
	 * window width, ICON_SIZE to a third, and any other value to the full width.
	 */
	public static final int THUMBNAIL_SIZE = 41;
	public static final int FULL_SIZE = 42;

	/**
	 * Values for startType: CAMERA opens SnapFragment, and any other value opens the system
	 * picker.
	 */
	public static final int CAMERA = 10;
	public static final int GALLERY = 11;

	/**
	 * Values for trimmingType, passed on unchanged to SnapTrimmingFragment.
	 */
	public static final int SQUARE_ONLY = 20;
	public static final int FULL = 21;
	public static final int OFFICIALCOVER = 22;
	/**
	 * Values for arrangeType: DECORATION adds the SnapArrangeFragment step, and any other value
	 * ends after trimming.
	 */
	public static final int TRIMMING_ONLY = 30;
	public static final int DECORATION = 31;

	public static final String POST_MODE = "post";
	public static final String START_MODE = "start";
	public static final String TRIMMING_MODE = "trimming";
	public static final String ARRANGE_MODE = "arrange";
	public static final String RETURN_SIZE = "returnSize";
	public static final String EVENT_POST_TAGSEQ = "eventPost";

	/**
	 * Values for postType; only POST is compared, so SETTING and REGISTER both take the non-post
	 * branch of onFinishDecoration.
	 */
	public static final int POST = 0;
	public static final int SETTING = 1;
	public static final int REGISTER = 2;

	public static final String PRE_SHOW_FIRST_GUIDE = "pre_CameraActivity_showGuide";
	/**
	 * Name of the attachments file in the app files dir, deleted on both create and destroy.
	 */
	public static final String ATTACHS_FILENAME = File.separator + ".attachs.dat";

	private int postType;//post or setting
	private int sizeType;//写真プレビューのサイズ
	private int startType;//カメラコールかいっぱんコールか
	private int trimmingType;//トリミング切り抜きの形
	private int arrangeType;//トリミング時に何入れるか
	private int sizeKbn;
	private long eventTagseq;


	/**
	 * Set to true by the background save of the original and read by getOriginalBitmap to decide
	 * whether to wait.
	 */
	private boolean mIsOriginalSaved = false;
	private boolean mIsOriginalSaving = false;
	private Bitmap mOriginalBitmap = null;
	private Bitmap trimmedImage = null;
	private Bitmap effectedImage = null;
	private Bitmap mDecorationViewBitmap = null;

	/**
	 * Returns the cached effected bitmap, reloading it from the "effected_image" file as a mutable
	 * copy only when asked and when nothing is cached.
	 */
	public Bitmap getEffectedBitmap(boolean loadFromFileIfNull){

		if(loadFromFileIfNull && effectedImage == null){
			effectedImage = loadAsMutable("effected_image");
		}
		return effectedImage;
	}

	/**
	 * Decodes the named file and returns an ARGB_8888 mutable copy so it can be drawn on; the
	 * decoded copy is recycled at once so only one full bitmap stays in memory, and a missing file
	 * gives null.
	 */
	private Bitmap loadAsMutable(String path) {
		Bitmap tmp = LocalImageManager.get(getApplicationContext(), path);
		Bitmap mutable = null;
		if(tmp != null){
			mutable = tmp.copy(Bitmap.Config.ARGB_8888,true);
			tmp.recycle();
			System.gc();
		}
		return mutable;
	}

	/**
	 * Recycles the previous bitmap before taking the new one, so callers must not keep using an
	 * old reference; passing null just releases it.
	 */
	public void setEffectedBitmap(Bitmap effectedImage,boolean deletefile){

		if(this.effectedImage != null){
			if(this.effectedImage.isRecycled() == false){
				this.effectedImage.recycle();
			}
			this.effectedImage = null;
			System.gc();
		}

		if(deletefile){
			LocalImageManager.delete(getApplicationContext(), "trimming_image");
		}

		this.effectedImage = effectedImage;
	}


	/**
	 * Lazily reloads from the "trimming_image" file only when asked and when nothing is cached;
	 * unlike the effected getter, this bitmap is not copied to a mutable one.
	 */
	public Bitmap getTrimmedBitmap(boolean loadFromFileIfNull){

		if(loadFromFileIfNull && trimmedImage == null){
			trimmedImage = LocalImageManager.get(getApplicationContext(), "trimming_image");
		}
		return trimmedImage;
	}

	/**
	 * Same release rule as setEffectedBitmap: the previous bitmap is recycled, and passing null
	 * with deletefile true also removes the trimming file.
	 */
	public void setTrimmedBitmap(Bitmap trimmedImage,boolean deletefile){

		if(this.trimmedImage  != null){
			if(this.trimmedImage.isRecycled() == false){
				this.trimmedImage.recycle();
			}
			this.trimmedImage = null;
		}

		if(deletefile) {
			LocalImageManager.delete(getApplicationContext(), "trimming_image");
		}

		this.trimmedImage = trimmedImage;
	}


	public Bitmap getDecorationViewBitmap(){
		return mDecorationViewBitmap;
	}

	/**
	 * Recycles any previous decoration bitmap before storing the new one; null only clears it.
	 */
	public void setDecorationViewBitmap(Bitmap bitmap){
		if(mDecorationViewBitmap != null){
			if(mDecorationViewBitmap.isRecycled() == false){
				mDecorationViewBitmap.recycle();
			}
			mDecorationViewBitmap = null;
		}
		mDecorationViewBitmap = bitmap;
	}

	/**
	 * Replaces the original and, when it is not null, writes it to "original_image" on a
	 * ProgressAsyncTask. The old bitmap is recycled inside a lock on itself, and the save locks
	 * the same object and checks isRecycled, so a pending save never writes a recycled bitmap.
	 */
	public void setOriginalBitmap(Bitmap photo) {

		if(mOriginalBitmap != null && mOriginalBitmap.isRecycled() ==false ){
			synchronized (mOriginalBitmap) {
				mOriginalBitmap.recycle();
			}
			mOriginalBitmap = null;
		}

		this.mOriginalBitmap = photo;
		if(mOriginalBitmap != null){
			final Bitmap saving = mOriginalBitmap;
			ProgressAsyncTask<Boolean> task = new ProgressAsyncTask<Boolean>(CameraActivity.this) {

				@Override
				protected Boolean doInBackgroundTask() {
					synchronized (saving) {
						if(saving.isRecycled() == false){
							LocalImageManager.save(getApplicationContext(), "original_image", saving);
						}
					}
					return true;
				}
				@Override
				protected void onCancelTaskResult(Boolean result) {
					mIsOriginalSaving = false;
				}
				@Override
				protected void onTaskResult(Boolean result) {
					mIsOriginalSaved = true;
					mIsOriginalSaving = false;
				}
			};
			// Set before run so getOriginalBitmap can tell that a save is still in progress.
			mIsOriginalSaving = true;
			task.run();
		}
	}

	//復元処理
	public Bitmap getOriginalBitmap() {

		// When nothing is in memory and a save is still running, the calling thread sleeps a fixed
		// 2000 ms before reading the "original_image" file; the result may still be null if the
		// file is absent.
		if(mOriginalBitmap == null) {
			//保存完了を待つ(２秒)
			if(mIsOriginalSaved == false && mIsOriginalSaving) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			//読み込み
			mOriginalBitmap = LocalImageManager.get(getApplicationContext(), "original_image" );
		}
		return mOriginalBitmap;
	}

	/**
	 * Drops both cached bitmaps without deleting files, then writes the same trimmed picture under
	 * both names, so the next getTrimmedBitmap(true) or getEffectedBitmap(true) reloads the new
	 * files.
	 */
	protected void setTrimmedImageForNext(Bitmap trimmed){
		//保存
		setTrimmedBitmap(null,false);
		setEffectedBitmap(null,false);

		LocalImageManager.save(getApplicationContext(), "trimming_image", trimmed);
		LocalImageManager.save(getApplicationContext(), "effected_image", trimmed);
	}

	/**
	 * Used when the flow does not post: removes the original and trimming files and hands a copy,
	 * resized by sizeType, to BitmapManager.
	 */
	protected void setSettingImageForNext(Bitmap bitmap){

		LocalImageManager.delete(getApplicationContext(), "original_image");
		LocalImageManager.delete(getApplicationContext(), "trimming_image");

		BitmapManager.setSettingImage(makeSettingDecorationImage(getApplicationContext(), bitmap, sizeType));

	}

	/**
	 * Scales the picture so its width equals the target size and keeps the aspect ratio; for
	 * example, with a window width of 1080, THUMBNAIL_SIZE gives 540, so a 2160x1620 photo is
	 * scaled by 0.25 to 540x405.
	 */
	private Bitmap makeSettingDecorationImage(Context context, Bitmap photo, int type) {

		float size;
		switch (type) {
			case THUMBNAIL_SIZE:	size = App.WINDOW_WIDTH / 2.0F;	break;
			case ICON_SIZE: 	 	size = App.WINDOW_WIDTH / 3.0F;   break;
			default: 				size = App.WINDOW_WIDTH;			break;
		}

		//オリジナルサイズ
		int cutSizeWidth = photo.getWidth();
		int cutSizeHeight = photo.getHeight();

		Matrix photoMatrix = new Matrix();

		float scale = (float) Math.exp(Math.log((size / cutSizeWidth)));
		photoMatrix.postScale(scale, scale);

		Bitmap resizeImage = Bitmap.createBitmap(photo, 0, 0, cutSizeWidth, cutSizeHeight, photoMatrix, true);

		return resizeImage;
	}

	public void setSizekbn(int sizeKbn){
		this.sizeKbn = sizeKbn;
	}


	/**
	 * Absolute path of the attachments file; ATTACHS_FILENAME already begins with a separator.
	 */
	public String getAttachsSaveFilePath() {
		return getApplicationContext().getFilesDir() + ATTACHS_FILENAME;
	}

	/**
	 * Skips the call while finishing or when the fragment is null; isSave decides whether back can
	 * undo the add, and commitAllowingStateLoss lets this run after the state is saved, at the
	 * price of that change possibly being lost.
	 */
	public void addFragment(Fragment fragment, boolean isSave){
		if(!isFinishing() && fragment != null){
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			if(isSave){
				ft.addToBackStack(null);
			}
			ft.add(R.id.content, fragment);
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * Unlike addFragment, this always goes onto the back stack, so back brings the previous step
	 * into view again.
	 */
	public void replaceFragment(Fragment fragment){
		if(!isFinishing() && fragment != null){
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content, fragment);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * カメラのライフサイクル
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_main);

		//一時ファイル削除
		new File(getAttachsSaveFilePath()).delete();
		AppLog.i("CameraActivity", getAttachsSaveFilePath());

		//チュートリアルオーバーレイ
		View tutorialLayout = findViewById(R.id.tutorialLayout);
		// The empty listener takes taps on the overlay so they do not reach the views below it;
		// the overlay then starts hidden and fully transparent.
		tutorialLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		tutorialLayout.setVisibility(View.GONE);
		ObjectAnimator.ofFloat(tutorialLayout,"alpha",0).setDuration(0).start();

		Intent intent = getIntent();
		// Each mode falls back to a default when the extra is absent: POST, FULL_SIZE, CAMERA,
		// FULL, DECORATION, and tag sequence 0.
		postType = intent.getIntExtra(POST_MODE, POST);
		sizeType = intent.getIntExtra(RETURN_SIZE, FULL_SIZE);
		startType = intent.getIntExtra(START_MODE, CAMERA);
		trimmingType = intent.getIntExtra(TRIMMING_MODE, FULL);
		arrangeType = intent.getIntExtra(ARRANGE_MODE, DECORATION);
		eventTagseq = intent.getLongExtra(EVENT_POST_TAGSEQ, 0);

		// In gallery mode no fragment is added here; the flow goes on in onActivityResult with
		// REQUEST_CODE_GALLERY.
		if(startType == CAMERA) {
			addFragment(new SnapFragment(),false);
		} else {
			//アルバムコールの場合
			Intent gallery = new Intent(
					Intent.ACTION_GET_CONTENT);
			gallery.setType("image/*");
			startActivityForResult(gallery, REQUEST_CODE_GALLERY);
		}

		//フォントコピー
		startCopyFont();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		postType = savedInstanceState.getInt(POST_MODE);
		sizeType = savedInstanceState.getInt(RETURN_SIZE);
		startType = savedInstanceState.getInt(START_MODE);
		trimmingType = savedInstanceState.getInt(TRIMMING_MODE);
		arrangeType = savedInstanceState.getInt(ARRANGE_MODE);



		// Falls back to the copy that onSaveInstanceState wrote under SAVE_PHOTO only when neither
		// memory nor the "original_image" file has the original; setOriginalBitmap then saves it
		// again as "original_image".
		if(getOriginalBitmap() == null){
			setOriginalBitmap(LocalImageManager.get(getApplicationContext(), SAVE_PHOTO));
		}

		sizeKbn = savedInstanceState.getInt("sizeKbn");


	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(POST_MODE, postType);
		outState.putInt(RETURN_SIZE, sizeType);
		outState.putInt(START_MODE, startType);
		outState.putInt(TRIMMING_MODE, trimmingType);
		outState.putInt(ARRANGE_MODE, arrangeType);

		//保存
		final Bitmap original = getOriginalBitmap();
		if(original != null){
			AppAsyncTask<Integer, Void, Boolean> task = new AppAsyncTask<Integer, Void, Boolean>() {

				@Override
				protected Boolean doInBackground(Integer... params) {
					synchronized (original) {
						if(original.isRecycled() == false){
							LocalImageManager.save(getApplicationContext(), SAVE_PHOTO, original);
						}
					}
					return null;
				}
			};

			task.run();
		}
		outState.putInt(SAVE_SIZEKBN, sizeKbn);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		// Null passed to each setter recycles that bitmap, and the true flags also delete the
		// trimming file, before the attachments file is removed.
		setOriginalBitmap(null);
		setTrimmedBitmap(null,true);
		setEffectedBitmap(null,true);
		setDecorationViewBitmap(null);

		new File(getAttachsSaveFilePath()).delete();

		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case REQUEST_CODE_GALLERY:
			if (resultCode == RESULT_OK) {
				try {
				    // The stream is opened twice: first with inJustDecodeBounds to read only the
				    // size, then again to decode the picture at a reduced size.
				    InputStream inputStream = getContentResolver().openInputStream(data.getData());
				    //bfOptionsにより画像のサイズを取得しておく
				    BitmapFactory.Options bfOptions = new BitmapFactory.Options();
				    bfOptions.inJustDecodeBounds = true;
				    bfOptions.inDither = true;
				    bfOptions.inPurgeable = true;
				    bfOptions.inInputShareable = true;
				    BitmapFactory.decodeStream(inputStream, null, bfOptions);
				    float photoWidth = bfOptions.outWidth;
				    float photoHeight = bfOptions.outHeight;
				    final int inSimpleSize;//画像縮小比
				    //縦と横で小さい方を取得
				    if (photoWidth < photoHeight) {
				     // The sample size is the shorter side divided by the window width, rounded
				     // down; for example 3000x4000 with width 1080 gives 2, so about 1500x2000 is
				     // decoded, and any value under 1 decodes at full size.
				     inSimpleSize = (int) (photoWidth / App.WINDOW_WIDTH);
				   } else {
				     inSimpleSize = (int) (photoHeight / App.WINDOW_WIDTH);
				   }
				    inputStream.close();

				   //実際に読み込む時のオプション
				   bfOptions.inJustDecodeBounds = false;
				   bfOptions.inSampleSize = inSimpleSize;
				   inputStream = getContentResolver().openInputStream(data.getData());
				   Bitmap image = BitmapFactory.decodeStream(inputStream, null, bfOptions);
				   inputStream.close();
				   //回転補正の有無
					try {
						ContentResolver cr = getContentResolver();
						String[] columns = {MediaStore.Images.Media.DATA};
						// Looks up the file path to read EXIF orientation; an empty path throws on
						// purpose, and like a null tag or a failed query it lands in the catch
						// below, leaving the picture unrotated.
						Cursor cursor = cr.query(data.getData(), columns, null, null, null);
						cursor.moveToFirst();

						String path = cursor.getString(0);
						if(TextUtils.isEmpty(path)){
							throw new NullPointerException();
						}
						ExifInterface exif;
						exif = new ExifInterface(cursor.getString(0));
						String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

						int orientnum = 0;
						// EXIF orientation 6 rotates by 90, 8 by 270 and 3 by 180; 1 and any other
						// value leave the angle at 0.
						if (orientation.equalsIgnoreCase("6")) {
							orientnum = 90;
						} else if (orientation.equalsIgnoreCase("1")) {
							orientnum = 0;
						} else if (orientation.equalsIgnoreCase("8")) {
							orientnum = 270;
						} else if (orientation.equalsIgnoreCase("3")) {
							orientnum = 180;
						}
						Matrix mat = new Matrix();

						mat.postRotate(orientnum);

						image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), mat, true);

					} catch (Exception cursorException) {
						cursorException.printStackTrace();
					}
					// Reached whether rotation worked or not; any earlier failure in decoding
					// skips both this and the trimming step.
					setOriginalBitmap(image);
					onFinishGallery();
				}catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Cancelling the picker ends the activity, since gallery mode has no other screen
				// to show.
				finish();

			}
			break;
		default:
			break;
		}
	}

	public void onFinishSnap(){
		replaceFragment(SnapTrimmingFragment.newInstance(getApplicationContext(), trimmingType, false));
	}

	/**
	 * Adds the trimming fragment directly, without the back stack and without the isFinishing
	 * check that addFragment makes.
	 */
	public void onFinishGallery(){
		Fragment next = SnapTrimmingFragment.newInstance(getApplicationContext(), trimmingType, true);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.content, next);
		ft.commitAllowingStateLoss();
	}

	/**
	 * With DECORATION the arrange step follows; otherwise the activity ends with RESULT_OK and no
	 * image data in the result.
	 */
	public void onFinishTrimming(){

		if(arrangeType == DECORATION){
			replaceFragment(SnapArrangeFragment.newInstance(getApplicationContext(), sizeKbn,postType));
		} else {
			activityFinishReturnImage();
		}
	}

	/**
	 * Picks where the trimmed picture goes: files for the decoration step when arrangeType is
	 * DECORATION, or the resized image in BitmapManager otherwise.
	 */
	public void setResultImageForNext(Bitmap trimmed){
			if(arrangeType == DECORATION){
				setTrimmedImageForNext(trimmed);
			} else {
				setSettingImageForNext(trimmed);
			}
	}

	public void onFinishDecoration(final Fragment fragment) {
		// For posting, the decoration bitmap is written as "post_image" in the background, and
		// SnapPostFragment replaces the current fragment only after that save finishes.
		if(postType == POST){
			ProgressAsyncTask<Boolean> task = new ProgressAsyncTask<Boolean>(CameraActivity.this) {

				@Override
				protected Boolean doInBackgroundTask() {
					LocalImageManager.save(getApplicationContext(), "post_image", getDecorationViewBitmap());
					return true;
				}
				@Override
				protected void onCancelTaskResult(Boolean result) {
				}
				@Override
				protected void onTaskResult(Boolean result) {
					replaceFragment(SnapPostFragment.newInstance(eventTagseq));
				}
			};

			task.run();

		} else {

			// Removes the decoration fragment, stores the decorated picture as the resized image,
			// and ends with RESULT_OK.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(fragment);
			ft.commit();

			setSettingImageForNext(getDecorationViewBitmap());

			activityFinishReturnImage();
		}
	}

	/**
	 * Deletes the original and trimming files, brings the existing HostActivity to the front by
	 * clearing what sits above it, and records the post time in milliseconds in preferences.
	 */
	public void onFinishPost(){

		LocalImageManager.delete(getApplicationContext(), "original_image");
		LocalImageManager.delete(getApplicationContext(), "trimming_image");

		Intent topIntent = new Intent(getApplicationContext(), HostActivity.class);
		topIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		topIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(topIntent);
		PreferenceUtil.write(getApplicationContext(), PreferenceKey.PRE_SNAPPOST_LASTTIME, System.currentTimeMillis());

	}

	/**
	 * Same cleanup and return to HostActivity as onFinishPost, with a success toast but no post
	 * time recorded.
	 */
	public void onFinishSave(){

		LocalImageManager.delete(getApplicationContext(), "original_image");
		LocalImageManager.delete(getApplicationContext(), "trimming_image");
		Toast.makeText(getApplicationContext(), R.string.save_success,
				Toast.LENGTH_SHORT).show();

		Intent topIntent = new Intent(getApplicationContext(), HostActivity.class);
		topIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		topIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(topIntent);
	}

	private void activityFinishReturnImage(){
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Copies the bundled fonts from assets/fonts into the files dir in the background; files that
	 * already exist are left alone.
	 */
	protected void startCopyFont(){

		AppAsyncTask<Integer, Void, Void> task = new AppAsyncTask<Integer, Void, Void>() {
			@Override
			protected Void doInBackground(Integer... params) {

				Context context = getApplicationContext();
				Resources resource =  getResources();

				copyAssetFileToAppFolder(context,resource,"fonts", "chunkfive.otf");
				copyAssetFileToAppFolder(context,resource,"fonts", "lobster.otf");
				copyAssetFileToAppFolder(context,resource,"fonts", "dancingscript.ttf");
				copyAssetFileToAppFolder(context,resource,"fonts", "fui.ttf");
				copyAssetFileToAppFolder(context,resource,"fonts", "mplus-bold.ttf");
				return null;
			}
		};

		task.run();

	}

	/**
	 * Returns true when the file already exists or the copy completes, and false if opening,
	 * reading or writing throws. Data moves in 1024-byte chunks until read returns no more bytes.
	 */
	public boolean copyAssetFileToAppFolder(Context context, Resources resource, String assetFileFolder, String assetFileName) {
		boolean success = false;
		try {
			File dstFile =  new File(context.getFilesDir().getAbsolutePath() + File.separator + assetFileName);

			if(dstFile.exists() == false){
				InputStream inputStream = resource.getAssets().open(assetFileFolder + File.separator + assetFileName);
				OutputStream outputStream = new FileOutputStream(dstFile);

				byte[] buf = new byte[1024];
				int len;
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);
				}
				inputStream.close();
				outputStream.close();
			}

			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return success;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean success = false;

		// Only ACTION_DOWN events reach the switch; every other action, key-up included, returns
		// false without calling super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
					// Back is consumed whenever a fragment fills R.id.content, even one that does
					// not implement the listener; with no fragment, back returns false.
					if (fragment != null) {
						if (fragment instanceof CameraBackKeyListener) {
							((CameraBackKeyListener)fragment).enterBackKey();
						}
						success = true;
					}
					break;

				default:
					success = super.dispatchKeyEvent(event);
					break;
			}
		}

		return success;
	}

	/**
	 * Fragments implement this to handle back themselves, since dispatchKeyEvent never passes back
	 * to the default handling.
	 */
	public interface CameraBackKeyListener {

		public void enterBackKey();

	}
}
