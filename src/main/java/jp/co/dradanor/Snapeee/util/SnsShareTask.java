/*
 * Runs the parent image-saving task on the snap's image URL. In onPostExecute it opens the LINE or
 * Instagram share flow with the resulting path, chosen by the SnsId given at construction.
 */
package jp.co.dradanor.Snapeee.util;

import android.app.Activity;
import android.content.Context;

import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * Snapのシェア処理タスク
 */
public class SnsShareTask extends FullImageSaveTask {

    private Navigator mNavigator;

    private Snap mSnap;

    private SnsId mSnsId;

    private Context mContext;

    public SnsShareTask(Activity activity, Snap snap, Navigator navigator, SnsId snsId) {
        // snap must be non-null, since its URL is read before any field is set.
        super(activity, snap.getSnap_url());
        mNavigator = navigator;
        mSnsId = snsId;
        mContext = activity;
        mSnap = snap;
    }

    /**
     * 画像保存完了後、SnsIdに対応したシェア画面に遷移します
     * @param result 保存された画像ファイル
     */
    @Override
    protected void onPostExecute(String result) {

        // The dialog comes from the parent and may be absent, so it is checked before dismissing.
        if (null != mDialog) {
            mDialog.dismiss();
        }

        // Any other SnsId only closes the dialog and shares nothing.
        if (SnsId.LINE == mSnsId) {
            mNavigator.shareImageToLine(mContext, result);
        } else if (SnsId.INSTAGRAM == mSnsId) {
            mNavigator.shareImageToInstagram(mContext, result, mSnap.getTitle());
        }
    }
}
