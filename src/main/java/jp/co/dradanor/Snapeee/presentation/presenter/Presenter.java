package jp.co.dradanor.Snapeee.presentation.presenter;

import android.support.annotation.NonNull;

import jp.co.dradanor.Snapeee.presentation.view.LoadDataView;

/**
 * Presenter Interface
 */
public interface Presenter<T extends LoadDataView> {

    /**
     * 　表示　を開始する。
     */
    void resume();

    /**
     * 表示　を一時停止にする
     */
    void pause();

    /**
     * UIコンポーネントを照会破棄して、リソースを解放する。
     */
    void destroy();

    /**
     * 更新したViewをセット
     * @param view New View
     */
    void setView(@NonNull T view);
}
