/*
 * Declares palette-editing callbacks that append PaletteEdit items to the adapter, report a
 * finished save with its file path and channel id, and expose the hosting Activity.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import android.app.Activity;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.PaletteEdit;

public interface PaletteEditView extends LoadDataView {

    /**
     * アダプタ追加
     *
     * @param list List<PaletteEdit> リスト
     */
    void adapterAdd(List<PaletteEdit> list);

    // 保存完了
    void downloadSuccess(String path, long channelId);

    // アクティビティを取得する
    Activity getActivity();

}
