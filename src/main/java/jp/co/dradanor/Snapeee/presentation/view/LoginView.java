package jp.co.dradanor.Snapeee.presentation.view;

/**
 * ログイン画面のView
 */
public interface LoginView extends LoadDataView {

    /**
     * 画面遷移する
     */
    void transitionHostActivity();
}
