/*
 * Declares post-screen callbacks. They render the snap bitmap and trend channel, switch each
 * external service on or off by SnsId, and start OAuth for each listed network. They also show a
 * confirmation dialog for a privacy level with an integer list, and report when a post or save has
 * finished.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * スナップpost画面のView
 */
public interface SnapPostView extends LoadDataView {

    // Ameba
    void oauthAmeba();

    void externalServiceOn(SnsId snsId);

    void externalServiceOff(SnsId snsId);

    void renderSnapImage(Bitmap snapImage);

    void businessLayout();

    void setTrend(String channel, String channelImage);

    void confirmPostDialog(SnapPrivateKbn privateKbn, ArrayList<Integer> postList);

    // Mixi
    void oauthMixi();

    void onFinishPost();

    void onFinishSave();

    void oauthFacebook();

    void oauthTwitter();

    void oauthLine();

    void oauthSina();
}
