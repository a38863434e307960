/*
 * Runs the post work for a background context. It reads the image stored under "post_image",
 * encodes it as JPEG at quality 100, and hands the bytes to the SnapPost or BusinessPost
 * interactor; for a local save it hands a parcelable to SaveToStrage instead. Progress of snapPost
 * reaches the rest of the app through "snap_post_action" broadcasts, whose "snap_post_param" extra
 * is 0 for start, 1 for success and 2 for failure. After a successful post or local save, the
 * arrange log kept in preferences is sent with the new snap's sequence number. A successful post
 * also renews the hashtag history and deletes four cached API responses.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.data.cache.SnapPostHashtagCache;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.Interactor.ArrangeLog;
import jp.co.dradanor.Snapeee.domain.Interactor.BusinessPost;
import jp.co.dradanor.Snapeee.domain.Interactor.SaveToStrage;
import jp.co.dradanor.Snapeee.domain.Interactor.SnapPost;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

public class SnapPostServicePresenter extends BasePresenter {
    private static final String TAG = SnapPostServicePresenter.class.getSimpleName();

    private final Context context;
    private final SnapPost snapPost;
    private final SaveToStrage saveToStrage;
    private final BusinessPost businessPost;
    private final ArrangeLog arrangeLog;

    @Inject
    public SnapPostServicePresenter(@Named("service_context") Context context, SnapPost snapPost,
                                    SaveToStrage saveToStrage, BusinessPost businessPost, ArrangeLog arrangeLog) {
        this.context = context;
        this.snapPost = snapPost;
        this.saveToStrage = saveToStrage;
        this.businessPost = businessPost;
        this.arrangeLog = arrangeLog;
    }

    /**
     * Broadcasts start first, then encodes and uploads the stored image. On success the status 1
     * broadcast goes out before the arrange log, hashtag history and cache steps run.
     */
    public void snapPost(SnapPostParceable snapPostParceable) {
        broadcastStart();

        Bitmap image = LocalImageManager.get(context, "post_image");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 asks for the highest JPEG quality, and the whole encoded image is held in
        // memory in baos until it is passed on as a byte array.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        snapPost.execute(snapPostParceable, baos.toByteArray(), new SnapPost.Callback() {
            @Override
            public void onPostFinish(Snap snap) {
                broadcastSuccess();

                // アレンジログ送信
                String arrangeLogString = PreferenceUtil.read(context, PreferenceKey.PRE_ARRANGE_LOG);
                // The arrange log string read from preferences is paired with the sequence number
                // of the snap just posted, so it can only be sent once the post callback has
                // delivered that snap.
                arrangeLog.execute(snap.getSnapseq(), arrangeLogString);

                insertHashtagHistory(snap.getHashtags());
                // Runs last, after the hashtag history has been updated.
                deleteCache();
            }

            @Override
            public void error(SnpException e) {
                ErrorMessageFactory.create(context, e);
                broadcastFail();
            }
        });

    }

    private void afterDispose() {
    }

    /**
     * Uploads the same stored image without a start or success broadcast. Success is only logged,
     * while failure still builds an error message and broadcasts status 2.
     */
    public void businessPost() {
        Bitmap image = LocalImageManager.get(context, "post_image");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        businessPost.execute(baos.toByteArray(), new BusinessPost.Callback() {
            @Override
            public void onUpload(Result result) {
                AppLog.i(TAG, "企業管理システムにアップしました");
            }

            @Override
            public void error(SnpException e) {
                ErrorMessageFactory.create(context, e);
                broadcastFail();
            }
        });
    }

    /**
     * Saves through SaveToStrage and, on a result, logs and sends the arrange log for that snap.
     * Unlike snapPost it sends no broadcasts, and errors only go to ErrorMessageFactory.
     */
    public void localSave(SnapPostParceable snapPostParceable) {
        saveToStrage.execute(snapPostParceable, new SaveToStrage.Callback() {
            @Override
            public void onResult(Snap snap) {
                // アレンジログ送信
                String arrangeLogString = PreferenceUtil.read(context, PreferenceKey.PRE_ARRANGE_LOG);
                AppLog.d("アレンジログ: ", arrangeLogString);
                arrangeLog.execute(snap.getSnapseq(), arrangeLogString);
            }

            @Override
            public void error(SnpException e) {
                ErrorMessageFactory.create(context, e);
            }
        });
    }

    /**
     * The three broadcast helpers share the action and the extra key and differ only in the int
     * status, so a receiver must read snap_post_param to tell start, success and failure apart.
     */
    private void broadcastStart() {
        Intent bcasIntent = new Intent("snap_post_action");
        bcasIntent.putExtra("snap_post_param", 0);
        context.sendBroadcast(bcasIntent);
    }

    private void broadcastSuccess() {
        Intent bcasIntent = new Intent("snap_post_action");
        bcasIntent.putExtra("snap_post_param", 1);
        context.sendBroadcast(bcasIntent);
    }

    private void broadcastFail() {
        Intent bcasIntent = new Intent("snap_post_action");
        bcasIntent.putExtra("snap_post_param", 2);
        context.sendBroadcast(bcasIntent);
    }

    /**
     * Moves each hashtag to the newest history entry. An existing row with the same hashtag is
     * deleted before a fresh row stamped with the current time is inserted, so no hashtag is
     * stored twice. For tags ["a","b"] with "a" already stored, "a" is deleted and re-inserted
     * with the current time, then "b" is inserted.
     */
    private void insertHashtagHistory(List<String> hashtags) {
        try {
            for (String hashtag : hashtags) {
                if (SnapPostHashtagCache.getInstance().isExist(context, SnapPostHashtag.class, "hashtag", hashtag)) {
                    SnapPostHashtagCache.getInstance().delete(context, SnapPostHashtag.class, "hashtag", hashtag);
                }

                SnapPostHashtag snapPostHashtag = new SnapPostHashtag();
                snapPostHashtag.setHashtag(hashtag);
                snapPostHashtag.setPrcdate(System.currentTimeMillis());
                SnapPostHashtagCache.getInstance().insert(context, snapPostHashtag);
            }

        } catch(RuntimeException e) {
            // Any runtime error, including a null list, ends the loop and is only logged. Tags
            // after the failing one are not recorded, and the post has already been broadcast as
            // successful.
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Removes the cached API JSON for the top, follow timeline, user snap and user profile ids,
     * whose content a new post can change.
     */
    private void deleteCache() {
        ApiJsonChache.getInstance().delete(context, CacheJsonId.TOP);
        ApiJsonChache.getInstance().delete(context, CacheJsonId.TIMELINE_FOLLOW);
        ApiJsonChache.getInstance().delete(context, CacheJsonId.USER_SNAP);
        ApiJsonChache.getInstance().delete(context, CacheJsonId.USER_PROFILE);
    }
}
