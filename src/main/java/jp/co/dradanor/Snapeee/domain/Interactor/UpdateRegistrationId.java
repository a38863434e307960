package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * 動的にプッシュキーを
 * 付け替えるための裏処理クラス
 */
public interface UpdateRegistrationId {

    /**
     * RegistrationIDを更新する
     */
    void updateRegistrationId(String token);
}
