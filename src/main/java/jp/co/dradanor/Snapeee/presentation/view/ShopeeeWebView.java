package jp.co.dradanor.Snapeee.presentation.view;

import android.app.Activity;

/**
 * View for the Shopeee web screen; it handles downloads, points and moving to the camera, channel
 * and palette screens.
 */
public interface ShopeeeWebView extends LoadDataView {

    // 保存完了
    void downloadSuccess(String path, long channelId, int width);

    /**
     * 保存失敗 ダイアログ表示
     *
     * @param title   ダイアログタイトル
     * @param message ダイアログメッセージ
     */
    void downloadDialog(String title, String message);

    // パレット編集画面を開く
    void editPalette();

    // カメラ画面を開く
    void camera(long channel_id);

    // シナピーチャンネルからの写真選択画面を開く
    void snapeeeChannel(long channel_id);

    // webを開く
    void web(String path);

    // エラーページの表示
    void errorView(int message);


    // ポイントを表示
    void updatePoint();

    // ポイントをセット
    void setPoint(String point);


    // アクティビティを取得する
    Activity getActivity();

}
