package jp.co.dradanor.Snapeee.presentation.view;

import android.content.Context;

/**
 * 共通のロード画面に用いる場合のViewのインターフェース
 */
public interface LoadDataView {

    /**
     * コンテキストを取得します
     * @return {@link android.content.Context}
     */
    Context getContext();

    /**
     * ローディングを表示します.
     */
    void showLoading(boolean isLoading);

    /**
     * エラーメッセージを表示します
     *
     * @param message {@link String} エラーメッセージ
     */
    void showError(String message);
}
